/*
 * Mutable static values shared across screens. Each starts empty or zero, so readers see those
 * defaults until some code assigns a value.
 */
package com.elratro.common.base;

//全局常量与服务站状态
public class Constants {
    //微信开放平台的AppID与AppSecret
    public static String SHARE_WX_APP_ID = "";
    public static String SHARE_WX_APP_SECRET = "";
    //购物车中服务站的个数
    public static int INIT_NUM = 4;
    //当前服务站：id、是否开通、站长、店铺数、电话
    public static String MID = "";
    public static int IF_OPEN = 0;
    public static String MANAGER_NAME = "";
    public static String SHOP_NUM = "";
    public static String MOBILE = "";
    //定位到的城市和区县
    public static String CITY = "";
    public static String COUNTY = "";
    //分享链接与文字
    public static String FIND_PRODUCT_SHARE = "";
    public static String READ_NEWSPAPER_SHARE = "";
    public static String TWO_DIMENSION_CODE_ADDRESS = "";
    public static String REGITER_INVITATION = "";
    public static String SHARE_CONTENT = "";
}
