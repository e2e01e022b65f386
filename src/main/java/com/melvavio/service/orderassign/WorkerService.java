/*
 * Worker records pass straight through to the DAO. searchWorker finds users by a pinyin word and
 * keeps those whose role is artificer or artificer leader, along with those who have no role row
 * at all.
 */
package com.melvavio.service.orderassign;

import com.melvavio.dao.RoleUserDao;
import com.melvavio.dao.WorkerDao;
import com.melvavio.model.RoleUser;
import com.melvavio.model.User;
import com.melvavio.model.c.Worker;
import com.melvavio.model.conste.UserRoleEnum;
import com.melvavio.service.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkerService {

    @Autowired
    private WorkerDao workerDao;
    @Autowired
    UserService userService;
    @Autowired
    RoleUserDao roleUserDao;

    public void addWorker(Worker worker) {
        workerDao.addWorker(worker);
    }

    public Worker getWorker(int id) {
        return workerDao.getWorker(id);
    }

    public List<Worker> getWorkersByCity(int cityId) {
        return workerDao.getWorkersByCity(cityId);
    }
    public List<Worker> getWorkersByStation(int stationId) {
        return workerDao.getWorkersByStation(stationId);
    }

    public void updateWorker(Worker worker) {
        workerDao.updateWorker(worker);
    }

    public void deleteWorker(int id) {
        workerDao.deleteWorker(id);
    }

    public List<User> searchWorker(String word) {

        List<Integer> userIdList=new ArrayList<>();
        List<User> users = userService.getUserListByPinyin(word, 0, 100);
        for(User user : users){
            userIdList.add(user.getId());
        }

        // With no matches the method returns early, so the role query is never given an empty id
        // list.
        if(userIdList.size()==0){
            return new ArrayList<User>();
        }

        //筛选出师傅或者师傅长的，没有角色的也保留
        Map<Integer,Integer> roleMap=new HashMap<Integer, Integer>();
        List<RoleUser> roleUsers = roleUserDao.getRoleUsers(userIdList);
        for(RoleUser roleUser : roleUsers){
            // Only one role per user is kept; if a user has several role rows, the last one
            // returned wins.
            roleMap.put(roleUser.getUserId(), roleUser.getRoleId());
        }

        // Filtering removes entries in place through the iterator, so the list returned by the
        // user service is itself trimmed and returned.
        Iterator<User> userIterator = users.iterator();
        while(userIterator.hasNext()){
            User user = userIterator.next();
            Integer role = roleMap.get(user.getId());
            if(role==null){
                continue;
            }
            if(role==UserRoleEnum.ARTIFICER.getId() || role==UserRoleEnum.ARTIFICER_LEADER.getId()){
                continue;
            }
            // Reached only when the user has a role that is neither of the two, so that user is
            // dropped.
            userIterator.remove();

        }
        return users;
    }
}
