/*
 * Names the channels a user record can come from, each with a lowercase string code and a display
 * label, and resolves a code back to its constant.
 */
package com.melvavio.model.conste;

/**
 * 用户信息来源
 */
public enum SourceEnum {
    UNKNOWN("unknown", "未知"),
    WEB("web", "PC网站"),
    T400("400", "400电话"),
    H5("h5", "H5页面"),
    WEIXIN("wx", "微信"),
    AUTOHOME("autohome", "汽车之家"),
    BAICHEBAO("baichebao", "百车保"),
    CNSHIHUA("cnshihua", "中石化"),
    CHELUN("chelun", "车轮"),
    YANGCHEBAO("yangchebao", "养车宝"),
    YANGCHEZHIJIA("yangchezhijia", "养车之家"),
    MEITUAN("meituan", "美团"),
    HUODONG("huodong", "活动"),
    ANHUI("anhui", "安惠"),
    WANGDIAN("wangdian", "e保养网店"),
    DAZHONGDIANPINGTUANGOU("dazhongdianpingtuangou", "大众点评团购"),
    DAZHONGDIANPINGTAOCAN("dazhongdianpingtaocan", "大众点评套餐"),
    BAIDUNUOMI("baidunuomi", "百度糯米");


    private String source;
    private String desc;

    private SourceEnum(String source, String desc){
        this.source = source;
        this.desc = desc;
    }

    public String getSource() {
        return source;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matching is exact and case-sensitive, so "WEB" returns null while "web" returns WEB; a null
     * name also returns null, since equals(null) is false.
     */
    public static SourceEnum getSourceEnum(String name){
        for(SourceEnum s : SourceEnum.values()){
            if(s.getSource().equals(name)){
                return s;
            }
        }
        return null;
    }
}
