-- 派单：地区、站点、服务车、每日人员、分配

-- region_type 1 省，2 市，3 区；status 1 已开通
CREATE TABLE IF NOT EXISTS eby_region (
	id int auto_increment primary key,
	parent_id int not null default 0,
	region_name varchar(64),
	region_type int not null default 0,
	status int not null default 0,
	key idx_parent_id (parent_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_station (
	id int auto_increment primary key,
	name varchar(64),
	city_id int not null default 0,
	lat varchar(32),
	lon varchar(32),
	can_assign int not null default 1
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_station_user (
	id int auto_increment primary key,
	station_id int not null,
	user_id int not null,
	key idx_user_id (user_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_service_car (
	id int auto_increment primary key,
	region_id int not null default 0,
	station_id int not null default 0,
	car_plate_number varchar(64),
	number int not null default 0,
	status int not null default 0,
	progress int not null default 0,
	maintain_type int not null default 0,
	`virtual` tinyint(1) not null default 0,
	address varchar(255),
	create_time datetime,
	key idx_region_id (region_id),
	key idx_car_plate_number (car_plate_number)
) DEFAULT CHARSET=utf8mb4;

-- from、to 为 yyyyMMdd，含两端
CREATE TABLE IF NOT EXISTS eby_unable_service_car (
	id int auto_increment primary key,
	service_car_id int not null,
	`from` varchar(8) not null,
	`to` varchar(8) not null,
	remark varchar(255),
	key idx_service_car_id (service_car_id)
) DEFAULT CHARSET=utf8mb4;

-- 车 id 与用户 id 存为文本
CREATE TABLE IF NOT EXISTS eby_service_car_worker (
	id int auto_increment primary key,
	service_car_id varchar(16),
	uid varchar(16),
	user_name varchar(64),
	leader_status int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_worker (
	id int auto_increment primary key,
	user_id int not null default 0,
	user_name varchar(64),
	city_id int not null default 0,
	station_id int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_assign (
	id int auto_increment primary key,
	serve_day varchar(8) not null,
	lat varchar(32),
	lon varchar(32),
	service_car_id int not null,
	order_id int not null,
	begin_time datetime,
	end_time datetime,
	key idx_order_id (order_id),
	key idx_serve_day_car (serve_day, service_car_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_assign_distance (
	id int auto_increment primary key,
	serve_day varchar(8) not null,
	region_id int not null,
	service_car_id int not null,
	first_order_id int not null,
	second_order_id int not null,
	duration int not null default 0,
	distance int not null default 0,
	key idx_serve_day_region (serve_day, region_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_assign_status (
	id int auto_increment primary key,
	city_id int not null,
	serve_day varchar(8) not null,
	status int not null default 0,
	key idx_city_day (city_id, serve_day)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_daily_service_car (
	id int auto_increment primary key,
	region_id int not null,
	serve_day varchar(8) not null,
	service_car_id int not null,
	user_id int not null default 0,
	key idx_region_day (region_id, serve_day)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_daily_service_car_new (
	id int auto_increment primary key,
	region_id int not null,
	serve_day varchar(8) not null,
	service_car_id int not null,
	station_id int not null default 0,
	car_plate_number varchar(64),
	user_id int not null default 0,
	user_name varchar(64),
	status int not null default 0,
	leader_status int not null default 0,
	create_time datetime,
	key idx_region_day (region_id, serve_day),
	key idx_car_day (service_car_id, serve_day)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_service_car_assign (
	id int auto_increment primary key,
	serve_day varchar(8) not null,
	city_id int not null default 0,
	service_car_id int not null,
	is_forenoon_full int not null default 0,
	is_afternoon_full int not null default 0,
	is_night_full int not null default 0,
	update_time datetime,
	key idx_car_day (service_car_id, serve_day)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_service_car_present (
	id int auto_increment primary key,
	city_id int not null,
	serve_day varchar(8) not null,
	count int not null default 0,
	update_time datetime,
	key idx_city_day (city_id, serve_day)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_service_car_product (
	id int auto_increment primary key,
	service_car_id int not null,
	car_plate_number varchar(64),
	product_id int not null,
	product_name varchar(255),
	count int not null default 0,
	create_time datetime,
	key idx_car_product (service_car_id, product_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_service_car_product_templet (
	id int auto_increment primary key,
	templet_id int not null,
	product_id int not null,
	product_name varchar(255),
	count int not null default 0,
	create_time datetime,
	key idx_templet_id (templet_id)
) DEFAULT CHARSET=utf8mb4;
