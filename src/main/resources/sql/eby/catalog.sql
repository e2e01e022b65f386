-- 商品、品牌、分类、车型库、保养项目、体检报告、施工图片、技师 App 资源

CREATE TABLE IF NOT EXISTS eby_product (
	id int auto_increment primary key,
	name varchar(255),
	model varchar(255),
	category_id int not null default 0,
	category_name varchar(64),
	brand_id int not null default 0,
	brand_name varchar(64),
	price int not null default 0,
	capacity double not null default 0,
	deprecated int not null default 0,
	key idx_category_id (category_id),
	key idx_model (model)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_car_service (
	id int auto_increment primary key,
	name varchar(128),
	type int not null default 0,
	category_id int not null default 0,
	description varchar(255),
	binding_services varchar(255),
	master tinyint(1) not null default 0,
	product_id int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_brand (
	id int auto_increment primary key,
	name varchar(64),
	priority int not null default 0,
	air_condition_priority int not null default 0,
	battert_priority int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_category (
	id int auto_increment primary key,
	name varchar(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_cate_ext_attr (
	id int auto_increment primary key,
	category_id int not null default 0,
	name varchar(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_ext_attr_value (
	id int auto_increment primary key,
	product_id int not null default 0,
	attr_id int not null default 0,
	value varchar(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_replace_relation (
	id int auto_increment primary key,
	product_id int not null default 0,
	replace_product_id int not null default 0
) DEFAULT CHARSET=utf8mb4;

-- source: "|" 分隔的 MaterialProvidSource 编码
CREATE TABLE IF NOT EXISTS eby_car_product_relation (
	id int auto_increment primary key,
	car_model_id int not null,
	product_id int not null,
	credibility int not null default 0,
	source varchar(64),
	key idx_car_model_id (car_model_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_car_brand (
	id int auto_increment primary key,
	name varchar(64),
	pinyin varchar(128),
	version int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_car_serial (
	id int auto_increment primary key,
	brand_id int not null default 0,
	name varchar(64),
	version int not null default 0,
	key idx_brand_id (brand_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_car_model (
	id int auto_increment primary key,
	brand_id int not null default 0,
	brand_name varchar(64),
	serial_id int not null default 0,
	serial_name varchar(64),
	name varchar(128),
	pinyin varchar(255),
	capacity double not null default 0,
	version int not null default 0,
	source varchar(32),
	deprecated int not null default 0,
	merge_into int not null default 0,
	merge_capacity int not null default 0,
	key idx_serial_id (serial_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_liyang_car_model_feature (
	id int auto_increment primary key,
	level_id varchar(128),
	manufacture varchar(128),
	brand_name varchar(128),
	serial_name varchar(128),
	model_name varchar(128),
	sell_name varchar(128),
	year int not null default 0,
	effluent_standard varchar(128),
	vehicle_type varchar(128),
	market_year int not null default 0,
	market_month int not null default 0,
	produce_year int not null default 0,
	produce_stop_year int not null default 0,
	produce_status varchar(128),
	country varchar(128),
	capital_composition varchar(128),
	cylinder_volume int not null default 0,
	displacement double not null default 0,
	induction_type varchar(128),
	fuel_type varchar(128),
	fuel_label varchar(128),
	power_ps int not null default 0,
	power_kw double not null default 0,
	cylinder_arrangement varchar(128),
	cylinders int not null default 0,
	cylinder_valves int not null default 0,
	gear_type varchar(128),
	gear_desc varchar(128),
	gear_number varchar(128),
	front_brake_type varchar(128),
	back_brake_type varchar(128),
	power_type varchar(128),
	engine_location varchar(128),
	drive_mode varchar(128),
	wheel_base int not null default 0,
	door_number varchar(128),
	seat_number varchar(128),
	maximum_speed int not null default 0,
	maximum_load varchar(128),
	front_tire_spec varchar(128),
	back_tire_spec varchar(128),
	front_wheel_hub_spec varchar(128),
	back_wheel_hub_spec varchar(128),
	wheel_hub_material varchar(128),
	spare_tire_spec varchar(128),
	power_sunroof varchar(128),
	panoramic_sunroof varchar(128),
	xenon_headlights varchar(128),
	front_front_lamp varchar(128),
	rear_wiper varchar(128),
	air_condition varchar(128),
	automatic_air_condition varchar(128),
	capacity double not null default 0,
	eby_car_model_id int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_liyang_car_product_relation (
	id int auto_increment primary key,
	level_id varchar(64),
	liyang_product_id int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_liyang_product (
	id int auto_increment primary key,
	name varchar(255),
	brand_name varchar(64),
	model varchar(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_work_photo (
	id int auto_increment primary key,
	order_id int not null,
	photo_type int not null default 0,
	photo_id varchar(255),
	create_time datetime,
	key idx_order_id (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_work_photo_category (
	id int auto_increment primary key,
	`desc` varchar(255),
	picture_count int not null default 0,
	group_id int not null default 0,
	group_name varchar(64)
) DEFAULT CHARSET=utf8mb4;

-- open_city: 逗号分隔的城市 id, 空为全部城市
CREATE TABLE IF NOT EXISTS eby_maintain_type (
	id int auto_increment primary key,
	name varchar(64),
	nocate int not null default 0,
	open_city varchar(255),
	serving_poses int not null default 0,
	update_time datetime,
	is_open int not null default 0,
	share_photo_categories varchar(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_maintain_type_product_service (
	id int auto_increment primary key,
	maintance_type_id int not null,
	product_service_id int not null
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_car_baoyang_node (
	id int auto_increment primary key,
	car_model_id int not null default 0,
	car_model_name varchar(128),
	brand_id int not null default 0,
	brand_name varchar(64),
	serial_id int not null default 0,
	serial_name varchar(64),
	baoyang text,
	version int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_mechanic_app_resource (
	id int auto_increment primary key,
	resource_type int not null default 0,
	resource_url varchar(255),
	create_time datetime,
	md5_code varchar(64),
	resource_name varchar(128),
	version int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_baoyang_item (
	id int auto_increment primary key,
	name varchar(64),
	category varchar(64),
	chebao_id int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_car_baoyang_item (
	id int auto_increment primary key,
	car_model_id int not null default 0,
	year int not null default 0,
	car_model_name varchar(128),
	brand_id int not null default 0,
	brand_name varchar(64),
	serial_id int not null default 0,
	serial_name varchar(64),
	baoyang_item_id int not null default 0,
	baoyang_item_name varchar(64),
	life_circle varchar(64)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_check_items (
	id int auto_increment primary key,
	check_item_id int not null default 0,
	check_item_name varchar(64),
	check_item_unit_value varchar(255),
	check_item_explain varchar(255),
	check_item_suggest varchar(255),
	check_report_id int not null default 0,
	check_item_part varchar(64),
	key idx_check_report_id (check_report_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_check_item_define (
	id int auto_increment primary key,
	name varchar(64),
	parent_id int not null default 0,
	check_item_unit_id int not null default 0,
	suggestion_unit_id int not null default 0,
	part_unit_id int not null default 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_check_report (
	id int auto_increment primary key,
	order_id int not null default 0,
	car_model_id int not null default 0,
	car_name varchar(128),
	customer_phone varchar(32),
	send_times int not null default 0,
	car_plate_number varchar(32),
	maintain_time datetime,
	suggestion varchar(1024),
	key idx_order_id (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_check_unit (
	id int auto_increment primary key,
	check_item_unit_name varchar(64),
	check_item_unit_span varchar(255),
	check_item_unit_type int not null default 0,
	check_item_unit_select_type int not null default 0,
	warning_value varchar(64)
) DEFAULT CHARSET=utf8mb4;
