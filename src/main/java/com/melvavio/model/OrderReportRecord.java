/*
 * Accumulates long counters for one report row, keyed by a date string, a numeric ss value and a
 * name, and carries two separate city id/name pairs. Callers either set totals directly through
 * setters or build them one event at a time with the inc methods, all starting from the long
 * default of 0. Six Maintanence getters return derived sums of the paired Maintenance1 and
 * Maintenance2 counters. compareTo sorts rows by customer city, then ss, then newest date first.
 * main is a standalone reflection routine that prints inc-method source text for the long fields.
 */
package com.melvavio.model;

import java.lang.reflect.Field;

public class OrderReportRecord implements Comparable<OrderReportRecord>{

	/**
	 * date is compared as a plain String in compareTo, so its text format decides how dates sort;
	 * ss is compared numerically.
	 */
	private String date;
	private long ss;
	private String ssName;

	private int customerCityId;
	private String customerCityName;

	/**
	 * Each of these event counters has both a setter and an inc method. A row built only through
	 * inc calls holds the number of calls made for each counter.
	 */
	private long orderCount;
	private long serviceOrderCount;
	private long cancelOrderCount;
	private long act99;
	private long act199;
	private long actPm25;
	private long actOther;
	private long fadongji;
	private long fullMaintenance;
	private long simpleMaintenance;
	private long yugua;

	/**
	 * The source counters follow the same setter-plus-inc pattern, and nothing here checks that
	 * they add up to orderCount.
	 */
	private long source400;
	private long sourceWeb;
	private long sourceWx;
	private long sourceH5;

	private long sourceUnknown;
	private long sourceOther;

	/**
	 * followOrderCount changes only through its setter. avgTotalPrice is kept as a String, so any
	 * number formatting happens before it is set and no arithmetic is done on it here.
	 */
	private long followOrderCount;
	private String avgTotalPrice;

	/**
	 * Six groups (add, paidan, luodan, all, allLuodan, allUnaudit) share one layout: Pm25, Wiper,
	 * Maintenance1, Maintenance2, Fadongji and Total. Each Total is its own field set by callers,
	 * and nothing here derives it from the other five. None of these fields has an inc method.
	 */
	private long addPm25;
	private long addWiper;
	private long addMaintenance1;
	private long addMaintenance2;
	private long addFadongji;
	private long addTotal;

	private long paidanPm25;
	private long paidanWiper;
	private long paidanMaintenance1;
	private long paidanMaintenance2;
	private long paidanFadongji;
	private long paidanTotal;

	private long luodanPm25;
	private long luodanWiper;
	private long luodanMaintenance1;
	private long luodanMaintenance2;
	private long luodanFadongji;
	private long luodanTotal;

	private long allPm25;
	private long allWiper;
	private long allMaintenance1;
	private long allMaintenance2;
	private long allFadongji;
	private long allTotal;

	private long allLuodanPm25;
	private long allLuodanWiper;
	private long allLuodanMaintenance1;
	private long allLuodanMaintenance2;
	private long allLuodanFadongji;
	private long allLuodanTotal;

	private long allUnauditPm25;
	private long allUnauditWiper;
	private long allUnauditMaintenance1;
	private long allUnauditMaintenance2;
	private long allUnauditFadongji;
	private long allUnauditTotal;

	/**
	 * The customer counts, the month pair and day/dayMonth change only through their setters.
	 * Because they are long, main still prints inc text for each of them.
	 */
	private long newCustomerCount;
	private long customerCount;
	
	private long luodanMonth;
	private long luodanMonthTarget;
	
	private long day, dayMonth;
	
	/**
	 * cityId/cityName are kept apart from customerCityId/customerCityName, and compareTo reads
	 * only customerCityId.
	 */
	private int cityId;
	private String cityName;


	public int getCustomerCityId() {
		return customerCityId;
	}

	public void setCustomerCityId(int customerCityId) {
		this.customerCityId = customerCityId;
	}

	public String getCustomerCityName() {
		return customerCityName;
	}

	public void setCustomerCityName(String customerCityName) {
		this.customerCityName = customerCityName;
	}

