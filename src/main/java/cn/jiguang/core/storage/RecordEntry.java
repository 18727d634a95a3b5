/*
 * Holds one row of the request statistics. The positional setters (first to fifth string, first to
 * sixth int) fill the five text and six number fields in that order.
 */
package cn.jiguang.core.storage;

/** A row of RecordDatabase: the request statistics of one process, SDK, version and address. */
public class RecordEntry {
    private String id;
    private String key;
    private String sdk;
    private String version;
    private String platform;
    private int resultCount;
    private int times;
    private int day;
    private int hour;
    private int minute;
    private int total;

    /**
     * Each setter maps its position to a field: the first string is the id, the first int is
     * resultCount, and so on.
     */
    public void setFirstString(String value) { id = value; }
    public void setSecondString(String value) { key = value; }
    public void setThirdString(String value) { sdk = value; }
    public void setFourthString(String value) { version = value; }
    public void setFifthString(String value) { platform = value; }
    public void setFirstInt(int value) { resultCount = value; }
    public void setSecondInt(int value) { times = value; }
    public void setThirdInt(int value) { day = value; }
    public void setFourthInt(int value) { hour = value; }
    public void setFifthInt(int value) { minute = value; }
    public void setSixthInt(int value) { total = value; }

    public String getId() { return id; }
    public String getKey() { return key; }
    public String getSdk() { return sdk; }
    public String getVersion() { return version; }
    public String getPlatform() { return platform; }
    public int getResultCount() { return resultCount; }
    public int getTimes() { return times; }
    public int getDay() { return day; }
    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public int getTotal() { return total; }

    /**
     * Joins all eleven fields with commas in setter order, with no quoting. A null text field
     * prints as "null", so id "p", key null and all ints 0 give "p,null,...,0".
     */
    @Override
    public String toString() {
        return id + "," + key + "," + sdk + "," + version + "," + platform + "," + resultCount + "," + times
                + "," + day + "," + hour + "," + minute + "," + total;
    }
}
