/*
 * Defines a second member-less runtime type annotation, which marks DatabaseTableDao and
 * OrderAssignReportDao in place of MyBatisRepository.
 */
package com.melvavio.dao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MyBatisRepositoryStat {

}
