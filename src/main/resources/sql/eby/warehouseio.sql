-- 仓库、库存、条码库存；入库单/收货单、调拨单、特殊出库单；盘点

CREATE TABLE IF NOT EXISTS eby_ware_house (
	id int auto_increment primary key,
	name varchar(64),
	city_id int not null default 0,
	level int not null default 0,
	leader_id int not null default 0,
	key idx_city_id (city_id)
) DEFAULT CHARSET=utf8mb4;

-- 每个仓库每个商品一行 (StockService.increaseStock 先查后建)
CREATE TABLE IF NOT EXISTS eby_stock (
	id int auto_increment primary key,
	product_id int not null,
	ware_house_id int not null,
	number int not null default 0,
	remark varchar(255),
	unique key uk_product_ware_house (product_id, ware_house_id),
	key idx_ware_house_id (ware_house_id)
) DEFAULT CHARSET=utf8mb4;

-- 条码库存：每个仓库每个条码一行 (入库时先查后建)
CREATE TABLE IF NOT EXISTS eby_product_barcode (
	id int auto_increment primary key,
	barcode varchar(32) not null,
	warehouse_id int not null,
	batch_id varchar(16),
	category_id int not null default 0,
	category_name varchar(64),
	product_id int not null default 0,
	product_name varchar(255),
	brand_id int not null default 0,
	brand_name varchar(64),
	price double not null default 0,
	stock int not null default 0,
	unique key uk_barcode_warehouse (barcode, warehouse_id),
	key idx_warehouse_id (warehouse_id)
) DEFAULT CHARSET=utf8mb4;

-- type 0 采购 1 退货 2 调拨；status 0 待入库 1 已入库
CREATE TABLE IF NOT EXISTS eby_warehouse_entry_list (
	id int auto_increment primary key,
	voucher_id varchar(64),
	status int not null default 0,
	type int not null default 0,
	warehouse_id int not null default 0,
	warehouse_name varchar(64),
	remark varchar(1024),
	entry_date datetime,
	expect_entry_date datetime,
	create_time datetime,
	user varchar(64),
	key idx_voucher_id (voucher_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_entry_list_item (
	id int auto_increment primary key,
	entry_list_id int not null,
	barcode varchar(32),
	count int not null default 0,
	expect_count int not null default 0,
	product_name varchar(255),
	product_model varchar(255),
	product_cate int not null default 0,
	product_cate_name varchar(64),
	product_brand int not null default 0,
	product_brand_name varchar(64),
	key idx_entry_list_id (entry_list_id)
) DEFAULT CHARSET=utf8mb4;

-- 收货单：同入库单，is_entry 为已生成入库
CREATE TABLE IF NOT EXISTS eby_warehouse_receive_list (
	id int auto_increment primary key,
	voucher_id varchar(64),
	status int not null default 0,
	type int not null default 0,
	warehouse_id int not null default 0,
	warehouse_name varchar(64),
	remark varchar(1024),
	entry_date datetime,
	expect_entry_date datetime,
	create_time datetime,
	user varchar(64),
	is_entry int not null default 0,
	key idx_voucher_id (voucher_id),
	key idx_status (status)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_receive_list_item (
	id int auto_increment primary key,
	receive_list_id int not null,
	barcode varchar(32),
	count int not null default 0,
	expect_count int not null default 0,
	product_cate int not null default 0,
	product_cate_name varchar(64),
	product_brand int not null default 0,
	product_brand_name varchar(64),
	product_name varchar(255),
	product_model varchar(255),
	key idx_receive_list_id (receive_list_id)
) DEFAULT CHARSET=utf8mb4;

-- status 1 已审批 2 已出库
CREATE TABLE IF NOT EXISTS eby_warehouse_transfer_list (
	id int auto_increment primary key,
	voucher_id varchar(64),
	status int not null default 0,
	source_warehouse_id int not null default 0,
	target_warehouse_id int not null default 0,
	remark varchar(1024),
	out_time datetime,
	is_receive int not null default 0,
	create_time datetime,
	key idx_voucher_id (voucher_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_transfer_list_item (
	id int auto_increment primary key,
	transfer_id int not null,
	product_id int not null default 0,
	trans_count int not null default 0,
	out_count int not null default 0,
	key idx_transfer_id (transfer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_transfer_list_out (
	id int auto_increment primary key,
	transfer_id int not null,
	bar_code varchar(32),
	count int not null default 0,
	price double not null default 0,
	product_id int not null default 0,
	product_cate_id int not null default 0,
	product_cate_name varchar(64),
	product_brand_id int not null default 0,
	product_brand_name varchar(64),
	product_model varchar(255),
	product_name varchar(255),
	key idx_transfer_id (transfer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_special_out_list (
	id int auto_increment primary key,
	permission_id varchar(64),
	car_number varchar(32),
	order_id int not null default 0,
	warehouse_id int not null default 0,
	create_time datetime,
	key idx_permission_id (permission_id)
) DEFAULT CHARSET=utf8mb4;

-- 每行一件；process_status 0 待出库 1 已出库 2 已退回
CREATE TABLE IF NOT EXISTS eby_warehouse_special_out_list_item (
	id int auto_increment primary key,
	special_out_id int not null,
	product_id int not null default 0,
	process_status int not null default 0,
	barcode varchar(32),
	remark varchar(1024),
	update_time datetime,
	key idx_special_out_id (special_out_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_check_entity (
	id int auto_increment primary key,
	name varchar(255),
	status int not null default 0,
	warehouse_id int not null default 0,
	remark varchar(1024),
	create_time datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_check_scan (
	id int auto_increment primary key,
	check_id int not null,
	barcode varchar(32),
	product_id int not null default 0,
	count int not null default 0,
	create_time datetime,
	key idx_check_id (check_id)
) DEFAULT CHARSET=utf8mb4;

-- product 为商品 id
CREATE TABLE IF NOT EXISTS eby_product_check_log (
	id int auto_increment primary key,
	check_id int not null,
	product int not null default 0,
	before_check_count int not null default 0,
	check_count int not null default 0,
	create_time datetime,
	key idx_product (product)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_check_barcode_log (
	id int auto_increment primary key,
	check_id int not null,
	barcode varchar(32),
	before_check_count int not null default 0,
	check_count int not null default 0,
	create_time datetime,
	key idx_check_id (check_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_order_back_stock_detail (
	id int auto_increment primary key,
	order_id int not null,
	barcode varchar(32),
	count int not null default 0,
	create_time datetime,
	key idx_order_id (order_id)
) DEFAULT CHARSET=utf8mb4;
