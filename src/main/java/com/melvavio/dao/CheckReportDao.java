/*
 * Stores check reports in eby_check_report. Each report is tied to an order id and carries the car
 * model, car name, customer phone, plate, maintain time, send count and suggestion. Reports are
 * added with the generated id set back, fetched by id or by order, updated and deleted by id, and
 * paged highest id first with a total count.
 */
package com.melvavio.dao;

import com.melvavio.model.c.checkreport.CheckReport;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface CheckReportDao {

	static final String FIELDS = " id,order_id orderId,car_model_id carModelId,car_name carName,customer_phone customerPhone,send_times sendTimes,car_plate_number carPlateNumber,maintain_time maintainTime,suggestion suggestion ";
	
	@Insert("insert into eby_check_report(order_id,car_model_id,car_name,customer_phone,send_times,car_plate_number,maintain_time,suggestion) values(#{orderId},#{carModelId},#{carName},#{customerPhone},"
			+ "#{sendTimes},#{carPlateNumber},#{maintainTime},#{suggestion})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	public void addCheckReport(CheckReport checkReport);
	
	@Select("select " + FIELDS  + " from eby_check_report where id = #{id}")
	public CheckReport getCheckReport(int id);
	
	/**
	 * Returns a list because nothing here stops several reports from sharing one order id.
	 */
	@Select("select " + FIELDS  + " from eby_check_report where order_id = #{orderId}")
	public List<CheckReport> getCheckReportByOrder(int orderId);
	
	@Update("update eby_check_report set order_id=#{orderId},car_model_id=#{carModelId},car_name=#{carName},customer_phone=#{customerPhone},"
			+ "send_times=#{sendTimes},car_plate_number=#{carPlateNumber},maintain_time=#{maintainTime},suggestion=#{suggestion} where id=#{id}")
	public void updateCheckReport(CheckReport checkReport);
	
	@Delete("delete from eby_check_report where\tid=#{id}")
	public void deleteCheckReport(int id);

	/**
	 * Sorted by id descending, so offset 0 starts at the highest id. For example, getReports(0,
	 * 10) gives the ten highest ids, and getReports(10, 10) the next ten.
	 */
	@Select("select " + FIELDS  + " from eby_check_report order by id desc limit #{param1}, #{param2}")
	public List<CheckReport> getReports(int offset, int limit);
	
	@Select("select count(*) from eby_check_report")
	public int countAll();
}
