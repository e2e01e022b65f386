/*
 * Looks up statistics whitelist rows by user id: exists reports whether any row matches, and get
 * maps one row's id, flag and city columns.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsWhitelist;

import org.apache.ibatis.annotations.Select;

@MyBatisRepository
public interface StatisticsWhitelistDao {

    @Select("select count(*)>0 from eby_statistics_whitelist where userid = #{param1}")
    public boolean exists(int userId);

    @Select("select id, userid, is_super, can_view_citys from eby_statistics_whitelist where userid = #{param1}")
    public StatisticsWhitelist get(int userId);

}
