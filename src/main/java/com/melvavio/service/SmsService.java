/*
 * Sends text messages through an HTTP gateway and, on request, stores one SmsSender record per
 * recipient from the gateway's XML reply. It also passes sender and receive record operations
 * straight through to their DAOs. Both send paths append the fixed signature to the content and
 * URL-encode it as GBK. They then call sendShortMessageAction to post the request and, when saveDB
 * is true, hand the reply to processResponse or processResponseBatch. Those methods treat a reply
 * code of 01 or 03 as status 1 and any other outcome as status 0.
 */
package com.melvavio.service;

import com.melvavio.dao.SmsReceiveDao;
import com.melvavio.dao.SmsSenderDao;
import com.melvavio.model.SmsReceive;
import com.melvavio.model.SmsSender;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.HttpClientUtil;
import com.melvavio.utils.WebPropertiesUtil;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmsService {

	private final static Log logger = LogFactory.getLog(SmsService.class);
	
	private static final String MSG_SIGNATURE="【示例】";
	
	/**
	 * Read once when the class is loaded, so a changed sms.url property takes effect only after a
	 * restart; the query string is appended directly to this value.
	 */
	private static final String MSG_SEND_URL=WebPropertiesUtil.getInstance().getValue("sms.url");
	
	@Autowired
	private SmsSenderDao smsSenderDao;

	@Autowired
	private SmsReceiveDao smsReceiveDao;
	
	public void addSmsSender(SmsSender smsSender) {
		smsSenderDao.addSmsSender(smsSender);
	}

	public SmsSender getSmsSender(long id) {
		return smsSenderDao.getSmsSender(id);
	}

	public SmsSender getSmsSenderByPhone(String phone) {
		return smsSenderDao.getSmsSenderByPhone(phone);
	}

	
	public void updateSmsSender(SmsSender smsSender) {
		smsSenderDao.updateSmsSender(smsSender);
	}

	public void deleteSmsSender(long id) {
		smsSenderDao.deleteSmsSender(id);
	}

	public List<SmsSender> getSmsSenderList(String phone,String create_time,
			int start, int limit) {
		return smsSenderDao.getSmsSenderList(phone,create_time,start,limit);
	}

	public int getSmsSenderCount(String phone,String create_time) {
		return smsSenderDao.getSmsSenderCount(phone,create_time);
	}

	/**
	 * StringUtils.split drops empty tokens, so "a,,b" sends to two phones, not three; the boolean
	 * from the list overload is discarded here.
	 */
	public void sendSmsMessageBatch(String phones_str,String content,boolean saveDB) {
		
		String[] phone_arr=StringUtils.split(phones_str, ',');
		
		List<String> phones=Arrays.asList(phone_arr);

		// 发送
		sendSmsMessageBatch(phones, content, saveDB);
		
	}
	
	
	public boolean sendSmsMessageBatch(List<String> phones,String content,boolean saveDB) {
		
		// The whole batch goes out as one gateway request with a single comma-joined recipient
		// value; for example, ["a","b"] becomes "a,b".
		String phone=StringUtils.join(phones, ',');
		
		// The signature is added before encoding so it is encoded with the rest of the text, while
		// the log and the stored record keep the raw content without it.
		String convContent=content+MSG_SIGNATURE;
		try {
			convContent=URLEncoder.encode(convContent, "gbk");
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage(), e);
			// This is the only false return; once encoding succeeds the method returns true
			// whatever the gateway answered, because the reply is read only when saveDB is set.
			return false;
		}
			
		// 统一发送短信
		String response=sendShortMessageAction(phone,convContent);
		logger.info("send short message to "+phone+",content="+content);
		if(saveDB){
			  processResponseBatch(phones,content,response);
		}
		return true;
	}

	/**
	 * A phone containing a comma is refused with false and nothing is sent, so multi-recipient
	 * sends must go through sendSmsMessageBatch.
	 */
	public boolean sendSmsMessage(String phone, String content,boolean saveDB) {
		// 单个发送
		if(phone.indexOf(",")!=-1){
			return false;
		}
		
		String convContent=content+MSG_SIGNATURE;
		try {
			convContent=URLEncoder.encode(convContent, "gbk");
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage(), e);
			return false;
		}
			
		// 统一发送短信
		String response=sendShortMessageAction(phone,convContent);
		logger.info("send short message to "+phone+",content="+content);
		if(saveDB){
			  processResponse(phone,content,response);
		}
		return true;
		
	}
	
	/**
	 * Builds the gateway query string and posts it, returning the raw response body. Only the
	 * content arrives encoded; the other values are appended as they are. Parameter order follows
	 * HashMap iteration, not the order of the put calls.
	 */
	private String sendShortMessageAction(String phone,String convContent){
		
		 Map<String,String> paramMap=new HashMap<String,String>();
		 paramMap.put("OperID", "YOUR_OPER_ID");
		 paramMap.put("OperPass", "YOUR_OPER_PASS");
		 paramMap.put("SendTime","");
		 paramMap.put("ValidTime","");
		 paramMap.put("AppendID","");
		 paramMap.put("DesMobile", phone);
		 paramMap.put("Content", convContent);
		 paramMap.put("ContentType", "8");
		 
		 StringBuilder sb=new StringBuilder();
		 for(String key:paramMap.keySet()){
			 if(sb.length()!=0){
				 sb.append("&");
			 }else{
				 // The buffer is empty only before the first key, so the first pair gets "?" and
				 // every later pair gets "&".
				 sb.append("?");
			 }
			 sb.append(key);
			 sb.append("=");
			 sb.append(paramMap.get(key));
		 }
		 return HttpClientUtil.sendPost(MSG_SEND_URL+sb.toString(), null,"gbk");
		
	}
	
	// 解析响应XML，不加载外部实体
	private Document parseXml(String xmlString) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return reader.read(new StringReader(xmlString));
	}
	
	/**
	 * Always stores exactly one record for the phone, even when parsing fails, so a failed reply
	 * still leaves a row with status 0.
	 */
	private void processResponse(String phone,String content,String xmlString){
		
		SmsSender smsSender=new SmsSender();
		smsSender.setPhone(phone);
		smsSender.setContent(content);
		smsSender.setCreateTime(DateUtil.now());
		
		Document doc = null;
		try {
			doc = parseXml(xmlString);
 
            Element root = doc.getRootElement();
            
           	 // 01、03 视为发送成功
            Element code = root.element("code");
            
            // Codes 01 and 03 count as sent; only then are the message id and status 1 recorded.
            if("01".equals(code.getTextTrim())||"03".equals(code.getTextTrim())){
            	
            	//消息标识
            	Element message = root.element("message");
            	// If the message or msgid element is missing, the resulting exception lands in the
            	// catch below and status is reset to 0, leaving smsStatus unset.
            	Element msgId = message.element("msgid");
                smsSender.setAppendId(msgId.getTextTrim());
                
            	smsSender.setStatus((short)1);
            	
            }else{
            	
                smsSender.setStatus((short)0);
            	
            }
            // Reached only when parsing and the code lookup succeeded, so smsStatus holds the
            // gateway's raw code for both success and failure codes.
            smsSender.setSmsStatus(code.getTextTrim());
         

        } catch (Exception e) {
        	
        	smsSender.setStatus((short)0);
            logger.error(e.getMessage(), e);
        }
		
		this.addSmsSender(smsSender);
		
	}
	
	
	/**
	 * Writes one record per requested phone. Status and smsStatus come from the single reply code,
	 * and each record's message id is matched by phone number.
	 */
	private void processResponseBatch(List<String> phones,String content,String xmlString){
		
      Map<String,String> msgIdMap=new HashMap<String,String>();
		
	   Document doc = null;
       // Starts as an empty string, so if parsing fails before the code is read, every phone is
       // saved with status 0 and an empty smsStatus.
       String  code="";
		try {
			doc = parseXml(xmlString);
 
            Element root = doc.getRootElement();
            
           	 // 01、03 视为发送成功
            code = root.element("code").getTextTrim();
            
           	@SuppressWarnings("unchecked")
			List<Element> messages=root.elements("message");
           	
           	if(messages!=null){
	           	
           		for(Element message:messages){
           			
           			// Keys on the trimmed desmobile text; if the same number appears twice, the
           			// later msgid overwrites the earlier one.
           			msgIdMap.put(message.element("desmobile").getTextTrim(), message.element("msgid").getTextTrim());
           			
           		}
           		
           	}
           	
        } catch (Exception e) {
        	
            logger.error(e.getMessage(), e);
        }
    
          // The loop runs over the phones that were requested, not over the reply's message
          // elements, so a phone absent from the reply still gets a record, with a null appendId.
          for(String phone:phones){
        	  
        	  SmsSender smsSender=new SmsSender();
     		  smsSender.setPhone(phone);
     		  smsSender.setContent(content);
     		  smsSender.setCreateTime(DateUtil.now());
            
     		  if("01".equals(code)||"03".equals(code)){
            	
             	smsSender.setStatus((short)1);
             	
              }else{
             	
                 smsSender.setStatus((short)0);
            	
               }
             
              smsSender.setSmsStatus(code);
              // The lookup needs an exact string match between the requested phone and the reply's
              // desmobile text.
              smsSender.setAppendId(msgIdMap.get(phone));
              
              this.addSmsSender(smsSender);
        	  
          }
         
       
		
	}

	public void addSmsReceive(SmsReceive smsReceive) {
		smsReceiveDao.addSmsReceive(smsReceive);
	}

	public SmsReceive getSmsReceive(long id) {
		return smsReceiveDao.getSmsReceive(id);
	}

	public void updateSmsReceive(SmsReceive smsReceive) {
		smsReceiveDao.updateSmsReceive(smsReceive);
	}

	public void deleteSmsReceive(long id) {
		smsReceiveDao.deleteSmsReceive(id);
	}

	public List<SmsReceive> getSmsReceiveList(String phone,String create_time,String sms_type,
			int start, int limit) {
		return smsReceiveDao.getSmsReceiveList(phone,create_time,sms_type,start,limit);
	}

	public int getSmsReceiveCount(String phone,String create_time,String sms_type) {
		return smsReceiveDao.getSmsReceiveCount(phone,create_time,sms_type);
	}
	

}
