/*
 * Holds one car model's maintenance schedule as a raw JSON string and turns it into a short list
 * of mileage nodes. getNodes parses baoyang, picks nodes around a given mileage and trims the
 * result to the last six. The other members are plain accessors. A static map pairs item codes
 * with display labels.
 */
package com.melvavio.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class CarBaoyangNode {

    private int id;
    private int carModelId;
    private String carModelName;
    private int brandId;
    private String brandName;
    private int serialId;
    private String serialName;
    /**
     * Raw JSON read by getNodes: a data object whose first value holds a list object, whose values
     * are nodes that each carry a mile field.
     */
    private String baoyang;
    private int version;

    /**
     * Static and mutable, so every instance shares this one map, which is filled once when the
     * class loads.
     */
    public static Map<Integer, String> itemMap = new HashMap<>();
    static {
        itemMap.put(1,"更换机油");
        itemMap.put(2,"更换机油滤清器");
        itemMap.put(3,"更换空气滤清器");
        itemMap.put(4,"更换燃油滤清器");
        itemMap.put(5,"更换空调滤清器");
        itemMap.put(6,"更换火花塞");
        itemMap.put(9,"更换制动液");
        itemMap.put(10,"更换变速箱油（自动）");
        itemMap.put(12,"更换防冻冷却液");
        itemMap.put(24,"清洗节气门");
    }

    public JSONArray getNodes() {
        // With mileage 0 and minCount 5, the first five nodes are taken and each counts as beyond
        // the mileage, so no more are added: the result is the first five nodes.
        return getNodes(0, 5);
    }

    public JSONArray getNodes(double mile, int minCount) {
        if (this.baoyang == null) {
            return new JSONArray();
        }
        JSONArray nodes = new JSONArray();
        int maxCount = 6;
        try {
            int nextCount = 0;
            JSONObject json = JSONObject.fromObject(this.baoyang);
            // Takes whichever value of data the object yields first. A missing data or list object
            // throws here, and the method then returns an empty array.
            JSONObject li = (JSONObject) new ArrayList<>(json.optJSONObject("data").values()).get(0);
            JSONObject list = li.optJSONObject("list");
            List<JSONObject> bylist = new ArrayList<>(list.values());
            // take at least minCount nodes plus everything up to the given mileage, then at most two beyond it
            for (JSONObject byone : bylist) {
                int m = byone.optInt("mile");
                // minCount drops for every taken node, including those within the mileage. Example
                // with a node every 5000 and mile 30000: the six nodes up to 30000 are taken,
                // 35000 and 40000 come in through the else branch, and 45000 is skipped.
                if (minCount > 0 || m <= mile) {
                    nodes.add(byone);
                    minCount--;
                    if (m > mile) {
                        nextCount++;
                    }
                } else if (m > mile && nextCount < 2) {
                    nodes.add(byone);
                    nextCount++;
                }
            }
            // keep only the last six nodes
            if(nodes.size()>maxCount){
            	JSONArray l = new JSONArray();
            	for (int i = nodes.size()-maxCount ; i < nodes.size(); i++) {
            		l.add(nodes.get(i));
            	}
            	nodes = l;
            }
        } catch (Exception e) {
            // Any failure is only printed; the method still returns the nodes gathered before it,
            // possibly none.
            e.printStackTrace();
        }

        return nodes;
    }


    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(int value) {
        this.carModelId = value;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String value) {
        this.carModelName = value;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int value) {
        this.brandId = value;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String value) {
        this.brandName = value;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int value) {
        this.serialId = value;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String value) {
        this.serialName = value;
    }

    public String getBaoyang() {
        return baoyang;
    }

    public void setBaoyang(String value) {
        this.baoyang = value;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        this.version = value;
    }


    @Override
    public String toString() {
        String str = "";
        str += "id:" + this.id + ", ";
        str += "carModelId:" + this.carModelId + ", ";
        str += "carModelName:" + this.carModelName + ", ";
        str += "brandId:" + this.brandId + ", ";
        str += "brandName:" + this.brandName + ", ";
        str += "serialId:" + this.serialId + ", ";
        str += "serialName:" + this.serialName + ", ";
        str += "baoyang:" + this.baoyang + ", ";
        str += "version:" + this.version + ", ";
        str += "";
        // Gives for example [id:1, carModelId:2, ..., version:0, ] with a trailing separator.
        return "[" + str + "]";
    }
}
