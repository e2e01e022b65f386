/*
 * Looks up users through the user DAO and, for single-user lookups, attaches the role id and role
 * name read through UserRoleService. The current user is found from the request: the login cookie
 * names the user, or, when that cookie is absent, a token request parameter is resolved to a
 * username. List and map helpers return DAO results as they come, without added role data, keyed
 * by id or real name.
 */
package com.melvavio.service;

import com.melvavio.dao.UserDao;
import com.melvavio.model.RoleUser;
import com.melvavio.model.Token;
import com.melvavio.model.User;
import com.melvavio.model.conste.UserRoleEnum;
import com.melvavio.utils.CookieManager;
import com.melvavio.utils.TokenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserService {
	
	public static final Log logger = LogFactory.getLog(UserService.class);
	
	@Autowired
	UserDao userDao;
	
	@Autowired
	UserRoleService userRoleService;
	
	/**
	 * With required=false, startup succeeds when no request bean can be injected; this field then
	 * stays null and the no-argument cookie lookup has no request to read.
	 */
	@Autowired(required=false)
	private HttpServletRequest request;
	
	/**
	 * 获取用户信息
	 * @param id
	 * @return
	 */
	public User getUser(int id){
		return getUserWithRole(userDao.getUser(id));
	}
	
	/**
	 * 获取全部用户信息
	 * @return
	 */
	public List<User> getAllUser(){
		return  userDao.getAllUser();
	}
	
	public Map<Integer,User> getAllUserMap(){
		Map<Integer,User> map=new HashMap<>();
		List<User> userList=getAllUser();
		// If two users shared an id, the later one in the DAO list would replace the earlier in
		// the map.
		for(User user:userList){
			map.put(user.getId(), user);
		}
		return map;
	}
	
	public Map<String,User> getRealnameUserMap(){
		Map<String,User> map=new HashMap<>();
		List<User> allUserList = getAllUser();
		// Real names can repeat, so for duplicates only the last user in the list remains in the
		// map.
		for(User user:allUserList){
			map.put(user.getRealname(), user);
		}
		return map;
	}
	
	
	/**
	 * 根据用户名获取用户信息
	 * @param username
	 * @return
	 */
	public User getUserByName(String username){
		return getUserWithRole(userDao.getUserByName(username));
	}
	
	/**
	 * 根据工号获取用户信息
	 * @param workid
	 * @return
	 */
	public User getUserByWorkId(String workid){
		return getUserWithRole(userDao.getUserByWorkId(workid));
	}
	
	/**
	 * 根据真实姓名获取用户列表
	 * @param realname
	 * @return
	 */
	public List<User> getUserByRealName(String realname){
		return userDao.getUserByRealName(realname);
	}
	
	/**
	 * 根据SS获取用户信息
	 * @param ss
	 * @return
	 */
	public User getUserBySS(int ss){
		return getUserWithRole(userDao.getUserBySS(ss));
	}
	
	/**
	 * 根据手机号获取用户信息
	 * @param phone
	 * @return
	 */
	public User getUserByMobile(String phone){
		return getUserWithRole(userDao.getUserByMobile(phone));
	}
	
	/**
	 * 添加用户信息
	 * @param user
	 */
	public void addUser(User user){
		userDao.addUser(user);
	}
	
	/**
	 * 修改用户信息
	 * @param user
	 */
	public void updateUser(User user){
		userDao.updateUser(user);
	}
	/**
	 * 删除员工
	 */
	public void deleteUser(int id){
		userDao.deleteUser(id);
	}
	
	
	/**
	 * 获取用户列表
	 * 
	 * @param realname
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<User> getUserList(String realname, int start, int limit) {
		return userDao.getUserList(realname,start,limit);
	}
	/**
	 * 获取用户前缀拼音字母
	 * @param word
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<User> getUserListByPinyin(String word, int start, int limit){
		return userDao.getUserListByPinyin(word, start, limit);
	}
	
	/**
	 * 获取userid的list获取用户信息
	 * @param userIdList
	 * @return
	 */
	public List<User> getUsers(List<Integer> userIdList){
		// Null or empty input returns a new empty list without calling the DAO, so callers can
		// iterate the result directly.
		if(userIdList==null||userIdList.size()==0)
			return new ArrayList<>();
		return userDao.getUsers(userIdList);
	}
	
	/**
	 * 用户count
	 * @param name
	 * @return
	 */
	public int getUserCount(String name){
		return userDao.getUserCount(name);
	}
	
	/**
	 * 从cookie或token参数获取当前用户
	 * @param request
	 * @return
	 */
	public User getUserByCookie(HttpServletRequest request) {
		
		String userName = CookieManager.getInstance().getCookie(request,
				"_l_u");
		// The cookie takes precedence; the token parameter is only consulted when no cookie is
		// present.
		if (userName == null) {
			String tokenString = request.getParameter("token");
			Token token = TokenUtil.resloveToken(tokenString);
			// An unresolvable token leaves userName null, which is still passed on to
			// getUserByName.
			if (token != null) {
				userName = token.getUsername();
			}
		}

		return getUserByName(userName);
	}
	
	public User getUserByCookie() {
		// Unlike the overload above, no token fallback is tried here.
		return getUserByName(CookieManager.getInstance().getCookie(request,
				"_l_u"));
	}
	
	private User getUserWithRole(User u){
		if(u==null)
			return null;
		
		RoleUser role = userRoleService.getRoleUser(u.getId());
		// Users without a role record are returned unchanged, so their role fields keep whatever
		// the DAO set.
		if(role==null)
			return u;
		u.setRoleId(role.getRoleId());
		u.setRoleName(UserRoleEnum.parse(role.getRoleId()).getName());
		return u;
	}
	
	/**
	 * userid的list获取用户Map信息
	 * @param userIdList
	 * @return
	 */
	public Map<Integer,User> getUserMap(List<Integer> userIdList){
		Map<Integer,User> map=new HashMap<>();
		List<User> users = getUsers(userIdList);
		for(User user:users){
			map.put(user.getId(),user);
		}
		return map;
	}

	public List<User> getAllUser2(int status) {
		return  userDao.getAllUser2(status);
	}
}
