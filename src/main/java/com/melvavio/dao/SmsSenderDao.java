/*
 * MyBatis mapper for SmsSender rows keyed by long id, with a per-phone lookup, a filtered page
 * query and a count.
 */
package com.melvavio.dao;

import com.melvavio.model.SmsSender;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface SmsSenderDao {

    public void addSmsSender(SmsSender smsSender);

    public SmsSender getSmsSender(long id);

    /**
     * The latest row sent to the phone.
     */
    public SmsSender getSmsSenderByPhone(String phone);

    public void updateSmsSender(SmsSender smsSender);

    public void deleteSmsSender(long id);

    /**
     * Filters by phone and create_time only; unlike the received-message list there is no type
     * filter.
     */
    public List<SmsSender> getSmsSenderList(@Param(value = "phone") String phone,
            @Param(value = "create_time") String create_time, @Param(value = "start") int start,
            @Param(value = "limit") int limit);

    /**
     * Same two filters as the list, without start and limit.
     */
    public int getSmsSenderCount(@Param(value = "phone") String phone,
            @Param(value = "create_time") String create_time);

}
