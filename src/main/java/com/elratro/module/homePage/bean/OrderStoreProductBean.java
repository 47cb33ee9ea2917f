/*
 * Carries an order price together with one address record as plain get/set pairs: coordinates,
 * detailed and short address text, contact name and mobile, ids and names for province, city and
 * region, and several record fields. Only orderPrice is numeric; every other value, including the
 * coordinates and ids, is a String stored exactly as set. Nothing links a name field to its id
 * field, so a caller that changes one must change the other itself. Unset strings stay null and an
 * unset price reads 0.0.
 */
package com.elratro.module.homePage.bean;

/**
 * Order confirmation: the order price and the default delivery address.
 */
public class OrderStoreProductBean {
    /**
     * A double, so decimal amounts are not exact (for example 0.1 + 0.2 gives
     * 0.30000000000000004); rounding for display is left to the caller.
     */
    private double orderPrice;
    /**
     * Coordinates kept as text, so a caller needing numbers must parse them and handle null or
     * malformed values.
     */
    private String longitude;
    private String latitude;
    private String addressDetail;
    private String address;
    /**
     * manageAddressId and manageAddress form a pair separate from address and addressDetail; the
     * bean stores both without relating them.
     */
    private String manageAddressId;
    private String manageAddress;
    private String name;
    private String mobile;
    private String uid;
    private String id;
    /**
     * Each place comes as a name and an id (province/provinceId, city/cityId,
     * regionName/regionId), each set independently.
     */
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String regionName;
    private String regionId;
    private String add_time;
    /**
     * A String, not a boolean, so a test for the default address must compare text.
     */
    private String isdefault;
    private String type;
    private String receiptgoodsTime;

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getManageAddressId() {
        return manageAddressId;
    }

    public void setManageAddressId(String manageAddressId) {
        this.manageAddressId = manageAddressId;
    }

    public String getManageAddress() {
        return manageAddress;
    }

    public void setManageAddress(String manageAddress) {
        this.manageAddress = manageAddress;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReceiptgoodsTime() {
        return receiptgoodsTime;
    }

    public void setReceiptgoodsTime(String receiptgoodsTime) {
        this.receiptgoodsTime = receiptgoodsTime;
    }
}
