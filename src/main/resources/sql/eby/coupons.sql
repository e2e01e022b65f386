-- 优惠券、优惠券套餐及其绑定的服务项目

CREATE TABLE IF NOT EXISTS eby_coupon (
	id int auto_increment primary key,
	code varchar(64),
	type int not null default 0,
	account varchar(64),
	package_id int not null default 0,
	status int not null default 0,
	begin_time datetime,
	expire_time datetime,
	seq int not null default 0,
	remark varchar(2000),
	create_time datetime,
	use_time datetime,
	order_id int not null default 0,
	consumer_id int not null default 0,
	consumer_phone varchar(32),
	bind_time datetime,
	activity varchar(64),
	key idx_code (code),
	key idx_package_id (package_id),
	key idx_consumer_id (consumer_id),
	key idx_order_id (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_coupon_package (
	id int auto_increment primary key,
	name varchar(128),
	remark varchar(1000),
	ss int not null default 0,
	status smallint not null default 0,
	target_service_ids varchar(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_coupon_package_bindings (
	id int auto_increment primary key,
	package_id int not null default 0,
	goods_id int not null default 0,
	rule varchar(255),
	concession_type int not null default 0,
	price double not null default 0,
	optional tinyint(1) not null default 0,
	remark varchar(255),
	key idx_package_id (package_id)
) DEFAULT CHARSET=utf8mb4;
