package com.melvavio;

import javax.sql.DataSource;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * 测试基类：载入程序自己的 applicationContext-core.xml，连本机的两个库
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext-core.xml")
public abstract class ContextTest {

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
}
