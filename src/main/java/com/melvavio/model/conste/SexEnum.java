/*
 * Maps sex codes 0 to 2 to labels and back.
 */
package com.melvavio.model.conste;

public enum SexEnum {
    /*
     * sex:性别id
     * desc:性别名称
     **/
    UNKNOWN(0,"未知"),
    MALE(1,"男"),
    FEMALE(2,"女"),
    ;
    private int sex;
    private String desc;
    private SexEnum(int sex, String desc){
        this.sex = sex;
        this.desc = desc;
    }

    /**
     * Returns the constant for a code, or null for codes such as 3; the instance getSex returns
     * the int code.
     */
    public static SexEnum getSex(int id){
        for(SexEnum s : SexEnum.values()){
            if(s.getSex() == id){
                return s;
            }
        }
        return null;
    }

    public int getSex() {
        return sex;
    }

    public String getDesc() {
        return desc;
    }
}