	/**
	 * The value is derived on every call from the two stored parts and has no backing field or
	 * setter: luodanMaintenance1 = 3 and luodanMaintenance2 = 4 give 7. The five getters below
	 * follow the same pattern for the add, all, allLuodan, allUnaudit and paidan groups.
	 */
	public long getLuodanMaintanence() {
		return this.luodanMaintenance1 + this.luodanMaintenance2;
	}

	public long getAddMaintanence() {
		return this.addMaintenance1 + this.addMaintenance2;
	}

	public long getAllMaintanence() {
		return this.allMaintenance1 + this.allMaintenance2;
	}

	public long getAllLuodanMaintanence() {
		return this.allLuodanMaintenance1 + this.allLuodanMaintenance2;
	}

	public long getAllUnauditMaintanence() {
		return this.allUnauditMaintenance1 + this.allUnauditMaintenance2;
	}

	public long getPaidanMaintanence() {
		return this.paidanMaintenance1 + this.paidanMaintenance2;
	}

	public long getAddPm25() {
		return addPm25;
	}

	public void setAddPm25(long addPm25) {
		this.addPm25 = addPm25;
	}

	public long getAddTotal() {
		return addTotal;
	}

	public void setAddTotal(long addTotal) {
		this.addTotal = addTotal;
	}

	public long getLuodanPm25() {
		return luodanPm25;
	}

	public void setLuodanPm25(long luodanPm25) {
		this.luodanPm25 = luodanPm25;
	}

	public long getLuodanTotal() {
		return luodanTotal;
	}

	public void setLuodanTotal(long luodanTotal) {
		this.luodanTotal = luodanTotal;
	}

	public long getAllPm25() {
		return allPm25;
	}

	public void setAllPm25(long allPm25) {
		this.allPm25 = allPm25;
	}

	public long getAllTotal() {
		return allTotal;
	}

	public void setAllTotal(long allTotal) {
		this.allTotal = allTotal;
	}

	public long getAllLuodanPm25() {
		return allLuodanPm25;
	}

	public void setAllLuodanPm25(long allLuodanPm25) {
		this.allLuodanPm25 = allLuodanPm25;
	}

	public long getAllLuodanTotal() {
		return allLuodanTotal;
	}

	public void setAllLuodanTotal(long allLuodanTotal) {
		this.allLuodanTotal = allLuodanTotal;
	}

	public long getAllUnauditPm25() {
		return allUnauditPm25;
	}

	public void setAllUnauditPm25(long allUnauditPm25) {
		this.allUnauditPm25 = allUnauditPm25;
	}

	public long getAllUnauditTotal() {
		return allUnauditTotal;
	}

	public void setAllUnauditTotal(long allUnauditTotal) {
		this.allUnauditTotal = allUnauditTotal;
	}

	public long getPaidanTotal() {
		return paidanTotal;
	}

	public void setPaidanTotal(long paidanTotal) {
		this.paidanTotal = paidanTotal;
	}

	public long getPaidanPm25() {
		return paidanPm25;
	}

	public void setPaidanPm25(long paidanPm25) {
		this.paidanPm25 = paidanPm25;
	}

	public long getPaidanWiper() {
		return paidanWiper;
	}

	public void setPaidanWiper(long paidanWiper) {
		this.paidanWiper = paidanWiper;
	}

	public long getAddWiper() {
		return addWiper;
	}

	public void setAddWiper(long addWiper) {
		this.addWiper = addWiper;
	}

	public long getLuodanWiper() {
		return luodanWiper;
	}

	public void setLuodanWiper(long luodanWiper) {
		this.luodanWiper = luodanWiper;
	}

	public long getAllWiper() {
		return allWiper;
	}

	public void setAllWiper(long allWiper) {
		this.allWiper = allWiper;
	}

	public long getAllLuodanWiper() {
		return allLuodanWiper;
	}

	public void setAllLuodanWiper(long allLuodanWiper) {
		this.allLuodanWiper = allLuodanWiper;
	}

	public long getAllUnauditWiper() {
		return allUnauditWiper;
	}

