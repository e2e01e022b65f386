/*
 * Mutable description of one product: id, name, brand and category names, model, a capacity and a
 * deprecated flag, with no validation.
 */
package com.melvavio.cxf.model;

public class ProductWS {
    private int id;
    private String name;
    private String brandName;
    private String cateName;
    private String model;
    /**
     * A double, so fractional capacities are kept; it defaults to 0.0.
     */
    private double capacity;
    /**
     * An int, not a boolean; this class gives no meaning to its values, and it defaults to 0.
     */
    private int deprecated;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getBrandName() {
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCateName() {
        return cateName;
    }
    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getModel() {
        return model;
    }
    public void setModel(String model) {
        this.model = model;
    }

    public double getCapacity() {
        return capacity;
    }
    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    public int getDeprecated() {
        return deprecated;
    }
    public void setDeprecated(int deprecated) {
        this.deprecated = deprecated;
    }
}
