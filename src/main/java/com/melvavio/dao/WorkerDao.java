package com.melvavio.dao;

import com.melvavio.model.c.Worker;

import java.util.List;

/**
 * Mapper for workers. Workers can be listed by city or by station; update and delete address one
 * worker by id.
 */
@MyBatisRepository
public interface WorkerDao {

	/**
	 * 新增一条Worker
	 * @param worker
	 */
	public void addWorker(Worker worker);
	
	/**
	 * 通过id获取一条Worker
	 * @param id
	 * @return
	 */
	public Worker getWorker(int id);
	
	/**
	 * 获取城市所有的技师
	 * @param cityId
	 * @return
	 */
	public List<Worker> getWorkersByCity(int cityId);
	
	/**
	 * 通过站点获取技师
	 * @param stationId
	 * @return
	 */
	public List<Worker> getWorkersByStation(int stationId);

	/**
	 * 更新一条技师信息
	 * @param worker
	 */
	public void updateWorker(Worker worker);
	
	/**
	 * 通过id删除一条技师信息
	 * @param id
	 */
	public void deleteWorker(int id);
}
