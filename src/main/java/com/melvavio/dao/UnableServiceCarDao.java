/*
 * MyBatis mapper for unable-service car records: add, get, update and delete by id, and listings
 * filtered by a date passed as text, optionally narrowed to one car or a list of car ids.
 */
package com.melvavio.dao;

import com.melvavio.model.orderassign.UnableServiceCar;

import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface UnableServiceCarDao {
	public void addUnableServiceCar(UnableServiceCar unableServiceCar);

	public UnableServiceCar getUnableServiceCar(int id);

	public List<UnableServiceCar> getAllUnableServiceCar();

    public List<UnableServiceCar> getAffectUnableServiceCar(String date);

    public List<UnableServiceCar> getAffectUnableServiceCarByCarId(int carId, String date);

    public List<UnableServiceCar> getAffectUnableServiceCarByIds(List<Integer> carIds, String date);

    public List<UnableServiceCar> getWillAffectUnableServiceCar(String date);

	public void updateUnableServiceCar(UnableServiceCar unableServiceCar);

	public void deleteUnableServiceCar(int id);

	/**
	 * Unlike the queries above, the cutoff here is a Date, not a String.
	 */
	public void deleteOldRecords(Date date);
}
