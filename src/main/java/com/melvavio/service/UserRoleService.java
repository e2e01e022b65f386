/*
 * Answers permission checks and manages roles and user-role links by delegating to four DAOs. A
 * right check first finds the user's single role through the role-user record. It then loads that
 * role's node ids and tests whether the id of the operation matching a module, controller and
 * action is among them. The remaining methods pass role and role-user records straight through to
 * their DAOs.
 */
package com.melvavio.service;

import com.melvavio.dao.RoleDao;
import com.melvavio.dao.RoleNodeDao;
import com.melvavio.dao.RoleOperationDao;
import com.melvavio.dao.RoleUserDao;
import com.melvavio.model.Role;
import com.melvavio.model.RoleOperation;
import com.melvavio.model.RoleUser;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserRoleService {
	
	@Autowired
	private RoleUserDao roleUserDao;
	
	@Autowired
	private RoleNodeDao roleNodeDao;
	
	@Autowired
	private RoleOperationDao roleOperationDao;
	
	@Autowired
	RoleDao roleDao;
	
	public int getRoleNodeIdByMod(String mod,String ctl,String act){
		RoleOperation roleOp=roleOperationDao.getRoleOperation(mod, ctl, act);
		// An unmatched module/controller/action triple yields 0 instead of null, so callers always
		// get an int.
		return roleOp==null?0:roleOp.getId();
	}
	
	public List<Integer> getUserRoleNodeIds(int userId){
		RoleUser roleUser= roleUserDao.getRoleUser(userId);
		// A user with no role record gets null rather than an empty list; hasRight treats both as
		// having no right.
		if(roleUser==null) return null;
		int roleId=roleUser.getRoleId();
		return roleNodeDao.getRoleNodeIdsByRoleId(roleId);
	}
	
	public boolean hasRight(int userId,String mod,String ctl,String act){
		List<Integer> nodeIds=getUserRoleNodeIds(userId);
		// The operation lookup runs only when the user has a node list, because of the
		// short-circuit; an unmatched operation searches the list for 0.
		return nodeIds!=null&&nodeIds.contains(getRoleNodeIdByMod(mod, ctl, act));
	}
	
	/**
	 * 添加角色
	 * @param role
	 */
	public void addRole(Role role){
		roleDao.addRole(role);
	}
	
	/**
	 * 获取所有角色
	 * @return
	 */
	public List<Role> getAllRole(){
		return roleDao.getAllRole();
	}
	/**
	 * 根据角色ID获取角色
	 * @param id
	 * @return
	 */
	public Role getRole(int id){
		return roleDao.getRoleById(id);
	}
	
	/**
	 * 根据角色名称获取角色
	 * @param rolename
	 * @return
	 */
	public Role getRoleByName(String rolename){
		return roleDao.getRoleByName(rolename);
	}
	
	/**
	 * 更新角色
	 * @param role
	 */
	public void updateRole(Role role){
		roleDao.updateRole(role);
	}
	
	/**
	 * 获取角色的数量
	 * @param rolename
	 * @return
	 */
	public int getRoleCount(String rolename){
		return roleDao.getRoleCount(rolename);
	}
	
	/**
	 * 给用户设置角色
	 * @param roleUser
	 */
	public void addRoleUser(RoleUser roleUser){
		roleUserDao.addRoleUser(roleUser);
	}
	
	/**
	 * 获取角色
	 * @param userId
	 * @return
	 */
	public RoleUser getRoleUser(int userId){
		return roleUserDao.getRoleUser(userId);
	}
	
	/**
	 * 修改用户角色
	 * @param roleUser
	 */
	public void updateRoleUser(RoleUser roleUser){
		roleUserDao.updateRoleUser(roleUser);
	}
}
