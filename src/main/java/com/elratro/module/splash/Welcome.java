/*
 * Splash screen that checks network connectivity, takes a single location fix with the AMap SDK,
 * stores the resulting city, district, coordinates and adcode in App and Constants, then asks
 * CommonModule whether that area is open and moves to MainActivity. onResume decides the path: no
 * network shows an error panel, otherwise permissonNum either shows a "location off" panel or
 * starts locating. The location listener and the handler share the error panel views and the
 * locationFailed state, which decides what the two panel buttons do. Successful results pass
 * through the handler's SUCCESS case and then, after 200 ms, its case 1, which opens the main
 * screen.
 */
package com.elratro.module.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.utils.GetAddress;
import com.elratro.common.utils.NetworkUtil;
import com.elratro.module.main.MainActivity;

public class Welcome extends CheckPermissionsActivity {
    public static final int SUCCESS = 0;
    public static final int FAILED = 2;
    private LinearLayout ll_set_network;
    private Button open_network, again_refresh;
    private TextView tv_message;
    private ImageView iv_null;
    /**
     * Starts at -1, so neither location branch in onResume or again_refresh runs until it is set.
     * 0 shows the "location service off" panel and 1 starts locating; the location-retry row sets
     * it to 1.
     */
    public static int permissonNum = -1;
    private LinearLayout ll_location_again;

