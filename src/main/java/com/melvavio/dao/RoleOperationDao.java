/*
 * Single lookup of a RoleOperation by module, controller and action strings.
 */
package com.melvavio.dao;

import com.melvavio.model.RoleOperation;

@MyBatisRepository
public interface RoleOperationDao {

    public RoleOperation getRoleOperation(String module, String controller, String action);

}
