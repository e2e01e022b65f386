/*
 * Stores each consumer's cars in eby_consumer_car_info with model, plate, vin, year, images,
 * capacity, ein, mileage, and last and predicted next maintain dates. A car is found by row id, by
 * consumer and car model together, or listed for one consumer. An insert sets the generated id
 * back, and updates go by id.
 */
package com.melvavio.dao;

import com.melvavio.model.ConsumerCarInfo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface ConsumerCarInfoDao {
	
	/**
	 * Unlike the other DAOs here, this column list has no aliases, so results arrive under the
	 * snake_case column names.
	 */
	static final String FIELDS = " id, consumer_id, car_model_id, plate_number, vin, year, vin_image, nameplate_image, capacity, ein,"
			+ " last_maintain_date, predicted_next_maintain_date, mileage ";

	@Insert("insert into eby_consumer_car_info(consumer_id, car_model_id, plate_number, vin, year, vin_image, nameplate_image, capacity,"
			+ " ein, last_maintain_date, predicted_next_maintain_date,mileage) values (#{consumerId}, #{carModelId}, #{plateNumber}, #{vin},"
			+ " #{year}, #{vinImage}, #{nameplateImage}, #{capacity}, #{ein}, #{lastMaintainDate}, #{predictedNextMaintainDate},#{mileage})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	public void insert(ConsumerCarInfo consumerCarInfo);

	@Select("select " + FIELDS + " from eby_consumer_car_info where id = #{id}")
	public ConsumerCarInfo getById(int id);

	/**
	 * param1 is the consumer and param2 the car model. Because a single result is expected, more
	 * than one matching row makes MyBatis throw.
	 */
	@Select("select " + FIELDS + " from eby_consumer_car_info where consumer_id = #{param1} and car_model_id = #{param2}")
	public ConsumerCarInfo getByCarModelId(int consumerId, int carModelId);

	@Select("select " + FIELDS + " from eby_consumer_car_info where consumer_id = #{consumerId}")
	public List<ConsumerCarInfo> selectByConsumerId(int consumerId);

	/**
	 * consumer_id and car_model_id are not in the SET list, so this call cannot move a car to
	 * another consumer or model.
	 */
	@Update("update eby_consumer_car_info set plate_number=#{plateNumber}, vin=#{vin}, year=#{year}, vin_image=#{vinImage}, nameplate_image=#{nameplateImage},"
			+ " capacity=#{capacity},ein=#{ein}, last_maintain_date=#{lastMaintainDate}, predicted_next_maintain_date=#{predictedNextMaintainDate},mileage=#{mileage} where id = #{id}")
	public void update(ConsumerCarInfo consumerCarInfo);
}
