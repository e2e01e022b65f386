/*
 * Tests staff lookup and listing, resolving the current staff member from a request, and
 * role-based permission checks. The user helper inserts staff with work id W followed by the ss
 * number, and roleUser links a user to a role; getUserByName then reports the role id and name, or
 * role id 0 when no link exists. hasRight follows user to role to the operations granted to that
 * role through eby_role_node, so rolesAndRights builds that chain before asserting.
 */
package com.melvavio.people;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.servlet.http.Cookie;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;

import com.melvavio.ContextTest;
import com.melvavio.model.Role;
import com.melvavio.model.RoleUser;
import com.melvavio.model.Token;
import com.melvavio.model.User;
import com.melvavio.model.conste.UserRoleEnum;
import com.melvavio.service.UserRoleService;
import com.melvavio.service.UserService;
import com.melvavio.utils.TokenUtil;

/**
 * 员工：查找与列表、从 cookie 或 token 取当前员工、角色与权限
 */
public class StaffTest extends ContextTest {
	@Autowired
	UserService userService;
	@Autowired
	UserRoleService userRoleService;

	@Before
	public void setUp() {
		clean("eby_user", "eby_role", "eby_role_user", "eby_role_node", "eby_role_operation");
	}

	/**
	 * Pinyin is set to the username, so the pinyin search below matches username text; work id is
	 * W plus ss, for example ss 5 gives W5.
	 */
	private User user(String username, String realname, String mobile, int ss, int status) {
		User u = new User();
		u.setUsername(username);
		u.setRealname(realname);
		u.setPinyin(username);
		u.setMobile(mobile);
		u.setSs(ss);
		u.setWorkId("W" + ss);
		u.setStatus(status);
		userService.addUser(u);
		return u;
	}

	private void roleUser(int userId, int roleId) {
		RoleUser roleUser = new RoleUser();
		roleUser.setUserId(userId);
		roleUser.setRoleId(roleId);
		userRoleService.addRoleUser(roleUser);
	}

	@Test
	public void lookupsAndLists() {
		User zhang = user("zhangsan", "张三", "13800000001", 5, 1);
		User li = user("lisi", "李四", "13800000002", 6, 0);
		roleUser(zhang.getId(), UserRoleEnum.ARTIFICER.getId());
		User u = userService.getUserByName("zhangsan");
		// Lookup by username joins in the role: zhangsan gets ARTIFICER with role name 技工.
		assertEquals(UserRoleEnum.ARTIFICER.getId(), u.getRoleId());
		assertEquals("技工", u.getRoleName());
		assertEquals(zhang.getId(), userService.getUser(zhang.getId()).getId());
		assertEquals(zhang.getId(), userService.getUserByWorkId("W5").getId());
		assertEquals(zhang.getId(), userService.getUserBySS(5).getId());
		assertEquals(li.getId(), userService.getUserByMobile("13800000002").getId());
		// lisi has no role link, so the role id comes back as 0.
		assertEquals(0, userService.getUserByName("lisi").getRoleId());
		assertNull(userService.getUserByName("nobody"));
		assertEquals(1, userService.getUserByRealName("李四").size());

		// The keyword 张 matches only realname 张三; a null or empty keyword applies no filter, so
		// both users count.
		assertEquals(1, userService.getUserCount("张"));
		assertEquals(2, userService.getUserCount(null));
		assertEquals("张三", userService.getUserList("张", 0, 10).get(0).getRealname());
		// With an empty keyword, offset 1 of the two users returns lisi.
		assertEquals(li.getId(), userService.getUserList("", 1, 10).get(0).getId());
		assertEquals(1, userService.getUserListByPinyin("zh", 0, 10).size());
		// Offset 1 past the single pinyin match gives an empty page.
		assertEquals(0, userService.getUserListByPinyin("zh", 1, 10).size());
		assertEquals(2, userService.getUserMap(Arrays.asList(zhang.getId(), li.getId())).size());
		assertEquals(li.getId(), userService.getRealnameUserMap().get("李四").getId());
		// With one user at status 1 and one at status 0, getAllUser2(1) returns one user.
		assertEquals(1, userService.getAllUser2(1).size());

		li.setRealname("李四四");
		userService.updateUser(li);
		assertEquals("李四四", userService.getAllUserMap().get(li.getId()).getRealname());
		userService.deleteUser(li.getId());
		// After lisi is deleted, getAllUser returns only zhangsan.
		assertEquals(1, userService.getAllUser().size());
	}

