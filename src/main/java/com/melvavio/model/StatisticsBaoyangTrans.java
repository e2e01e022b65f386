/*
 * Holds one day's row of int counters: a source count, seven per-day transform counts, an id and a
 * city id. trans7day sums the seven transform counts and ratio7day divides that sum by
 * sourceCount. Both compute from whatever the setters last stored and keep no cached value.
 */
package com.melvavio.model;

import java.util.Date;

public class StatisticsBaoyangTrans {

	private int id;
	
	private Date day;

	private int sourceCount;

	private int transformOneDay;

	private int transformTwoDay;

	private int transformThreeDay;

	private int transformFourDay;

	private int transformFiveDay;

	private int transformSixDay;

	private int transformSevenDay;
	
	private int cityId;
	
	


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getDay() {
		return day;
	}

	public void setDay(Date day) {
		this.day = day;
	}

	public int getSourceCount() {
		return sourceCount;
	}

	public void setSourceCount(int sourceCount) {
		this.sourceCount = sourceCount;
	}

	public int getTransformOneDay() {
		return transformOneDay;
	}

	public void setTransformOneDay(int transformOneDay) {
		this.transformOneDay = transformOneDay;
	}

	public int getTransformTwoDay() {
		return transformTwoDay;
	}

	public void setTransformTwoDay(int transformTwoDay) {
		this.transformTwoDay = transformTwoDay;
	}

	public int getTransformThreeDay() {
		return transformThreeDay;
	}

	public void setTransformThreeDay(int transformThreeDay) {
		this.transformThreeDay = transformThreeDay;
	}

	public int getTransformFourDay() {
		return transformFourDay;
	}

	public void setTransformFourDay(int transformFourDay) {
		this.transformFourDay = transformFourDay;
	}

	public int getTransformFiveDay() {
		return transformFiveDay;
	}

	public void setTransformFiveDay(int transformFiveDay) {
		this.transformFiveDay = transformFiveDay;
	}

	public int getTransformSixDay() {
		return transformSixDay;
	}

	public void setTransformSixDay(int transformSixDay) {
		this.transformSixDay = transformSixDay;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getTransformSevenDay() {
		return transformSevenDay;
	}

	public void setTransformSevenDay(int transformSevenDay) {
		this.transformSevenDay = transformSevenDay;
	}
	
	/**
	 * Returns 0 when sourceCount is 0 instead of dividing by zero; otherwise the float cast makes
	 * the division fractional. Transform counts 1, 2, 0, 0, 0, 1, 0 sum to 4, so with sourceCount
	 * 10 the result is 0.4 rather than the integer 0.
	 */
	public float ratio7day() {
		return this.sourceCount == 0 ? 0 : (float) trans7day() / sourceCount;
	}
	
	/**
	 * Adds the seven counts, one through seven, in int arithmetic.
	 */
	public int trans7day() {
		return this.transformOneDay + this.transformTwoDay + this.transformThreeDay
				+ this.transformFourDay + this.transformFiveDay + this.transformSixDay
				+ this.transformSevenDay;
	}

}
