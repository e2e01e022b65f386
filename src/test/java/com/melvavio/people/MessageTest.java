/*
 * Covers phone verification codes kept per phone and purpose, outbound SMS sending through the
 * configured gateway with one stored record per number, and saving and filtered querying of
 * received SMS records. The sending tests check each stored row against what the gateway itself
 * reports through received(), matching entries on the row's appendId.
 */
package com.melvavio.people;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.SmsReceive;
import com.melvavio.model.SmsSender;
import com.melvavio.model.conste.CacheConstEnum;
import com.melvavio.service.SmsService;
import com.melvavio.service.VerifyCodeService;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.HttpClientUtil;
import com.melvavio.utils.WebPropertiesUtil;

/**
 * 短信验证码(Redis)、经网关替身发短信并按号码存记录、收到的短信记录
 */
public class MessageTest extends ContextTest {
	@Autowired
	VerifyCodeService verifyCodeService;
	@Autowired
	SmsService smsService;

	@Test
	public void verifyCode() {
		String phone = "13800000009";
		CacheConstEnum reserve = CacheConstEnum.RESERVE_VERIFY_CODE;
		// Codes are four digits and keyed by both phone and purpose, so a code issued for
		// RESERVE_VERIFY_CODE fails a check under PHONE_LOGIN.
		String code = verifyCodeService.getActivityCode(phone, reserve);
		assertTrue(code.matches("\\d{4}"));
		assertTrue(verifyCodeService.checkActivityCode(phone, code, reserve));
		assertFalse(verifyCodeService.checkActivityCode(phone, code + "0", reserve));
		assertFalse(verifyCodeService.checkActivityCode(phone, code, CacheConstEnum.PHONE_LOGIN));
		// Right after issue the remaining lifetime is positive and at most 180; after
		// delActivityCode the same code no longer passes.
		long ttl = verifyCodeService.ttlActivityCode(phone, reserve);
		assertTrue(ttl > 0 && ttl <= 180);
		verifyCodeService.delActivityCode(phone, reserve);
		assertFalse(verifyCodeService.checkActivityCode(phone, code, reserve));
	}

	/** 网关替身收到的记录：msgid、号码、内容 */
	private String received() {
		// Calls sms.url with QxtFirewall replaced by sent; each entry is tab-separated msgid,
		// phone and content.
		return HttpClientUtil.sendGet(WebPropertiesUtil.getInstance().getValue("sms.url").replace("QxtFirewall", "sent"));
	}

	@Test
	public void sendOne() {
		clean("eby_sms_sender");
		// A successful send stores status 1 and sms status 03 and keeps the content without the
		// 【示例】 suffix that the gateway shows.
		assertTrue(smsService.sendSmsMessage("13800000011", "验证码 1234", true));
		SmsSender sent = smsService.getSmsSenderByPhone("13800000011");
		assertEquals(1, sent.getStatus());
		assertEquals("03", sent.getSmsStatus());
		assertEquals("验证码 1234", sent.getContent());
		assertTrue(received().contains(sent.getAppendId() + "\t13800000011\t验证码 1234【示例】\t"));
		// 有效期为空(网关默认)或在将来, 不能是已过的时刻
		Matcher valid = Pattern.compile(sent.getAppendId() + "\t.*ValidTime=(\\d*)").matcher(received());
		assertTrue(valid.find());
		assertTrue(valid.group(1).isEmpty() || valid.group(1).compareTo(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())) > 0);

		smsService.sendSmsMessage("13800000011", "第二条", true);
		// getSmsSenderByPhone returns the newer of the two records for this number.
		assertEquals("第二条", smsService.getSmsSenderByPhone("13800000011").getContent());
		// 网关不收的号码记为失败
		smsService.sendSmsMessage("138", "坏号码", true);
		SmsSender failed = smsService.getSmsSenderByPhone("138");
		// A number the gateway rejects is still stored, with status 0 and sms status 09.
		assertEquals(0, failed.getStatus());
		assertEquals("09", failed.getSmsStatus());
		// A comma-separated list is refused here and stores nothing: the count stays at 3, the two
		// sends to 13800000011 plus the failed one to 138.
		assertFalse(smsService.sendSmsMessage("13800000011,13800000012", "多号", true));
		assertEquals(3, smsService.getSmsSenderCount(null, null));
	}

	@Test
	public void batchStoredPerNumber() {
		clean("eby_sms_sender");
		// The empty entry between commas is skipped, giving three rows, one per number, each with
		// its own appendId.
		smsService.sendSmsMessageBatch("13800000021,13800000022,,13800000023", "群发", true);
		String today = DateUtil.defaultDate(new Date());
		List<SmsSender> rows = smsService.getSmsSenderList(null, today, 0, 10);
		assertEquals(3, rows.size());
		assertEquals(3, smsService.getSmsSenderCount(null, today));
		String received = received();
		for (SmsSender row : rows) {
			assertEquals(1, row.getStatus());
			assertTrue(received.contains(row.getAppendId() + "\t" + row.getPhone() + "\t群发【示例】\t"));
		}
		assertNotEquals(rows.get(0).getAppendId(), rows.get(1).getAppendId());
		assertEquals(1, smsService.getSmsSenderCount("13800000022", today));
		// A day with no sends gives 0; offset 1 over the three rows leaves 2.
		assertEquals(0, smsService.getSmsSenderCount(null, "2014-12-31"));
		assertEquals(2, smsService.getSmsSenderList(null, null, 1, 10).size());
	}

	@Test
	public void receivedRecords() {
		clean("eby_sms_receive");
		SmsReceive r = new SmsReceive();
		r.setPhone("13800000031");
		r.setContent("TD");
		r.setSmsType(2);
		r.setCreateTime(DateUtil.now());
		smsService.addSmsReceive(r);
		SmsReceive other = new SmsReceive();
		other.setPhone("13800000031");
		other.setCreateTime(DateUtil.parse("2015-03-27"));
		smsService.addSmsReceive(other);
		assertEquals("TD", smsService.getSmsReceive(r.getId()).getContent());
		// The SMS type filter takes a string; only r has type 2.
		assertEquals(1, smsService.getSmsReceiveCount("13800000031", null, "2"));
		// The month string 2015-03 filters on creation time; other, created 2015-03-27, is the
		// first row returned.
		assertEquals(other.getId(), smsService.getSmsReceiveList(null, "2015-03", null, 0, 10).get(0).getId());
		assertEquals(2, smsService.getSmsReceiveList("13800000031", null, null, 0, 10).size());
		r.setContent("退订");
		smsService.updateSmsReceive(r);
		assertEquals("退订", smsService.getSmsReceive(r.getId()).getContent());
		smsService.deleteSmsReceive(r.getId());
		// After r is deleted only other remains.
		assertEquals(1, smsService.getSmsReceiveCount(null, null, null));
	}
}
