/*
 * MyBatis mapper for SmsReceive rows keyed by long id, plus a filtered page query and a matching
 * count.
 */
package com.melvavio.dao;

import com.melvavio.model.SmsReceive;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface SmsReceiveDao {

    public void addSmsReceive(SmsReceive smsReceive);

    public SmsReceive getSmsReceive(long id);

    public void updateSmsReceive(SmsReceive smsReceive);

    public void deleteSmsReceive(long id);

    public List<SmsReceive> getSmsReceiveList(@Param(value = "phone") String phone,
            @Param(value = "create_time") String create_time, @Param(value = "sms_type") String sms_type,
            @Param(value = "start") int start, @Param(value = "limit") int limit);

    /**
     * Takes the list's three filters without start and limit.
     */
    public int getSmsReceiveCount(@Param(value = "phone") String phone,
            @Param(value = "create_time") String create_time, @Param(value = "sms_type") String sms_type);

}
