/*
 * Holds one row of a maintenance statistics report, keyed by a date string and a sub-center id,
 * with counters that callers either set directly or raise by one through the inc methods. The
 * old-car PM2.5 figure is computed on each read from pm25Count, vinCount and newVinCount, so those
 * three must be filled before it is asked for. toString renders the date and the counters as text.
 * A main method uses reflection to print source text for one increment method per long field; it
 * changes no record.
 */
package com.melvavio.model;

import java.lang.reflect.Field;

/**
 * Description: 保养统计
 */
public class MaintenanceOrderReportRecord {

    /**
     * Report period as a string, set by the one-argument constructor or setDate and never parsed
     * or validated here.
     */
    private String date;
    private long ssId;                      //分中心ID
    private long pm25Count;                 //抗PM2.5购买份数
    private long vinCount;                  //服务的车辆（即唯一车架号）数量
    private long newVinCount;               //新增VIN车辆（即新注册用户VIN号总数，一个月和一年相加后去掉重复的）

    private double oldCarPm25Count;                     //老用户PM2.5的次数

    private long todayMaintenanceCount;                 //当月新购买的用户在当月再次选择保养的用户数（未经过其他分中心的）
    private long after1DayMaintenanceCount;             //当月新购买的用户在间隔1天选择保养的用户数（未经过其他分中心的）
    private long after2DayMaintenanceCount;             //当月新购买的用户在间隔2天选择保养的用户数（未经过其他分中心的）
    private long after3DayMaintenanceCount;             //当月新购买的用户在间隔3天或以上其的用户数（未经过其他分中心的）
    private long after4DayMaintenanceCount;             //当月新购买的用户在间隔4天选择保养的用户数（未经过其他分中心的）
    private long after5DayMaintenanceCount;             //当月新购买的用户在间隔5天选择保养的用户数（未经过其他分中心的）
    private long after6DayMaintenanceCount;             //当月新购买的用户在间隔6天选择保养的用户数（未经过其他分中心的）
    private long after7DayMaintenanceCount;             //当月新购买的用户在间隔7天选择保养的用户数（未经过其他分中心的）

    private String ssName;                  //分中心名字

    /**
     * Plain flags with setters and is-getters; no method in this class sets them or ties them to
     * the after-day counters.
     */
    private boolean after1;
    private boolean after2;
    private boolean after3;
    private boolean after4;
    private boolean after5;
    private boolean after6;

    /**
     * Leaves date and ssName null and every counter and flag at zero or false.
     */
    public MaintenanceOrderReportRecord() {
    }

