/*
 * Reads and writes per-day order counts, kept by city and geo code, in eby_order_distribution. The
 * SQL is given in annotations built from the shared COLUMNS and FROM strings.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderDistribution;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 订单分布表Dao对象
 */
@MyBatisRepository
public interface OrderDistributionDao {
	static final String COLUMNS = "id, geo_code, city_id, date, count";
	static final String FROM = " from eby_order_distribution ";

	@Insert("insert into eby_order_distribution(geo_code, city_id, date, count) "
			+ "values(#{geoCode}, #{cityId}, #{date}, #{count})")
	@Options(useGeneratedKeys=true,keyColumn="id",keyProperty="id")
	void insert(OrderDistribution e);

	@Select("select " + COLUMNS + FROM + "where id=#{id}")
	OrderDistribution getById(long id);

	@Select("select " + COLUMNS + FROM + "where city_id=#{param1} and geo_code=#{param2} and date=date(#{param3})")
	OrderDistribution getByGeoCode(int cityId, String geoCode, Date date);

	/**
	 * DATE() drops the time, so the range covers whole days from the start's day up to, but not
	 * including, the end's day. For example, a start on day D and an end on day D+3, at any hour,
	 * return days D through D+2.
	 */
	@Select("select " + COLUMNS + FROM + "where city_id=#{param1} " + "and date >= date(#{param2}) " + "and date < date(#{param3})")
	List<OrderDistribution> selectByCityId(int cityId, Date startTime, Date endTime);

	/**
	 * Only geo_code, city_id and the summed count are selected, so id and date stay unset on each
	 * returned object.
	 */
	@Select("select geo_code, city_id, sum(count) as count " + FROM + "where city_id=#{param1} "
			+ "and date >= date(#{param2}) " + "and date < date(#{param3}) group by geo_code")
	List<OrderDistribution> sumByCityIdGroupByGeoCode(int cityId, Date startTime, Date endTime);

	@Update("update eby_order_distribution set count = #{param2} where id = #{param1}")
	void updateCount(long id, int count);
}
