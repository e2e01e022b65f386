/*
 * Holds one vehicle model record as plain fields with setters and getters for identity, engine,
 * gearbox, body, tire and equipment data. Most getters return the stored value, but getBrandName,
 * getModelName, getSellName, getSerialName and getCapitalComposition build labels at call time
 * from the raw name fields, capitalComposition, inductionType and displacement, with separate
 * rules for three brand-name literals. toMergeKey joins those labels with the two power values
 * into one tab-separated string, so records that agree on all six give equal keys. Nothing is
 * cached, so the fields a derivation reads must be set before its getter is called.
 */
package com.melvavio.model;

import com.google.common.base.Joiner;

public class LiyangCarModelFeature {

	private int id;
	private String levelId;
	private String manufacture;
	/**
	 * Stored as set; getModelName and getSellName branch on this raw value with contains, not on
	 * the getBrandName label, so it must be set before either runs.
	 */
	private String brandName;
	private String serialName;
	private String modelName;
	/**
	 * Raw label; getSellName builds its number and letter parts from the first space-separated
	 * token only, and its second brand branch also searches the whole string.
	 */
	private String sellName;
	private int year;
	private String effluentStandard;
	private String vehicleType;
	
	private int marketYear;
	private int marketMonth;
	private int produceYear;
	private int produceStopYear;
	private String produceStatus;
	private String country;
	private String capitalComposition;
	private int cylinderVolume;
	private double displacement;
	private String inductionType;
	private String fuelType;
	private String fuelLabel;
	private int powerPs;
	private double powerKw;
	private String cylinderArrangement;
	private int cylinders;
	private int cylinderValves;
	private String gearType;
	private String gearDesc;
	private String gearNumber;
	private String frontBrakeType;
	private String backBrakeType;
	private String powerType;
	private String engineLocation;
	private String driveMode;
	
	private int wheelBase;
	private String doorNumber;
	private String seatNumber;
	private int maximumSpeed;
	private String maximumLoad;
	private String frontTireSpec;
	private String backTireSpec;
	private String frontWheelHubSpec;
	private String backWheelHubSpec;
	private String wheelHubMaterial;
	private String spareTireSpec;
	
	private String powerSunroof;
	private String panoramicSunroof;
	private String xenonHeadlights;
	private String frontFrontLamp;
	private String rearWiper;
	private String airCondition;
	private String automaticAirCondition;

	private double capacity;
	private int carModelId; 
	
	@Override
	public String toString() {
		// Only levelId is printed, so records sharing a levelId print the same text.
		return levelId;
	}

	/**
	 * Joins six values with tabs: the reduced capital composition, the derived brand, model and
	 * sell labels, then powerKw and powerPs as Java prints them, e.g. 100.0 and 136. Any change to
	 * those getters changes these keys.
	 */
	public String toMergeKey() {
		return Joiner.on("\t").join(getCapitalComposition(), getBrandName(), getModelName(), getSellName(), powerKw, powerPs);
	}

