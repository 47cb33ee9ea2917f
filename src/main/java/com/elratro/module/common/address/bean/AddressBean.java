package com.elratro.module.common.address.bean;

import java.io.Serializable;

/**
 * Address handed back as the "address" result extra by the address forms, so it is
 * Serializable. Built only through the constructor; nothing reads the fields back.
 */
public class AddressBean implements Serializable {

    private String id;
    /**
     * Second constructor argument; every caller passes "".
     */
    private String region;
    private String address;
    private String name;
    private String mobile;

    public AddressBean(String id, String region, String address, String name, String mobile) {
        this.id = id;
        this.region = region;
        this.address = address;
        this.name = name;
        this.mobile = mobile;
    }
}
