/*
 * Holds the process-wide state that screens share. App.getInstance() returns the one object set in
 * onCreate, and onCreate also prepares the image loader, the Volley-backed request queue, the
 * image upload service and the token saved by the last login. The other fields are plain values
 * that screens read and write through getters, setters or public access. BaseActivity.onDestroy
 * removes each closing screen from the activity list. getInstance() returns null until onCreate
 * has run, so nothing that needs the queue or the stored preferences works before then.
 */
package com.elratro.common.base;

import android.app.Activity;
import android.app.Application;

import com.alibaba.sdk.android.media.WantuService;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

//应用入口：图片加载、请求队列、登录token以及各界面共用的状态
public class App extends Application {
    private static App instance;
    //图片上传服务
    public static WantuService wantuService;

    private RequestQueue requestQueue;
    /**
     * Starts empty, and setToken turns null into empty. onCreate replaces it with the stored
     * value, and UserPrivacyModule.get returns empty when no token was saved.
     */
    private String token = "";
    /**
     * pushOneActivity adds screens here and BaseActivity.onDestroy removes them. List.remove drops
     * only the first equal entry, so a screen that was pushed twice needs two removals.
     */
    private List<Activity> activityList = new ArrayList<>();
    //-1表示没有支付中的订单，1~7为发起支付的界面
    private int allOrderStatus = -1;
    /**
     * Both sizes are zero until some screen calls the setters; nothing here measures the display.
     */
    private int displayWidth;
    private int displayHeight;
    /**
     * These int flags start at zero and change only through their setters.
     */
    private int isFirstOrder;
    private int isFirstManage;
    private int isResume;
    private String orderId = "";
    private String locationCity = "";
    private String locationCounty = "";
    private String locationAddress = "";
    private String lat = "";
    private String lng = "";
    private String adCode = "";
    private String pageNow = "";
    private String pageNumber = "";
    public int currentItem;
    public String idSelect = "";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before the token load below, because the UserPrivacyModule constructor
        // fetches its preferences through App.getInstance(). If it ran later, that call would meet
        // a null instance.
        instance = this;
        // Universal Image Loader needs this one-time init with the default configuration before
        // any image is displayed.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // This is the single queue for the whole app; VolleyModule.multipartEntity adds its
        // uploads to it.
        requestQueue = new RequestQueue(this);
        wantuService = WantuService.getInstance();
        //上次登录的token
        token = new UserPrivacyModule(null).get("token");
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void pushOneActivity(Activity activity) {
        activityList.add(activity);
    }

    public void popOneActivity(Activity activity) {
        activityList.remove(activity);
    }

    public int getAllOrderStatus() {
        return allOrderStatus;
    }

    public void setAllOrderStatus(int allOrderStatus) {
        this.allOrderStatus = allOrderStatus;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    public int getIsFirstOrder() {
        return isFirstOrder;
    }

    public void setIsFirstOrder(int isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
    }

    public int getIsFirstManage() {
        return isFirstManage;
    }

    public void setIsFirstManage(int isFirstManage) {
        this.isFirstManage = isFirstManage;
    }

    public int getIsResume() {
        return isResume;
    }

    public void setIsResume(int isResume) {
        this.isResume = isResume;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getLocationCounty() {
        return locationCounty;
    }

    public void setLocationCounty(String locationCounty) {
        this.locationCounty = locationCounty;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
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

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPageNow() {
        return pageNow;
    }

    public void setPageNow(String pageNow) {
        this.pageNow = pageNow;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
