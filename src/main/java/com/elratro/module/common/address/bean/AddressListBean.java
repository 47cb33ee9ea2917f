package com.elratro.module.common.address.bean;

import java.io.Serializable;

/**
 * One address row from the address lists. Serializable, so it can be returned as the "address"
 * extra of an Intent.
 */
public class AddressListBean implements Serializable {

    private String id;
    private String name;
    private String mobile;
    /**
     * Detail part of the address (the station lists put the service area in front of it).
     */
    private String address;
    private String addressDetail;
    /**
     * Service area text; the literal "null" is treated as missing by the order screens.
     */
    private String managerAddress;
    private String serstationId;
    private String manageAddressId;
    private String province;
    private String city;
    private String regionName;
    private String provinceId;
    private String cityId;
    private String regionId;
    /**
     * "1" for the default address, "0" otherwise.
     */
    private String isdefault;
    /**
     * Local selection flag, not sent by the server: 1 selected, 2 not selected.
     */
    private int selectAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getManagerAddress() {
        return managerAddress;
    }

    public void setManagerAddress(String managerAddress) {
        this.managerAddress = managerAddress;
    }

    public String getSerstationId() {
        return serstationId;
    }

    public void setSerstationId(String serstationId) {
        this.serstationId = serstationId;
    }

    public String getManageAddressId() {
        return manageAddressId;
    }

    public void setManageAddressId(String manageAddressId) {
        this.manageAddressId = manageAddressId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public int getSelectAddress() {
        return selectAddress;
    }

    public void setSelectAddress(int selectAddress) {
        this.selectAddress = selectAddress;
    }
}
