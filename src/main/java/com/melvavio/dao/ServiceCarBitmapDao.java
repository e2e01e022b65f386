/*
 * MyBatis mapper for ServiceCarBitmap rows, read by id, by car id and a day string, or by a day
 * string and id list.
 */
package com.melvavio.dao;

import com.melvavio.model.orderassign.ServiceCarBitmap;

import java.util.List;

@MyBatisRepository
public interface ServiceCarBitmapDao {

    void addServiceCarBitmap(ServiceCarBitmap serviceCarBitmap);

    ServiceCarBitmap getServiceCarBitmap(int id);

    /**
     * Takes carId first, while getBitmaps takes the day string first.
     */
    ServiceCarBitmap getCarBitmap(int carId, String dayBmp);

    List<ServiceCarBitmap> getBitmaps(String dayBmp, List<Integer> ids);

    int updateServiceCarBitmap(ServiceCarBitmap serviceCarBitmap);

    /**
     * Returns the affected row count; arguments bind as param1 to param3.
     */
    int updateBitmap(int id, long newLow, long newHigh);

    void deleteServiceCarBitmap(int id);

}
