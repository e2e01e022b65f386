-- 顾客、员工、角色权限、短信

CREATE TABLE IF NOT EXISTS eby_user (
	id int auto_increment primary key,
	username varchar(64),
	realname varchar(64),
	mobile varchar(32),
	ss int not null default 0,
	work_id varchar(32),
	pinyin varchar(64),
	status int not null default 0,
	key idx_username (username)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_role (
	id int auto_increment primary key,
	rolename varchar(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_role_user (
	id int auto_increment primary key,
	user_id int not null,
	role_id int not null,
	key idx_user_id (user_id)
) DEFAULT CHARSET=utf8mb4;

-- node_id 为 eby_role_operation.id
CREATE TABLE IF NOT EXISTS eby_role_node (
	id int auto_increment primary key,
	role_id int not null,
	node_id int not null,
	key idx_role_id (role_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_role_operation (
	id int auto_increment primary key,
	module varchar(64),
	controller varchar(64),
	action varchar(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_consumer (
	id int auto_increment primary key,
	account varchar(64) not null,
	passwd_md5 varchar(32),
	name varchar(64),
	tel varchar(32),
	login_time datetime,
	create_time datetime,
	update_time datetime,
	unique key uk_account (account)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_consumer_phone (
	id int auto_increment primary key,
	consumer_id int not null,
	phone varchar(32) not null,
	create_time datetime,
	unique key uk_phone (phone),
	key idx_consumer_id (consumer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_consumer_weixin (
	id int auto_increment primary key,
	consumer_id int not null,
	openid varchar(64) not null,
	key idx_openid (openid),
	key idx_consumer_id (consumer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_consumer_car_info (
	id int auto_increment primary key,
	consumer_id int not null,
	car_model_id int not null,
	plate_number varchar(32),
	vin varchar(32),
	year int,
	vin_image varchar(255),
	nameplate_image varchar(255),
	capacity varchar(32),
	ein varchar(64),
	last_maintain_date datetime,
	predicted_next_maintain_date datetime,
	mileage int,
	key idx_consumer_id (consumer_id)
) DEFAULT CHARSET=utf8mb4;

-- 每位顾客一行，deadline 为秒
CREATE TABLE IF NOT EXISTS eby_login_cookie (
	id int auto_increment primary key,
	consumer_id int not null,
	t varchar(32),
	deadline bigint not null default 0,
	update_time datetime,
	unique key uk_consumer_id (consumer_id),
	key idx_t (t)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_sms_sender (
	id bigint auto_increment primary key,
	phone varchar(32),
	content varchar(1000),
	create_time datetime,
	append_id varchar(64),
	status smallint not null default 0,
	sms_status varchar(16),
	key idx_phone (phone)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_sms_receive (
	id bigint auto_increment primary key,
	phone varchar(32),
	content varchar(1000),
	sms_type int not null default 0,
	create_time datetime,
	key idx_phone (phone)
) DEFAULT CHARSET=utf8mb4;
