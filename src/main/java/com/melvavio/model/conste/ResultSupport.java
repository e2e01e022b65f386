/*
 * Implements IResult as a success flag, a code and a message, plus a map of named results in which
 * the default result sits under DEFAULT_RESULT_KEY. The static getResult(int, String) builds a
 * failed result, since success starts false. The typed getters all read from the same map.
 */
package com.melvavio.model.conste;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * IResult 的实现; 默认结果放在 DEFAULT_RESULT_KEY 下, 新建时 success 为 false, code 为 0
 */
public class ResultSupport implements IResult {

	private boolean success;
	private int code;
	private String msg;
	/**
	 * Keys are free strings; putting an existing key replaces its earlier value.
	 */
	private Map<String, Object> results = new HashMap<String, Object>();

	/**
	 * 失败结果, 带错误码和提示
	 */
	public static IResult getResult(int code, String msg) {
		// success is never set here, so it stays false and the result counts as a failure.
		ResultSupport ret = new ResultSupport();
		ret.code = code;
		ret.msg = msg;
		return ret;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public void setDefaultResult(Object result) {
		results.put(DEFAULT_RESULT_KEY, result);
	}

	public void setResult(String key, Object value) {
		results.put(key, value);
	}

	public Object getResult(String key) {
		return results.get(key);
	}

	public String getString(String key) {
		Object v = results.get(key);
		return v == null ? null : v.toString();
	}

	public int getInt(String key) {
		Object v = results.get(key);
		// A Number is converted directly; any other value goes through its string form and
		// NumberUtils.toInt, which gives 0 for null or for text that is not an int, e.g. "12"
		// gives 12 and "1.5" gives 0.
		return v instanceof Number ? ((Number) v).intValue() : NumberUtils.toInt(getString(key));
	}

	public double getDouble(String key) {
		Object v = results.get(key);
		return v instanceof Number ? ((Number) v).doubleValue() : NumberUtils.toDouble(getString(key));
	}

	/**
	 * Returns the backing map itself, so changes made through it affect this result.
	 */
	public Map<String, Object> getResults() {
		return results;
	}

	public Object getDefaultResult() {
		return results.get(DEFAULT_RESULT_KEY);
	}

	public boolean containsResult(Object value) {
		// Searches values, not keys, using equals across the whole map.
		return results.containsValue(value);
	}
}
