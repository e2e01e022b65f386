-- orders: 订单及其商品、属性、日志、操作、取消、原因、分布、电子工单、维养记录、参数、商铺、出库单

CREATE TABLE IF NOT EXISTS eby_order (
	id int auto_increment primary key,
	consumer_id int not null default 0,
	customer_name varchar(64),
	customer_phone varchar(32),
	customer_address varchar(255),
	customer_province_id int not null default 0,
	customer_city_id int not null default 0,
	customer_district_id int not null default 0,
	car_plate_type varchar(8),
	car_plate_number varchar(32),
	car_register_time datetime,
	car_engine_vin varchar(64),
	car_engine_number varchar(64),
	car_mileage double,
	service_time varchar(64),
	total_price double,
	pay_type char(1),
	invoice_title varchar(128),
	remark varchar(2048),
	add_time datetime,
	update_time datetime,
	status smallint not null default 0,
	maintance_type smallint not null default 0,
	car_model_id int not null default 0,
	car_model_name varchar(128),
	diy smallint not null default 0,
	source varchar(32),
	service_car_id int not null default 0,
	service_begin_time datetime,
	service_end_time datetime,
	activity varchar(64),
	service_time_day date,
	service_time_span varchar(32),
	longitude varchar(32),
	latitude varchar(32),
	product_is_sale int not null default 0,
	distribute_status int not null default 0,
	pick_status int not null default -1,
	picking_batch_id int not null default 0,
	service_user_id int not null default 0,
	station_id int not null default 0,
	original_price double not null default 0,
	actual_cost double not null default 0,
	customer_car_model varchar(128),
	earliest_service_begin_time datetime,
	lastest_service_begin_time datetime,
	warehouse_id int not null default 0,
	root_id int not null default 0,
	maintain_status int not null default 0,
	next_order_distance int not null default 0,
	next_order_duration int not null default 0,
	type int not null default 0,
	shop_id int not null default 0,
	key idx_order_service_begin_time (service_begin_time),
	key idx_order_add_time (add_time)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_item (
	id int auto_increment primary key,
	order_id int not null,
	product_id int not null default 0,
	count int not null default 0,
	price double not null default 0,
	total_price double not null default 0,
	product_name varchar(128),
	product_model varchar(128),
	product_cate int not null default 0,
	product_cate_name varchar(64),
	product_brand_id int not null default 0,
	product_brand_name varchar(64),
	status int not null default 0,
	key idx_order_item_order (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_details (
	id int auto_increment primary key,
	order_id int not null default 0,
	product_id int not null default 0,
	count int not null default 1,
	bar_code varchar(64),
	batch_id int not null default 0,
	price double not null default 0,
	audit_price double not null default 0,
	total_price double not null default 0,
	total_audit_price double not null default 0,
	product_cate int not null default 0,
	product_cate_name varchar(64),
	product_model varchar(128),
	product_name varchar(128),
	process_status int not null default 0,
	used_status int not null default 0,
	used_time datetime,
	warehouse_id int not null default 0,
	special_out_id int not null default 0,
	create_time datetime,
	update_time datetime,
	key idx_order_details_order (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_attr (
	id int auto_increment primary key,
	order_id int not null,
	coupon_code varchar(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_operation (
	id int auto_increment primary key,
	order_id int not null,
	ctime datetime,
	status_o int not null default 0,
	status_n int not null default 0,
	status_type int not null default 0,
	reason_id int not null default 0,
	reason varchar(255),
	reason_remark varchar(255),
	remark varchar(1024),
	userid int not null default 0,
	username varchar(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_logs (
	id int auto_increment primary key,
	order_id int not null,
	order_status int not null default 0,
	userid int not null default 0,
	username varchar(64),
	remark varchar(1024),
	ctime datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_pick_status_log (
	id int auto_increment primary key,
	order_id int not null,
	pick_status int not null default 0,
	remark varchar(1024),
	`user` varchar(64),
	create_time datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_cancel_reason (
	id int auto_increment primary key,
	reason varchar(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_cancel_record (
	id int auto_increment primary key,
	order_id int not null,
	reason_id int not null default 0,
	status int not null default 0,
	update_at datetime,
	update_by int not null default 0,
	update_by_name varchar(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_reason (
	id int auto_increment primary key,
	reason varchar(255),
	status_n int not null default 0,
	status_type int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_distribution (
	id bigint auto_increment primary key,
	geo_code varchar(16),
	city_id int not null default 0,
	date date,
	count int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_electronic_work (
	id int auto_increment primary key,
	order_id int not null
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_electronic_work_item (
	id int auto_increment primary key,
	order_id int not null default 0,
	work_id int not null,
	detail_id int not null default 0,
	bar_code varchar(64),
	count int not null default 0,
	product_id int not null default 0,
	product_name varchar(128),
	product_model varchar(128),
	product_cate int not null default 0,
	product_cate_name varchar(64),
	total_price double not null default 0,
	create_time datetime,
	update_time datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_maintain_record (
	id int auto_increment primary key,
	consumer_id int not null default 0,
	car_model_id int not null default 0,
	time datetime,
	car_mileage double not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_params (
	id int auto_increment primary key,
	ky varchar(64) not null,
	val varchar(4096),
	create_time datetime,
	update_time datetime,
	remark varchar(255),
	`groups` varchar(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_service_item_category (
	id int auto_increment primary key,
	item_id int not null,
	cate_id int not null,
	seletable int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_shop_user (
	id int auto_increment primary key,
	user_id int not null,
	shop_id int not null
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_shop_place_assign (
	id int auto_increment primary key,
	order_id int not null,
	user_id int not null
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_out_list (
	id int auto_increment primary key,
	warehouse_id int not null default 0,
	picking_list_id int not null default 0,
	price double not null default 0,
	audit_price double not null default 0,
	remark varchar(255),
	create_time datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_out_list_order (
	id int auto_increment primary key,
	out_list_id int not null,
	order_id int not null,
	status int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_out_list_item (
	id int auto_increment primary key,
	out_list_id int not null,
	warehouse_id int not null default 0,
	product_id int not null default 0,
	category_id int not null default 0,
	barcode varchar(64),
	batch_id varchar(16),
	count int not null default 0,
	price double not null default 0,
	audit_price double not null default 0
) DEFAULT CHARSET=utf8mb4;
