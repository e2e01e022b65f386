/*
 * Thin Spring service over one pooled Redis connection. Keys and expiry times come from a
 * CacheConstEnum constant, optionally followed by a suffix, and every write goes through the
 * private set, which picks between an expiring and a plain write. ttl and delete take a raw key
 * string, so callers build the full key themselves.
 */
package com.melvavio.service;

import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import com.melvavio.model.conste.CacheConstEnum;

import redis.clients.jedis.JedisPooled;

/**
 * Redis 缓存；键与过期时间(秒)取自 CacheConstEnum，过期为 0 时不过期
 */
@Service
public class RedisService {

	/**
	 * One pool shared by all calls and all threads; it is created in the constructor and closed
	 * only in close().
	 */
	private final JedisPooled jedis;

	public RedisService(@Value("${redis.host}") String host, @Value("${redis.port}") int port) {
		jedis = new JedisPooled(host, port);
	}

	public String get(CacheConstEnum cache) {
		return jedis.get(cache.getKey());
	}

	public String get(CacheConstEnum cache, String suffix) {
		return jedis.get(cache.getKey() + suffix);
	}

	/**
	 * The suffix is appended with no separator: key "k" and suffix "42" give "k42", so get must
	 * use the same suffix to read it back.
	 */
	public void set(CacheConstEnum cache, String value) {
		set(cache.getKey(), value, cache.getExpire());
	}

	public void set(CacheConstEnum cache, String suffix, String value) {
		set(cache.getKey() + suffix, value, cache.getExpire());
	}

	private void set(String key, String value, int expire) {
		// Only a positive expiry uses SETEX; zero or a negative value writes a key that never
		// expires.
		if (expire > 0)
			jedis.setex(key, expire, value);
		else
			jedis.set(key, value);
	}

	/**
	 * @return 剩余秒数；-2 键不存在，-1 不过期
	 */
	public long ttl(String key) {
		return jedis.ttl(key);
	}

	public void delete(String key) {
		jedis.del(key);
	}

	/**
	 * Runs when Spring destroys the bean; after it the pool is closed, so no other method can be
	 * used.
	 */
	@PreDestroy
	public void close() {
		jedis.close();
	}
}
