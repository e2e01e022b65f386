/*
 * Records one car's bookings for one day as 15-minute slots in a 64-bit mask. Slot p is bit 63 -
 * p, so slot 0 is the highest bit. getPos turns a clock time into a slot, and the static *ToBitmap
 * methods compute new masks that book or free a run of slots. The instance methods apply those to
 * the stored mask or test it. assign and cancel return the new mask without storing it, so callers
 * must pass the result to setBitmap.
 */
package com.melvavio.model.orderassign;

/**
 * @Description: 用bitmap方式存储车辆工作信息 
 */
public class ServiceCarBitmap {
	
	/**
	 * 8:00 is slot 4, so slots 0 to 3 cover 7:00 to 7:45 and leave room for travel padding before
	 * the first booking; slot 63 starts at 22:45.
	 */
	private final static int START_POS = 4;
	private final static int START_HOUR = 8;
	private final static int START_MIN = 0;
	
	/**
	 * At 15 minutes per slot, SERVE_POSES is one hour, PM25_SERVE_POSES is half an hour, and
	 * ON_ROAD_POSES adds 30 minutes of travel on each side.
	 */
	public final static int MINITES_PER_POS = 15; //--每一格的时间
	public final static int ON_ROAD_POSES = 2;//--路途中占用的点
	public final static int SERVE_POSES = 4; //--通常的保养占用点
	public final static int PM25_SERVE_POSES = 2;
	
	int id;
	int serviceCarId;
	String serveDay;
	
	/**
	 * 每一位表示一个15分钟时间段是否被占用，
	 * 从最高位数第pos位（从0计）对应getPos算出的时间段，8:00对应START_POS
	 */
	long bitmap;
	
	/**
	 * 表示当前时间戳
	 */
	long stamp;
	
	public static final int SERVING = 1;
	public static final int ONRAOD = 2;
	public static final int FREE = 3;
	
	public boolean isAvailToday(int servingPoses){
		boolean isAvailable = false;
		// Tries every whole and half hour from 8:00 to 19:30, then 20:00, and is true as soon as
		// any start passes isAvailableAt.
		for(int i = START_HOUR; i < 20; i++){
			if(isAvailableAt(i, 0, servingPoses) || isAvailableAt(i,30,servingPoses)){
				isAvailable = true;
				break;
			}
		}
		if (isAvailableAt(20, 0, servingPoses))
			isAvailable = true;
		return isAvailable;
	}
	
	public boolean isAvailableAt(int hour, int min, int servingPoses) {
		//--将分钟归到整点或半点
		if (min < 30)
			min = 0;
		else if (min < 60)
			min = 30;

		int pos = getPos(hour, min);
		// The mask covers slots pos-2 to pos+servingPoses+1, which is the service plus two travel
		// slots on each side. At 8:00 with 4 slots that is slots 2 to 9, from 7:30 up to 9:30.
		long l = (1l << (64 - pos + ON_ROAD_POSES)) - 1l;
		long r = ~0l << (64 - pos - ON_ROAD_POSES - servingPoses);
		long comparator = l & r;
		return (bitmap & comparator) <= 0;
	}
	//--有订单之后，前后1小时 不能要订单
	public boolean isAvailableAtBy1Hour(int hour, int min, int servingPoses){
		//--将分钟归到整点或半点
		if (min < 30)
			min = 0;
		else if (min < 60)
			min = 30;
		int pos = getPos(hour, min);
		// The padding here is one hour on each side. At 8:00, slot 4, the padding would start at
		// slot 0 and make the shift 64; Java reduces that to 0 and l would be empty, so the slot
		// is moved to 5.
		if(pos == START_POS)
			pos = START_POS + 1;
		long l = (1l << (64 - pos + ON_ROAD_POSES + 2)) - 1l;
		long r = ~0l << (64 - pos - ON_ROAD_POSES - 2 - servingPoses);
		long comparator = l & r;
		return (bitmap & comparator) <= 0;
	}
	
	public int getStatus(int hour, int min){
		int pos = getPos(hour, min);
		// Returns SERVING if the slot itself is booked, otherwise ONRAOD if the slot two after or
		// two before is booked. Minutes are not rounded here.
		long onlyServing = 1l << (64 - pos -1);
		if((onlyServing&bitmap) > 0){
			return SERVING;
		}
		long l = 1l << (64 - pos - ON_ROAD_POSES -1);
		long r = 1l << (64 - pos + ON_ROAD_POSES - 1);
		if((l&bitmap) > 0 || (r&bitmap)>0){
			return ONRAOD;
		}
		return FREE;
	}
	
