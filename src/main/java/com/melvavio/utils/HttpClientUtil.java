/*
 * Sends GET and form POST requests with Apache HttpClient and returns the response body as a
 * string. Each URL first goes through toUri, which percent-encodes what needs it and keeps
 * existing escapes; then execute runs the request on a client that is closed afterwards. I/O
 * failures are logged and give null, but an unparseable URL throws.
 */
package com.melvavio.utils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * HTTP 请求工具；失败时返回 null
 */
public class HttpClientUtil {

	private static final Log logger = LogFactory.getLog(HttpClientUtil.class);

	/**
	 * url 中可含未编码的中文，发送前按 UTF-8 编码
	 */
	public static String sendGet(String url) {
		// GET replies are always decoded as UTF-8.
		return execute(new HttpGet(toUri(url)), "UTF-8");
	}

	/**
	 * @param params 表单参数，可为 null
	 * @param charset 请求参数与应答的编码
	 */
	public static String sendPost(String url, Map<String, String> params, String charset) {
		HttpPost post = new HttpPost(toUri(url));
		if (params != null) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> e : params.entrySet())
				pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
			// Parameters are form-encoded in the given charset; an unknown charset name makes
			// Charset.forName throw. With null params the POST has no body.
			post.setEntity(new UrlEncodedFormEntity(pairs, java.nio.charset.Charset.forName(charset)));
		}
		return execute(post, charset);
	}

	private static URI toUri(String url) {
		try {
			// 已是合法 URI 时保留其中的 %XX (SmsService 的内容已按 GBK 编码)，只编码非 ASCII 字符
			return URI.create(new URI(url).toASCIIString());
		} catch (URISyntaxException e) {
			// 含空格等非法字符时逐部分编码
		}
		// Fallback: URL splits the string into parts and the multi-argument URI constructor quotes
		// the illegal characters in each; any fragment is dropped.
		try {
			URL u = new URL(url);
			return URI.create(new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), null).toASCIIString());
		} catch (Exception e) {
			// A URL neither path can parse throws here instead of returning null.
			throw new IllegalArgumentException(url, e);
		}
	}

	private static String execute(HttpUriRequest request, String charset) {
		// A new client per request, closed by try-with-resources, so no connections are reused
		// between calls.
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			// The body is returned whatever the HTTP status, so an error page comes back as
			// ordinary text.
			return client.execute(request, response -> EntityUtils.toString(response.getEntity(), charset));
		} catch (IOException e) {
			logger.error("http " + request.getURI() + " : " + e.getMessage());
			// Only the message is logged; the caller just sees null.
			return null;
		}
	}
}
