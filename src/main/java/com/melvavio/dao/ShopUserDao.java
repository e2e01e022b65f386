/*
 * Single read returning integer shop ids for a shop user id.
 */
package com.melvavio.dao;

import java.util.List;

@MyBatisRepository
public interface ShopUserDao {

    List<Integer> getShopIdsByUser(int shopUserId);

}
