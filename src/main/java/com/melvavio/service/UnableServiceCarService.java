/*
 * Looks up records that mark service cars as unable to serve on a given day string and indexes
 * them by service car id. The two "affect" map methods keep one record per car, while
 * getWillAffectUnableServiceCarMap groups every record for a car into a list. Create, update and
 * delete calls go straight to UnableServiceCarDao. getDateFormat gives a yyyyMMdd formatter.
 */
package com.melvavio.service;

import com.melvavio.dao.UnableServiceCarDao;
import com.melvavio.model.orderassign.UnableServiceCar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UnableServiceCarService {

    @Autowired
    private UnableServiceCarDao unableServiceCarDao;

    public void addUnableServiceCar(UnableServiceCar unableServiceCar) {
        unableServiceCarDao.addUnableServiceCar(unableServiceCar);
    }

    public UnableServiceCar getUnableServiceCar(int id) {
        return unableServiceCarDao.getUnableServiceCar(id);
    }

    public List<UnableServiceCar> getAffectUnableServiceCar(String serveDay) {
        return unableServiceCarDao.getAffectUnableServiceCar(serveDay);
    }

    public List<UnableServiceCar> getAffectUnableServiceCarByCarId(int serviceCarId, String serveDay) {
        return unableServiceCarDao.getAffectUnableServiceCarByCarId(serviceCarId, serveDay);
    }

    public List<UnableServiceCar> getAffectUnableServiceCarByIds(List<Integer>ids, String serveDay) {
        return unableServiceCarDao.getAffectUnableServiceCarByIds(ids, serveDay);
    }

    public List<UnableServiceCar> getWillAffectUnableServiceCar(String serveDay) {
        return unableServiceCarDao.getWillAffectUnableServiceCar(serveDay);
    }

    /**
     * Keys the map by service car id; when the DAO returns two records for the same car, the later
     * one replaces the earlier.
     */
    public Map<Integer, UnableServiceCar> getAffectUnableServiceCarMap(String serveDay) {
        Map<Integer, UnableServiceCar> map = new HashMap<Integer, UnableServiceCar>();
        List<UnableServiceCar> unableServiceCars = getAffectUnableServiceCar(serveDay);
        for (UnableServiceCar unableServiceCar : unableServiceCars) {
            map.put(unableServiceCar.getServiceCarId(), unableServiceCar);
        }
        return map;
    }
    /**
     * Same one-record-per-car indexing as above, limited to the given ids; duplicates for a car
     * keep the last record.
     */
    public Map<Integer, UnableServiceCar> getAffectUnableServiceCarByIdsMap(List<Integer>ids, String serveDay) {
        Map<Integer, UnableServiceCar> map = new HashMap<Integer, UnableServiceCar>();
        List<UnableServiceCar> unableServiceCars = getAffectUnableServiceCarByIds(ids,serveDay);
        for (UnableServiceCar unableServiceCar : unableServiceCars) {
            map.put(unableServiceCar.getServiceCarId(), unableServiceCar);
        }
        return map;
    }

    /**
     * Groups all records for each car instead of keeping one; for example, two records for car 5
     * give a two-item list under key 5. Cars with no record have no key.
     */
    public Map<Integer, List<UnableServiceCar>> getWillAffectUnableServiceCarMap(String serveDay) {
        Map<Integer, List<UnableServiceCar>> map = new HashMap<Integer, List<UnableServiceCar>>();
        List<UnableServiceCar> unableServiceCars = getWillAffectUnableServiceCar(serveDay);
        for (UnableServiceCar unableServiceCar : unableServiceCars) {
            // The list for a car is created on its first record and then reused for the rest, so
            // the DAO order is kept within each list.
            List<UnableServiceCar> unableServiceCarList = map.get(unableServiceCar.getServiceCarId());
            if (unableServiceCarList == null) {
                unableServiceCarList = new ArrayList<>();
                map.put(unableServiceCar.getServiceCarId(), unableServiceCarList);
            }
            unableServiceCarList.add(unableServiceCar);
        }

        return map;
    }

    public void updateUnableServiceCar(UnableServiceCar unableServiceCar) {
        unableServiceCarDao.updateUnableServiceCar(unableServiceCar);
    }

    public void deleteUnableServiceCar(int id) {
        unableServiceCarDao.deleteUnableServiceCar(id);
    }

    /**
     * Creates a new formatter on each call, so callers never share one; SimpleDateFormat keeps
     * internal state and is not thread-safe.
     */
    public SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyyMMdd");
    }
}
