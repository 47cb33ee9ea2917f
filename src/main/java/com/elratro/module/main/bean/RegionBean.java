package com.elratro.module.main.bean;

import java.io.Serializable;

/**
 * One province, city or district. Serializable, so it can travel as an Intent extra
 * ("nation", "city", "country").
 */
public class RegionBean implements Serializable {

    /**
     * Starts as "" rather than null: the address form calls length() on a bean that has not
     * been filled yet.
     */
    private String regionId = "";
    private String regionName;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
