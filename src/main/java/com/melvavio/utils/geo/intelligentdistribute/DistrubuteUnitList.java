/*
 * A list of grid cells that can sort itself by position number and print each cell's order count
 * laid out as a grid.
 */
package com.melvavio.utils.geo.intelligentdistribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * @className DistrubuteUnitList.java
 * @description geoHash单元列表。数组的排序算法，智能分配的核心
 *
 */
public class DistrubuteUnitList<T> extends ArrayList<DistributeUnit<T>> {
	public List<DistributeUnit<T>> getDistrubuteUnitList() {
		// Sorts this list in place, ascending by num, and returns the same object rather than a
		// copy.
		Collections.sort(this, new Comparator<DistributeUnit<T>>() {
			public int compare(DistributeUnit<T> o1, DistributeUnit<T> o2) {
				if (o1.getNum() < o2.getNum())
					return -1;
				else if (o1.getNum() == o2.getNum())
					return 0;
				else
					return 1;
			}
		});
		return this;
	}
	public void print(){
		int i=1;
		String print="";
		Iterator<DistributeUnit<T>> iterator = getDistrubuteUnitList().iterator();
		int orderCount=0;
		while(iterator.hasNext()){
			DistributeUnit<T> unit = iterator.next();
			int num = unit.getOrderIds().size();
			orderCount+=num;
			// Every fifteenth cell ends a printed line, so a 15-wide grid numbered row by row
			// prints one row per line; the println after the loop emits any partial last row.
			if(i%15==0){
				System.out.println(print+num);
				print="";
			}else{
				print+=(num+"    ");
			}
			i++;
		}
		System.out.println(print);
		System.out.println("===================="+orderCount);
	}
}
