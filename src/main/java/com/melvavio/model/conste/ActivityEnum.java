/*
 * Lists seven activities, each pairing a lookup key with a display description; getActivityEnum
 * turns a key back into its constant.
 */
package com.melvavio.model.conste;

public enum ActivityEnum {

	ACTIVITY_201409_99("201409_99","201409_99元活动"),
	ACTIVITY_201409_199("201409_199","201409_199元活动"),
	ACTIVITY_201411_PM25("201411_PM25","免费送空调滤芯活动"),
	ACTIVITY_201501_Wiper("201501_wiper","免费送雨刷活动"),
	EASY_LIFE("easylife","半价活动"),
	PINGAN_1("pingan_pm_1","平安1元换滤芯"),
	OIL_HELP("oil_help","机油救援");

    ActivityEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    String name;
    String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Compares case-sensitively in declaration order, and null or unmatched input returns null;
     * for example "201501_Wiper" misses because the stored key is lowercase.
     */
    public static ActivityEnum getActivityEnum(String name){
        for (ActivityEnum act : ActivityEnum.values()) {
            if(act.getName().equals(name)){
                return act;
            }
        }
        return null;
    }
	
}
