/*
 * Identifies material supply sources by long id and converts a "|"-separated id list to and from a
 * flag string holding one 0 or 1 per constant in declaration order, so reordering or adding
 * constants changes what stored flag strings mean.
 */
package com.melvavio.model.conste;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public enum MaterialProvidSource {

	JD(1l,"京东"),
	GHS(2l,"供货商"),
	CBW(3l,"车保"),
	HO(4l,"历史订单"),
	PR(100l,"配件关联");
	
	private long id;
	private String name;
	private MaterialProvidSource(long id,String name){
		this.id = id;
		this.name = name;
	}
	
	public long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	
	public static MaterialProvidSource getMaterialProvidSource(long id){
		for(MaterialProvidSource material : MaterialProvidSource.values()){
			if(material.getId() == id){
				return material;
			}
		}
		return null;
	}
	
	/**
	 * Example: "1|100" gives "10001"; null or blank input gives "00000"; a non-numeric token
	 * parses to 0, which matches no id.
	 */
	public static String getFormatSource(String source){
		int len = values().length;
		if(source == null || "".equals(source.trim())){
			return getFormatSourceString(new int[len]);
		}else{
			String[] conts = StringUtils.split(source, "|");
			int[] pos = new int[len];
			int x=0;
			for(MaterialProvidSource material:values()){//关联N个，N个区域为0
				int show = 0;
				for(String cont:conts){
					if(NumberUtils.toInt(cont) == material.getId()){
						show = 1;
					}
				}
				pos[x] = show;
				x++;
			}
			return getFormatSourceString(pos);
		}
		
	}
	
	/**
	 * Appends each int as its decimal digits with no separator, so an empty array gives "".
	 */
	public static String getFormatSourceString(int... source){
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<source.length;i++){
			sb.append(source[i]);
		}
		return sb.toString();
	}
	
	/**
	 * Reverses getFormatSource, so "10001" gives "1|100"; a shorter string covers only the leading
	 * constants, and any character other than '1' is skipped.
	 */
	public static String getSourceFromFormat(String source){
		StringBuilder sb = new StringBuilder();
		int x = 0;
		for(MaterialProvidSource material:values()){
			if(x < source.length()){
				char ch = source.charAt(x);
				if(ch=='1'){//关联
					if(sb.length()>0){
						sb.append("|");
					}
					sb.append(material.getId());
				}
				x++;
			}
		}
		return sb.toString();
	}
	
}
