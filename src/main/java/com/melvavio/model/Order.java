/*
 * Carries one service order between the code that stores, schedules and displays it: customer and
 * address data, the customer's car, the booked service window, pricing, the assigned service car,
 * staff, station and warehouse, and picking and distribution state. Most members are plain
 * accessors. The logic sits in a few predicates that classify the order as a PM2.5 or wiper job
 * and that check the actual service start against the allowed window. Related entities are held
 * both as ids and as loaded objects, and nothing here keeps the two in step. Two getters
 * substitute 0 for missing numbers, and one caches a type name derived from maintanceType.
 */
package com.melvavio.model;

import com.melvavio.model.conste.ActivityEnum;
import com.melvavio.model.conste.MaintanceTypeEnum;
import com.melvavio.model.stock.OrderDetails;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Order {

    /**
     * Named values 0 and 1 for the two order kinds; no method in this class reads them, so callers
     * compare type against them themselves.
     */
    public static final int TYPE_DOOR = 0;
    public static final int TYPE_SHOP = 1;

    private int id;
    private int consumerId;
    private String customerName;
    private String customerPhone;
    private String customerAddress;

    /**
     * Each region is held both as an id and as a Region object; setting one does not update the
     * other, so loaders must fill both where both are read.
     */
    private int customerProvinceId;
    private Region customerProvince;

    private int customerCityId;
    private Region customerCity;

    private int customerDistrictId;
    private Region customerDistrict;

    private String carPlateType;
    private String carPlateNumber;
    private Date carRegisterTime;
    private String carEngineVIN;
    private String carEngineNumber;
    /**
     * Boxed, so a mileage can be stored as null; getCarMileage reports that as 0.0.
     */
    private Double carMileage;
    private String serviceTime;
    private Double totalPrice;
    /**
     * getPayTypeName compares this against the character '1', and a null value there yields an
     * empty name.
     */
    private Character payType;
    private String invoiceTitle;
    private String remark;
    private java.util.Date addTime;
    private Date updateTime;
    private short status;
    /**
     * Primitive short, so it defaults to 0 and cannot be null, even though getMaintanceType
     * returns a boxed Short.
     */
    private short maintanceType;

    private CarModel carModel;
    private int carModelId;
    private String carModelName;
    private short diy;
    private String source;

    /**
     * The service car is kept as id, name, plate and object in four independent fields that no
     * method here keeps consistent.
     */
    private int serviceCarId;
    private String serviceCarName;
    private ServiceCar serviceCar;
    private String serviceCarPlateNumber;
    private Date serviceBeginTime;
    private Date serviceEndTime;
    private String activity;
    /**
     * Day and span are stored apart from the serviceTime string and from serviceBeginTime; no
     * method here derives one from another.
     */
    private Date serviceTimeDay;
    private String serviceTimeSpan;

    /**
     * Coordinates are kept as strings, and nothing in this class parses them.
     */
    private String longitude;
    private String latitude;
    private int productIsSale;

    private int distributeStatus;
    /**
     * Starts at -1, so a freshly built order reads -1 until setPickStatus is called, unlike the
     * zero defaults of the other int status fields.
     */
    private int pickStatus = -1;
    private int pickingBatchId;

    private int serviceUserId;
    private int stationId;
    /**
     * Primitive doubles default to 0.0 and cannot be null, unlike totalPrice.
     */
    private double originalPrice;
    private double actualCost;

    private String customerCarModel;
    /**
     * Bounds of the allowed start window; canTimelyServe dereferences both and isServiceTimeFixed
     * dereferences the earliest one, so they must be set before those are called.
     */
    private java.util.Date earliestServiceBeginTime;
    private java.util.Date lastestServiceBeginTime;
  //仓库
    private long warehouseId ;
    private String warehouseName;

    /**
     * Both lists are stored as given and returned as the same reference, so a caller's later
     * changes to a list show up in the order.
     */
    private List<OrderItem> orderItems;
    private String customerAddressShow;
    /**
     * Cache that getMaintanceTypeName fills on first use when it is null or empty.
     */
    private String maintanceTypeName;
    private String statusDesc;

    private List<OrderDetails> orderDetails;      //订单与出库清单关联

    private String serviceUserName;  //服务人员
    private String stationName;     //服务站名称

    private int ssId;   //隶属分中心
    private String ssName;


    private String ssParentName;

    private int parentId; //服务站父ID
    private int rootId;    //订单链的根订单id
    private int dep;       //服务站 dep

    /**
     * Previous status values are held apart from status and pickStatus; this class copies nothing
     * between them.
     */
    private int oldStatus;
    private int oldPickStatus;
    private int nextOrderDistance;
    private int nextOrderDuration;  //下一单的预计骑行时间
    private int maintainStatus;

    private int type ;      //是否上门单
    private int shopId ;    //关联商铺id



    public int getNextOrderDistance() {
        return nextOrderDistance;
    }

    public void setNextOrderDistance(int nextOrderDistance) {
        this.nextOrderDistance = nextOrderDistance;
    }

    public int getNextOrderDuration() {
        return nextOrderDuration;
    }

    public void setNextOrderDuration(int nextOrderDuration) {
        this.nextOrderDuration = nextOrderDuration;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }


    /**
     * Any one of three independent tests marks the order as PM2.5: the activity equals the PM2.5
     * activity's name, the maintenance type equals the PM2.5 type id, or the customer name starts
     * with "25". Each test can only set the flag to true, so their order does not matter and no
     * test can undo a match from another.
     */
    public boolean isPM25() {
        boolean flag = false;
        if (getActivity() != null && getActivity().equals(ActivityEnum.ACTIVITY_201411_PM25.getName())) {
            flag = true;
        }
        // getMaintanceType boxes the primitive field, so the null check always passes and the
        // comparison unboxes back to a number.
        if (getMaintanceType() != null && getMaintanceType() == MaintanceTypeEnum.PM25.getId()) {
            flag = true;
        }

        // Prefix match on the raw name: "25abc" counts, while " 25" with a leading space does not.
        if(getCustomerName()!=null&&getCustomerName().startsWith("25")){
            flag = true;
        }
        return flag;
    }

    /**
     * A null pay type gives an empty string; the character '1' gives the cash label, and every
     * other character, including '0', gives the card label.
     */
    public String getPayTypeName() {
        if (getPayType() == null) {
            return "";
        }
        return getPayType() == '1' ? "现金" : "刷卡";
    }

    /**
     * Mirrors the first two PM2.5 tests for the wiper activity and type but reads the fields
     * directly; there is no customer-name test here.
     */
    public boolean isWiper() {
        if (activity != null && activity.equals(ActivityEnum.ACTIVITY_201501_Wiper.getName())) {
            return true;
        }
        if (maintanceType == MaintanceTypeEnum.WIPER.getId()) {
            return true;
        }
        return false;
    }

    /**
     * True only when the service start lies strictly inside the window: with earliest 09:00 and
     * latest 11:00, a start at 10:00 passes, but starts at exactly 09:00 or 11:00 fail. All three
     * dates must be non-null, because Date.after and Date.before throw NullPointerException on a
     * null receiver or argument.
     */
    public boolean canTimelyServe(){
        if(serviceBeginTime.after(earliestServiceBeginTime)&&serviceBeginTime.before(lastestServiceBeginTime)){
            return true;
        }
        return false;
    }

    /**
     * Fixed only when both bounds are the same millisecond instant, since Date.equals compares
     * getTime values; earliestServiceBeginTime must be non-null, while a null latest simply yields
     * false.
     */
    public boolean isServiceTimeFixed(){
    	if(earliestServiceBeginTime.equals(lastestServiceBeginTime)){
    		return true;
    	}
    	return false;
    }
    public int getMaintainStatus() {
        return maintainStatus;
    }

    public void setMaintainStatus(int maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(int serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public int getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(int consumerId) {
        this.consumerId = consumerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public Region getCustomerProvince() {
        return customerProvince;
    }

    public void setCustomerProvince(Region customerProvince) {
        this.customerProvince = customerProvince;
    }

    public Region getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(Region customerCity) {
        this.customerCity = customerCity;
    }

    public Region getCustomerDistrict() {
        return customerDistrict;
    }

    public void setCustomerDistrict(Region customerDistrict) {
        this.customerDistrict = customerDistrict;
    }

    public String getCarPlateType() {
        return carPlateType;
    }

    public void setCarPlateType(String carPlateType) {
        this.carPlateType = carPlateType;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public Date getCarRegisterTime() {
        return carRegisterTime;
    }

    public void setCarRegisterTime(Date carRegisterTime) {
        this.carRegisterTime = carRegisterTime;
    }

    public String getCarEngineVIN() {
        return carEngineVIN;
    }

    public void setCarEngineVIN(String carEngineVIN) {
        this.carEngineVIN = carEngineVIN;
    }

    public String getCarEngineNumber() {
        return carEngineNumber;
    }

    public void setCarEngineNumber(String carEngineNumber) {
        this.carEngineNumber = carEngineNumber;
    }

    /**
     * The conditional promotes the int 0 to double, so a null mileage comes back as Double 0.0,
     * not null, and callers cannot tell a missing mileage from zero through this getter.
     */
    public Double getCarMileage() {
    	return carMileage == null ? 0 : carMileage;
    }

    public void setCarMileage(Double carMileage) {
        this.carMileage = carMileage;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Same substitution as getCarMileage: a null total comes back as 0.0.
     */
    public Double getTotalPrice() {
    	return totalPrice == null ? 0 : totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Character getPayType() {
        return payType;
    }

    public void setPayType(Character payType) {
        this.payType = payType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public java.util.Date getAddTime() {
        return addTime;
    }

    public void setAddTime(java.util.Date addTime) {
        this.addTime = addTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Short getMaintanceType() {
        return maintanceType;
    }

    /**
     * Changing the type does not clear a name already cached by getMaintanceTypeName, so that name
     * keeps describing the earlier type until setMaintanceTypeName replaces it.
     */
    public void setMaintanceType(short maintanceType) {
        this.maintanceType = maintanceType;
    }

    public CarModel getCarModel() {
        return carModel;
    }

    public void setCarModel(CarModel carModel) {
        this.carModel = carModel;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public short getDiy() {
        return diy;
    }

    public void setDiy(short diy) {
        this.diy = diy;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ServiceCar getServiceCar() {
        return serviceCar;
    }

    public void setServiceCar(ServiceCar serviceCar) {
        this.serviceCar = serviceCar;
    }

    public String getServiceCarPlateNumber() {
        return serviceCarPlateNumber;
    }

    public void setServiceCarPlateNumber(String serviceCarPlateNumber) {
        this.serviceCarPlateNumber = serviceCarPlateNumber;
    }

    public Date getServiceBeginTime() {
        return serviceBeginTime;
    }

    public void setServiceBeginTime(Date serviceBeginTime) {
        this.serviceBeginTime = serviceBeginTime;
    }

    public Date getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(Date serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public Date getServiceTimeDay() {
        return serviceTimeDay;
    }

    public void setServiceTimeDay(Date serviceTimeDay) {
        this.serviceTimeDay = serviceTimeDay;
    }

    public String getServiceTimeSpan() {
        return serviceTimeSpan;
    }

    public void setServiceTimeSpan(String serviceTimeSpan) {
        this.serviceTimeSpan = serviceTimeSpan;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getProductIsSale() {
        return productIsSale;
    }

    public void setProductIsSale(int productIsSale) {
        this.productIsSale = productIsSale;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public int getCustomerProvinceId() {
        return customerProvinceId;
    }

    public void setCustomerProvinceId(int customerProvinceId) {
        this.customerProvinceId = customerProvinceId;
    }

    public int getCustomerCityId() {
        return customerCityId;
    }

    public void setCustomerCityId(int customerCityId) {
        this.customerCityId = customerCityId;
    }

    public int getCustomerDistrictId() {
        return customerDistrictId;
    }

    public void setCustomerDistrictId(int customerDistrictId) {
        this.customerDistrictId = customerDistrictId;
    }

    public int getServiceCarId() {
        return serviceCarId;
    }

    public void setServiceCarId(int serviceCarId) {
        this.serviceCarId = serviceCarId;
    }

    public int getDistributeStatus() {
        return distributeStatus;
    }

    public void setDistributeStatus(int distributeStatus) {
        this.distributeStatus = distributeStatus;
    }

    public int getPickStatus() {
        return pickStatus;
    }

    public void setPickStatus(int pickStatus) {
        this.pickStatus = pickStatus;
    }

    public String getCustomerAddressShow() {
        return customerAddressShow;
    }

    public void setCustomerAddressShow(String customerAddressShow) {
        this.customerAddressShow = customerAddressShow;
    }

    /**
     * Computes the name on first use when the cache is null or empty, by looking up maintanceType
     * in MaintanceTypeEnum, and stores it so later calls skip the lookup. If the lookup finds no
     * entry, the cache stays as it was and null or empty is returned, and the next call tries the
     * lookup again.
     */
    public String getMaintanceTypeName() {
        if (StringUtils.isEmpty(maintanceTypeName)) {
            // The lookup runs twice, once to test for null and once to read the name, both times
            // with the same short argument.
            if(MaintanceTypeEnum.getMaintainType(maintanceType) != null) {
                maintanceTypeName = MaintanceTypeEnum.getMaintainType(maintanceType).getName();    
            }
            
        }
        return maintanceTypeName;
    }

    /**
     * A non-empty name set here takes precedence over the enum lookup, because the getter only
     * computes a name when the cache is empty.
     */
    public void setMaintanceTypeName(String maintanceTypeName) {
        this.maintanceTypeName = maintanceTypeName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCustomerCarModel() {
        return customerCarModel;
    }

    public void setCustomerCarModel(String customerCarModel) {
        this.customerCarModel = customerCarModel;
    }

    public java.util.Date getEarliestServiceBeginTime() {
        return earliestServiceBeginTime;
    }

    public void setEarliestServiceBeginTime(java.util.Date earliestServiceBeginTime) {
        this.earliestServiceBeginTime = earliestServiceBeginTime;
    }

    public java.util.Date getLastestServiceBeginTime() {
        return lastestServiceBeginTime;
    }

    public void setLastestServiceBeginTime(java.util.Date lastestServiceBeginTime) {
        this.lastestServiceBeginTime = lastestServiceBeginTime;
    }

    public int getPickingBatchId() {
        return pickingBatchId;
    }

    public void setPickingBatchId(int pickingBatchId) {
        this.pickingBatchId = pickingBatchId;
    }

    public List<OrderDetails> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetails> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getServiceUserName() {
        return serviceUserName;
    }

    public void setServiceUserName(String serviceUserName) {
        this.serviceUserName = serviceUserName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public String getServiceCarName() {
        return serviceCarName;
    }

    public void setServiceCarName(String serviceCarName) {
        this.serviceCarName = serviceCarName;
    }

    public int getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(int oldStatus) {
        this.oldStatus = oldStatus;
    }

    public int getOldPickStatus() {
        return oldPickStatus;
    }

    public void setOldPickStatus(int oldPickStatus) {
        this.oldPickStatus = oldPickStatus;
    }

    public int getSsId() {
        return ssId;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public String getSsName() {
        return ssName;
    }

    public void setSsName(String ssName) {
        this.ssName = ssName;
    }

    public double getActualCost() {
        return actualCost;
    }

    public void setActualCost(double actualCost) {
        this.actualCost = actualCost;
    }

    public int getDep() {
        return dep;
    }

    public void setDep(int dep) {
        this.dep = dep;
    }

    public String getSsParentName() {
        return ssParentName;
    }

    public void setSsParentName(String ssParentName) {
        this.ssParentName = ssParentName;
    }

    /**
     * Plain int whose default of 0 equals TYPE_DOOR; nothing here checks it against the two
     * constants.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
