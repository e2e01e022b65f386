package com.melvavio.model.c.checkreport;

import java.util.Date;

/**
 * Holds the header of one check report: the order and car model it belongs to, the car's name and
 * plate, the customer phone, a send counter, the maintenance time and an overall suggestion. All
 * fields are set and read through plain getters and setters. toString lists the fields as
 * "name:value, " inside brackets.
 */
public class CheckReport
{
    private int id;  // 主键

    private int orderId;   // 订单号

    private int carModelId;  // 车型ID
    
    private String carModelName;

    private String carName;  // 车名字

    private String customerPhone;  // 客户电话

    /**
     * Starts at 0, and nothing in this class increments it; callers set the count through
     * setSendTimes.
     */
    private int sendTimes;    // 发送次数

    private String carPlateNumber;  // 车牌号

    /**
     * The getter and setter pass the same Date instance, so changing that Date elsewhere also
     * changes this report.
     */
    private Date maintainTime;   // 维护时间

    private String suggestion;  // 该车的全局建议

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getOrderId()
    {
        return orderId;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public int getCarModelId()
    {
        return carModelId;
    }

    public void setCarModelId(int carModelId)
    {
        this.carModelId = carModelId;
    }

    public String getCarName()
    {
        return carName;
    }

    public void setCarName(String carName)
    {
        this.carName = carName;
    }

    public String getCustomerPhone()
    {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone)
    {
        this.customerPhone = customerPhone;
    }

    public int getSendTimes()
    {
        return sendTimes;
    }

    public void setSendTimes(int sendTimes)
    {
        this.sendTimes = sendTimes;
    }

    public String getCarPlateNumber()
    {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber)
    {
        this.carPlateNumber = carPlateNumber;
    }

    public Date getMaintainTime()
    {
        return maintainTime;
    }

    public void setMaintainTime(Date maintainTime)
    {
        this.maintainTime = maintainTime;
    }

    public String getSuggestion()
    {
        return suggestion;
    }

    public void setSuggestion(String suggestion)
    {
        this.suggestion = suggestion;
    }

	public String getCarModelName() {
		return carModelName;
	}

	public void setCarModelName(String carModelName) {
		this.carModelName = carModelName;
	}

	@Override
	public String toString() {
		// Lists every field except carModelName, in the order id, orderId, carModelId, carName,
		// customerPhone, sendTimes, carPlateNumber, maintainTime, suggestion. The Date prints
		// through its own toString, or as "null" when unset.
		StringBuilder sb = new StringBuilder();
		sb.append("id:");
		sb.append(id);
		sb.append(", ");
		sb.append("orderId:");
		sb.append(orderId);
		sb.append(", ");
		sb.append("carModelId:");
		sb.append(carModelId);
		sb.append(", ");
		sb.append("carName:");
		sb.append(carName);
		sb.append(", ");
		sb.append("customerPhone:");
		sb.append(customerPhone);
		sb.append(", ");
		sb.append("sendTimes:");
		sb.append(sendTimes);
		sb.append(", ");
		sb.append("carPlateNumber:");
		sb.append(carPlateNumber);
		sb.append(", ");
		sb.append("maintainTime:");
		sb.append(maintainTime);
		sb.append(", ");
		sb.append("suggestion:");
		sb.append(suggestion);
		sb.append(", ");
		sb.append("");
		return "[" + sb.toString() + "]";
	}
}
