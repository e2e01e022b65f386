/*
 * MyBatis mapper for RoleUser rows: add, get one or several by id list, update and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.RoleUser;

import java.util.List;

@MyBatisRepository
public interface RoleUserDao {

    public void addRoleUser(RoleUser roleUser);

    public RoleUser getRoleUser(int roleUserId);

    public List<RoleUser> getRoleUsers(List<Integer> ids);

    public void updateRoleUser(RoleUser roleUser);

    public void deleteRoleUser(int roleUserId);

}
