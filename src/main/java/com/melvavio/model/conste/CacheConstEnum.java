/*
 * Pairs each cache key string with an int expire value, and both are read through the two getters.
 */
package com.melvavio.model.conste;

public enum CacheConstEnum {

	/** 游客计数 */
	VISITOR_COUNT("EBY:VISITOR:COUNT",0),
	VISITOR_COUNT_UPDATETIME("EBY:VISITOR:COUNT:UPDATE",3600 * 8),

	CAR_BRAND_SERIAL("EBY:CAR:BRAND:SERIAL",3600 * 24 ),
	
	RESERVE_VERIFY_CODE("EBY:RESERVE:VERIFY:CODE:",180),
	
	PHONE_LOGIN("EBY:PHONE:LOGIN:CODE:", 3600),
	
	PART_REGION("EBY:PART:REGION", 3600*24), 
	
	/**
	 * 3600 * 24 * 30 * 6 evaluates to 15552000, the same value as the next constant, and stays
	 * well within int range.
	 */
	MAINTAIN_ONLY_CARS("EBY:MAINTAIN:ONLY:CARS",3600 * 24 * 30 * 6),
	MAINTAIN_AND_PM25_CARS("EBY:MAINTAIN:ADN:PM25:CARS",3600 * 24 * 30 * 6),
	
	SERVICE_CAR_CHECK("EBY:SERVICE:CAR:CHECK", 3600 * 24);

	private String key;
	private int expire;

    public String getKey(){
        return key;
    }

    public int getExpire(){
        return expire;
    }

	CacheConstEnum(String key,int expire) {
		this.key = key;
		this.expire = expire;
	}
	
}
