-- 每日派单报告：每个城市每天一条，重新生成时覆盖
CREATE TABLE IF NOT EXISTS order_assign_report (
	id int auto_increment primary key,
	serve_day varchar(8) not null,
	region_id int not null,
	region_name varchar(64),
	all_car_count int not null default 0,
	no_limit_car_count int not null default 0,
	error_car_count int not null default 0,
	pm25_car_count int not null default 0,
	baoyang_car_count int not null default 0,
	all_order_count int not null default 0,
	baoyang_order_count int not null default 0,
	pm25_order_count int not null default 0,
	max_distance int not null default 0,
	min_distance int not null default 0,
	per_distance int not null default 0,
	order_count010 int not null default 0,
	order_count1020 int not null default 0,
	order_count2030 int not null default 0,
	order_count30_more int not null default 0,
	unique key uk_region_day (region_id, serve_day)
) DEFAULT CHARSET=utf8mb4;
