/*
 * Maps numeric role ids to role constants with display names and resolves an id to a role.
 */
package com.melvavio.model.conste;

/**
 * 用户角色
 */
public enum UserRoleEnum {
    ADMINISTRATOR(1,"系统管理员"),
    ARTIFICER(2,"技工"),
    EDITOR(3,"编辑"),
    CUSTOMER_CARE(4,"话务员"),
    ARTIFICER_LEADER(5,"技工主管"),
    STOCK(6,"仓储"),
    WAREHOUSE_LEADER(7,"库管"),
    SALESMAN(8,"销售"),
    CUSTOMER_CARE_LEADER(9,"客服主管"),
    ACCURATE(10,"精准组"),
    OTHER(11,"其他组"),
    SALESMAN_LEADER(12,"销售经理"),
    HR(13,"人事主管"),
    ARTIFICER_MANAGER(14,"技工调度"),
    OPERATE(16,"运营"),
    CITY_LEADER(18,"城市经理"),
    FINANCE(19,"财务");
    

    private int id;
    private String name;
    
    private UserRoleEnum(int id, String name){
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    
    /**
     * Unlike the other lookups, an unmatched id falls back to OTHER rather than null; parse(15)
     * and parse(0) both return OTHER, so the result is never null.
     */
    public static UserRoleEnum parse(int id){
        for(UserRoleEnum r : UserRoleEnum.values()){
            if(r.getId() == id){
                return r;
            }
        }
        
        return OTHER;
    }
}
