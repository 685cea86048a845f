/*
 * Address record with the same fields as AddressBean, but not Serializable, and with its default
 * flag starting at 1 instead of 0. Its nested ProvinceBean, CityBean and AreaBean are separate
 * types from the same-named classes nested in AddressBean and from the top-level AreaBean, so
 * values cannot be assigned across them. Moving data between these beans means copying code and
 * name field by field. Every accessor stores or returns its value with no checks.
 */
package com.tellelia.trailertiger.model;

public final class AddressDetailsBean {
    /**
     * 客户数据地址编号
     **/

    private String addr_id;
    /**
     * Like every String field here, type starts null, and nothing rejects null or empty values.
     */
    private String type;
    //省
    private ProvinceBean province;
    //城市
    private CityBean city;
    //区域
    private AreaBean area;
    //位置
    private String position;
    private String address;
    /**
     * Coordinates stay as the text given; nothing here converts or validates them.
     */
    private String lat;
    private String lng;
    private String py;
    private String create_time;
    private String update_time;
    private String delete_time;
    /**
     * 客户名字
     **/
    private String name;
    /**
     * 电话号码
     **/
    private String mobile;

    /**
     * This pair is named is_default() and set_default(int) rather than using get/set prefixes. The
     * field is initialised to 1 below, so a new instance reports 1 until set_default changes it.
     */
    public int is_default() {
        return is_default;
    }

    public void set_default(int is_default) {
        this.is_default = is_default;
    }

    /**
     * This is the only field in the class given an initial value. The same-named field in
     * AddressBean defaults to 0.
     */
    private int is_default = 1;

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

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Not Serializable, unlike AddressBean.ProvinceBean; the same holds for CityBean and AreaBean
     * below.
     */
    public static final class ProvinceBean{

  /**
   * code and name both start as null and are set without checks.
   */
  private String code;
        /**
         * 地区名称
         */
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

    public static final class CityBean {
        /**
         * 编号
         */
        private  String code;
        /**
         * 地区名称
         */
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

    public static final class AreaBean {
        /**
         * 编号
         */
        private  String code;
        /**
         * 地区名称
         */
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
