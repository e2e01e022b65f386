/*
 * MyBatis mapper for Role rows: add, get by id or name, list all, update, delete and count.
 */
package com.melvavio.dao;

import com.melvavio.model.Role;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface RoleDao {

    public void addRole(Role role);

    public Role getRoleById(int roleId);

    public void updateRole(Role role);

    public void deleteRole(int roleId);

    public List<Role> getAllRole();

    public Role getRoleByName(String roleName);

    public int getRoleCount(@Param(value = "rolename") String rolename);

}
