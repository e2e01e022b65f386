/*
 * MyBatis mapper for ServiceCarWorker rows, fetched by id, by uid, all at once, for one car or for
 * a list of car ids.
 */
package com.melvavio.dao;

import com.melvavio.model.ServiceCarWorker;

import java.util.List;

@MyBatisRepository
public interface ServiceCarWorkerDao {

    void addServiceCarWorker(ServiceCarWorker serviceCarWorker);

    ServiceCarWorker getServiceCarWorker(int id);

    ServiceCarWorker getServiceCarWorkerByUid(int uid);

    List<ServiceCarWorker> getAllCarWorkers();

    List<ServiceCarWorker> getWorkers(int serviceCarId);

    /**
     * A lone List argument is exposed to the statement as list and collection.
     */
    List<ServiceCarWorker> getCarsWorkers(List<Integer> carIds);

    void updateServiceCarWorker(ServiceCarWorker serviceCarWorker);

    void deleteServiceCarWorker(int id);

}