	/**
	 * Uses the raw sellName rather than getSellName, so sellName "1.8T X" with displacement 1.8
	 * gives "1.8T X:1.8".
	 */
	public String originalInfo() {
		return Joiner.on(":").join(sellName, displacement);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public String getManufacture() {
		return manufacture;
	}

	public void setManufacture(String manufacture) {
		this.manufacture = manufacture;
	}

	/**
	 * getCapitalComposition reduces the stored value to one of two literals, so every non-domestic
	 * record gets the import literal in parentheses after the raw name. Only domestic records
	 * reach the first brand literal check, which replaces the whole name with a fixed literal.
	 */
	public String getBrandName() {
		if (!("国产".equals(getCapitalComposition())))
			return brandName + " (" + getCapitalComposition() + ")";
		else if (brandName.contains("宝马"))
			return "华晨宝马";
		else
			return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getSerialName() {
		// Keeps only the text inside bracket pairs and drops everything around them, e.g.
		// "ab[cd]ef" becomes "cd" and "a[b]c[d]" becomes "bd"; a string with no closed pair does
		// not match and is returned as it is.
		return serialName.contains("[") ? serialName.replaceAll("[^\\]\\[]*\\[([^\\]\\[]*)\\][^\\]\\[]*", "$1") : serialName;
	}

	public void setSerialName(String serialName) {
		this.serialName = serialName;
	}

	/**
	 * The brand checks run in order on the raw brandName and the first match returns. The first
	 * two brand literals return the bracket-reduced serialName, the third builds on it, and every
	 * other brand uses the bracket-reduced modelName.
	 */
	public String getModelName() {
		if(brandName.contains("宝马"))
			return getSerialName();

		if(brandName.contains("奥迪"))
			return getSerialName();

		if(brandName.contains("奔驰")){
			// Removes every occurrence of a fixed Latin-letter literal from the reduced serialName
			// and trims. It then appends the one-character suffix literal only when the name does
			// not already contain it.
			String serialName1 = getSerialName().replaceAll("AMG", "").trim();
			if(!serialName1.contains("级")) serialName1+="级";
			return serialName1;
		}  
		else
			return modelName.contains("[") ? modelName.replaceAll("[^\\]\\[]*\\[([^\\]\\[]*)\\][^\\]\\[]*", "$1") : modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getSellName() {
		// Only the first space-separated token is used, and a null sellName gives an empty token;
		// e.g. "1.8TFSI X" yields "1.8TFSI".
		String output  = sellName == null ? "" : sellName.split(" ")[0];
		// number keeps digits and dots and letters keeps ASCII letters, so "1.8TFSI" splits into
		// "1.8" and "TFSI".
		String number =  output.replaceAll("[^0-9\\.]", "");
		String letters = output.replaceAll("[^a-zA-Z]", "");
		// Whole numbers get a decimal part: "18" becomes "18.0", while "1.8" is left alone.
		if(number.matches("\\d+")){
			number +=".0";
		}

		// A token with no letters gets "L" only when inductionType equals the literal; otherwise
		// letters stays empty.
		if(letters.isEmpty() && "自然吸气".equals(getInductionType())) letters ="L";

		// Codes of three or more letters are set off by a space, so "1.8TFSI" ends as "1.8 TFSI"
		// while "2.0T" stays "2.0T".
		if (letters.length() >= 3) letters = " "+letters;

		output = number+letters;
		String model = output;
		// The three brand tests below are separate ifs on the raw brandName, so a name containing
		// more than one literal keeps the model of the last matching branch. The first brand puts
		// the bracket-reduced modelName in front of output.
		if(brandName.contains("宝马")){
			model  = (modelName.contains("[") ? modelName.replaceAll("[^\\]\\[]*\\[([^\\]\\[]*)\\][^\\]\\[]*", "$1") : modelName) + " "+output;
		}

		if(brandName.contains("奥迪")){
			// When the parsed number equals displacement exactly, letters collapse to "T" if they
			// start with T and to "L" otherwise. For example, "1.8TFSI" with displacement 1.8
			// becomes "1.8T".
			if(displacement == Double.parseDouble(number)) {
				letters = letters.trim().startsWith("T")?"T":"L";
				output = number+letters;
				model = output;
			}
			
			// A later word of sellName made of digits and dots joined to one of the four code
			// words and followed by a space is appended. The greedy prefix picks the last such
			// word, so "1.8TFSI X 40TFSI Y" gives "1.8T 40TFSI". A code word at the very end has
			// no trailing space and is not picked up.
			if(sellName.matches(".* [\\d\\.]*(TFSI|TDI|FSI|VTG) .*")){
				model = output+" "+sellName.replaceAll(".* ([\\d\\.]*)(TFSI|TDI|FSI|VTG) .*", "$1$2");
			}
		}

		// The third brand puts output first and the bracket-reduced modelName after it.
		if(brandName.contains(("奔驰"))){
			model = output+" "+(modelName.contains("[") ? modelName.replaceAll("[^\\]\\[]*\\[([^\\]\\[]*)\\][^\\]\\[]*", "$1") : modelName);
		}

		// The label may be an ASCII part, a space, a part with no ASCII letters, digits or spaces,
		// a space and another ASCII part. In that case the middle part moves to the end, so "1.6L
		// <word> X" becomes "1.6L X <word>".
		if(model.matches("[0-9a-zA-Z \\.]+ [^0-9a-zA-Z ]+ [0-9a-zA-Z \\.]+"))
			model = model.replaceAll("([0-9a-zA-Z \\.]+) ([^0-9a-zA-Z ]+) ([0-9a-zA-Z \\.]+)", "$1 $3 $2");

		return model;
	}

	public void setSellName(String sellName) {
		this.sellName = sellName;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getEffluentStandard() {
		return effluentStandard;
	}

	public void setEffluentStandard(String effluentStandard) {
		this.effluentStandard = effluentStandard;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public int getMarketYear() {
		return marketYear;
	}

	public void setMarketYear(int marketYear) {
		this.marketYear = marketYear;
	}

	public int getMarketMonth() {
		return marketMonth;
	}

	public void setMarketMonth(int marketMonth) {
		this.marketMonth = marketMonth;
	}

	public int getProduceYear() {
		return produceYear;
	}

	public void setProduceYear(int produceYear) {
		this.produceYear = produceYear;
	}

	public int getProduceStopYear() {
		return produceStopYear;
	}

	public void setProduceStopYear(int produceStopYear) {
		this.produceStopYear = produceStopYear;
	}

	public String getProduceStatus() {
		return produceStatus;
	}

	public void setProduceStatus(String produceStatus) {
		this.produceStatus = produceStatus;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Any stored value other than the import literal, including null, reads as the domestic
	 * literal, so getBrandName and toMergeKey only ever see these two.
	 */
	public String getCapitalComposition() {
		//资产构成只关注国产和进口
		return "进口".equals(capitalComposition)?capitalComposition:"国产";
	}

	public void setCapitalComposition(String capitalComposition) {
		this.capitalComposition = capitalComposition;
	}

	public int getCylinderVolume() {
		return cylinderVolume;
	}

	public void setCylinderVolume(int cylinderVolume) {
		this.cylinderVolume = cylinderVolume;
	}

	public double getDisplacement() {
		return displacement;
	}

	public void setDisplacement(double displacement) {
		this.displacement = displacement;
	}

	public String getInductionType() {
		return inductionType;
	}

	public void setInductionType(String inductionType) {
		this.inductionType = inductionType;
	}

	public String getFuelType() {
		return fuelType;
	}

	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}

	public String getFuelLabel() {
		return fuelLabel;
	}

	public void setFuelLabel(String fuelLabel) {
		this.fuelLabel = fuelLabel;
	}

	public int getPowerPs() {
		return powerPs;
	}

	public void setPowerPs(int powerPs) {
		this.powerPs = powerPs;
	}

	public double getPowerKw() {
		return powerKw;
	}

	public void setPowerKw(double powerKw) {
		this.powerKw = powerKw;
	}	

	public String getCylinderArrangement() {
		return cylinderArrangement;
	}

	public void setCylinderArrangement(String cylinderArrangement) {
		this.cylinderArrangement = cylinderArrangement;
	}

	public int getCylinders() {
		return cylinders;
	}

	public void setCylinders(int cylinders) {
		this.cylinders = cylinders;
	}

	public int getCylinderValves() {
		return cylinderValves;
	}

	public void setCylinderValves(int cylinderValves) {
		this.cylinderValves = cylinderValves;
	}

	public String getGearType() {
		return gearType;
	}

	public void setGearType(String gearType) {
		this.gearType = gearType;
	}

	public String getGearDesc() {
		return gearDesc;
	}

	public void setGearDesc(String gearDesc) {
		this.gearDesc = gearDesc;
	}

	public String getGearNumber() {
		return gearNumber;
	}

	public void setGearNumber(String gearNumber) {
		this.gearNumber = gearNumber;
	}

	public String getFrontBrakeType() {
		return frontBrakeType;
	}

	public void setFrontBrakeType(String frontBrakeType) {
		this.frontBrakeType = frontBrakeType;
	}

	public String getBackBrakeType() {
		return backBrakeType;
	}

	public void setBackBrakeType(String backBrakeType) {
		this.backBrakeType = backBrakeType;
	}

	public String getPowerType() {
		return powerType;
	}

	public void setPowerType(String powerType) {
		this.powerType = powerType;
	}
	
	public String getEngineLocation() {
		return engineLocation;
	}

	public void setEngineLocation(String engineLocation) {
		this.engineLocation = engineLocation;
	}

	public String getDriveMode() {
		return driveMode;
	}

	public void setDriveMode(String driveMode) {
		this.driveMode = driveMode;
	}

	public int getWheelBase() {
		return wheelBase;
	}

	public void setWheelBase(int wheelBase) {
		this.wheelBase = wheelBase;
	}

	public String getDoorNumber() {
		return doorNumber;
	}

	public void setDoorNumber(String doorNumber) {
		this.doorNumber = doorNumber;
	}

	public String getSeatNumber() {
		return seatNumber;
	}

	public void setSeatNumber(String seatNumber) {
		this.seatNumber = seatNumber;
	}

	public int getMaximumSpeed() {
		return maximumSpeed;
	}

	public void setMaximumSpeed(int maximumSpeed) {
		this.maximumSpeed = maximumSpeed;
	}

	public String getMaximumLoad() {
		return maximumLoad;
	}

	public void setMaximumLoad(String maximumLoad) {
		this.maximumLoad = maximumLoad;
	}

	public String getFrontTireSpec() {
		return frontTireSpec;
	}

	public void setFrontTireSpec(String frontTireSpec) {
		this.frontTireSpec = frontTireSpec;
	}

	public String getBackTireSpec() {
		return backTireSpec;
	}

	public void setBackTireSpec(String backTireSpec) {
		this.backTireSpec = backTireSpec;
	}

	public String getFrontWheelHubSpec() {
		return frontWheelHubSpec;
	}

	public void setFrontWheelHubSpec(String frontWheelHubSpec) {
		this.frontWheelHubSpec = frontWheelHubSpec;
	}

	public String getBackWheelHubSpec() {
		return backWheelHubSpec;
	}

	public void setBackWheelHubSpec(String backWheelHubSpec) {
		this.backWheelHubSpec = backWheelHubSpec;
	}

	public String getWheelHubMaterial() {
		return wheelHubMaterial;
	}

	public void setWheelHubMaterial(String wheelHubMaterial) {
		this.wheelHubMaterial = wheelHubMaterial;
	}

	public String getSpareTireSpec() {
		return spareTireSpec;
	}

	public void setSpareTireSpec(String spareTireSpec) {
		this.spareTireSpec = spareTireSpec;
	}

	public String getPowerSunroof() {
		return powerSunroof;
	}

	public void setPowerSunroof(String powerSunroof) {
		this.powerSunroof = powerSunroof;
	}

	public String getPanoramicSunroof() {
		return panoramicSunroof;
	}

	public void setPanoramicSunroof(String panoramicSunroof) {
		this.panoramicSunroof = panoramicSunroof;
	}

	public String getXenonHeadlights() {
		return xenonHeadlights;
	}

	public void setXenonHeadlights(String xenonHeadlights) {
		this.xenonHeadlights = xenonHeadlights;
	}

	public String getFrontFrontLamp() {
		return frontFrontLamp;
	}

	public void setFrontFrontLamp(String frontFrontLamp) {
		this.frontFrontLamp = frontFrontLamp;
	}

	public String getRearWiper() {
		return rearWiper;
	}

	public void setRearWiper(String rearWiper) {
		this.rearWiper = rearWiper;
	}

	public String getAirCondition() {
		return airCondition;
	}

	public void setAirCondition(String airCondition) {
		this.airCondition = airCondition;
	}
	
	public String getAutomaticAirCondition() {
		return automaticAirCondition;
	}

	public void setAutomaticAirCondition(String automaticAirCondition) {
		this.automaticAirCondition = automaticAirCondition;
	}

	public double getCapacity() {
		return capacity;
	}

	public void setCapacity(double capacity) {
		this.capacity = capacity;
	}

	public int getCarModelId() {
		return carModelId;
	}

	public void setCarModelId(int carModelId) {
		this.carModelId = carModelId;
	}

	// 原值, 供 mapper 写库: the getters above return derived names
	private String getRawBrandName() {
		return brandName;
	}

	private String getRawSerialName() {
		return serialName;
	}

	private String getRawModelName() {
		return modelName;
	}

	private String getRawSellName() {
		return sellName;
	}
	
    /**
     * Standalone run of the getSellName steps on fixed sample values, differing in two ways. Here
     * letters becomes L without the inductionType test, and the displacement branch changes output
     * but not model. It prints the spaced label: the final code word ends the string, so nothing is
     * appended.
     */
    public static void main(String[] args) {
		String sellName = "1.8TFSI 双离合 40TFSI";
		String brandName="奥迪";
		String modelName ="1.8TFSI 双离合 40TFSI";
		double displacement =1.8D;
        // Traced on the samples: the token "1.8TFSI" gives number "1.8" and letters " TFSI".
        // Displacement 1.8 matches, so output becomes "1.8T" while model keeps "1.8 TFSI". The
        // swap pattern needs three parts, so "1.8 TFSI" is printed.
        String output  = sellName == null ? "" : sellName.split(" ")[0];
        String number =  output.replaceAll("[^0-9\\.]", "");
        String letters = output.replaceAll("[^a-zA-Z]", "");
        if(number.matches("\\d+")){
        	number +=".0";
        }

        if(letters.isEmpty()) letters ="L";

        if (letters.length() >= 3) letters = " "+letters;

        output = number+letters;
        String model = output;
		if(brandName.contains("宝马")){
			model  = (modelName.contains("[") ? modelName.replaceAll("[^\\]\\[]*\\[([^\\]\\[]*)\\][^\\]\\[]*", "$1") : modelName) + " "+output;
		}

		if(brandName.contains("奥迪")){
			if(displacement == Double.parseDouble(number)) {
				letters = letters.trim().startsWith("T")?"T":"L";
				output = number+letters;
			} 

			if(sellName.matches(".* [\\d\\.]*(TFSI|TDI|FSI|VTG) .*")){
				model = output+" "+sellName.replaceAll(".* ([\\d\\.]*)(TFSI|TDI|FSI|VTG) .*", "$1$2");
			}
		}

		if(model.matches("[0-9a-zA-Z \\.]+ [^0-9a-zA-Z ]+ [0-9a-zA-Z \\.]+"))
			model = model.replaceAll("([0-9a-zA-Z \\.]+) ([^0-9a-zA-Z ]+) ([0-9a-zA-Z \\.]+)", "$1 $3 $2");
		
		System.out.println(model);
	}
}
