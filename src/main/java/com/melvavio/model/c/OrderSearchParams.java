/*
 * Mutable bag of order search filters and paging values: customer, time, status, source, city,
 * station and warehouse fields. It can be built with one of two positional constructors for the
 * common fields, or with the no-arg constructor, and any field can then be set on its own. It only
 * holds values: no field is parsed, trimmed or validated, and time fields stay strings in whatever
 * form the caller supplies.
 */
package com.melvavio.model.c;

public class OrderSearchParams {

	/**
	 * pageNum and numPerPage are plain ints with no range check. They stay 0 when the no-arg
	 * constructor is used and no setter is called.
	 */
	private int pageNum;
	private int numPerPage;
	private int orderid;
	private String customer_name;
	private String customer_phone;
	/**
	 * customer_city, pickupStatus and distributeStatus start as "", while the other String fields
	 * start as null. For these three an unset value is "", so a null test alone cannot show
	 * whether they were set.
	 */
	private String customer_city = "";
	private String addtime;
	private String status;
	private String pickupStatus = "";
	private String service_time_day;
	private String service_time_span;
	private String source;
	private String saveExcel;
	private String activity;
	private int cityId;
	private String realServeDay;
	private String distributeStatus = "";
	private int station_id;
	/**
	 * warehouseId is the only long field; the other ids are int.
	 */
	private long warehouseId;
	private String maintance;
	/**
	 * addtime_start/addtime_end and the two begintime start/end pairs are independent strings.
	 * Nothing here checks that a start comes before its end.
	 */
	private String addtime_start;
	private String addtime_end;
	private String begintime_start;
	private String begintime_end;
	private String begintime_start1;
	private String begintime_end1;
	
	public long getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(long warehouseId) {
		this.warehouseId = warehouseId;
	}
	/**
	 * Sets the eleven leading fields. cityId stays 0, realServeDay and the other unlisted Strings
	 * stay null, and the three defaulted Strings keep "".
	 */
	public OrderSearchParams(int pageNum, int numPerPage, String customer_name, String customer_phone, String addtime, String status,
			String service_time_day, String service_time_span, String source, String saveExcel, String activity){
		this.pageNum = pageNum;
		this.numPerPage = numPerPage;
		this.customer_name = customer_name;
		this.customer_phone = customer_phone;
		this.addtime = addtime;
		this.status = status;
		this.service_time_day = service_time_day;
		this.service_time_span = service_time_span;
		this.source = source;
		this.saveExcel = saveExcel;
		this.activity = activity;
	}
	
	/**
	 * Takes the same positional order as the eleven-argument constructor, then cityId and
	 * realServeDay. Swapping two String arguments still compiles but puts the values into the
	 * wrong filters.
	 */
	public OrderSearchParams(int pageNum, int numPerPage, String customer_name, String customer_phone, String addtime, String status,
			String service_time_day, String service_time_span, String source, String saveExcel, String activity, int cityId, String realServeDay){
		this.pageNum = pageNum;
		this.numPerPage = numPerPage;
		this.customer_name = customer_name;
		this.customer_phone = customer_phone;
		this.addtime = addtime;
		this.status = status;
		this.service_time_day = service_time_day;
		this.service_time_span = service_time_span;
		this.source = source;
		this.saveExcel = saveExcel;
		this.activity = activity;
		this.cityId = cityId;
		this.realServeDay = realServeDay;
	}
	
/**
 * Leaves every field at its default, including the three "" Strings, so the object can be filled
 * through setters.
 */
public OrderSearchParams(){	}
	
	/**
	 * begintime_start1/begintime_end1 form a second begin-time range next to
	 * begintime_start/begintime_end, and both pairs are kept separately.
	 */
	public String getBegintime_end1() {
		return begintime_end1;
	}
	public void setBegintime_end1(String begintime_end1) {
		this.begintime_end1 = begintime_end1;
	}
	
	public String getBegintime_start1() {
		return begintime_start1;
	}
	public void setBegintime_start1(String begintime_start1) {
		this.begintime_start1 = begintime_start1;
	}
	
	/**
	 * No constructor sets orderid, so it stays 0 unless its setter is called.
	 */
	public int getOrderid() {
		return orderid;
	}
	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}
	
	/**
	 * station_id is likewise set only through its setter.
	 */
	public int getStation_id() {
		return station_id;
	}
	public void setStation_id(int station_id) {
		this.station_id = station_id;
	}
	public String getPickupStatus() {
		return pickupStatus;
	}
	public void setPickupStatus(String pickupStatus) {
		this.pickupStatus = pickupStatus;
	}
	
	public String getRealServeDay() {
		return realServeDay;
	}
	public void setRealServeDay(String realServeDay) {
		this.realServeDay = realServeDay;
	}
	public int getPageNum() {
		return pageNum;
	}
	
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	public int getNumPerPage() {
		return numPerPage;
	}
	public void setNumPerPage(int numPerPage) {
		this.numPerPage = numPerPage;
	}
	public String getCustomer_name() {
		return customer_name;
	}
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getService_time_day() {
		return service_time_day;
	}
	public void setService_time_day(String service_time_day) {
		this.service_time_day = service_time_day;
	}
	public String getService_time_span() {
		return service_time_span;
	}
	public void setService_time_span(String service_time_span) {
		this.service_time_span = service_time_span;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getSaveExcel() {
		return saveExcel;
	}
	public void setSaveExcel(String saveExcel) {
		this.saveExcel = saveExcel;
	}
	public String getActivity() {
		return activity;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public String getDistributeStatus() {
		return distributeStatus;
	}
	public void setDistributeStatus(String distributeStatus) {
		this.distributeStatus = distributeStatus;
	}
	public String getCustomer_city() {
		return customer_city;
	}
	public void setCustomer_city(String customer_city) {
		this.customer_city = customer_city;
	}
	public String getAddtime_start() {
		return addtime_start;
	}
	public void setAddtime_start(String addtime_start) {
		this.addtime_start = addtime_start;
	}
	public String getAddtime_end() {
		return addtime_end;
	}
	public void setAddtime_end(String addtime_end) {
		this.addtime_end = addtime_end;
	}
	public String getMaintance() {
		return maintance;
	}
	public void setMaintance(String maintance) {
		this.maintance = maintance;
	}
	public String getBegintime_start() {
		return begintime_start;
	}
	public void setBegintime_start(String begintime_start) {
		this.begintime_start = begintime_start;
	}
	public String getBegintime_end() {
		return begintime_end;
	}
	public void setBegintime_end(String begintime_end) {
		this.begintime_end = begintime_end;
	}
}