	@Test
	public void userFromCookieOrToken() {
		User wang = user("wangwu", "王五", null, 7, 1);
		MockHttpServletRequest byCookie = new MockHttpServletRequest();
		// The _l_u cookie carries the username itself.
		byCookie.setCookies(new Cookie("_l_u", "wangwu"));
		assertEquals(wang.getId(), userService.getUserByCookie(byCookie).getId());

		// geneToken packs username, timestamp and ticket into one string and resloveToken splits
		// it back; the timestamp returns as a string.
		String token = TokenUtil.geneToken("wangwu", 1431602341874L, "bb58c8");
		Token resolved = TokenUtil.resloveToken(token);
		assertEquals("1431602341874", resolved.getTimestamp());
		assertEquals("bb58c8", resolved.getTicket());
		MockHttpServletRequest byToken = new MockHttpServletRequest();
		byToken.setParameter("token", token);
		// Without the cookie, the token request parameter is used; a request with neither gives
		// null.
		assertEquals(wang.getId(), userService.getUserByCookie(byToken).getId());
		assertNull(userService.getUserByCookie(new MockHttpServletRequest()));
	}

	/**
	 * Returns the new operation's id by reading max(id), which holds only while no other rows are
	 * inserted in between.
	 */
	private int operation(String module, String controller, String action) {
		db.update("insert into eby_role_operation(module, controller, action) values (?, ?, ?)", module, controller, action);
		return db.queryForObject("select max(id) from eby_role_operation", Integer.class);
	}

	@Test
	public void rolesAndRights() {
		Role role = new Role();
		role.setRolename("调度员");
		userRoleService.addRole(role);
		Role other = new Role();
		other.setRolename("库管员");
		userRoleService.addRole(other);
		assertEquals(role.getId(), userRoleService.getRoleByName("调度员").getId());
		assertEquals(2, userRoleService.getAllRole().size());
		// The role count matches a name fragment: 调度 matches only 调度员.
		assertEquals(1, userRoleService.getRoleCount("调度"));
		other.setRolename("仓管员");
		userRoleService.updateRole(other);
		assertEquals("仓管员", userRoleService.getRole(other.getId()).getRolename());

		int add = operation("order", "assign", "add");
		operation("order", "assign", "delete");
		// Grants role only the add operation by pairing the role id with that operation's id.
		db.update("insert into eby_role_node(role_id, node_id) values (?, ?)", role.getId(), add);
		User dispatcher = user("diaodu", "调度", null, 8, 1);
		roleUser(dispatcher.getId(), role.getId());
		assertTrue(userRoleService.hasRight(dispatcher.getId(), "order", "assign", "add"));
		// Module, controller and action must each match in their own position: delete was never
		// granted, and swapping module with controller also fails.
		assertFalse(userRoleService.hasRight(dispatcher.getId(), "order", "assign", "delete"));
		assertFalse(userRoleService.hasRight(dispatcher.getId(), "assign", "order", "add"));

		RoleUser moved = userRoleService.getRoleUser(dispatcher.getId());
		moved.setRoleId(other.getId());
		// The other role has no granted operations, so moving the user there removes the right.
		userRoleService.updateRoleUser(moved);
		assertFalse(userRoleService.hasRight(dispatcher.getId(), "order", "assign", "add"));
		// 未分配角色的员工没有权限
		assertFalse(userRoleService.hasRight(user("wurole", "无角色", null, 9, 1).getId(), "order", "assign", "add"));
	}

	@Test
	public void tokenUserNameWithUnderscore() {
		// A username with an underscore comes back unchanged after the round trip through
		// geneToken and resloveToken.
		Token resolved = TokenUtil.resloveToken(TokenUtil.geneToken("wang_wu", 1431602341874L, "bb58c8"));
		assertEquals("wang_wu", resolved.getUsername());
		assertEquals("1431602341874", resolved.getTimestamp());
	}
}
