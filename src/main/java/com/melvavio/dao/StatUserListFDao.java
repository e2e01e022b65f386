/*
 * Reads StatUserListF rows, all or for a list of day strings, under @MyBatisRepositoryStat instead
 * of @MyBatisRepository.
 */
package com.melvavio.dao;

import com.melvavio.model.StatUserListF;

import java.util.List;

@MyBatisRepositoryStat
public interface StatUserListFDao {

    public List<StatUserListF> getAllStatUserListFs();
    
    public List<StatUserListF> getStatUserListFs(List<String> statDays);

}
