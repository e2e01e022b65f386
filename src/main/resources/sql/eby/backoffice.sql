-- 仓库后台: 退货单、供应商、工具、待出库、拣货、采购、排程、产品校正

CREATE TABLE IF NOT EXISTS eby_warehouse_supplier (
	id int auto_increment primary key,
	name varchar(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_return_list (
	id int auto_increment primary key,
	voucher_id varchar(64),
	warehouse_id int not null default 0,
	warehouse_name varchar(255),
	site_id int not null default 0,
	site_name varchar(255),
	detail text,
	remark varchar(1024),
	level int not null default 0,
	join_id int not null default 0,
	is_receive int not null default 0,
	expect_arrive_time datetime,
	create_time datetime,
	key (voucher_id),
	key (join_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_return_list_item (
	id int auto_increment primary key,
	return_list_id int not null default 0,
	order_id int not null default 0,
	special_out_id int not null default 0,
	barcode varchar(32),
	count int not null default 0,
	product_id int not null default 0,
	product_cate int not null default 0,
	product_cate_name varchar(255),
	product_brand int not null default 0,
	product_brand_name varchar(255),
	product_name varchar(255),
	product_model varchar(255),
	key (return_list_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_tools_manager (
	id int auto_increment primary key,
	warehouse_id int not null default 0,
	user_id int not null default 0,
	user_name varchar(255),
	status int not null default 0,
	remark varchar(1024),
	create_time datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_tools_manager_item (
	id int auto_increment primary key,
	manager_id int not null default 0,
	product_id int not null default 0,
	product_name varchar(255),
	count int not null default 0,
	key (manager_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_tools_manager_maintains (
	id int auto_increment primary key,
	manager_id int not null default 0,
	warehouse_id int not null default 0,
	product_id int not null default 0,
	product_name varchar(255),
	count int not null default 0,
	status int not null default 0,
	remark varchar(1024),
	create_time datetime
) DEFAULT CHARSET=utf8mb4;

-- 取或建: 每个商品、仓库一行
CREATE TABLE IF NOT EXISTS eby_stock_tools (
	id int auto_increment primary key,
	product_id int not null default 0,
	ware_house_id int not null default 0,
	available_number int not null default 0,
	maintain_number int not null default 0,
	unique key (product_id, ware_house_id)
) DEFAULT CHARSET=utf8mb4;

-- 取或建: 插入冲突时 WillStockService 重新读取, 依赖此唯一键
CREATE TABLE IF NOT EXISTS eby_will_stock (
	id int auto_increment primary key,
	date date,
	warehouse_id int not null default 0,
	product_id int not null default 0,
	product_cate_id int not null default 0,
	product_cate_name varchar(255),
	product_brand_id int not null default 0,
	product_brand_name varchar(255),
	product_name varchar(255),
	product_model varchar(255),
	will_stock int not null default 0,
	done_stock int not null default 0,
	unique key (date, product_id, warehouse_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_will_stock_item (
	id int auto_increment primary key,
	will_stock_id int not null default 0,
	order_id int not null default 0,
	date date,
	warehouse_id int not null default 0,
	product_id int not null default 0,
	product_cate_id int not null default 0,
	product_cate_name varchar(255),
	product_brand_id int not null default 0,
	product_brand_name varchar(255),
	product_name varchar(255),
	product_model varchar(255),
	will_stock int not null default 0,
	key (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_picking_list (
	id int auto_increment primary key,
	warehouse_id int not null default 0,
	user_id int not null default 0,
	status int not null default 0,
	create_time datetime,
	update_time datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_picking_list_order (
	id int auto_increment primary key,
	picking_list_id int not null default 0,
	order_id int not null default 0,
	status int not null default 0,
	key (picking_list_id),
	key (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_picking_list_items (
	id int auto_increment primary key,
	picking_list_id int not null default 0,
	product_id int not null default 0,
	product_name varchar(255),
	count int not null default 0,
	key (picking_list_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_picking_list_scan_barcode (
	id int auto_increment primary key,
	picking_list_id int not null default 0,
	order_id int not null default 0,
	product_id int not null default 0,
	barcode varchar(32),
	key (picking_list_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_purchase_order (
	id int auto_increment primary key,
	voucher_id varchar(64),
	type int not null default 0,
	warehouse_id int not null default 0,
	warehouse_name varchar(255),
	supplier_id int not null default 0,
	supplier_name varchar(255),
	status int not null default 0,
	is_receive int not null default 0,
	expect_arrive_time datetime,
	create_time datetime,
	key (voucher_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_warehouse_purchase_order_item (
	id int auto_increment primary key,
	purchase_order_id int not null default 0,
	product_id int not null default 0,
	product_cate_id int not null default 0,
	product_cate_name varchar(255),
	product_brand_name varchar(255),
	product_name varchar(255),
	product_model_name varchar(255),
	purchase_count int not null default 0,
	price double not null default 0,
	key (purchase_order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_schedule_item (
	id int auto_increment primary key,
	order_id int not null default 0,
	product_id int not null default 0,
	product_cate_id int not null default 0,
	product_name varchar(255),
	product_model varchar(255),
	count int not null default 0,
	delivery_status int not null default 0,
	attach_status int not null default 0,
	create_time datetime,
	update_time datetime,
	key (order_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_out_storehouse (
	id int auto_increment primary key,
	order_id int not null default 0,
	product_id int not null default 0,
	product_name varchar(255),
	count int not null default 0,
	status int not null default 0,
	create_time datetime,
	update_time datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_schedule_out_storehouse (
	id int auto_increment primary key,
	schedule_item_id int not null default 0,
	out_storehouse_id int not null default 0,
	order_id int not null default 0,
	status int not null default 0,
	create_time datetime,
	update_time datetime
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS eby_product_correction (
	id int auto_increment primary key,
	order_id int not null default 0,
	car_model_id int not null default 0,
	product_id int not null default 0,
	correct_product_id int not null default 0,
	remark varchar(1024),
	create_time datetime,
	key (order_id)
) DEFAULT CHARSET=utf8mb4;

-- 库存快照 eby_stock_<年>_<月> (ProductFlowDao.getAllProStockHisCompare 读取) 与 eby_stock 同结构,
-- 如: create table eby_stock_2015_03 as select * from eby_stock
