/*
 * Hosts the app's four-tab main screen and starts its background requests. It builds three
 * parallel arrays of tab names, icons and fragment classes, then turns each index into one
 * FragmentTabHost tab tagged with its name. onCreate also asks for storage permissions, reads the
 * installed version code, and sends an upgrade check and an app-key request, whose results return
 * through successHandle keyed by VERSION or GET_APP_KEY. The static position field lets other code
 * pick the tab shown on the next onResume, and the back key feeds a press-twice-to-exit check.
 */
package com.elratro.module.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragmentActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.module.homePage.FragmentHome;
import com.elratro.module.main.bean.AppKeyBean;
import com.elratro.module.manager.FragmentManage;
import com.elratro.module.manager.dialog.UpdateAppDialog;
import com.elratro.module.readNewspaper.FragmentReadNewspaper;
import com.elratro.module.shopCart.FragmentShopCart;
import com.elratro.module.splash.Transfer;

import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity implements
		TabHost.OnTabChangeListener {

	private LayoutInflater layoutInflater;
	private FragmentTabHost mTabHost;
	private int versionCode;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
	 * the first press always show the hint.
	 */
	private long mExitTime;

	// Tab选项卡的图标
	private int[] tabPic = new int[4];

	// 定义数组来存放Fragment界面
	private Class[] mFragmentArray = new Class[4];

	// Tab选项卡的文字
	private String[] tabName = new String[4];

	// 版本更新
	private static final int VERSION = 0;

	// 获取分享AppKey
	private final static int GET_APP_KEY = 1;

	public static MainActivity instance;

	/**
	 * Index of the tab to select on the next onResume, reset to -1 after use; the initial 0
	 * selects the first tab on the first resume.
	 */
	public static int position = 0;
	public static final int REQUEST_CODE_TWO=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Finishes the Transfer activity if it is still alive, so back does not return to it.
		if (Transfer.instance != null) {
			Transfer.instance.finish();
		}
		setContentView(R.layout.project_main);
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.project_main_color), true);
		App.getInstance().setDisplayWidth(getWindowManager().getDefaultDisplay().getWidth());
		App.getInstance().setDisplayHeight(getWindowManager().getDefaultDisplay().getHeight());
		initTabData();
		initView();

		// 申請READ和WRITE权限
		checkReadAndWrite();

		String pkName = this.getPackageName();
		try {
			// If this lookup throws, versionCode keeps its default 0 and that value is still sent
			// to the upgrade check.
			versionCode = this.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 检查版本更新
		CommonModule.getInstance().upgrade(new ResultHandler(VERSION),
				versionCode, 1, 2);
		// 获取分享AppKey
		FindModule.getInstance().getKey(new ResultHandler(GET_APP_KEY));

	}

	/**
	 * Requests both storage permissions together when either one is missing; the answer arrives in
	 * onRequestPermissionsResult under REQUEST_CODE_TWO.
	 */
	private void checkReadAndWrite(){
		// READ或WRITE权限任一未授予时都需要申请
		boolean mRepert = ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED;

		if (mRepert){
			if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
					|| ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
				ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_TWO);
			}else{
				ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_TWO);

			}
		}
	}

	@Override
	protected void nullClick() {
		super.nullClick();
		// 检查版本更新
		CommonModule.getInstance().upgrade(new ResultHandler(VERSION),
				versionCode, 1, 2);
	}

	private void initTabData() {
		tabName = new String[] { "首页", "发现", "购物车", "我的" };

		tabPic = new int[] { R.drawable.tab_home_page, R.drawable.tab_order,
				R.drawable.tab_shop_cart, R.drawable.tab_manager, };

		// Index i in tabName, tabPic and mFragmentArray describes the same tab, so the three
		// arrays must keep the same order.
		mFragmentArray = new Class[] { FragmentHome.class,
				FragmentReadNewspaper.class,

				FragmentShopCart.class, FragmentManage.class };

	}

	private void initView() {
		layoutInflater = LayoutInflater.from(this);
		initFragmentTabHost();
	}

	/**
	 * Icon and label both come from the same index, so the indicator matches the fragment added
	 * for that index.
	 */
	private View getTabItemView(int index) {
		View view = layoutInflater.inflate(R.layout.tab_item_view, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_item);
		imageView.setImageResource(tabPic[index]);

		TextView textView = (TextView) view.findViewById(R.id.tv_tab_item);
		textView.setText(tabName[index]);

		return view;
	}

	@Override
	public void onTabChanged(String tabId) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a non-negative value triggers a switch; resetting to -1 keeps later resumes from
		// overriding the tab the user chose.
		if (position > -1) {
			checkItem(position);
			position = -1;
		}
	}

	public void checkItem(int position) {

		try {

			// The index maps to a tag through tabName; an index outside 0..3 throws and is caught
			// below, leaving the current tab unchanged.
			mTabHost.setCurrentTabByTag(tabName[position]);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initFragmentTabHost() {
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
		mTabHost.getTabWidget().setDividerDrawable(null);
		// The loop length comes from mFragmentArray, so tabName and tabPic need at least as many
		// entries.
		int count = mFragmentArray.length;
		for (int i = 0; i < count; i++) {
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabName[i]).setIndicator(
					getTabItemView(i));
			mTabHost.addTab(tabSpec, mFragmentArray[i], null);

		}
		try {

			mTabHost.setCurrentTabByTag(tabName[0]);
			mTabHost.setOnTabChangedListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void successHandle(Object obj, int netNum) {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case VERSION: {

			JSONObject json = (JSONObject) obj;
			// optString returns an empty string for a missing key, so only an explicit "Yes" opens
			// the dialog with the log text, download path and version name.
			if (json.optString("update").equals("Yes")) {
				String update_log = json.optString("update_log");
				String path = json.optString("path");
				String versionName = json.optString("versionName");

				new UpdateAppDialog(MainActivity.this, update_log, path, versionName).show();

			}

		}
			break;

		case GET_APP_KEY: {

			AppKeyBean appKeyBean = (AppKeyBean) obj;
			// The key pair goes into static Constants fields, where later sharing code reads it.
			Constants.SHARE_WX_APP_ID = appKeyBean.getAppKey();
			Constants.SHARE_WX_APP_SECRET = appKeyBean.getAppSecret();

		}

			break;
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
								@NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CODE_TWO: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				}
				return;
			}

		}

	}

	
	public void exit() {
		// With a hint shown at 10000 ms, a press at 11500 ms finishes and ends the process, while
		// one at 12500 ms shows the hint again.
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();
		} else {
			finish();
			System.exit(0);
		}

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Back events are always consumed, so default back handling never runs; only the first
		// down event calls exit, so holding the key counts once.
		if (e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (e.getAction() == KeyEvent.ACTION_DOWN
					&& e.getRepeatCount() == 0) {
				exit();
			}
			return true;
		}
		return super.dispatchKeyEvent(e);
	}
}
