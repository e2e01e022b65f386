/*
 * Tests by ray casting whether a point lies strictly inside a fixed five-vertex polygon. The
 * constructor loads the vertices in order. isInFiveCircle walks each edge and counts crossings
 * between that edge and a segment running from the test point to a fixed outside point. It uses
 * intersect and isOnline for this, and both rest on the cross product computed by multiply.
 */
package com.melvavio.model.orderassign;

import java.util.ArrayList;
import java.util.List;

public class FiveCircle {
	
	private List<Point> borderPoints = new ArrayList<Point>();
	
	public FiveCircle() {
		initBorderPoints();
	}
	
	private void initBorderPoints(){
		Point point1 = new Point(40.018274096362, 116.20582221412);
		Point point2 = new Point(40.041190169322, 116.53772705598);
		Point point3 = new Point(39.85259796869, 116.57436543434);
		Point point4 = new Point(39.707426447889, 116.3373900064);
		Point point5 = new Point(39.89658177971, 116.15594700494);
		
		borderPoints.add(point1);
		borderPoints.add(point2);
		borderPoints.add(point3);
		borderPoints.add(point4);
		borderPoints.add(point5);
	}
	
	/**
	 * 射线法判断点是否在多边形内
	 * @param point 检测点
	 * @return 点在多边形内返回true,否则返回false
	 */
	public boolean isInFiveCircle( Point point) {
		
		// This is the far end of the test segment; crossings are counted along the segment from
		// the tested point to here.
		Point mpoint = new Point(39.822653616245, 116.77719329646);
		int cross=0;
		int onlyone=0;
		for(int i = 0; i< borderPoints.size(); i++){
			Point px = borderPoints.get(i);
			Point py = borderPoints.get((i+1) % borderPoints.size());
			if(isOnline(point,px, py)) //点在边上，不算在多边形内
				return false;
			if(intersect(px, py, point, mpoint))
				cross++;
			if(isOnline(px, point, mpoint) || isOnline(py, point, mpoint))
				onlyone ++;
		}
		// A segment that passes through a vertex crosses both edges meeting there. That vertex is
		// also counted twice in onlyone, as the end of one edge and the start of the next, so
		// subtracting onlyone/2 counts it once. An odd total means inside.
		int ret = cross-(onlyone/2);
		if(ret %2 ==1){
			return true;
		}
		else
			return false;
	}
	
	// 是否相交  
    private boolean intersect(Point px1, Point py1, Point px2, Point py2){  
        if(  // 快速排斥试验  
            Math.max(px1.x, py1.x) < Math.min(px2.x, py2.x)  
         || Math.max(px2.x, py2.x) < Math.min(px1.x, py1.x) 
         || Math.max(px1.y, py1.y) < Math.min(px2.y, py2.y) 
         || Math.max(px2.y, py2.y) < Math.min(px1.y, py1.y))  
        	return false;
        // Straddle test: neither segment's end points may lie strictly on the same side of the
        // other segment. The >= makes touching end points count as an intersection.
        if( multiply(px2, py1, px1)*multiply(py1,  py2, px1) >=0 
         && multiply(px1, py2, px2)*multiply(py2, py1, px2)>=0)  
        	return true;
        else {
        	return false;
		}
    }  
      
    //叉积计算  
    private double multiply(Point p1, Point p2, Point p0){  
        return((p1.x - p0.x)*(p2.y - p0.y) - (p2.x - p0.x)*(p1.y - p0.y));
    }  
      
    //点在直线上   
    private boolean isOnline(Point point, Point p1, Point p2){  
        // The point must be collinear within a fixed tolerance and inside the segment's bounding
        // box, so points on the extended line beyond the ends are rejected.
        return( Math.abs(multiply(p1, p2, point)) <0.00001  
               && (point.x - p1.x) * (point.x - p2.x) <=0  //在边上或在区间内
               && (point.y - p1.y) * (point.y - p2.y) <=0);  
    }  
	public static void main(String[] args) {
		FiveCircle fiveCircle = new FiveCircle();
		Point tMpoint = new Point(39.76490113897,116.37062624129);
		boolean ret = fiveCircle.isInFiveCircle(tMpoint);
		System.out.println(ret);
	}
}
