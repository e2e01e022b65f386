/*
 * Holds a generic list-grouping helper.
 */
package com.melvavio.utils;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtil {

	/**
	 * 按function取出的key对list分组，组内保持原顺序
	 */
	public static <T, K> Map<K, List<T>> group(List<T> list, Function<T, K> function) {
		// HashMap, so groups come back in no particular order; a function returning null puts
		// those items under the null key.
		Map<K, List<T>> map = new HashMap<K, List<T>>();
		for (T t : list) {
			K key = function.apply(t);
			List<T> values = map.get(key);
			if (values == null) {
				values = new ArrayList<T>();
				map.put(key, values);
			}
			values.add(t);
		}
		return map;
	}
}
