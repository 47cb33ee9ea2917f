/*
 * Runs a single AMap location fix with address lookup when the screen opens and on each relocate
 * tap, then shows the result text. The use button is enabled only after a successful fix. Tapping
 * it copies that fix into the App singleton and Constants, flags the home fragment and closes the
 * screen. The location client lives from onCreate to onDestroy.
 */
package com.elratro.module.common.address.map;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.utils.GetAddress;
import com.elratro.module.homePage.FragmentHome;

/**
 * 首页“送至”：重新定位，确认后把新的位置作为送货地址，首页回来时重新加载
 */
public class AroundAddress extends BaseActivity implements View.OnClickListener {
    private TextView tv_address;
    private Button btn_use_address, btn_relocate;
    /**
     * Built with the application context, not the activity.
     */
    private AMapLocationClient locationClient;
    //最近一次成功的定位，确认前不写入App
    private AMapLocation fixedLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.around_address);
        setTitleImg(0, "选择收货地址", 0);
        tv_address = (TextView) findViewById(R.id.tv_address);
        btn_use_address = (Button) findViewById(R.id.btn_use_address);
        btn_relocate = (Button) findViewById(R.id.btn_relocate);
        btn_use_address.setOnClickListener(this);
        btn_relocate.setOnClickListener(this);

        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    private void startLocation() {
        // Clearing the last fix and disabling the button before each attempt prevents an older fix
        // from being used while a new one is pending.
        fixedLocation = null;
        btn_use_address.setEnabled(false);
        tv_address.setText("正在定位...");
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // One-shot mode reports a single fix and then stops, so each tap produces one callback.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location or a non-zero error code counts as failure. In that case the button
            // stays disabled and fixedLocation stays null.
            if (location != null && location.getErrorCode() == 0) {
                fixedLocation = location;
                // City, district, street and AOI name are joined with no separators.
                tv_address.setText(location.getCity() + location.getDistrict() + location.getStreet() + location.getAoiName());
                btn_use_address.setEnabled(true);
            } else {
                tv_address.setText("定位失败，请重新定位");
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_relocate:
                startLocation();
                break;
            case R.id.btn_use_address:
                // The button is enabled only after a fix, and useLocation also returns early on
                // null.
                useLocation(fixedLocation);
                break;
        }
    }

    //与启动页定位成功时一样保存位置，并让首页回来时重新加载
    private void useLocation(AMapLocation location) {
        if (location == null) {
            return;
        }
        App app = App.getInstance();
        app.setLocationCity(GetAddress.getCity(location.getCity()));
        app.setLocationCounty(GetAddress.getDistrict(location.getDistrict(), location.getAddress()));
        app.setLat(String.valueOf(location.getLatitude()));
        app.setLng(String.valueOf(location.getLongitude()));
        app.setLocationAddress(location.getStreet() + location.getAoiName());
        app.setAdCode(location.getAdCode());
        // Read back from App after the setters, so Constants hold whatever App stored.
        Constants.CITY = app.getLocationCity();
        Constants.COUNTY = app.getLocationCounty();
        // If the home fragment has no instance, only the stored location changes.
        if (FragmentHome.instance != null) {
            FragmentHome.instance.ifResume = 1;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the client here stops any location still in progress once the screen is gone.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
