/*
 * Passes storage, lookup and count updates of order distribution rows, keyed by city, geo code and
 * date, straight to the DAO with no logic of its own.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderDistributionDao;
import com.melvavio.model.OrderDistribution;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderDistributionService {

    @Autowired
    private OrderDistributionDao orderDistributionDao;

    public void addOrderDistribution(OrderDistribution orderDistribution){
        orderDistributionDao.insert(orderDistribution);
    }

    public OrderDistribution getOrderDistributionById(long id){
        return orderDistributionDao.getById(id);
    }

    /**
     * Finds the single row for one city, geo code and date, as matched by the DAO.
     */
    public OrderDistribution getOrderDistributionByGeoCode(int cityId, String geoCode, Date date){
        return orderDistributionDao.getByGeoCode(cityId, geoCode, date);
    }

    public List<OrderDistribution> selectByCityId(int cityId, Date start, Date end){
        return orderDistributionDao.selectByCityId(cityId, start, end);
    }

    /**
     * Returns per-geo-code totals for the city over the start to end range, with the grouping done
     * in the DAO.
     */
    public List<OrderDistribution> sumByCityIdGroupByGeoCode(int cityId, Date start, Date end){
        return orderDistributionDao.sumByCityIdGroupByGeoCode(cityId, start, end);
    }

    /**
     * Sets the count of the row with this id to the given value.
     */
    public void updateCount(long id, int count) {
        orderDistributionDao.updateCount(id, count);
    }

}
