/*
 * Defines a marker annotation with no members, kept at run time so reflection can read it, and
 * allowed only on types.
 */
package com.melvavio.dao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MyBatisRepository
{
}
