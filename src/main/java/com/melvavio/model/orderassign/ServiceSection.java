/*
 * Defines three fixed hour ranges as the only instances: 8 to 12, 12 to 17 and 17 to 20. Each
 * range has a display name and a minimum order count, and orders are placed into a range by the
 * hour of their earliest service begin time. Sections are built once in static fields, and static
 * maps give lookup by name and by section. Because equals and hashCode are not overridden, the
 * maps key sections by identity, which holds since the private constructor allows no other
 * instances.
 */
package com.melvavio.model.orderassign;

import com.melvavio.model.Order;

import java.util.HashMap;
import java.util.Map;

public class ServiceSection {
	private int fromHour;
	private int toHour;
	private String name;
	private static final int FORENOON_FROM = 8;
	private static final int NOON_TIME = 12;
	private static final int AFTER_NOON_TO = 17;
	private static final int NIGHT_TO = 20;
	public final static String NAME_FORENOON="上午";
	public final static String NAME_AFTERNOON="下午";
	public final static String NAME_NIGHT="晚间";
	
	private ServiceSection(int from, int to,String name) {
		super();
		this.fromHour = from;
		this.toHour = to;
		this.name=name;
	}
	private final static ServiceSection FORENOON = new ServiceSection(FORENOON_FROM, NOON_TIME,NAME_FORENOON);
	public static final ServiceSection getForenoonSection(){
		return FORENOON;
	}
	private final static ServiceSection AFTERNOON = new ServiceSection(NOON_TIME, AFTER_NOON_TO,NAME_AFTERNOON);
	public static final ServiceSection getAfternoonSection(){
		return AFTERNOON;
	}
	private final static ServiceSection NIGHT = new ServiceSection(AFTER_NOON_TO, NIGHT_TO,NAME_NIGHT);
	public static final ServiceSection getNightSection(){
		return NIGHT;
	}
	
	private final static Map<String,ServiceSection> nameSectionMap= new HashMap<String,ServiceSection>();
	private static final Map<ServiceSection,Integer> sectionMinOrderCountMap;
	static{
		// Static initialisers run in textual order, so the three section fields above are already
		// set when this block fills the maps.
		nameSectionMap.put(NAME_FORENOON,FORENOON);
		nameSectionMap.put(NAME_AFTERNOON,AFTERNOON);
		nameSectionMap.put(NAME_NIGHT,NIGHT);
		sectionMinOrderCountMap =new HashMap<ServiceSection,Integer>();
		sectionMinOrderCountMap.put(FORENOON, 3);
		sectionMinOrderCountMap.put(AFTERNOON, 3);
		sectionMinOrderCountMap.put(NIGHT, 2);
	}

	/**
	 * Returns null for any name other than the three name constants.
	 */
	public static final ServiceSection getServiceSectionByName(String name){
		return nameSectionMap.get(name);
	}
	public static int getSectionMinOrderCount(ServiceSection section){
		return sectionMinOrderCountMap.get(section);
	}
	public int getFromHour() {
		return fromHour;
	}

	public int getToHour() {
		return toHour;
	}
	public String getName() {
		return name;
	}

	/**
	 * Unlike belongToThis, this has no outer bounds. Hour 6 falls to FORENOON and hour 22 falls to
	 * NIGHT, while NIGHT.belongToThis rejects hour 22 because its range is [17, 20).
	 */
	public static ServiceSection getBelongSection(Order order) {
		int orderEarlyHour = order.getEarliestServiceBeginTime().getHours();
		if (orderEarlyHour < ServiceSection.NOON_TIME)
			return ServiceSection.FORENOON;
		else if (orderEarlyHour < ServiceSection.AFTER_NOON_TO)
			return ServiceSection.AFTERNOON;
		else
			return ServiceSection.NIGHT;
		
	}

	public boolean belongToThis(Order order) {
		int orderEarlyHour = order.getEarliestServiceBeginTime().getHours();
		if (orderEarlyHour >= this.fromHour && orderEarlyHour < this.toHour)
			return true;
		return false;
	}
}
