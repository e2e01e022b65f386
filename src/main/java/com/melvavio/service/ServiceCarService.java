/*
 * Manages service cars: DAO lookups, filtering the cars usable on a serve day, numbering cars per
 * station on insert, recommending a car and start time for an order, bulk import from an .xls
 * sheet, handing out virtual cars and tracking tool-readiness progress. A car counts as usable on
 * a day only when three checks pass: its status is AVAIL, isLimitNo does not flag its plate, and
 * no UnableServiceCar record covers that day. New and virtual cars get UnableServiceCar records so
 * those availability queries skip them. Serve days are yyyyMMdd strings, and several methods do
 * integer arithmetic on them. recommendCar relies on forwardAssign and canReach, which write and
 * read the order's service times.
 */
package com.melvavio.service;

import com.melvavio.dao.ServiceCarDao;
import com.melvavio.model.Order;
import com.melvavio.model.Region;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.WarehouseSpecialOutList;
import com.melvavio.model.WarehouseSpecialOutListItem;
import com.melvavio.model.c.ServiceCarProduct;
import com.melvavio.model.c.ServiceCarProductTemplet;
import com.melvavio.model.conste.ServiceCarProgress;
import com.melvavio.model.conste.ServiceCarStatusEnum;
import com.melvavio.model.orderassign.Location;
import com.melvavio.model.orderassign.OrderAssign;
import com.melvavio.model.orderassign.Station;
import com.melvavio.model.orderassign.UnableServiceCar;
import com.melvavio.service.orderassign.AssignStatusService;
import com.melvavio.service.orderassign.DailyServiceCarNewService;
import com.melvavio.service.orderassign.DailyServiceCarService;
import com.melvavio.service.orderassign.ServiceCarProductService;
import com.melvavio.service.orderassign.ServiceCarProductTempletService;
import com.melvavio.utils.DistanceUtil;
import com.melvavio.utils.ExcelUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceCarService {

	public final Log logger = LogFactory.getLog(ServiceCarService.class);
	public final static int MAINTAIN_ONLY_SERVICAR_LIMIT = 10;

	@Autowired
	ServiceCarDao serviceCarDao;
	@Autowired
	RedisService redisService;
	@Autowired
	RegionService regionService;
	@Autowired
	OrderAssignService orderAssignService;
	@Autowired
	ServiceCarWorkerService serviceCarWorkerService;
	@Autowired
	UnableServiceCarService unableServiceCarService;
	@Autowired
	ServiceCarPresentService serviceCarPresentService;
	@Autowired
	DailyServiceCarService dailyServiceCarService;
	@Autowired
	OrderAssignHelper orderAssignHelper;
	@Autowired
	AssignStatusService assignStatusService;
	@Autowired
	OrderService orderService;
	@Autowired
	StationService stationService;

	@Autowired
	ServiceCarProductTempletService serviceCarProductTempletService;
	@Autowired
	WarehouseSpecialOutListService warehouseSpecialOutListService;
	@Autowired
	WarehouseSpecialOutListItemService warehouseSpecialOutListItemService;
	@Autowired
	ProductService productService;
	@Autowired
	UserService userService;
	@Autowired
	ServiceCarProductService serviceCarProductService;
	@Autowired
	DailyServiceCarNewService dailyServiceCarNewService;

	/**
	 * Weekday-to-plate-ending table selected by getLimitMap for days on or after the cutoff; each
	 * value is split into its first character and the rest.
	 */
	private static final Map<Integer, String> limitMap_after_7_12;
	/**
	 * Weekday table used for days before the cutoff and for days that do not parse as an integer.
	 */
	private static final Map<Integer, String> limitMap_after_4_10;
	/**
	 * Template id whose product list defines the full tool set checked by outWarehouseOccur and
	 * isToolsReadyNow.
	 */
	public static final int DEFAULT_PRODUCT_TEMPLETID = 1;

	static {
		limitMap_after_7_12 = new HashMap<>();
		limitMap_after_7_12.put(Calendar.MONDAY, "50");
		limitMap_after_7_12.put(Calendar.TUESDAY, "16");
		limitMap_after_7_12.put(Calendar.WEDNESDAY, "27");
		limitMap_after_7_12.put(Calendar.THURSDAY, "38");
		limitMap_after_7_12.put(Calendar.FRIDAY, "49");
		// A value such as "##" matches only plates ending in '#'.
		limitMap_after_7_12.put(Calendar.SATURDAY, "##");
		limitMap_after_7_12.put(Calendar.SUNDAY, "##");

		limitMap_after_4_10 = new HashMap<>();
		limitMap_after_4_10.put(Calendar.MONDAY, "16");
		limitMap_after_4_10.put(Calendar.TUESDAY, "27");
		limitMap_after_4_10.put(Calendar.WEDNESDAY, "38");
		limitMap_after_4_10.put(Calendar.THURSDAY, "49");
		limitMap_after_4_10.put(Calendar.FRIDAY, "50");
		limitMap_after_4_10.put(Calendar.SATURDAY, "##");
		limitMap_after_4_10.put(Calendar.SUNDAY, "##");
	}

	public ServiceCar getByCarPlateNumber(String carPlateNumber) {
		return serviceCarDao.getByCarPlateNumber(carPlateNumber);
	}
	/**
	 * Starts from every car in the region and removes, in place, each car that isLimitNo flags for
	 * serveDay, that is not AVAIL, or that has an UnableServiceCar record affecting serveDay.
	 */
	public List<ServiceCar> getCarsNolimitFromDB(String serveDay, int regionId) {
		List<ServiceCar> serviceCars = this.getAllServiceCars(regionId);
		Iterator<ServiceCar> iterator = serviceCars.iterator();
		while (iterator.hasNext()) {
			ServiceCar serviceCar = iterator.next();
			if (this.isLimitNo(serviceCar, serveDay, regionId)
					|| serviceCar.getStatus() != ServiceCarStatusEnum.AVAIL.getStatus()) {
				iterator.remove();
				continue;
			}
			// The map is keyed by service car id, so a car is dropped whenever any affecting
			// record exists for it on serveDay.
			Map<Integer, UnableServiceCar> unableServiceCarMap = unableServiceCarService.getAffectUnableServiceCarMap(serveDay);
			if (unableServiceCarMap.get(serviceCar.getId()) != null) {
				iterator.remove();
			}
		}
		return serviceCars;
	}

	/**
	 * Narrows the day's usable cars to those with maintainType 1.
	 */
	public List<ServiceCar> getMaintainOnlyCarsFromDB(String serveDay, int regionId) {
		List<ServiceCar> serviceCars = this.getCarsNolimitFromDB(serveDay, regionId);
		Iterator<ServiceCar> iterator = serviceCars.iterator();
		while (iterator.hasNext()) {
			ServiceCar serviceCar = iterator.next();
			if (serviceCar.getMaintainType() != 1) {
				iterator.remove();
			}
		}
		return serviceCars;
	}

	/* 按星期判断车牌尾号是否限行，仅对 52 号地区生效 */
	public boolean isLimitNo(ServiceCar serviceCar, String day, int regionId) {
		// Only region 52 is restricted, virtual cars and cars with no plate are never restricted,
		// and a day that fails to parse yields false.
		boolean isLimit = false;
		if (regionId != 52) {
			return false;
		} else {
			if (serviceCar.isVirtual()) {
				return false;// 虚拟车不限号
			}
			try {
				if (serviceCar.getCarPlateNumber() == null) {
					return false;
				}

				Date date = OrderAssignService.getSDF().parse(day);
				GregorianCalendar calendar = new GregorianCalendar();
				calendar.setTime(date);

				// Example: a value of "16" flags plates ending in "1" or "6"; the rest of the
				// value is taken whole, so a longer value is matched as one suffix.
				String limits = getLimitMap(day).get(calendar.get(Calendar.DAY_OF_WEEK));
				String limit1 = limits.substring(0, 1);
				String limit2 = limits.substring(1);
				if (serviceCar.getCarPlateNumber().endsWith(limit1)
						|| serviceCar.getCarPlateNumber().endsWith(limit2)) {
					isLimit = true;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return isLimit;
		}
	}

	/**
	 * Compares the day as an integer against the cutoff literal, so the day must be a digits-only
	 * yyyyMMdd string for the comparison to mean anything.
	 */
	private Map<Integer, String> getLimitMap(String day) {
		try {
			if (Integer.parseInt(day) < 20150712) {
				return limitMap_after_4_10;
			} else {
				return limitMap_after_7_12;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return limitMap_after_4_10;
		}
	}

	/**
	 * Keyed by plate: when two cars share a plate, the one listed later wins, and HashMap lets a
	 * null plate become a key.
	 */
	public Map<String, ServiceCar> getCarPlateNumMap(int regionId) {
		Map<String, ServiceCar> map = new HashMap<>();
		List<ServiceCar> serviceCars = this.getAllServiceCars(regionId);
		for (ServiceCar serviceCar : serviceCars) {
			map.put(serviceCar.getCarPlateNumber(), serviceCar);
		}
		return map;
	}

	public Map<Integer, ServiceCar> getAllServiceCarMap(int regionId) {
		Map<Integer, ServiceCar> map = new HashMap<>();
		List<ServiceCar> allserviceCars = this.getAllServiceCars(regionId);
		for (ServiceCar serviceCar : allserviceCars) {
			map.put(serviceCar.getId(), serviceCar);
		}
		return map;
	}

	public List<ServiceCar> getAllServiceCars(int regionId) {
		return serviceCarDao.getAllCars(regionId);
	}
	
	public List<ServiceCar> getServiceCarsByStationId(int stationId) {
		return serviceCarDao.getCarsByStationId(stationId);
	}
	
	public List<ServiceCar> getDefaultCarByStationId(int stationId) {
		return serviceCarDao.getDefaultCarByStationId(stationId);
	}

	public List<ServiceCar> searchServiceCar(ServiceCar serviceCar) {
		return serviceCarDao.searchServiceCar(serviceCar);
	}

	/**
	 * Returns an empty list without calling the DAO when no ids are given.
	 */
	public List<ServiceCar> getCars(List<Integer> carIds) {
		if (carIds == null || carIds.size() == 0) {
			return new ArrayList<>();
		}
		return serviceCarDao.getCars(carIds);
	}
	public ServiceCar getServiceCarByPlateNumber(String carPlateNumber) {
		// The plate is trimmed before lookup, so a null plate throws NullPointerException here.
		return serviceCarDao.getServiceCarByPlateNumber(carPlateNumber.trim());
	}
	public Map<Integer, ServiceCar> getCarsMap(List<Integer> carIds) {
		Map<Integer, ServiceCar> map = new HashMap<>();
		List<ServiceCar> allserviceCars = this.getCars(carIds);
		for (ServiceCar serviceCar : allserviceCars) {
			map.put(serviceCar.getId(), serviceCar);
		}
		return map;
	}

	/**
	 * Sets the number to one more than the highest number among region cars on the same station.
	 * Example: if that station already has cars numbered 1 and 3, the new car gets 4, and a
	 * station with no cars starts at 1.
	 */
	public void add(ServiceCar entity) {
		entity.setCreateTime(new Date());
		// 同站点内车辆编号自增长
		int max = 0;
		List<ServiceCar> allCars = this.getAllServiceCars(entity.getRegionId());
		for (ServiceCar serviceCar : allCars) {
			if (serviceCar.getStationId()==entity.getStationId() && serviceCar.getNumber() > max) {
				max = serviceCar.getNumber();
			}
		}
		entity.setNumber(max + 1);
		serviceCarDao.add(entity);
	}

	public ServiceCar get(int id) {
		return serviceCarDao.get(id);
	}

	public void update(ServiceCar entity) {
		// Loads the stored car first, so the station comparison sees the value before this update.
		ServiceCar old = this.get(entity.getId());
		if (old.getStationId() != entity.getStationId()){
			// A station change is also written into today's daily record for the car, keyed by
			// today's date in yyyyMMdd form.
			dailyServiceCarNewService.updateStationByDay(entity.getId(),
					DateTime.now().toString("yyyyMMdd"),
					entity.getStationId());
		}
		serviceCarDao.update(entity);
	}

	public void delete(int id) {
		serviceCarDao.delete(id);
	}

	/**
	 * 推荐车辆，推荐的车辆 id 放入 recommendCarIdHolder，返回建议的服务开始时间
	 * 
	 * @param orderId
	 * @param day
	 * @param serviceCars
	 * @param recommendCarIdHolder
	 */
	public Date recommendCar(int orderId, String day, List<ServiceCar> serviceCars,
			List<Integer> recommendCarIdHolder) {
		// An empty or null car list returns null and leaves the holder untouched.
		if (serviceCars == null || serviceCars.size() == 0) {
			System.out.println("service car list is empty");
			return null;
		}

		// 取各车辆当天的派单
		List<Integer> serviceCarIdList = new ArrayList<Integer>();
		for (ServiceCar serviceCar : serviceCars) {
			serviceCarIdList.add(serviceCar.getId());
		}
		Order order = orderService.getOrder(orderId);
		Map<Integer, List<OrderAssign>> carAssignMap = orderAssignService.getCarAssignMapOfDay(
				serviceCarIdList, day);
		Location orderLocation = new Location(order.getLatitude(), order.getLongitude());

		// 取已派订单
		List<Integer> orderIdList = new ArrayList<Integer>();
		for (ServiceCar serviceCar : serviceCars) {
			List<OrderAssign> assigns = carAssignMap.get(serviceCar.getId());
			if (assigns != null) {
				for (OrderAssign orderAssign : assigns) {
					orderIdList.add(orderAssign.getOrderId());
				}
			}
		}
		Map<Integer, Order> orderMap = orderService.getOrdersMap(orderIdList);
		List<Location> orderLocations = new ArrayList<Location>();
		orderLocations.add(orderLocation);
		// Scores are travel durations in seconds, and the lowest score wins; if no candidate
		// qualifies, -1 goes into the holder and null is returned.
		int recommendCarId = -1;
		int minDuration = Integer.MAX_VALUE;
		Date recommendBeginTime = null;
		List<ServiceCar> freeCar = new ArrayList<ServiceCar>();
		for (ServiceCar serviceCar : serviceCars) {
			List<OrderAssign> assigns = carAssignMap.get(serviceCar.getId());
			if (assigns == null || assigns.size() <= 0) {
				freeCar.add(serviceCar);
				// A car with no assignments scores a fixed 5400 and starts at 08:00 on the day.
				// Because a tie does not replace the current best, only the first free car can win
				// this way, and a busy car must score below 5400 to beat it.
				int duration = 5400;
				if (duration < minDuration) {
					minDuration = duration;
					recommendCarId = serviceCar.getId();
					GregorianCalendar calendar = new GregorianCalendar();
					try {
						// If the day fails to parse, the calendar keeps the current date, so the
						// 08:00 start lands on today.
						calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(day));
					} catch (ParseException e) {
					}
					calendar.set(Calendar.HOUR_OF_DAY, 8);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					recommendBeginTime = calendar.getTime();
				}
				continue;
			}
			// 按开始时间排序，开始时间相同时分钟差为零的排后
			Collections.sort(assigns, new Comparator<OrderAssign>() {
				@Override
				public int compare(OrderAssign o1, OrderAssign o2) {
					// Assignments with equal begin times are ordered so that one whose end and
					// begin minute-of-hour match is placed after the other.
					if (o1.getBeginTime().equals(o2.getBeginTime())) {
						if (o1.getEndTime().getMinutes() - o1.getBeginTime().getMinutes() == 0) {
							return 1;
						} else {
							return -1;
						}
					}
					return (int) (o1.getBeginTime().getTime() - o2.getBeginTime().getTime());
				}
			});

			if (assigns.size() > 0) {
				// 最后一个单子
				if (assigns.get(assigns.size() - 1).getEndTime().getHours() < 20) {
					// 默认从上一个订单所在地前往当前订单所在地
					try {
						// Appending after the last assignment is tried only when that assignment
						// ends before 20:00; the travel time runs from its location to the new
						// order.
						int duration = DistanceUtil
								.getDurtion(assigns.get(assigns.size() - 1).getLat(), assigns.get(assigns.size() - 1).getLon(),
										orderLocation.getLatitude(), orderLocation.getLongitude());
						// The same order object is reused for every candidate and forwardAssign
						// overwrites its times. recommendBeginTime therefore keeps the begin time
						// set while evaluating the winning candidate.
						this.forwardAssign(orderMap.get(assigns.get(assigns.size() - 1).getOrderId()),
								order, duration);
						// The slot is accepted only if the pushed-forward begin time falls before
						// 21:00.
						if (order.getServiceBeginTime().getHours() < 21) {
							if (duration < minDuration) {
								minDuration = duration;
								recommendCarId = serviceCar.getId();
								recommendBeginTime = order.getServiceBeginTime();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// 多个单子之间
				for (int i = 0; i < assigns.size() - 1; i++) {
					try {
						OrderAssign firstAssign = assigns.get(i);
						OrderAssign secondAssign = assigns.get(i + 1);

						// 是否存在两小时以上的空闲时间
						if (secondAssign.getBeginTime().getTime()
								- firstAssign.getEndTime().getTime() > 2 * 3600 * 1000) {
							Integer comeDuration = DistanceUtil.getDurtion(firstAssign.getLat(),
									firstAssign.getLon(), orderLocation.getLatitude(),
									orderLocation.getLongitude());
							Integer toDuration = DistanceUtil.getDurtion(orderLocation.getLatitude(), orderLocation.getLongitude(),
									secondAssign.getLat(), secondAssign.getLon());
							this.forwardAssign(orderMap.get(firstAssign.getOrderId()), order,
									comeDuration);
							// canReach reads the begin time just set by forwardAssign, so these
							// two calls must stay in this order.
							if (canReach(order, orderMap.get(secondAssign.getOrderId()), toDuration)) {
								// An inserted slot scores the mean of the inbound and outbound
								// trips. Example: 1200 s to reach the order and 1800 s to the next
								// one score 1500.
								int perDuration = (comeDuration + toDuration) / 2;
								if (perDuration < minDuration) {
									minDuration = perDuration;
									recommendCarId = serviceCar.getId();
									recommendBeginTime = order.getServiceBeginTime();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		System.out.println(recommendCarId + " " + recommendBeginTime + " " + minDuration);
		recommendCarIdHolder.add(recommendCarId);
		return recommendBeginTime;
	}

	/**
	 * Rounds the travel time up into fixed buckets and sets the order's begin time to the previous
	 * order's end plus that bucket. Example: 2000 s falls under 60 minutes, so the order starts
	 * one hour after the previous end; anything from 90 minutes upward becomes 10000 s. The end
	 * time then comes from orderAssignHelper.
	 */
	protected void forwardAssign(Order firstOrder, Order toAssignOrder, int duration) {
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(firstOrder.getServiceEndTime());
		if (duration < 30 * 60) {
			duration = 30 * 60;
		} else if (duration < 60 * 60) {
			duration = 60 * 60;
		} else if (duration < 90 * 60) {
			duration = 90 * 60;
		} else {
			duration = 10000;
		}
		calendar.add(Calendar.SECOND, duration);
		toAssignOrder.setServiceBeginTime(calendar.getTime());
		toAssignOrder
				.setServiceEndTime(this.orderAssignHelper.getServiceEndTime(calendar.getTime(), toAssignOrder));
	}

	/**
	 * Reachable when the travel seconds do not exceed the gap in seconds between the first order's
	 * end and the second's begin. Example: a one-hour gap (3600 s) with 4000 s of travel returns
	 * false.
	 */
	protected boolean canReach(Order firstOrder, Order secondOrder, int duration) {
		if (duration > (secondOrder.getServiceBeginTime().getTime() - firstOrder
				.getServiceEndTime().getTime()) / 1000) {
			return false;
		}
		return true;
	}

	/**
	 * 从Excel中导入车辆信息
	 * @throws IOException 
	 */
	public String addExcelCars(int cityId, InputStream inputStream) throws IOException {
		StringBuilder successCar = new StringBuilder("成功添加如下车辆：");
		StringBuilder failLine = new StringBuilder("错误的行数：");
		Region city = regionService.getRegion(cityId);
		BufferedInputStream in = new BufferedInputStream(inputStream);
		POIFSFileSystem fs = new POIFSFileSystem(in);
		HSSFWorkbook wb = new HSSFWorkbook(fs);
		HSSFSheet st = wb.getSheetAt(0);
		int readCount = 0;
		int errorCount = 0;
		// Only the first sheet is read, and row 0 is skipped as a header.
		for (int rowIndex = 1; rowIndex <= st.getLastRowNum(); rowIndex++) {
			HSSFRow row = st.getRow(rowIndex);
			int carPlateNumberIndex = 0;
			if (row != null) {
				// readCount counts non-empty rows only, so the number listed for a failed row is
				// its position among non-empty rows, not its sheet row index.
				readCount++;
				try {
					Cell carPlateNumberCell = row.getCell(carPlateNumberIndex);
					String carPlateNumber = ExcelUtil.getCellValue(carPlateNumberCell);
					ServiceCar serviceCar = new ServiceCar();
					serviceCar.setCarPlateNumber(carPlateNumber);
					serviceCar.setRegionId(cityId);
					// Imported cars start UNAVAIL in the RECIEVEING progress with maintainType 1,
					// and their address is the city's region name.
					serviceCar.setStatus(ServiceCarStatusEnum.UNAVAIL.getStatus());
					serviceCar.setProgress(ServiceCarProgress.RECIEVEING.getProgress());
					serviceCar.setMaintainType(1);
					serviceCar.setAddress(city.getRegionName());
					this.add(serviceCar);
					// Writes one-day unable records for restricted days over the next 30 days,
					// after add has numbered the car.
					this.addUnableToNewCar(serviceCar);
					successCar.append(carPlateNumber).append(",");
				} catch (Exception e) {
					errorCount++;
					failLine.append(readCount).append(",");
					e.printStackTrace();
				}
			}
		}
		in.close();
		// The result joins the success plates, the failed row counts and the error total into one
		// message.
		return successCar.append(failLine).append("错误数：").append(errorCount).toString();
	}

	/**
	 * Reuses the first virtual car of the station that has an unable record affecting serveDay, or
	 * creates a new one when none exists. Virtual cars are kept blocked on every day except those
	 * they were handed out for.
	 */
	public ServiceCar getVirtualServiceCar(int cityId, int stationId, String serveDay) {
		List<ServiceCar> virtualCars = serviceCarDao.selectVirtualServiceCarsByStationId(cityId, stationId);
		if (CollectionUtils.isEmpty(virtualCars)) {
			return createVirtualServiceCar(cityId, stationId, serveDay);
		}
		List<Integer> serviceCarIds = new ArrayList<Integer>(virtualCars.size());
		for (ServiceCar car : virtualCars) {
			serviceCarIds.add(car.getId());
		}
		Map<Integer, UnableServiceCar> unableMap = unableServiceCarService
				.getAffectUnableServiceCarByIdsMap(serviceCarIds, serveDay);
		Set<Integer> unableServiceCarIds = unableMap.keySet();
		for (ServiceCar serviceCar : virtualCars) {
			if (unableServiceCarIds.contains(serviceCar.getId())) {
				List<UnableServiceCar> unables = unableServiceCarService
						.getAffectUnableServiceCarByCarId(serviceCar.getId(), serveDay);
				if(unables!=null){
					for( UnableServiceCar unableServiceCar : unables){
						// Splits a blocking record around serveDay using integer arithmetic on the
						// day string: a new record runs from the old start to serveDay - 1, and
						// the existing record now starts at serveDay + 1, which frees serveDay
						// itself.
						if (unableServiceCar.getServiceCarId() == serviceCar.getId()
								&& serviceCar.getStationId() == stationId) {
							logger.info("service car updateUnable before " + unableServiceCar.getId()
									+ " " + unableServiceCar.getFrom() + " "
									+ unableServiceCar.getTo());
							String from = String.valueOf(Integer.parseInt(serveDay) + 1);
							String to = String.valueOf(Integer.parseInt(serveDay) - 1);
							UnableServiceCar newUnable = new UnableServiceCar();
							newUnable.setFrom(unableServiceCar.getFrom());
							newUnable.setTo(to);
							newUnable.setServiceCarId(serviceCar.getId());
							newUnable.setRemark("");
							this.unableServiceCarService.addUnableServiceCar(newUnable);
							logger.info("service car addUnable " + serviceCar.getId() + " "
									+ newUnable.getFrom() + " " + newUnable.getTo());
							unableServiceCar.setFrom(from);
							this.unableServiceCarService.updateUnableServiceCar(unableServiceCar);
							logger.info("service car updateUnable " + unableServiceCar + " "
									+ unableServiceCar.getFrom() + " " + unableServiceCar.getTo());
						}
					}
				}
				// The car is returned once it is found in the unable map, even when none of its
				// records met the split condition.
				return serviceCar;
			}
		}
		return createVirtualServiceCar(cityId, stationId, serveDay);
	}

	/**
	 * The station must exist and belong to cityId, otherwise IllegalArgumentException is thrown.
	 */
	public ServiceCar createVirtualServiceCar(int cityId, int stationId, String serveDay) {
		Station station = stationService.getStation(stationId);
		if (station == null) {
			throw new IllegalArgumentException("站点不存在！");
		}
		if (station.getCityId() != cityId) {
			throw new IllegalArgumentException("站点跟城市不对应！");
		}
		ServiceCar serviceCar = new ServiceCar();
		serviceCar.setRegionId(cityId);
		serviceCar.setMaintainType(1);
		serviceCar.setStatus(ServiceCarStatusEnum.AVAIL.getStatus());
		serviceCar.setVirtual(true);
		serviceCar.setStationId(stationId);
		this.add(serviceCar);
		// The plate is set after add so that it can include the car's id, and is then saved with
		// update.
		serviceCar.setCarPlateNumber(station.getName() + "虚拟车" + serviceCar.getId());
		this.update(serviceCar);

		UnableServiceCar unableServiceCar = new UnableServiceCar();
		unableServiceCar.setFrom("20150101");
		unableServiceCar.setServiceCarId(serviceCar.getId());
		unableServiceCar.setRemark("添加虚拟车");
		// Two unable records bracket serveDay, one ending the day before and one starting the day
		// after, so the new car is usable only on serveDay. The same object is changed and added
		// again for the second record.
		unableServiceCar.setTo(String.valueOf(Integer.parseInt(serveDay) - 1));

		unableServiceCarService.addUnableServiceCar(unableServiceCar);
		unableServiceCar.setFrom(Integer.toString(Integer.parseInt(serveDay) + 1));
		unableServiceCar.setTo("21000101");
		unableServiceCarService.addUnableServiceCar(unableServiceCar);
		return serviceCar;
	}
	
	/**
	 * Starts from the default template's required counts and subtracts one for each out-list item
	 * of the car with the same product and processStatus 1. If no count stays positive, the car's
	 * progress becomes TOOLS_READY, otherwise TOOLS_PART. Example: a required count of 2 with one
	 * processed item leaves 1, so the result is TOOLS_PART.
	 */
	public void outWarehouseOccur(String carPlateNumber) {
		List<ServiceCarProductTemplet> carProducts = this.serviceCarProductTempletService.getTempletProducts(DEFAULT_PRODUCT_TEMPLETID);
		WarehouseSpecialOutList outlist  = warehouseSpecialOutListService.getWarehouseSpecialOutListByCar(carPlateNumber);
		List<WarehouseSpecialOutListItem> items = this.warehouseSpecialOutListItemService.getWarehouseSpecialItemsForOutList(outlist.getId());
		for(WarehouseSpecialOutListItem item : items){
			for(ServiceCarProductTemplet templet:carProducts){
				if(templet.getProductId()==item.getProductId()
						&& item.getProcessStatus()==1){
					templet.setCount(templet.getCount() - 1);
				}
			}
		}
		
		boolean isToolFull = true;
		for(ServiceCarProductTemplet templet:carProducts){
			if(templet.getCount()>0){
				isToolFull = false;
				break;
			}
		}
		
		ServiceCar serviceCar = getServiceCarByPlateNumber(carPlateNumber);
		if(isToolFull){
			// 全部出完，看作工具全了
			serviceCar.setProgress(ServiceCarProgress.TOOLS_READY.getProgress());
		}else{
			serviceCar.setProgress(ServiceCarProgress.TOOLS_PART.getProgress());
		}
		update(serviceCar);
	}
	
	/**
	 * Not ready as soon as a template product also present in the car's stock needs more than the
	 * car holds; a template product absent from the car's list does not block readiness. When
	 * ready, the car is saved as TOOLS_READY, and nothing is written otherwise.
	 */
	public boolean isToolsReadyNow(int serviceCarId) {
		List<ServiceCarProductTemplet> templets = this.serviceCarProductTempletService.getTempletProducts(DEFAULT_PRODUCT_TEMPLETID);
		List<ServiceCarProduct> carProducts = serviceCarProductService.getServiceCarProducts(serviceCarId);
		boolean ready = true;
		for(ServiceCarProductTemplet templet:templets){
			for(ServiceCarProduct serviceCarProduct:carProducts){
				if(templet.getProductId()==serviceCarProduct.getProductId()
						&& templet.getCount()>serviceCarProduct.getCount()){
							ready = false;
							break;
				}
			}
			if (!ready) {
				break;
			}
		}
		if (ready) {
			ServiceCar serviceCar = this.get(serviceCarId);
			serviceCar.setProgress(ServiceCarProgress.TOOLS_READY.getProgress());
			this.update(serviceCar);
		}
		return ready;
	}
	
	/**
	 * Walks day by day from now up to 30 days ahead and adds a one-day unable record for each day
	 * isLimitNo flags, so outside region 52 nothing is written.
	 */
	public void addUnableToNewCar(ServiceCar serviceCar){
		GregorianCalendar fromCalendar = new GregorianCalendar();
		GregorianCalendar toCalendar = new GregorianCalendar();
		toCalendar.setTime(new Date());
		// 给30天限号信息填充
		toCalendar.add(Calendar.DATE, 30);
		while (fromCalendar.before(toCalendar)) {
			String serveDay = new SimpleDateFormat("yyyyMMdd").format(fromCalendar.getTime());
			if (isLimitNo(serviceCar, serveDay, serviceCar.getRegionId())) {
				UnableServiceCar unableServiceCar = new UnableServiceCar();
				unableServiceCar.setFrom(serveDay);
				unableServiceCar.setTo(serveDay);
				unableServiceCar.setServiceCarId(serviceCar.getId());
				unableServiceCar.setRemark("添加新车时，默认将限号的日期设置暂停派单");
				unableServiceCarService.addUnableServiceCar(unableServiceCar);
			}
			fromCalendar.add(Calendar.DATE, 1);
		}
	}

	public List<ServiceCar> getCarsByStatus(int regionId,int status) {
		return serviceCarDao.getCarsByStatus(regionId,status);
	}
}
