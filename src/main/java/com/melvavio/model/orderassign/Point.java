package com.melvavio.model.orderassign;

/**
 * 平面上的点：FiveCircle 中 x 为纬度、y 为经度；搜狗地图中为其米制坐标
 */
public class Point {
	public double x;
	public double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
