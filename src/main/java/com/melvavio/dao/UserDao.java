/*
 * MyBatis mapper for users: lookups by id, name, mobile or work id, and paged searches by real
 * name or pinyin.
 */
package com.melvavio.dao;

import com.melvavio.model.User;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface UserDao {

    public void addUser(User user);

    public User getUser(int dailiUserId);

    public List<User> getAllUser();

    public User getUserByName(String name);

    public List<User> getUserByRealName(String realName);

    public void updateUser(User user);

    public void deleteUser(int dailiUserId);

    public User getUserBySS(int ipUserId);

    public User getUserByMobile(String mobile);

    public List<User> getUserList(@Param("realname") String realname, @Param("start") int start, @Param("limit") int limit);

    public List<User> getUserListByPinyin(String pinyin, int start, int limit);

    public List<User> getUsers(List<Integer> dailiUserIds);

    public int getUserCount(@Param("realname") String realname);

    public User getUserByWorkId(String workId);

    public List<User> getAllUser2(int status);
}