	public void setAllUnauditWiper(long allUnauditWiper) {
		this.allUnauditWiper = allUnauditWiper;
	}

	/**
	 * Leaves every String null and every number 0, so setters must fill the row afterwards.
	 */
	public OrderReportRecord() {

	}

	/**
	 * Sets only the three key fields. customerCityId stays 0, so all records built this way
	 * compare equal on city in compareTo until that id is set.
	 */
	public OrderReportRecord(String date, long ss, String ssName) {
		this.ss = ss;
		this.date = date;
		this.ssName = ssName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public long getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(long orderCount) {
		this.orderCount = orderCount;
	}

	public long getServiceOrderCount() {
		return serviceOrderCount;
	}

	public void setServiceOrderCount(long serviceOrderCount) {
		this.serviceOrderCount = serviceOrderCount;
	}

	public long getCancelOrderCount() {
		return cancelOrderCount;
	}

	public void setCancelOrderCount(long cancelOrderCount) {
		this.cancelOrderCount = cancelOrderCount;
	}

	public long getAct99() {
		return act99;
	}

	public void setAct99(long act99) {
		this.act99 = act99;
	}

	public long getAct199() {
		return act199;
	}

	public void setAct199(long act199) {
		this.act199 = act199;
	}

	public long getActPm25() {
		return actPm25;
	}

	public void setActPm25(long actPm25) {
		this.actPm25 = actPm25;
	}

	public long getActOther() {
		return actOther;
	}

	public void setActOther(long actOther) {
		this.actOther = actOther;
	}

	public long getSource400() {
		return source400;
	}

	public void setSource400(long source400) {
		this.source400 = source400;
	}

	public long getSourceWeb() {
		return sourceWeb;
	}

	public void setSourceWeb(long sourceWeb) {
		this.sourceWeb = sourceWeb;
	}

	public long getSourceWx() {
		return sourceWx;
	}

	public void setSourceWx(long sourceWx) {
		this.sourceWx = sourceWx;
	}

	public long getSourceH5() {
		return sourceH5;
	}

	public void setSourceH5(long sourceH5) {
		this.sourceH5 = sourceH5;
	}

	public long getSourceUnknown() {
		return sourceUnknown;
	}

	public void setSourceUnknown(long sourceUnknown) {
		this.sourceUnknown = sourceUnknown;
	}

	public long getSourceOther() {
		return sourceOther;
	}

	public void setSourceOther(long sourceOther) {
		this.sourceOther = sourceOther;
	}

	public long getSs() {
		return ss;
	}

	public void setSs(long ss) {
		this.ss = ss;
	}

	public String getSsName() {
		return ssName;
	}

	public void setSsName(String ssName) {
		this.ssName = ssName;
	}

	public long getFullMaintenance() {
		return fullMaintenance;
	}

	public void setFullMaintenance(long fullMaintenance) {
		this.fullMaintenance = fullMaintenance;
	}

	public long getSimpleMaintenance() {
		return simpleMaintenance;
	}

	public void setSimpleMaintenance(long simpleMaintenance) {
		this.simpleMaintenance = simpleMaintenance;
	}

	public long getFollowOrderCount() {
		return followOrderCount;
	}

	public void setFollowOrderCount(long followOrderCount) {
		this.followOrderCount = followOrderCount;
	}

	public String getAvgTotalPrice() {
		return avgTotalPrice;
	}

	public void setAvgTotalPrice(String avgTotalPrice) {
		this.avgTotalPrice = avgTotalPrice;
	}

	/**
	 * Each inc method adds one to its counter. Because the counters start at 0, n calls give n
	 * unless a setter overwrote the value in between.
	 */
	public void incOrderCount() {
		this.orderCount++;
	}

	public void incServiceOrderCount() {
		this.serviceOrderCount++;
	}

	public void incCancelOrderCount() {
		this.cancelOrderCount++;
	}

	public void incAct99() {
		this.act99++;
	}

	public void incAct199() {
		this.act199++;
	}

	public void incActPm25() {
		this.actPm25++;
	}

	public void incActOther() {
		this.actOther++;
	}

	public void incSource400() {
		this.source400++;
	}

	public void incSourceWeb() {
		this.sourceWeb++;
	}

	public void incSourceWx() {
		this.sourceWx++;
	}

	public void incSourceH5() {
		this.sourceH5++;
	}

	public void incYugua() {
		this.yugua++;
	}

	public void incSourceUnknown() {
		this.sourceUnknown++;
	}

	public void incSourceOther() {
		this.sourceOther++;
	}

	public void incFullMaintenance() {
		this.fullMaintenance++;
	}

	public void incSimpleMaintenance() {
		this.simpleMaintenance++;
	}

	public long getNewCustomerCount() {
		return newCustomerCount;
	}

	public void setNewCustomerCount(long newCustomerCount) {
		this.newCustomerCount = newCustomerCount;
	}

	public long getCustomerCount() {
		return customerCount;
	}

	public void setCustomerCount(long customerCount) {
		this.customerCount = customerCount;
	}

	public long getLuodanMonth() {
		return luodanMonth;
	}

	public void setLuodanMonth(long luodanMonth) {
		this.luodanMonth = luodanMonth;
	}

	public long getLuodanMonthTarget() {
		return luodanMonthTarget;
	}

	public void setLuodanMonthTarget(long luodanMonthTarget) {
		this.luodanMonthTarget = luodanMonthTarget;
	}

	public long getDay() {
		return day;
	}

	public void setDay(long day) {
		this.day = day;
	}

	public long getDayMonth() {
		return dayMonth;
	}

	public void setDayMonth(long dayMonth) {
		this.dayMonth = dayMonth;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public long getYugua() {
		return yugua;
	}

	public void setYugua(long yugua) {
		this.yugua = yugua;
	}

	public long getFadongji() {
		return fadongji;
	}

	public void setFadongji(long fadongji) {
		this.fadongji = fadongji;
	}
	
	public void incFadongji() {
		this.fadongji++;
	}
	
	

	public long getAddFadongji() {
		return addFadongji;
	}

	public void setAddFadongji(long addFadongji) {
		this.addFadongji = addFadongji;
	}

	public long getPaidanFadongji() {
		return paidanFadongji;
	}

	public void setPaidanFadongji(long paidanFadongji) {
		this.paidanFadongji = paidanFadongji;
	}

	public long getLuodanFadongji() {
		return luodanFadongji;
	}

	public void setLuodanFadongji(long luodanFadongji) {
		this.luodanFadongji = luodanFadongji;
	}

	public long getAllFadongji() {
		return allFadongji;
	}

	public void setAllFadongji(long allFadongji) {
		this.allFadongji = allFadongji;
	}

	public long getAllLuodanFadongji() {
		return allLuodanFadongji;
	}

	public void setAllLuodanFadongji(long allLuodanFadongji) {
		this.allLuodanFadongji = allLuodanFadongji;
	}

	public long getAllUnauditFadongji() {
		return allUnauditFadongji;
	}

	public void setAllUnauditFadongji(long allUnauditFadongji) {
		this.allUnauditFadongji = allUnauditFadongji;
	}

	public long getAddMaintenance1() {
		return addMaintenance1;
	}

	public void setAddMaintenance1(long addMaintenance1) {
		this.addMaintenance1 = addMaintenance1;
	}

	public long getAddMaintenance2() {
		return addMaintenance2;
	}

	public void setAddMaintenance2(long addMaintenance2) {
		this.addMaintenance2 = addMaintenance2;
	}

	public long getPaidanMaintenance1() {
		return paidanMaintenance1;
	}

	public void setPaidanMaintenance1(long paidanMaintenance1) {
		this.paidanMaintenance1 = paidanMaintenance1;
	}

	public long getPaidanMaintenance2() {
		return paidanMaintenance2;
	}

	public void setPaidanMaintenance2(long paidanMaintenance2) {
		this.paidanMaintenance2 = paidanMaintenance2;
	}

	public long getLuodanMaintenance1() {
		return luodanMaintenance1;
	}

	public void setLuodanMaintenance1(long luodanMaintenance1) {
		this.luodanMaintenance1 = luodanMaintenance1;
	}

	public long getLuodanMaintenance2() {
		return luodanMaintenance2;
	}

	public void setLuodanMaintenance2(long luodanMaintenance2) {
		this.luodanMaintenance2 = luodanMaintenance2;
	}

	public long getAllMaintenance1() {
		return allMaintenance1;
	}

	public void setAllMaintenance1(long allMaintenance1) {
		this.allMaintenance1 = allMaintenance1;
	}

	public long getAllMaintenance2() {
		return allMaintenance2;
	}

	public void setAllMaintenance2(long allMaintenance2) {
		this.allMaintenance2 = allMaintenance2;
	}

	public long getAllLuodanMaintenance1() {
		return allLuodanMaintenance1;
	}

	public void setAllLuodanMaintenance1(long allLuodanMaintenance1) {
		this.allLuodanMaintenance1 = allLuodanMaintenance1;
	}

	public long getAllLuodanMaintenance2() {
		return allLuodanMaintenance2;
	}

	public void setAllLuodanMaintenance2(long allLuodanMaintenance2) {
		this.allLuodanMaintenance2 = allLuodanMaintenance2;
	}

	public long getAllUnauditMaintenance1() {
		return allUnauditMaintenance1;
	}

	public void setAllUnauditMaintenance1(long allUnauditMaintenance1) {
		this.allUnauditMaintenance1 = allUnauditMaintenance1;
	}

	public long getAllUnauditMaintenance2() {
		return allUnauditMaintenance2;
	}

	public void setAllUnauditMaintenance2(long allUnauditMaintenance2) {
		this.allUnauditMaintenance2 = allUnauditMaintenance2;
	}

	/**
	 * Orders by customerCityId ascending, then ss ascending, then date descending by String
	 * comparison. cityId is never consulted.
	 */
	@Override
	public int compareTo(OrderReportRecord o) {
		if(this.customerCityId == o.getCustomerCityId()) {
			if(this.ss == o.getSs()) {
				// Negating the String comparison reverses it, so within one customer city and ss
				// the later date string comes first: "b" sorts before "a".
				return -date.compareTo(o.getDate());
			}
			// The sign of the ss difference decides the order: ss 3 against 5 gives -2, so the
			// smaller ss comes first.
			return (int)(this.ss - o.getSs());
		}
		// Customer city ids use the same rule: 1 against 2 gives -1, so city 1 sorts first.
		return this.customerCityId - o.getCustomerCityId();
	}

	/**
	 * Shows only date, customerCityId and orderCount. Date "d", customer city 3 and 10 orders give
	 * OrderReportRecord{'d', 3, 10}.
	 */
	@Override public String toString(){
		final StringBuffer sb = new StringBuffer("OrderReportRecord{");
		sb.append("'").append(date).append('\'');
		sb.append(", ").append(customerCityId);
		sb.append(", ").append(orderCount);
		sb.append('}');
		return sb.toString();
	}
	
	
	/**
	 * Prints the number of declared fields, then prints the text of an inc method for each field
	 * whose type name is exactly "long". For act99 it prints "public void incAct99 () {", then
	 * "\tthis.act99 ++;" and "}". It reads and changes no record, and the type check skips int,
	 * String and java.lang.Long fields.
	 */
	public static void main(String [] args) {
		// The platform does not specify the order of getDeclaredFields, so the printed methods may
		// not follow declaration order.
		Field[] fields = OrderReportRecord.class.getDeclaredFields();
		System.out.println(fields.length);
		for(Field field : fields) {
			String type = field.getType().getName();
			String name = field.getName();
			if(type.equals("long")) {
				// toUpperCase followed by substring(0,1) keeps only the upper-cased first letter,
				// and the rest of the name is appended unchanged.
				String fullName = name.toUpperCase().substring(0,1) + name.substring(1);
				System.out.println("public void inc"+fullName+" () {");
				System.out.println("\tthis."+name + " ++;");
				System.out.println("}");
				System.out.println("");
			}
		}
	}
}