    /**
     * Static so other code can reach the live splash screen; onDestroy clears it only when it
     * still points at this instance.
     */
    public static Welcome instance;
    private void toMain() {
        Intent intent = new Intent(Welcome.this, MainActivity.class);
        startActivity(intent);
        // Passing 0 for both animations switches off the transition between the splash and main
        // screens. The splash is not finished here.
        overridePendingTransition(0, 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.splash_welcome);
        ll_set_network = (LinearLayout) findViewById(R.id.ll_set_network);
        open_network = (Button) findViewById(R.id.open_network);
        again_refresh = (Button) findViewById(R.id.again_refresh);
        tv_message = (TextView) findViewById(R.id.tv_message);
        iv_null = (ImageView) findViewById(R.id.iv_null);
        ll_location_again = (LinearLayout) findViewById(R.id.ll_location_again);

        // Retry-location row: forces permissonNum to 1 and sets the isNeedCheck flag (not declared
        // in this class), then runs onResume directly so the network check and location start
        // happen without leaving the screen.
        ll_location_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissonNum = 1;
                isNeedCheck = true;
                onResume();
            }
        });
        // Primary panel button. What it does depends on locationFailed: 0 opens network settings,
        // 1 opens this app's system settings page, and 2 hides the panel and builds a new location
        // client before locating again.
        open_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationFailed==0) {
                    NetworkUtil.setNetworkMethod(Welcome.this);
                }else if (locationFailed==1){
                    isNeedCheck = true;
                    startAppSettings();
                }else if (locationFailed==2){
                    ll_set_network.setVisibility(View.GONE);
                    initLocation();
                    startLocation();
                }
            }
        });
        // Secondary panel button. In the network-error state it repeats onResume's check and
        // layout. When location is off or has failed (states 1 and 2) it is labelled "manual
        // select" and goes to toSelectAddress.
        again_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationFailed==0){
                    if (NetworkUtil.isNetworkAvailable(Welcome.this)) {
                        ll_set_network.setVisibility(View.GONE);
                        if (permissonNum == 0) {
                            ll_set_network.setVisibility(View.VISIBLE);
                            tv_message.setText("定位服务未打开~");
                            open_network.setVisibility(View.VISIBLE);
                            ll_location_again.setVisibility(View.VISIBLE);
                            open_network.setText("去  设  置");
                            again_refresh.setText("手动选择");
                            iv_null.setImageResource(R.drawable.project_no_location);
                            again_refresh.setVisibility(View.GONE);
                            locationFailed=1;
                        } else if (permissonNum == 1) {
                            initLocation();
                            startLocation();
                        }
                    } else {
                        ll_set_network.setVisibility(View.VISIBLE);
                        tv_message.setText("网络未连接~请联网使用~");
                        open_network.setText("去  设  置");
                        ll_location_again.setVisibility(View.GONE);
                        open_network.setVisibility(View.VISIBLE);
                        iv_null.setImageResource(R.drawable.project_no_network);
                        again_refresh.setVisibility(View.VISIBLE);
                        again_refresh.setText("重新加载");
                        locationFailed=0;
                    }
                }else if (locationFailed==1||locationFailed==2){
                    toSelectAddress();
                }
            }
        });
    }
    private void toSelectAddress() {
    }
    /**
     * Runs on every return to the screen, including from the settings pages opened by the panel
     * buttons. A network change made there is therefore picked up here without pressing refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkUtil.isNetworkAvailable(Welcome.this)) {
            ll_set_network.setVisibility(View.GONE);
            // Location-off layout: the secondary button is hidden and the retry row is shown.
            // locationFailed = 1 makes the primary button open app settings.
            if (permissonNum == 0) {
                ll_set_network.setVisibility(View.VISIBLE);
                tv_message.setText("定位服务未打开~");
                ll_location_again.setVisibility(View.VISIBLE);
                open_network.setVisibility(View.VISIBLE);
                open_network.setText("去  设  置");
                again_refresh.setText("手动选择");
                iv_null.setImageResource(R.drawable.project_no_location);
                again_refresh.setVisibility(View.GONE);
                locationFailed=1;
            } else if (permissonNum == 1) {
                initLocation();
                startLocation();
            }
        } else {
            // Network-off layout: locationFailed = 0 makes the primary button open network
            // settings and the secondary button re-run the check.
            ll_set_network.setVisibility(View.VISIBLE);
            tv_message.setText("网络未连接~请联网使用~");
            ll_location_again.setVisibility(View.GONE);
            open_network.setText("去  设  置");
            open_network.setVisibility(View.VISIBLE);
            iv_null.setImageResource(R.drawable.project_no_network);
            again_refresh.setVisibility(View.VISIBLE);
            again_refresh.setText("重新加载");
            locationFailed=0;
        }


    }



    /**
     * 重新执行页面初始化
     */
    public void refresh() {
        // Runs onCreate again, which re-inflates the layout, looks up all views again and attaches
        // fresh click listeners.
        this.onCreate(null);
    }



    /**
     * Created with the no-arg constructor, so it is bound to the looper of the thread that builds
     * the activity (the main thread). That is why its cases can change views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    // msg.obj must be an IfOpenBean for this cast. Its fields are copied into the
                    // static Constants before the delayed jump to the main screen.
                    ifOpenBean = (IfOpenBean) msg.obj;
                    Constants.MID = ifOpenBean.getManagerId();
                    Constants.IF_OPEN = ifOpenBean.getIfOpen();
                    Constants.MANAGER_NAME = ifOpenBean.getManagerName();
                    Constants.SHOP_NUM = ifOpenBean.getShopNum();
                    Constants.MOBILE = ifOpenBean.getContactMobile();
                    init();
                    break;
                // Case 1 is posted by init 200 ms after a successful area check and opens
                // MainActivity.
                case 1:
                    toMain();
                    break;
                case FAILED:
                    ll_set_network.setVisibility(View.VISIBLE);
                    tv_message.setText("网络开小差~");
                    // Unlike the other error layouts, this one hides the primary button and leaves
                    // locationFailed as it was. The secondary button therefore acts on whatever
                    // state was set last.
                    open_network.setVisibility(View.GONE);
                    open_network.setText("设置网络");
                    iv_null.setImageResource(R.drawable.project_no_network);
                    again_refresh.setVisibility(View.VISIBLE);
                    again_refresh.setText("刷新试试");
                    break;
            }
        }
    };
    private IfOpenBean ifOpenBean;
    /**
     * Posts a runnable after 200 ms that sends what = 1 through the same handler, so the screen
     * changes one message later than SUCCESS.
     */
    private void init() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }, 200);
    }
    /**
     * 高德定位的客户端与设置
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Start from the last stored Constants values. The listener overwrites them only on a
     * successful fix.
     */
    private String city = Constants.CITY;
    private String county = Constants.COUNTY;
    private int locationFailed = 0;//0网络开小差，1定位未打开，2定位失败


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁定位客户端,同时销毁本地定位服务。
        destroyLocation();
        // The identity check keeps an older instance being destroyed from clearing a newer
        // instance that has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * 初始化：高德地图定位
     */
    private void initLocation() {
        // Destroys any earlier client first, so repeated retries never leave more than one client
        // running. The application context is used so the client does not hold on to the activity.
        destroyLocation();
        locationClient = new AMapLocationClient(Welcome.this.getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // This is a static setter, so the protocol choice applies to every AMap location client in
        // the process, not only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * Runs before every start and overrides parts of the default option. For example, the HTTP
     * timeout of 30000 ms becomes 3000 ms, and continuous locating (once = false) becomes a single
     * fix. The interval is set but has no effect in single-fix mode.
     */
    private void resetOption() {
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        /**
         * 设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
         * 注意：只有在高精度模式下的单次定位有效，其他方式无效
         */
        locationOption.setGpsFirst(false);
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        //设置是否单次定位
        locationOption.setOnceLocation(true);
        //设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        locationOption.setOnceLocationLatest(false);
        //设置是否使用传感器
        locationOption.setSensorEnable(false);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(3000);
        // 设置定位间隔,单位毫秒,默认为2000ms
        locationOption.setInterval(2000);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // initLocation must have run first, because locationClient and locationOption are null
        // before it and after destroyLocation.
        resetOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulling both fields lets initLocation and destroyLocation be called again in any
            // order without reusing a destroyed client.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 高德定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null result and a non-zero error code lead to the same "location failed" layout.
            // locationFailed = 2 makes the primary button retry locating and the secondary button
            // go to manual selection.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    // GetAddress normalises the raw city and district names. The district call
                    // also receives the full address, so it has something to derive the district
                    // from.
                    city = GetAddress.getCity(location.getCity());
                    county = GetAddress.getDistrict(location.getDistrict(), location.getAddress());
                    App.getInstance().setLocationCity(city);
                    App.getInstance().setLocationCounty(county);
                    App.getInstance().setLat(String.valueOf(location.getLatitude()));
                    App.getInstance().setLng(String.valueOf(location.getLongitude()));
                    // The street and AOI name are joined directly, with no separator.
                    App.getInstance().setLocationAddress(location.getStreet() + location.getAoiName());

                    final UserPrivacyModule module = new UserPrivacyModule(new Handler());
                    // Only the city and district positions of this save call carry values; every
                    // other argument is an empty string or 0. The values are read back from App,
                    // so GetAddress is applied to names it has already normalised.
                    module.save("", "", "", "", "", "", "", "", "", "", 0D, "", "", "", GetAddress.getCity(App.getInstance().getLocationCity()),
                            GetAddress.getDistrict(App.getInstance().getLocationCounty(), App.getInstance().getLocationAddress()), "", "","");
                    //定位成功并保存起来
                    Constants.CITY = App.getInstance().getLocationCity();
                    Constants.COUNTY = App.getInstance().getLocationCounty();
                    App.getInstance().setAdCode(location.getAdCode());
                    // The adcode goes both to App and to the area check. The handler is passed so
                    // that its SUCCESS case can receive the resulting IfOpenBean.
                    CommonModule.getInstance().ifOpen(handler, location.getAdCode());
                } else {
                    ll_set_network.setVisibility(View.VISIBLE);
                    tv_message.setText("定位失败~");
                    open_network.setText("重新定位");
                    again_refresh.setText("手动选择");
                    ll_location_again.setVisibility(View.GONE);
                    open_network.setVisibility(View.VISIBLE);
                    iv_null.setImageResource(R.drawable.project_no_location);
                    again_refresh.setVisibility(View.GONE);
                    locationFailed=2;
                }
            } else {
                ll_set_network.setVisibility(View.VISIBLE);
                tv_message.setText("定位失败~");
                open_network.setText("重新定位");
                again_refresh.setText("手动选择");
                ll_location_again.setVisibility(View.GONE);
                open_network.setVisibility(View.VISIBLE);
                iv_null.setImageResource(R.drawable.project_no_location);
                again_refresh.setVisibility(View.GONE);
                locationFailed=2;
            }
        }
    };


    /**
     * 打开系统的App设置界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI with this app's package name opens this app's own details page, where
        // the user can grant permissions.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
