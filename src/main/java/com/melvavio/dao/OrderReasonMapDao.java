/*
 * Declares a mapper interface that has no methods of its own.
 */
package com.melvavio.dao;

@MyBatisRepository
public interface OrderReasonMapDao {
}
