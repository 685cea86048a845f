/*
 * Plain holder for place data in public string fields; each of the three constructors fills only
 * its own subset and leaves every other field null.
 */
package com.torverio.base.model;

public class PositionBean {
    /** 地址 */
    public String position;
    /** 经度 */
    public String longitude;
    /** 纬度 */
    public String latitude;
    /**省份名字*/
    public String provincename;
    /**城市名字*/
    public String cityname;
    /**区县名字*/
    public String areaname;
    /**区县代码*/
    public String areacode;
    /**品牌代码*/
    public String brand;

    /**目的地*/
    public String positionEnd;
    /**目的地*/
    public String latitudeEnd;
    /**目的地*/
    public String longitudeEnd;

    /**
     * Fills the start place with its province, city and area names and area code; the parameter
     * order is latitude then longitude, the reverse of the field order.
     */
    public PositionBean(String position, String latitude, String longitude, String provincename, String cityname, String areaname, String areacode) {
        this.position = position;
        this.latitude = latitude;
        this.longitude = longitude;
        this.provincename = provincename;
        this.cityname = cityname;
        this.areaname = areaname;
        this.areacode = areacode;
    }
    /**
     * Fills a start and an end place, each as name, latitude and longitude; region fields and
     * brand stay null.
     */
    public PositionBean(String position, String latitude, String longitude, String positionEnd, String latitudeEnd, String longitudeEnd) {
        this.position = position;
        this.latitude = latitude;
        this.longitude = longitude;
        this.positionEnd = positionEnd;
        this.latitudeEnd = latitudeEnd;
        this.longitudeEnd = longitudeEnd;
    }

    /**
     * Fills only the brand and the start place.
     */
    public PositionBean(String brand, String position, String latitude, String longitude) {
        this.brand = brand;
        this.position = position;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
