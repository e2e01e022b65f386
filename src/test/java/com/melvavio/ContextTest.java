/*
 * Abstract base for Spring integration tests. The runner loads the application context, autowires
 * the two data sources into JdbcTemplates, and subclasses use the helpers to clear tables, insert
 * rows and read single numbers from the main database.
 */
package com.melvavio;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * 测试基类：载入程序自己的 applicationContext-core.xml，连本机的两个库
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext-core.xml")
public abstract class ContextTest {

	/**
	 * Filled by the autowired setter before each test method runs.
	 */
	protected JdbcTemplate db;
	protected JdbcTemplate dbStat;

	@Autowired
	public void setDataSources(@Qualifier("dataSource") DataSource main, @Qualifier("dataSourceStat") DataSource stat) {
		db = new JdbcTemplate(main);
		dbStat = new JdbcTemplate(stat);
	}

	/** 清空主库中的这些表 */
	protected void clean(String... tables) {
		for (String table : tables)
			db.update("delete from " + table);
	}

	/** 在主库插入一行，返回自增 id */
	protected int insert(String sql, Object... args) {
		GeneratedKeyHolder key = new GeneratedKeyHolder();
		db.update(con -> {
			PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i] instanceof Date ? new Timestamp(((Date) args[i]).getTime()) : args[i]);
			return ps;
		}, key);
		// Expects exactly one generated key; a statement that generates none gives a null key and
		// fails here.
		return key.getKey().intValue();
	}

	/** 主库中查询一个整数，如 select count(*) ... */
	protected int count(String sql, Object... args) {
		// Throws unless the query returns exactly one row; a null value such as the sum over no
		// rows fails on unboxing.
		return db.queryForObject(sql, Integer.class, args);
	}
}
