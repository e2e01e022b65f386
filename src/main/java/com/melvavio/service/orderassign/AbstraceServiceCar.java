/*
 * Decides whether one more order fits into a car's day of orders and, when it does, writes a
 * service begin and end time onto the orders. addOrder appends the new order, sorts by earliest
 * begin time and drops orders without coordinates. It splits the rest into fixed-time orders,
 * whose earliest and latest begin are equal, and flexible ones, and builds a straight-line
 * distance matrix indexed like the sorted list. With any fixed order, staticAddOrder checks that
 * the fixed orders can reach each other, fills the gaps between them, then extends before the
 * first and after the last; otherwise dynamicAddOrder chains orders greedily from the earliest
 * one. Each path keeps an int state array indexed like the list, where 1 marks an order that has
 * been given times, and nearest-order choice always skips marked orders.
 */
package com.melvavio.service.orderassign;

import com.melvavio.dao.OrderAssignDao;
import com.melvavio.model.Order;
import com.melvavio.model.orderassign.Distance;
import com.melvavio.model.orderassign.OrderAssign;
import com.melvavio.service.OrderAssignHelper;
import com.melvavio.service.OrderAssignService;
import com.melvavio.service.OrderService;
import com.melvavio.service.ServiceCarPresentService;
import com.melvavio.service.ServiceCarService;
import com.melvavio.utils.BaiduMapUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AbstraceServiceCar {

	@Autowired
	OrderAssignDao orderAssignDao;
	@Autowired
	OrderService orderService;
	@Autowired
    private ServiceCarService serviceCarService;
	@Autowired
	private ServiceCarPresentService serviceCarPresentService;
	@Autowired
	private ServiceCarAssignService serviceCarAssignService;
	@Autowired
	private OrderAssignHelper orderAssignHelper;
	@Autowired
	private OrderAssignService orderAssignService;
	
	
	/**
	 * 在一辆车上添加一个订单，需要避免服务冲突，满足时序设定
	 * 在添加过程中，最后一个订单的时间可能会后移；
	 * 需要重新排序，并按照排序结果进行分类，
	 * @param existOrders 既存订单：必填，且必须是未分配订单：原先的订单可能因为指定时间调整，来去变动位置
	 * @param currentOrder 待添加的订单
	 * @return true说明可以添加进去，并且设置好了订单的工作时间；false无法添加进去
	 */
	public boolean addOrder(List<Order> existOrders, Order currentOrder){
		// A null or empty list returns true at once, without adding currentOrder and without
		// setting any time on it.
		if(existOrders == null || existOrders.size() == 0){
			return true; //说明该车还没有服务，可以直接插入
		}
		//先将服务时间放入既存订单
		existOrders.add(currentOrder);
		
		//按照最早开始时间进行排列
		List<Order> orderList = existOrders;
		// orderList is the caller's list itself, so this sort and the removals below change
		// existOrders, which now also holds currentOrder. Orders compare by the difference of
		// their earliest begin times in milliseconds, so the earliest comes first.
		Collections.sort(orderList, new Comparator<Order>() {
			@Override
			public int compare(Order o1, Order o2) {
				return (int)(o1.getEarliestServiceBeginTime().getTime() - o2.getEarliestServiceBeginTime().getTime());
			}
		});
		
		//清洗原始数据，按照既存订单和指定时间，分类
		List<Order> staticOrderList = new ArrayList<Order>(); //存放固定时间的订单
		List<Order> dynamicOrderList = new ArrayList<Order>(); //存放动态时间的订单
		// An explicit Iterator lets orders without coordinates be removed during the loop. After
		// it, orderList holds only orders with both coordinates, and the distance matrix and the
		// state arrays take their indexes from it.
		for(Iterator<Order> iterator = orderList.iterator(); iterator.hasNext();){
			Order order = iterator.next();
			//如果没有经纬度，则不能服务
            if(order.getLatitude() == null || order.getLongitude() == null){
                iterator.remove();
                continue;
            }
            
			//将所有订单的执行时间设置为null，方便后面用来判断
			order.setServiceBeginTime(null);
			
			//有既存订单，则最早和最晚一定是一样的，是指定时间订单
			if(order.getEarliestServiceBeginTime().equals(order.getLastestServiceBeginTime())){
				//既存订单，订单执行时间就是既存订单时间
				order.setServiceBeginTime(order.getEarliestServiceBeginTime());
				// Only fixed-time orders get times here; flexible ones keep the null begin set
				// above until a later step places them. canReach reads these times later.
				order.setServiceEndTime(orderAssignHelper.getServiceEndTime(order.getEarliestServiceBeginTime(), order));
				//设置为指定时间订单
				staticOrderList.add(order);
				continue;
			}
			
			//是动态时间订单
			dynamicOrderList.add(order);
		}

		//订单之间的直线距离，用来找最近的订单
		double[][] distances = new double[orderList.size()][orderList.size()];
		// The matrix is n by n over the cleaned list. Coordinates are parsed from strings, so a
		// non-numeric latitude or longitude throws NumberFormatException here.
		for(int i=0; i<orderList.size(); i++){
			for(int j=0; j<orderList.size(); j++){
				distances[i][j] = BaiduMapUtil.simapleDistance(Double.parseDouble(orderList.get(i).getLatitude()), Double.parseDouble(orderList.get(i).getLongitude()),
						Double.parseDouble(orderList.get(j).getLatitude()), Double.parseDouble(orderList.get(j).getLongitude()));
			}
		}

		// One fixed order is enough to take the static path, and its result is returned as is; the
		// greedy chain runs only when every order is flexible.
		if(staticOrderList.size() > 0){
			//有指定时间的订单，则进入静态添加流程：能不能添加进去，完全由指定时间订单决定
			return staticAddOrder(staticOrderList, dynamicOrderList, distances, orderList);
		}
		
		//所有的订单都是动态时间订单，则按照动态添加流程
		return dynamicAddOrder(distances, orderList);
	}

	/**
	 * 动态添加，按照fix点的【最早】开始时间添加，根据【最早】结束时间看能不能再次添加
	 * 整体思路：最早添加，往后添加：不能插入原始排序的第一个位置"-1"
	 * @param distances
	 * @param orderList
	 * @return
	 */
	private boolean dynamicAddOrder(double[][] distances, List<Order> orderList){
	    
	    // With fewer than three orders left after cleaning, the answer is true without any times
	    // being assigned.
	    if(orderList.size() < 3) {
            return true;
        }
	    
		final int[] state = new int[orderList.size()];//0：没有分配；1：已经分配
		
		//该索引之前的点已经全部分配；或者说第一个点，默认之前是全部分配的
		int firstIndex = 0;  
		// The chain starts at index 0, the order with the earliest earliest-begin time after the
		// sort, placed at that earliest time.
		Order firstOrder = orderList.get(firstIndex);
		firstOrder.setServiceBeginTime(firstOrder.getEarliestServiceBeginTime()); 
		firstOrder.setServiceEndTime(orderAssignHelper.getServiceEndTime(firstOrder.getServiceBeginTime(), firstOrder));
		
		int currentIndex = -1;
		// Each pass marks the current tail, takes the nearest unmarked order and schedules it
		// right after the tail. One order is marked per pass, so the loop ends within n passes:
		// true when nothing is left unmarked, false as soon as a begin passes that order's latest
		// begin.
		while(true){
			state[firstIndex] = 1;
			//先找最近的订单，这个订单只有可能是当前订单要服务的下一个订单
			currentIndex = findCloseOrder(firstIndex, distances[firstIndex], state);
			//找不到未执行过的订单，所有订单都按照最早时间执行完了
			if(currentIndex == -1){
				return true;
			}
				
			Order currentOrder = orderList.get(currentIndex);
			//先正向看看能不能插入
			forwardAssign(firstOrder, currentOrder);
            // For example, a tail ending at 10:00 with 40 minutes of driving puts the next begin
            // at 10:40; if that order's latest begin is 10:30, the whole addition fails.
            if(currentOrder.getServiceBeginTime().after(currentOrder.getLastestServiceBeginTime())){
    			//超出了截止时间，不能再向后排序了
    			return false;
    		}
            //往后插一个点
            firstIndex = currentIndex;
            firstOrder = currentOrder;
		}
	}
	
	/**
	 * 静态添加，完全由指定时间订单来决定：整体思路就是，从fix点往后插，再往前插
	 * @param staticOrderList
	 * @param dynamicOrderList
	 * @param distances
	 * @param orderList
	 * @return
	 */
	private boolean staticAddOrder(List<Order> staticOrderList, 
			List<Order> dynamicOrderList, double[][] distances, List<Order> orderList) {
		
		// The fixed orders are marked first, so gap filling and the outward chains only ever pick
		// flexible orders.
		final int[] state = new int[orderList.size()];//0：没有分配；1：已经分配
		// Fixed orders keep their sorted order, so consecutive pairs are neighbours in time. Any
		// pair the car cannot drive between in the time from one's end to the next's begin rejects
		// the addition at once.
		for(int i=0; i<staticOrderList.size()-1; i++){//最后一个fix点不考虑
			Order firstOrder = staticOrderList.get(i);
			Order secondOrder = staticOrderList.get(i + 1);
			if(!canReach(firstOrder, secondOrder)){
                return false;
            }
		}
		
		
		//先将fix点确定
		for(int i=0; i<staticOrderList.size(); i++){
			Order staticOrder = staticOrderList.get(i);
			// indexOf finds each fixed order in the cleaned list, which holds all of them because
			// they were taken from it.
			int index = orderList.indexOf(staticOrder);
			state[index] = 1;
		}
		
		
		//再填充第一个订单到最后一个订单中间的订单
		for(int i=0; i<staticOrderList.size()-1; i++){//最后一个fix点不考虑
			fillOrders(staticOrderList.get(i), staticOrderList.get(i+1), distances, orderList, state);
			if(isAllAssigned(state)){
			    return true;
            }
		}
		
		//往前排序：从第一个fix点开始，能否向前插入
		//往前排序不是单次能完成的，因为会出现一个订单时间刷新多个订单时间；
		Order firstFixOrder = staticOrderList.get(0);
		// Orders still unmarked are then chained backwards from the first fixed order. If some
		// still remain, they are chained forwards from the last one.
		recursionBackwardAssign(firstFixOrder, distances, orderList, state);
		if(isAllAssigned(state)){
            return true;
        }
		
		//往后排序：
		recursionForwardAssign(staticOrderList.get(staticOrderList.size() - 1), distances, orderList, state);
        if(isAllAssigned(state)){
            return true;
        }
        
		// Any order still unmarked after all three steps makes the addition fail; times already
		// written on the other orders stay on them.
		return false;
	}
	

	
	
	
	
	
	/**
	 * 在两个订单之间，填充其他的订单；
	 * 首先需要验证能否插入；其次要知道插入的位置
	 * @param firstStaticOrder
	 * @param secondStaticOrder
	 * @param distances
	 * @param orderList
	 * @param state
	 */
	private void fillOrders(Order firstStaticOrder, Order secondStaticOrder, 
			double[][] distances, List<Order> orderList, final int[] state) {
		
		int firstStaticIndex = orderList.indexOf(firstStaticOrder);
		//先找附近最近的订单：可能找到的订单能当前订单之后安插，也可能无法安插进去
		int closeIndex = findCloseOrder(firstStaticIndex, distances[firstStaticIndex], state);
		// With no unmarked order left, the gap stays as it is.
		if(closeIndex == -1 ){
			return;
		}
		
		//说明可能可以插入，但是要通过离线/计算路程来确定
		Order closeOrder = orderList.get(closeIndex);
		// The candidate is the nearest unmarked order, not one picked by time. It is placed right
		// after the earlier order and kept only if its begin is within its latest begin and it can
		// still reach the later fixed order in time.
		forwardAssign(firstStaticOrder, closeOrder);
		//判断能否插入
		boolean currentAssigned = true;
		if(closeOrder.getServiceBeginTime().after(closeOrder.getLastestServiceBeginTime()) 
		        || !canReach(closeOrder, secondStaticOrder)){
	        currentAssigned = false;
		}
		//能插入，则进入递归
		if(currentAssigned){
		    state[closeIndex] = 1;
		    // Another fill from the new order runs only when more than half an hour (1,800,000 ms)
		    // remains between its end and the later fixed order's begin. For example, an end at
		    // 14:20 before a 15:00 begin leaves 40 minutes and recurses; an end at 14:40 leaves 20
		    // and stops.
		    if(secondStaticOrder.getServiceBeginTime().getTime() - closeOrder.getServiceEndTime().getTime() > 0.5 * 60 * 60 * 1000){
				fillOrders(closeOrder, secondStaticOrder, distances, orderList, state);
			}
			if(isAllAssigned(state)){
		        return;
            }
			return;
		} else {//不能插入，需要还原
			// A rejected candidate has its times cleared and stays unmarked, so a later step may
			// pick it; only one candidate is tried per call.
			closeOrder.setServiceBeginTime(null);
			closeOrder.setServiceEndTime(null);
		}
		
	}
	
	//检查订单是否全部分配
	private boolean isAllAssigned(int[] state) {
        // An empty state array counts as all assigned; the scan stops at the first 0.
        boolean allAssigned = true;
        for(int i=0; i<state.length; i++){
            if(state[i] == 0){
                allAssigned = false;
                break;
            }
        }
        return allAssigned;
    }
	
	/**
	 * 前向分配时间
	 * @param firstOrder
	 * @param toAssignOrder
	 */
	private void forwardAssign(Order firstOrder, Order toAssignOrder) {
	    // The new begin is the previous end plus the driving duration in seconds, but not before
	    // the order's earliest begin time (the car waits). For example, an end at 09:00 with a
	    // duration of 1200 gives a begin at 09:20. The end time then comes from the helper.
	    Distance distance = BaiduMapUtil.distanceBetween2(firstOrder, toAssignOrder);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(firstOrder.getServiceEndTime());
        calendar.add(Calendar.SECOND, distance.getDuration());
        // Waiting only moves the begin later; a begin past the latest begin is left as it is for
        // the caller to detect.
        if(calendar.getTime().before(toAssignOrder.getEarliestServiceBeginTime())){
            calendar.setTime(toAssignOrder.getEarliestServiceBeginTime()); //早到了就等到最早开始时间
        }
        toAssignOrder.setServiceBeginTime(calendar.getTime());
        toAssignOrder.setServiceEndTime(orderAssignHelper.getServiceEndTime(calendar.getTime(), toAssignOrder));
	}
	
	/**
	 * 后向分配时间
	 * @param firstOrder
	 * @param toAssignOrder
	 */
	private void backwardAssign(Order firstOrder, Order toAssignOrder) {
	    // This works backwards from the later order's begin: the end is that begin minus the
	    // travel seconds, and the begin is the end minus 15 minutes per serving pos. For example,
	    // a begin at 14:00 with 600 s of travel and 2 poses gives an end at 13:50 and a begin at
	    // 13:20. A begin after the order's latest begin time moves back to that time.
	    Distance distance = BaiduMapUtil.distanceBetween2(toAssignOrder, firstOrder);
	    GregorianCalendar calendar = new GregorianCalendar();
	    calendar.setTime(firstOrder.getServiceBeginTime());
	    // The travel time is measured from the order being placed to the later order.
	    calendar.add(Calendar.SECOND, -distance.getDuration());
        toAssignOrder.setServiceEndTime(calendar.getTime());
        
        int servingPoses = OrderAssignService.getServingPoses(toAssignOrder);
        calendar.add(Calendar.MINUTE, -servingPoses * 15);
        //这么算进去服务时间，和前向保证一致
        toAssignOrder.setServiceBeginTime(calendar.getTime());
        // Only a begin that is too late is clamped here, and its end is recomputed by the helper.
        // A begin earlier than the earliest begin is left for the caller to reject.
        if(calendar.getTime().after(toAssignOrder.getLastestServiceBeginTime())){//晚了就提前到最晚开始时间
            toAssignOrder.setServiceBeginTime(toAssignOrder.getLastestServiceBeginTime());
            toAssignOrder.setServiceEndTime(orderAssignHelper.getServiceEndTime(toAssignOrder.getServiceBeginTime(), toAssignOrder));
        }
	}
	
	/**
     * 找到最近的订单，但是不包括自身
     * @param currentIndex 当前订单的索引位置
     * @param distance 当前订单与其他订单之间的距离数组，偷懒用了double数组，因为这是对称矩阵
     * @param state 订单的分配状态
     * @return 最近订单的索引位置
     */
    private int findCloseOrder(int currentIndex, double[] distance, final int[] state) {
        // minIndex stays -1 when every other order is marked. The strict less-than keeps the
        // lowest index among equal distances: distances {0, 5, 5} from index 0, with nothing
        // marked, pick 1.
        int minIndex = -1;       
        double minDistance = Double.MAX_VALUE;
        for (int i = 0; i < distance.length; i++) {
            if (state[i] == 0 && i != currentIndex && (distance[i] < minDistance)) {//没分配过
                minDistance = distance[i];
                minIndex = i;
            }
        }
        return minIndex;
    }
	
    /**
     * 看两个点是否可达：
     * 1，通过计算距离算出：从开销最小出发，可以达到
     * 2，可以达到之后，也不是一下就到了第二个点，还需要测量的时间
     * 因此不能保证同一辆车就一定成功，这里仅仅做粗略检查，保证一定超不到车
     * @param firstOrder
     * @param secondOrder
     * @return
     */
    private boolean canReach(Order firstOrder, Order secondOrder){
        // Both orders must already have service times, since the check reads the first's end and
        // the second's begin. The gap in milliseconds is cut to whole seconds: an end at 10:00 and
        // a begin at 10:30 give 1800 s, so a 1900 s drive fails and an 1800 s drive passes.
        Distance distance = BaiduMapUtil.distanceBetween2(firstOrder, secondOrder);
        if(distance.getDuration() > (secondOrder.getServiceBeginTime().getTime() - firstOrder.getServiceEndTime().getTime())/1000){
            return false;
        }
        return true;
    }
    
    /**
     * 递归往后排序，限制只能是一个点排序完全成功
     * @param staticOrder
     * @param distances
     * @param orderList
     * @param state
     */
    private void recursionForwardAssign(Order staticOrder, double[][] distances, 
            List<Order> orderList, final int[] state) {
        // Each call marks at most one order and recurses only after marking, so the depth is
        // bounded by the order count. The chain stops at the first nearest order that would begin
        // after its latest begin, clearing that order's times and leaving it unmarked.
        int currentIndex = orderList.indexOf(staticOrder);
        //找到最近的订单
        int closeIndex = findCloseOrder(currentIndex, distances[currentIndex], state);
        if(closeIndex == -1){
            return;
        }
        
        Order closeOrder = orderList.get(closeIndex);
        //向后排序
        forwardAssign(staticOrder, closeOrder);
        if(closeOrder.getServiceBeginTime().after(closeOrder.getLastestServiceBeginTime())){
            //超出了截止时间，不能再向后排序了
            closeOrder.setServiceBeginTime(null);
            closeOrder.setServiceEndTime(null);
            return;
        }
        state[closeIndex] = 1;
        
        if(isAllAssigned(state)){
            return;
        }
        //后面会破坏原有的assign，因此最极端的情况就是每个点排序成功
        recursionForwardAssign(closeOrder, distances, orderList, state);
    }
    
    /**
     * 递归往前排序，限制只能是一个点排序完全成功
     * @param staticOrder
     * @param distances
     * @param orderList
     * @param state
     */
    private void recursionBackwardAssign(Order staticOrder, double[][] distances, 
            List<Order> orderList, final int[] state) {
        // Mirrors the forward chain. The nearest unmarked order is placed to end before this one
        // begins, and the chain stops at the first order that would begin before its earliest
        // begin.
        int currentIndex = orderList.indexOf(staticOrder);
        //找到最近的订单
        int closeIndex = findCloseOrder(currentIndex, distances[currentIndex], state);
        if(closeIndex == -1){
            return;
        }
        
        Order closeOrder = orderList.get(closeIndex);
        //向前排序
        backwardAssign(staticOrder, closeOrder);
        if(closeOrder.getServiceBeginTime().before(closeOrder.getEarliestServiceBeginTime())){
            //早于最早开始时间，不能再向前排序了
            closeOrder.setServiceBeginTime(null);
            closeOrder.setServiceEndTime(null);
            return;
        }
        state[closeIndex] = 1;
        
        if(isAllAssigned(state)){
            return;
        }
        //后面会破坏原有的assign，因此最极端的情况就是每个点排序成功
        recursionBackwardAssign(closeOrder, distances, orderList, state);
    }
    
    /**
     * Loads car 1's orders for a fixed day and pins each order's window to its stored begin, so
     * all become fixed-time orders. Order 8 gets a 12:00 to 17:00 window on the first order's day,
     * then addOrder runs and every order's times and the outcome are printed.
     */
    private void testAddOrder(){
        List<OrderAssign> orderAssigns = orderAssignService.getOrderAssignsByCar(1, "20141230");
        List<Integer> orderIdList = new ArrayList<Integer>();
        for (OrderAssign orderAssign : orderAssigns) {
            orderIdList.add(orderAssign.getOrderId());    
        }
        
        List<Order> orderList = orderService.getOrders(orderIdList);
        for (Order order : orderList) {
            order.setEarliestServiceBeginTime(order.getServiceBeginTime());
            order.setLastestServiceBeginTime(order.getServiceBeginTime());
        }
        
        Order toAssignOrder = orderService.getOrder(8);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(orderList.get(0).getServiceBeginTime());
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        toAssignOrder.setEarliestServiceBeginTime(calendar.getTime());
        System.out.println(calendar.getTime());
        
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        toAssignOrder.setLastestServiceBeginTime(calendar.getTime());
        System.out.println(calendar.getTime());
        
        boolean success = addOrder(orderList, toAssignOrder);
        if(success){
            for (Order order : orderList) {
                System.out.println(order.getId() + 
                        ", " + order.getServiceCarId() +
                        ", " + order.getServiceBeginTime() + ", " + order.getServiceEndTime() +
                        ", " + order.getEarliestServiceBeginTime() + ", " + order.getLastestServiceBeginTime());
            }
            System.out.println("assign success!");
        } else {
            System.out.println("assign false");
        }
    }
    
}
