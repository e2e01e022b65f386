-- 渠道、订单渠道关联、渠道组与统计结果表

CREATE TABLE IF NOT EXISTS eby_statistics (
	id int auto_increment primary key,
	name varchar(128),
	parent_id int not null default 0,
	type int not null default 0,
	city_id int not null default 0,
	description varchar(255),
	deprecated int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_order_ss (
	id int auto_increment primary key,
	order_id int not null,
	ss_id int not null,
	create_time datetime
);

CREATE TABLE IF NOT EXISTS eby_statistic_group (
	id int auto_increment primary key,
	group_name varchar(128),
	parent_id int not null default 0,
	show_other int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistic_group_detail (
	id int auto_increment primary key,
	group_id int not null,
	group_name varchar(128),
	ss_id int not null
);

CREATE TABLE IF NOT EXISTS eby_statistics_luodan (
	id int auto_increment primary key,
	day date,
	city_id int not null default 0,
	ss_group_id int not null default 0,
	ss_group_parent_id int not null default 0,
	maintance_type int not null default 0,
	source_count int not null default 0,
	luodan_count int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_luodan_abort (
	id int auto_increment primary key,
	day date,
	city_id int not null default 0,
	ss_group_id int not null default 0,
	maintance_type int not null default 0,
	count int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_operation (
	id int auto_increment primary key,
	day date,
	count int not null default 0,
	status_o int not null default 0,
	status_n int not null default 0,
	status_type int not null default 0,
	city_id int not null default 0,
	ss_group_id int not null default 0,
	ss_group_parent_id int not null default 0,
	maintance_type int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_operation_reason (
	id int auto_increment primary key,
	operation_id int not null,
	reason varchar(255),
	count int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_ss (
	id int auto_increment primary key,
	day date,
	city_id int not null default 0,
	ss_group_id int not null default 0,
	ss_group_parent_id int not null default 0,
	maintance_type int not null default 0,
	order_count int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_user (
	id int auto_increment primary key,
	day date,
	city_id int not null default 0,
	new_count int not null default 0,
	old_back_count int not null default 0,
	new_trans_count int not null default 0,
	old_trans_count int not null default 0,
	new_back_count int not null default 0,
	total_old_back_count int not null default 0,
	total_new_trans_count int not null default 0,
	total_old_trans_count int not null default 0,
	total_new_back_count int not null default 0,
	total_twice_use_count int not null default 0,
	total_finish_count int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_user_month (
	id int auto_increment primary key,
	month date,
	city_id int not null default 0,
	finish_count int not null default 0,
	back_count int not null default 0,
	trans_count int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_baoyang_trans (
	id int auto_increment primary key,
	day date,
	city_id int not null default 0,
	source_count int not null default 0,
	transform_one_day int not null default 0,
	transform_two_day int not null default 0,
	transform_three_day int not null default 0,
	transform_four_day int not null default 0,
	transform_five_day int not null default 0,
	transform_six_day int not null default 0,
	transform_seven_day int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_kpi (
	id int auto_increment primary key,
	month date,
	order_count int not null default 0,
	baoyang_order_count int not null default 0
);

CREATE TABLE IF NOT EXISTS eby_statistics_kpi_progress (
	id int auto_increment primary key,
	month date,
	order_count int not null default 0,
	baoyang_order_count int not null default 0
);
