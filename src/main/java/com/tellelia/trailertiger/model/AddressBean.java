/*
 * Serializable record of one saved address. It holds string fields for identity, contact, location
 * text, coordinates and timestamps, an int default flag, and references to three nested province,
 * city and area records. Each field is private and read or written through a plain getter and
 * setter with no checks, so any field may be null and the int flag starts at 0. The nested types
 * are Serializable as well, which Java serialization needs because it writes the referenced
 * objects along with this one.
 */
package com.tellelia.trailertiger.model;

import java.io.Serializable;

public final class AddressBean implements Serializable {
    /**
     * 客户数据地址编号
     **/
    private String addr_id;

    /**
     * 地址数据类型
     **/
    private String type;

    /**
     * 电话号码
     **/
    private String mobile;

    /**
     * position and address are independent strings; nothing here keeps them consistent with each
     * other or with the nested region records.
     */
    private String position;
    private String address;
    /**
     * Coordinates are held as text exactly as set; nothing here parses or range-checks them or
     * pairs lat with lng.
     */
    private String lat;
    private String lng;
    private String py;
    /**
     * Timestamps are opaque strings; no parsing and no order between create, update and delete
     * time is enforced.
     */
    private String create_time;
    private String update_time;
    private String delete_time;
    /**
     * 客户名字
     **/
    private String name;


    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike the other fields, this pair is named is_default() and set_default(int) rather than
     * getIs_default and setIs_default, so callers must use these names.
     */
    public int is_default() {
        return is_default;
    }

    public void set_default(int is_default) {
        this.is_default = is_default;
    }

    /**
     * An instance on which set_default is never called keeps the int default of 0.
     */
    private int is_default;

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    /**
     * These three start as null and stay null until set, so a reader must check them before
     * calling getCode or getName.
     */
    private CityBean city;
    private ProvinceBean province;
    private AreaBean area;

    /**
     * Implements Serializable so that an AddressBean holding one can be serialized; without it,
     * serializing a bean with a non-null province would throw NotSerializableException.
     */
    public static final class ProvinceBean implements Serializable {

        private String code;

        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static final class CityBean implements Serializable {

        private String code;

        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static final class AreaBean implements Serializable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
