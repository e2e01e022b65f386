/*
 * Manages the workers assigned to service cars through ServiceCarWorkerDao, with a static per-car
 * cache in front of getWorkers. The cache is filled on demand per car id and cleared in full by
 * every add, update and delete made through this class; other reads go straight to the DAO.
 */
package com.melvavio.service;

import com.melvavio.dao.ServiceCarWorkerDao;
import com.melvavio.model.ServiceCarWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceCarWorkerService {

    @Autowired
    ServiceCarWorkerDao serviceCarWorkerDao;

    /**
     * Static, so one cache is shared by every instance; its entries stay until
     * cleanServiceCarWorker runs, so changes written outside this class are not seen until then.
     */
    private static Map<Integer, List<ServiceCarWorker>> carWorkerMap = new ConcurrentHashMap<Integer, List<ServiceCarWorker>>();

    public void addServiceCarWorker(ServiceCarWorker serviceCarWorker) {
        serviceCarWorkerDao.addServiceCarWorker(serviceCarWorker);
        cleanServiceCarWorker();
    }

    public ServiceCarWorker getServiceCarWorker(int id) {
        return serviceCarWorkerDao.getServiceCarWorker(id);
    }

    public ServiceCarWorker getServiceCarWorkerByUid(int uid) {
        return serviceCarWorkerDao.getServiceCarWorkerByUid(uid);
    }

    public List<ServiceCarWorker> getAllCarWorkers() {
        return serviceCarWorkerDao.getAllCarWorkers();
    }

    public List<ServiceCarWorker> getWorkers(int serviceCarId) {

        // A cached list is returned as the same object to every caller, so changing it changes
        // what later calls get.
        List<ServiceCarWorker> serviceCarWorkers = carWorkerMap.get(serviceCarId);
        if (serviceCarWorkers != null) return serviceCarWorkers;

        serviceCarWorkers = serviceCarWorkerDao.getWorkers(serviceCarId);
        carWorkerMap.put(serviceCarId, serviceCarWorkers);
        return serviceCarWorkers;
    }


    /**
     * Null or empty ids return a new empty list without a query; this batch path neither reads nor
     * fills the cache.
     */
    public List<ServiceCarWorker> getCarsWorkers(List<Integer> carIds) {
        if (carIds == null || carIds.size() == 0) {
            return new ArrayList<ServiceCarWorker>();
        }

        return serviceCarWorkerDao.getCarsWorkers(carIds);
    }

    public Map<Integer, List<ServiceCarWorker>> carWorkersMap(List<Integer> carIds) {
        Map<Integer, List<ServiceCarWorker>> map = new HashMap<Integer, List<ServiceCarWorker>>();
        List<ServiceCarWorker> workers = getCarsWorkers(carIds);
        for (ServiceCarWorker worker : workers) {

            // The car id is held as a string, so it is trimmed and parsed; a value that is not a
            // decimal integer makes parseInt throw.
            Integer carId = Integer.parseInt(worker.getServiceCarId().trim());

            List<ServiceCarWorker> workerList = map.get(carId);
            if (workerList == null) {
                workerList = new ArrayList<ServiceCarWorker>();
                map.put(carId, workerList);
            }
            workerList.add(worker);
        }

        return map;
    }

    public void updateServiceCarWorker(ServiceCarWorker serviceCarWorker) {
        serviceCarWorkerDao.updateServiceCarWorker(serviceCarWorker);

        cleanServiceCarWorker();

    }

    public void deleteServiceCarWorker(int id) {
        serviceCarWorkerDao.deleteServiceCarWorker(id);

        cleanServiceCarWorker();
    }

    public void cleanServiceCarWorker(){
        carWorkerMap.clear();
    }
}
