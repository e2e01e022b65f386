package com.melvavio.model;

/**
 * 服务车排班
 */
public class ServiceCarShedule {
}
