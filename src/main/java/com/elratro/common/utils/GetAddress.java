/*
 * Tidies the city and district names from location results. A district missing from the result is
 * taken from the start of the full address.
 */
package com.elratro.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//整理定位得到的城市和区县名
public class GetAddress {
    /**
     * The pattern optionally skips text up to a province or city marker, then takes the shortest
     * run without those markers that ends in a district or county marker. For example,
     * "广东省深圳市南山区科技园" yields "南山区" after backtracking past "深圳市".
     */
    private static final Pattern DISTRICT = Pattern.compile("(?:.*?[省市])?([^省市]+?[区县])");

    public static String getCity(String city) {
        return city == null ? "" : city;
    }

    //没有区县名时从详细地址中取出
    public static String getDistrict(String district, String address) {
        if (district != null && district.length() > 0) {
            return district;
        }
        Matcher matcher = DISTRICT.matcher(address == null ? "" : address);
        // lookingAt anchors only at the start, so text after the district is ignored; when nothing
        // matches, the result is empty.
        return matcher.lookingAt() ? matcher.group(1) : "";
    }
}
