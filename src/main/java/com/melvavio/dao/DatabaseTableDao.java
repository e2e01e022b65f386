/*
 * Declares read-only report queries that return each row as a map from column to value, filtered
 * by city id or by service day. It carries MyBatisRepositoryStat rather than MyBatisRepository.
 */
package com.melvavio.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

@MyBatisRepositoryStat
public interface DatabaseTableDao {

    List<Map<Object, Object>> getOrderAssignReport(int cityId);

    List<Map<Object, Object>> getStatCarProduct(int cityId);

    List<Map<Object, Object>> getStatOrderInregrity(int cityId);

    List<Map<Object, Object>> getStatWork(int cityId);

    List<Map<Object, Object>> getDailyStaffMarketing(String day);

    List<Map<Object, Object>> getDailyStationStaff(String day);

    /**
     * The placeholder is named date while the argument is day. With one unannotated simple
     * parameter MyBatis binds it to any placeholder name, and the two queries below rely on the
     * same rule.
     */
    @Select("select * from daily_station_sum where service_date = #{date} order by id, station_name ")
    List<Map<Object, Object>> getDailyStationSum(String day);

    @Select("select * from daily_worker_sum where service_date = #{date} order by id, station_name, staff_name ")
    List<Map<Object, Object>> getDailyWorkerSum(String day);

    @Select("select * from daily_station_sum_new where service_date = #{date} order by id, station_name ")
    List<Map<Object, Object>> getDailyStationSumNew(String day);

}