	public long assign(int startHour,int startMin, int servingPos) throws Exception{
		return assignToBitmap(startHour, startMin, bitmap, servingPos);
	}
	
	public long cancel(int startHour,int startMin, int servingPoses) throws Exception{
		return cancelToBitmap(startHour, startMin, bitmap, servingPoses);
	}
	

	/**
	 * Every slot in the run must already be booked, or the call throws; otherwise those bits are
	 * cleared.
	 */
	public static long cancelToBitmap(int startHour,int startMin, long bitmap, int servingPoses) throws Exception{
		int pos = getPos(startHour, startMin);
		long l = (1l << (64 - pos)) - 1l;
		long r = ~0l << (64 - pos - servingPoses);
		long comparator = l & r;
		if((bitmap & comparator) == comparator) {
			return bitmap & ~comparator;
		}
		else
			throw new Exception("no order exist!");
	}
	
	public static long freeCancelToBitmap(int startHour,int startMin, long bitmap, int servingPoses) throws Exception{
		int pos = getPos(startHour, startMin);
		long l = (1l << (64 - pos)) - 1l;
		long r = ~0l << (64 - pos - servingPoses);
		long comparator = l & r;
		return bitmap & ~comparator;
	}
	
	/** 
	 * bitmap外部计算用。only useful for assign
	 * @param servingPos 服务占用格子数
	 */
	public static long freeAssignToMap(int startHour,int startMin, long bitmap, int servingPos){
		int pos = getPos(startHour, startMin);
		long l = (1l << (64 - pos)) - 1l;
		long r = ~0l << (64 - pos - servingPos);
		// Java uses only the low six bits of a long shift count, so a run reaching past slot 63
		// would shift by a wrapped amount. Setting r to all ones extends the mask to the last slot
		// instead.
		if(pos + servingPos >63 ){
			r = ~0l;
		}
		long comparator = l & r;
		return bitmap|comparator;
	}
	/** 
	 * bitmap外部计算用。only useful for assign
	 * @param servingPos 服务占用格子数
	 * @throws Exception 
	 */
	public static long assignToBitmap(int startHour,int startMin, long bitmap, int servingPos) throws Exception{
		// Builds the same mask as freeAssignToMap, but any overlap with an existing booking throws
		// instead of merging.
		int pos = getPos(startHour, startMin);
		long l = (1l << (64 - pos)) - 1l;
		long r = ~0l << (64 - pos - servingPos);
		if(pos + servingPos >63 ){
			r = ~0l;
		}
		long comparator = l & r;
		if((bitmap&comparator) != 0)
			throw new Exception("下单冲突，已有订单占用了此时间！");
		else {
			return bitmap|comparator;
		}
	}
	
	private static int getPos(int hour, int min){
		// Example: 13:20 gives (13-8)*4+4 = 24, plus 20/15 = 1, so slot 25.
		int pos = (hour - START_HOUR) * (60 / MINITES_PER_POS) + START_POS;
		int cursor = (min - START_MIN) /MINITES_PER_POS; //--固定点分
		pos = pos + cursor;
		return pos;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getServiceCarId() {
		return serviceCarId;
	}
	public void setServiceCarId(int serviceCarId) {
		this.serviceCarId = serviceCarId;
	}
	public long getBitmap() {
		return bitmap;
	}
	public String getServeDay() {
		return serveDay;
	}
	public void setServeDay(String serveDay) {
		this.serveDay = serveDay;
	}
	public void setBitmap(long bitmap) {
		this.bitmap = bitmap;
	}

	public long getStamp() {
		return stamp;
	}

	public void setStamp(long stamp) {
		this.stamp = stamp;
	}

	public static void main(String[] args) throws Exception {
		
		
		// Books 13:00 for 32 slots, slots 24 to 55, onto a mask whose booked slots are 12 to 19.
		// There is no overlap, so the merged mask is printed.
		System.out.println(assignToBitmap(13, 0, 0x000FF00000000000l,32));
	}
	
	
}
