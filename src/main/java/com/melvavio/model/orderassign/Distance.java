/*
 * Holds two int results, duration and distance, with no record of which points they belong to.
 */
package com.melvavio.model.orderassign;

/**
 * 两点间的行车时间(秒)和距离(米)
 */
public class Distance {
	private int duration;
	private int distance;

	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getDistance() {
		return distance;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
}