    public MaintenanceOrderReportRecord(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getPm25Count() {
        return pm25Count;
    }

    public void setPm25Count(long pm25Count) {
        this.pm25Count = pm25Count;
    }

    public long getVinCount() {
        return vinCount;
    }

    public void setVinCount(long vinCount) {
        this.vinCount = vinCount;
    }

    public long getNewVinCount() {
        return newVinCount;
    }

    public void setNewVinCount(long newVinCount) {
        this.newVinCount = newVinCount;
    }

    public long getTodayMaintenanceCount() {
        return todayMaintenanceCount;
    }

    public void setTodayMaintenanceCount(long todayMaintenanceCount) {
        this.todayMaintenanceCount = todayMaintenanceCount;
    }

    public long getAfter1DayMaintenanceCount() {
        return after1DayMaintenanceCount;
    }

    public void setAfter1DayMaintenanceCount(long after1DayMaintenanceCount) {
        this.after1DayMaintenanceCount = after1DayMaintenanceCount;
    }

    public long getAfter2DayMaintenanceCount() {
        return after2DayMaintenanceCount;
    }

    public void setAfter2DayMaintenanceCount(long after2DayMaintenanceCount) {
        this.after2DayMaintenanceCount = after2DayMaintenanceCount;
    }

    public long getAfter3DayMaintenanceCount() {
        return after3DayMaintenanceCount;
    }

    public void setAfter3DayMaintenanceCount(long after3DayMaintenanceCount) {
        this.after3DayMaintenanceCount = after3DayMaintenanceCount;
    }

    public long getAfter4DayMaintenanceCount() {
        return after4DayMaintenanceCount;
    }

    public void setAfter4DayMaintenanceCount(long after4DayMaintenanceCount) {
        this.after4DayMaintenanceCount = after4DayMaintenanceCount;
    }

    public long getAfter5DayMaintenanceCount() {
        return after5DayMaintenanceCount;
    }

    public void setAfter5DayMaintenanceCount(long after5DayMaintenanceCount) {
        this.after5DayMaintenanceCount = after5DayMaintenanceCount;
    }

    public long getAfter6DayMaintenanceCount() {
        return after6DayMaintenanceCount;
    }

    public void setAfter6DayMaintenanceCount(long after6DayMaintenanceCount) {
        this.after6DayMaintenanceCount = after6DayMaintenanceCount;
    }

    public long getAfter7DayMaintenanceCount() {
        return after7DayMaintenanceCount;
    }

    public void setAfter7DayMaintenanceCount(long after7DayMaintenanceCount) {
        this.after7DayMaintenanceCount = after7DayMaintenanceCount;
    }


    /**
     * Each inc method adds exactly one; a count built up this way can later be overwritten by the
     * matching setter, and the reverse.
     */
    public void incPm25Count() {
        this.pm25Count++;
    }

    public void incVinCount() {
        this.vinCount++;
    }

    public void incNewVinCount() {
        this.newVinCount++;
    }

    /**
     * Scales pm25Count by the share of vehicles that are not new: pm25Count * (vinCount -
     * newVinCount) / vinCount. All operands are long, so the quotient is truncated before it is
     * widened to double; with pm25Count 10, vinCount 4 and newVinCount 1 it gives 30 / 4 = 7,
     * returned as 7.0.
     */
    public double getOldCarPm25Count() {
        // Long division by zero would throw ArithmeticException, so a record with no vehicles
        // reports 0.0 instead.
        if(vinCount == 0) {
            return 0.0;
        }
        return pm25Count * (vinCount-newVinCount) / vinCount;
    }

    public boolean isAfter1() {
        return after1;
    }

    public void setAfter1(boolean after1) {
        this.after1 = after1;
    }

    public boolean isAfter2() {
        return after2;
    }

    public void setAfter2(boolean after2) {
        this.after2 = after2;
    }

    public boolean isAfter3() {
        return after3;
    }

    public void setAfter3(boolean after3) {
        this.after3 = after3;
    }

    public boolean isAfter4() {
        return after4;
    }

    public void setAfter4(boolean after4) {
        this.after4 = after4;
    }

    public boolean isAfter5() {
        return after5;
    }

    public void setAfter5(boolean after5) {
        this.after5 = after5;
    }

    public boolean isAfter6() {
        return after6;
    }

    public void setAfter6(boolean after6) {
        this.after6 = after6;
    }

    public long getSsId() {
        return ssId;
    }

    public void setSsId(long ssId) {
        this.ssId = ssId;
    }

    public String getSsName() {
        return ssName;
    }

    public void setSsName(String ssName) {
        this.ssName = ssName;
    }

    /**
     * Covers the date and the count fields only; ssId, ssName and the after flags are left out of
     * the text.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MaintenanceOrderReportRecord{");
        sb.append("date='").append(date).append('\'');
        sb.append(", pm25Count=").append(pm25Count);
        sb.append(", vinCount=").append(vinCount);
        sb.append(", newVinCount=").append(newVinCount);
        sb.append(", todayMaintenanceCount=").append(todayMaintenanceCount);
        sb.append(", after1DayMaintenanceCount=").append(after1DayMaintenanceCount);
        sb.append(", after2DayMaintenanceCount=").append(after2DayMaintenanceCount);
        sb.append(", after3DayMaintenanceCount=").append(after3DayMaintenanceCount);
        sb.append(", after4DayMaintenanceCount=").append(after4DayMaintenanceCount);
        sb.append(", after5DayMaintenanceCount=").append(after5DayMaintenanceCount);
        sb.append(", after6DayMaintenanceCount=").append(after6DayMaintenanceCount);
        sb.append(", after7DayMaintenanceCount=").append(after7DayMaintenanceCount);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Generates text, not behaviour: prints the number of declared fields, then prints a source
     * snippet for an increment method for each field whose type is primitive long.
     */
    public static void main(String[] args) {

        // getDeclaredFields returns fields in no order the platform guarantees, so the printed
        // snippets may not follow declaration order.
        Field[] fields = MaintenanceOrderReportRecord.class.getDeclaredFields();
        System.out.println(fields.length);

        for (Field field : fields) {
            String type = field.getType().getName();
            String name = field.getName();
            // Matches primitive long only, so the String, double and boolean fields are skipped;
            // ssId is a long, so a snippet for incSsId is printed as well.
            if(type.equals("long")) {
                // Upper-cases only the first letter: vinCount becomes VinCount, giving the header
                // public void incVinCount () {.
                String fullName = (name.toUpperCase()).substring(0, 1) + name.substring(1);
                System.out.println("public void inc" + fullName + " () {");
                System.out.println("\tthis."+name+" ++;");
                System.out.println("}");
                System.out.println("");
            }
        }

    }
}
