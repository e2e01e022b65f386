/*
 * Packs a user name, timestamp and ticket into one underscore-joined Base64 string, and splits
 * such a string back into a Token. A round trip restores all three fields as long as the ticket
 * holds no underscore.
 */
package com.melvavio.utils;

import com.melvavio.model.Token;

import org.apache.commons.lang.StringUtils;

/**
 * @className TokenUtil.java 
 * @description token生成/拆解工具。<br/>
 * 根据用户名,时间戳和服务器端密钥,生成token，格式base64
 *
 */
public class TokenUtil {
	public static final String SEPARATOR   = "_";

	public static String geneToken(String userName,long timestamp,String ticket) {
		return Base64Util.encode(userName+SEPARATOR+timestamp+SEPARATOR+ticket);
	}
	public static Token resloveToken(String tokenString){
		// Null, empty or whitespace-only input returns null without decoding.
		if(StringUtils.isBlank(tokenString))return null;
		try {
			String realToken = Base64Util.decode(tokenString);
			Token token = new Token();
			// Timestamp and ticket are the last two fields, so a userName containing "_" stays
			// whole: "a_b_5_t" yields userName "a_b".
			int ticketAt = realToken.lastIndexOf(SEPARATOR);
			int timestampAt = realToken.lastIndexOf(SEPARATOR, ticketAt - 1);
			String userName = realToken.substring(0, timestampAt);
			String timestamp = realToken.substring(timestampAt + 1, ticketAt);
			String ticket = realToken.substring(ticketAt + 1);
			token.setUsername(userName);
			token.setTimestamp(timestamp);
			token.setTicket(ticket);
			
			return token;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void main(String[] args) {
		System.out.println(TokenUtil.resloveToken("eGllbmFuXzE0MzE2MDIzNDE4NzRfYmI1OGM4YTZiY2U1MDU0N2Q0MjgzNWIyM2E5NDE3OGU=").getUsername());
	}

}
