/*
 * Exercises the consumer services against the database: creating and renaming consumers, password
 * login with its cookies and server-side token, token expiry and renewal, refused logins, phone
 * registration, and Weixin openid and car records. The consumer helper stores the MD5 of a plain
 * password, and the login helper sends the MD5 of its argument, so a login matches only when both
 * sides use the same plain text. Row counts asserted on eby_login_cookie hold only because setUp
 * empties the tables before every test.
 */
package com.melvavio.people;

import static org.junit.Assert.*;

import java.util.Date;

import javax.servlet.http.Cookie;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.melvavio.ContextTest;
import com.melvavio.exception.LoginException;
import com.melvavio.exception.RegisterException;
import com.melvavio.model.Consumer;
import com.melvavio.model.ConsumerCarInfo;
import com.melvavio.model.ConsumerWeixin;
import com.melvavio.service.ConsumerCarInfoService;
import com.melvavio.service.ConsumerLoginService;
import com.melvavio.service.ConsumerPhoneService;
import com.melvavio.service.ConsumerService;
import com.melvavio.service.ConsumerWeixinService;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.MD5Util;

/**
 * 顾客：资料、密码登录与令牌、手机注册、微信 openid、爱车
 */
public class ConsumerTest extends ContextTest {
	@Autowired
	ConsumerService consumerService;
	@Autowired
	ConsumerLoginService loginService;
	@Autowired
	ConsumerPhoneService phoneService;
	@Autowired
	ConsumerWeixinService weixinService;
	@Autowired
	ConsumerCarInfoService carInfoService;

	@Before
	public void setUp() {
		// Runs before every test, so ids, lookups and the login-cookie row counts depend only on
		// rows the current test inserts.
		clean("eby_consumer", "eby_consumer_phone", "eby_consumer_weixin", "eby_login_cookie", "eby_consumer_car_info");
	}

	/**
	 * Sets the name equal to the account; the tests read c.getId() afterwards, so addConsumer has
	 * to write the generated id back onto the passed object.
	 */
	private Consumer consumer(String account, String tel, String passwd) {
		Consumer c = new Consumer();
		c.setAccount(account);
		c.setTel(tel);
		c.setName(account);
		c.setPasswdMd5(MD5Util.md5(passwd));
		consumerService.addConsumer(c);
		return c;
	}

	private String login(String account, String passwd) throws LoginException {
		// Unlike login, loginTest returns the token string, which lets tests compare tokens across
		// logins; the same 60 and null are passed in every call.
		return loginService.loginTest(new MockHttpServletRequest(), new MockHttpServletResponse(), account, MD5Util.md5(passwd), 60, null);
	}

	@Test
	public void recordAndShowName() {
		Consumer c = consumer("zhang", "13812345678", "pw");
		Consumer byAccount = consumerService.getConsumerByAccount("zhang");
		assertEquals(c.getId(), byAccount.getId());
		byAccount.setName("张三");
		consumerService.updateConsumer(byAccount);
		assertEquals("张三", consumerService.getConsumer(c.getId()).getName());
		// For tel 13812345678 the show name is 手机尾号 plus the last four digits, 5678; for tel
		// 010-1234 on the next line it falls back to the account li.
		assertEquals("手机尾号5678", consumerService.getConsumerShow(c.getId()).getShowName());
		assertEquals("li", consumerService.getConsumerShow(consumer("li", "010-1234", "pw").getId()).getShowName());
	}

	@Test
	public void loginSetsCookiesAndToken() throws Exception {
		Consumer c = consumer("wang", null, "pw");
		MockHttpServletResponse response = new MockHttpServletResponse();
		// login takes the already-hashed password and returns the logged-in Consumer; the cookies
		// it wrote are read back from the response below.
		assertEquals(c.getId(), loginService.login(new MockHttpServletRequest(), response, "wang", MD5Util.md5("pw")).getId());
		Cookie[] cookies = response.getCookies();
		// Cookie order matters: the first is written with max age 0, which clears it; the second
		// carries the token on domain carcare.example for 86400 seconds; the third repeats the
		// token with no domain.
		assertEquals(0, cookies[0].getMaxAge());
		String t = cookies[1].getValue();
		assertEquals("carcare.example", cookies[1].getDomain());
		assertEquals(86400, cookies[1].getMaxAge());
		assertEquals(t, cookies[2].getValue());
		assertNull(cookies[2].getDomain());
		// Login also stamps login_time on the consumer row.
		assertNotNull(db.queryForObject("select login_time from eby_consumer where id = ?", Date.class, c.getId()));
		// The server-side token deadline is 15552000 seconds after now, with 5 seconds of slack
		// for test run time, so it lasts longer than the 86400-second cookie.
		assertEquals(DateUtil.nowTime() + 15552000L, loginService.getLoginCookie(c.getId()).getDeadline(), 5);

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setCookies(new Cookie("t", t));
		// A request carrying only the t cookie resolves to the same consumer, both as an object
		// and as a bare id.
		assertEquals(c.getId(), loginService.getConsumerByT(request).getId());
		assertEquals(c.getId(), loginService.getConsumerIdByT(request));
		// 未过期时再次登录沿用同一令牌
		assertEquals(t, login("wang", "pw"));

		MockHttpServletResponse out = new MockHttpServletResponse();
		loginService.logout(request, out, c.getId());
		assertEquals("carcare.example", out.getCookies()[1].getDomain());
		// Every cookie that logout writes has max age 0, so all token cookies are removed on the
		// client as well.
		for (Cookie cookie : out.getCookies())
			assertEquals(0, cookie.getMaxAge());
		// 退出后服务端令牌失效
		assertNull(loginService.getConsumerByT(t));
	}

