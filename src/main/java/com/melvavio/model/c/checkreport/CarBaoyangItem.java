/*
 * Holds one row linking a car model, with its year, brand and serial, to a baoyang item and that
 * item's lifeCircle. Every field is reached through a plain getter and setter. toString lists each
 * field in declaration order as "name:value, " inside brackets, for example "[id:1, carModelId:2,
 * ... lifeCircle:null, ]".
 */
package com.melvavio.model.c.checkreport;

public class CarBaoyangItem
{
    private int id;

    /**
     * Each id is stored next to its display name, and nothing in this class keeps the two
     * consistent.
     */
    private int carModelId;

    /**
     * Kept as a plain int, so an unset year reads as 0.
     */
    private int year;

    private String carModelName;

    private int brandId;
    
    private String brandName;
    
    private int serialId;
    
    private String serialName;

    private int baoyangItemId;
    
    private String baoyangItemName;
 
    /**
     * Held as free text; nothing here parses it into a number or an interval.
     */
    private String lifeCircle;   //更换周期

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getCarModelId()
    {
        return carModelId;
    }

    public void setCarModelId(int carModelId)
    {
        this.carModelId = carModelId;
    }

    public int getYear()
    {
        return year;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    public String getCarModelName()
    {
        return carModelName;
    }

    public void setCarModelName(String carModelName)
    {
        this.carModelName = carModelName;
    }

    public int getBrandId()
    {
        return brandId;
    }

    public void setBrandId(int brandId)
    {
        this.brandId = brandId;
    }

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public int getSerialId() {
		return serialId;
	}

	public void setSerialId(int serialId) {
		this.serialId = serialId;
	}

	public String getSerialName() {
		return serialName;
	}

	public void setSerialName(String serialName) {
		this.serialName = serialName;
	}

	public int getBaoyangItemId() {
		return baoyangItemId;
	}

	public void setBaoyangItemId(int baoyangItemId) {
		this.baoyangItemId = baoyangItemId;
	}

	public String getBaoyangItemName() {
		return baoyangItemName;
	}

	public void setBaoyangItemName(String baoyangItemName) {
		this.baoyangItemName = baoyangItemName;
	}

	public String getLifeCircle() {
		return lifeCircle;
	}

	public void setLifeCircle(String lifeCircle) {
		this.lifeCircle = lifeCircle;
	}

	@Override
	public String toString() {
		// StringBuilder.append prints null strings as "null", so unset names show that way instead
		// of failing.
		StringBuilder sb = new StringBuilder();
		sb.append("id:");
		sb.append(id);
		sb.append(", ");
		sb.append("carModelId:");
		sb.append(carModelId);
		sb.append(", ");
		sb.append("year:");
		sb.append(year);
		sb.append(", ");
		sb.append("carModelName:");
		sb.append(carModelName);
		sb.append(", ");
		sb.append("brandId:");
		sb.append(brandId);
		sb.append(", ");
		sb.append("brandName:");
		sb.append(brandName);
		sb.append(", ");
		sb.append("serialId:");
		sb.append(serialId);
		sb.append(", ");
		sb.append("serialName:");
		sb.append(serialName);
		sb.append(", ");
		sb.append("baoyangItemId:");
		sb.append(baoyangItemId);
		sb.append(", ");
		sb.append("baoyangItemName:");
		sb.append(baoyangItemName);
		sb.append(", ");
		sb.append("lifeCircle:");
		sb.append(lifeCircle);
		sb.append(", ");
		sb.append("");
		return "[" + sb.toString() + "]";
	}
}
