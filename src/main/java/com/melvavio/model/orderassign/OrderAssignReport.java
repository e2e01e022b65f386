/*
 * Holds the summary of one assignment run: car counts by kind, order counts by kind, spatial
 * distance statistics, order counts per time bucket, and the region and serve day the run covered.
 * Fields are reached only through paired getters and setters. None of these validate or
 * cross-check values, so keeping the bucket counts consistent with allOrderCount is up to whoever
 * fills the report.
 */
package com.melvavio.model.orderassign;

/**
 * 分配结果报告
 */
public class OrderAssignReport {
	
	    //自增长主键
	    private int id;
	    
	    //总车数
	    private int allCarCount;
	    
	    //不限车数
	    private int noLimitCarCount;
	    
	    //异常车数
	    private int errorCarCount;
	    
	    //PM2.5车数
	    private int pm25CarCount;
	    
	    //保养车数
	    private int baoyangCarCount;
	    
	    //工作日期
	    private String serveDay;
	    
	    //总订单数
	    private int allOrderCount;
	    
	    //保养订单数
	    private int baoyangOrderCount;
	    
	    //PM2.5 订单数
	    private int pm25OrderCount;
	    
	    //最大空间距离
	    private int maxDistance;
	    
	    //最小空间距离
	    private int minDistance;
	    
	    //平均空间距离
	    private int perDistance;
	    
	    
	    //0-10分钟内订单数
	    private int orderCount010;
	    
	    //10-20分钟内订单数
	    private int orderCount1020;
	    
	    //20-30分钟内订单数
	    private int orderCount2030;
	    
	    //30+以上订单数
	    private int orderCount30More;
	    
	    //区域id,北京-52，广州-321,深圳-77...
	    private int regionId;
	    
	    //区域名称，北京、广州...
	    private String regionName;

		/**
		 * Nothing in this class assigns id; it only stores what setId is given.
		 */
		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getAllCarCount() {
			return allCarCount;
		}

		public void setAllCarCount(int allCarCount) {
			this.allCarCount = allCarCount;
		}

		public int getNoLimitCarCount() {
			return noLimitCarCount;
		}

		public void setNoLimitCarCount(int noLimitCarCount) {
			this.noLimitCarCount = noLimitCarCount;
		}

		public int getErrorCarCount() {
			return errorCarCount;
		}

		public void setErrorCarCount(int errorCarCount) {
			this.errorCarCount = errorCarCount;
		}

		public int getPm25CarCount() {
			return pm25CarCount;
		}

		public void setPm25CarCount(int pm25CarCount) {
			this.pm25CarCount = pm25CarCount;
		}

		public int getBaoyangCarCount() {
			return baoyangCarCount;
		}

		public void setBaoyangCarCount(int baoyangCarCount) {
			this.baoyangCarCount = baoyangCarCount;
		}

		public String getServeDay() {
			return serveDay;
		}

		public void setServeDay(String serveDay) {
			this.serveDay = serveDay;
		}

		public int getAllOrderCount() {
			return allOrderCount;
		}

		public void setAllOrderCount(int allOrderCount) {
			this.allOrderCount = allOrderCount;
		}

		public int getBaoyangOrderCount() {
			return baoyangOrderCount;
		}

		public void setBaoyangOrderCount(int baoyangOrderCount) {
			this.baoyangOrderCount = baoyangOrderCount;
		}

		public int getPm25OrderCount() {
			return pm25OrderCount;
		}

		public void setPm25OrderCount(int pm25OrderCount) {
			this.pm25OrderCount = pm25OrderCount;
		}

		/**
		 * The distance fields are plain ints, and this class fixes no unit for them.
		 */
		public int getMaxDistance() {
			return maxDistance;
		}

		public void setMaxDistance(int maxDistance) {
			this.maxDistance = maxDistance;
		}

		public int getMinDistance() {
			return minDistance;
		}

		public void setMinDistance(int minDistance) {
			this.minDistance = minDistance;
		}

		public int getPerDistance() {
			return perDistance;
		}

		public void setPerDistance(int perDistance) {
			this.perDistance = perDistance;
		}

		public int getOrderCount010() {
			return orderCount010;
		}

		public void setOrderCount010(int orderCount010) {
			this.orderCount010 = orderCount010;
		}

		public int getOrderCount1020() {
			return orderCount1020;
		}

		public void setOrderCount1020(int orderCount1020) {
			this.orderCount1020 = orderCount1020;
		}

		public int getOrderCount2030() {
			return orderCount2030;
		}

		public void setOrderCount2030(int orderCount2030) {
			this.orderCount2030 = orderCount2030;
		}

		public int getOrderCount30More() {
			return orderCount30More;
		}

		public void setOrderCount30More(int orderCount30More) {
			this.orderCount30More = orderCount30More;
		}

		/**
		 * Region ids match the keys of Location.regionCenterMap, for example 52 for the Beijing
		 * centre.
		 */
		public int getRegionId() {
			return regionId;
		}

		public void setRegionId(int regionId) {
			this.regionId = regionId;
		}

		public String getRegionName() {
			return regionName;
		}

		public void setRegionName(String regionName) {
			this.regionName = regionName;
		}

		/**
		 * Builds "[name:value, ...]" for every field from id to orderCount30More in declaration
		 * order. regionId and regionName are not included. Every pair, the last one too, ends with
		 * ", ", so a fresh report prints as "[id:0, allCarCount:0, ..., serveDay:null, ...,
		 * orderCount30More:0, ]".
		 */
		public String toString() {
			String s = "";
			s += "id:" + id + ", ";
			s += "allCarCount:" + allCarCount + ", ";
			s += "noLimitCarCount:" + noLimitCarCount + ", ";
			s += "errorCarCount:" + errorCarCount + ", ";
			s += "pm25CarCount:" + pm25CarCount + ", ";
			s += "baoyangCarCount:" + baoyangCarCount + ", ";
			s += "serveDay:" + serveDay + ", ";
			s += "allOrderCount:" + allOrderCount + ", ";
			s += "baoyangOrderCount:" + baoyangOrderCount + ", ";
			s += "pm25OrderCount:" + pm25OrderCount + ", ";
			s += "maxDistance:" + maxDistance + ", ";
			s += "minDistance:" + minDistance + ", ";
			s += "perDistance:" + perDistance + ", ";
			s += "orderCount010:" + orderCount010 + ", ";
			s += "orderCount1020:" + orderCount1020 + ", ";
			s += "orderCount2030:" + orderCount2030 + ", ";
			s += "orderCount30More:" + orderCount30More + ", ";
			// Appends an empty string, so the text is unchanged.
			s += "" + "";
			return "[" + s + "]";
		}
}