	@Test
	public void expiredTokenRefusedThenRenewed() throws Exception {
		Consumer c = consumer("zhao", null, "pw");
		String t = login("zhao", "pw");
		// Forces expiry by setting the deadline one second in the past.
		db.update("update eby_login_cookie set deadline = ? where consumer_id = ?", DateUtil.nowTime() - 1, c.getId());
		assertNull(loginService.getConsumerByT(t));
		// An expired token gives null from the object lookup and 0 from the id lookup, so callers
		// must treat 0 as no consumer.
		assertEquals(0, loginService.getConsumerIdByT(t));
		String renewed = login("zhao", "pw");
		assertNotEquals(t, renewed);
		assertEquals(c.getId(), loginService.getConsumerIdByT(renewed));
		// Renewing after expiry replaces the old row rather than adding one: the table still holds
		// a single row.
		assertEquals(1, (int) db.queryForObject("select count(*) from eby_login_cookie", Integer.class));
	}

	/**
	 * Passes only if login throws LoginException with exactly this code; a successful login
	 * reaches fail().
	 */
	private void assertLoginRefused(String account, String passwd, int code) {
		try {
			login(account, passwd);
			fail();
		} catch (LoginException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void loginRefused() {
		consumer("qian", null, "pw");
		// Codes by input: wrong password gives 2, unknown account gives 1, blank account gives
		// 102.
		assertLoginRefused("qian", "wrong", 2);
		assertLoginRefused("sun", "pw", 1);
		assertLoginRefused(" ", "pw", 102);
		// None of the refused attempts leaves a login-cookie row behind.
		assertEquals(0, (int) db.queryForObject("select count(*) from eby_login_cookie", Integer.class));
		try {
			// An empty hashed password passed directly to login gives code 103.
			loginService.login(new MockHttpServletRequest(), new MockHttpServletResponse(), "qian", "");
			fail();
		} catch (LoginException e) {
			assertEquals(103, e.getCode());
		}
	}

	private void assertRegisterRefused(String phone, int code) {
		try {
			phoneService.register(phone);
			fail();
		} catch (RegisterException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void registerByPhone() throws Exception {
		// Registration creates a consumer whose account and tel are both the phone number, plus a
		// phone row linked by consumer id, and stores a 32-character password hash although no
		// password was supplied.
		Consumer c = phoneService.register("13900001111");
		assertTrue(c.getId() > 0);
		assertEquals(c.getId(), phoneService.getConsumerPhone(c.getId()).getConsumerId());
		assertEquals(c.getId(), phoneService.getConsumer("13900001111").getId());
		Consumer stored = consumerService.getConsumerByAccount("13900001111");
		assertEquals("13900001111", stored.getTel());
		assertEquals(32, stored.getPasswdMd5().length());
		// Registering the same number again gives 101; the 10-digit number 1390000111 gives 1.
		assertRegisterRefused("13900001111", 101);
		assertRegisterRefused("1390000111", 1);
		assertNull(phoneService.getConsumer("13900002222"));
		// deleteConsumerPhone takes the consumer id, not the phone number.
		phoneService.deleteConsumerPhone(c.getId());
		assertNull(phoneService.getConsumerPhoneByPhone("13900001111"));
	}

	@Test
	public void weixinAndCars() {
		Consumer c = consumer("weixin", null, "pw");
		ConsumerWeixin weixin = new ConsumerWeixin();
		weixin.setConsumerId(c.getId());
		weixin.setOpenid("o-abc");
		weixinService.addConsumerWeixin(weixin);
		// The openid maps to a consumer in both directions; an unknown openid returns null rather
		// than throwing.
		assertEquals(c.getId(), weixinService.getConsumer("o-abc").getId());
		assertEquals("o-abc", weixinService.getConsumerWeixin(c.getId()).getOpenid());
		assertNull(weixinService.getConsumer("o-none"));

		ConsumerCarInfo car = new ConsumerCarInfo();
		car.setConsumerId(c.getId());
		car.setCarModelId(77);
		car.setPlateNumber("京A12345");
		car.setMileage(1000);
		car.setLastMaintainDate(DateUtil.parse("2015-03-01"));
		carInfoService.addConsumerCarInfo(car);
		// A car can be found by consumer id plus car model id, or by the car row's own id.
		ConsumerCarInfo stored = carInfoService.getConsumerCarInfo(c.getId(), 77);
		assertEquals(car.getId(), stored.getId());
		assertEquals("京A12345", stored.getPlateNumber());
		assertEquals(DateUtil.parse("2015-03-01"), stored.getLastMaintainDate());
		stored.setMileage(5000);
		stored.setCarModelId(88);
		carInfoService.updateConsumerCarInfo(stored);
		assertEquals(5000, carInfoService.getConsumerCarInfo(car.getId()).getMileage());
		// The update stored the new mileage 5000 but the model is still 77, so
		// updateConsumerCarInfo does not change the car model id.
		assertEquals(77, carInfoService.getConsumerCarInfosByConsumerId(c.getId()).get(0).getCarModelId());
	}
}
