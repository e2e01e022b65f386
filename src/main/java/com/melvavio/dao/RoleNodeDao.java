/*
 * MyBatis mapper for RoleNode rows; getRoleNodeIdsByRoleId returns bare integers rather than
 * RoleNode objects.
 */
package com.melvavio.dao;

import com.melvavio.model.RoleNode;

import java.util.List;

@MyBatisRepository
public interface RoleNodeDao {

    public void addRoleNode(RoleNode roleNode);

    public RoleNode getRoleNode(int id);

    public List<Integer> getRoleNodeIdsByRoleId(int roleId);

    public void updateRoleNode(RoleNode roleNode);

    public void deleteRoleNode(int id);

}
