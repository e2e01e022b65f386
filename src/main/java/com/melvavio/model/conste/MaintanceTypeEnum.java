/*
 * Gives each maintenance item an int id and a name, with an id-to-constant lookup and a list of
 * every id.
 */
package com.melvavio.model.conste;

import java.util.ArrayList;
import java.util.List;

public enum MaintanceTypeEnum {
	
	/**
	 * The ids are not contiguous: 4, 6 and 8 to 10 are unused, so getMaintainType(4) returns null.
	 */
	SMALL_MAINTENANCE(1,"小保养"),
	MAJOR_MAINTENANCE(2,"大保养"),
	PM25(3,"pm2.5空调滤芯"),
	SIX_DETECTION(5,"6大系统检测"),
	WIPER(7,"雨刮片"),
	BATTERY(11,"电瓶"),
	SPARKING_PLUG(12,"火花塞"),
	AIR_CONDITIONING_CLEANING(13,"空调清洗精品套装"),
	AIR_CONDITIONING_AGENTG(14,"空调深度杀菌豪华套装"),
	ENGINE_BAY(15,"发动机舱养护"),
	THREE_PIECE(16,"视野养护套装");
	
	private int id;
	private String name;
	private MaintanceTypeEnum(int id,String name){
		this.id = id;
		this.name = name;
	}
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	public static MaintanceTypeEnum getMaintainType(int id){
		for(MaintanceTypeEnum type : MaintanceTypeEnum.values()){
			if(type.getId() == id){
				return type;
			}
		}
		return null;
	}
	/**
	 * Builds a new list on each call, in declaration order: [1, 2, 3, 5, 7, 11, 12, 13, 14, 15,
	 * 16].
	 */
	public static List<Integer> getMaintainIds(){
		MaintanceTypeEnum[] ms = MaintanceTypeEnum.values();
		List<Integer> ret = new ArrayList<Integer>();
		for(MaintanceTypeEnum m:ms){
			ret.add(m.getId());
		}
		return ret;
	}
	
}
