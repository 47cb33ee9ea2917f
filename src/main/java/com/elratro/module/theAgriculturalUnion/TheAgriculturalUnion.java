/*
 * Shows a two-tab screen in a FragmentTabHost, one tab for FragmentSupplyOfGoods and one for
 * FragmentOrderCenter. onCreate fills three parallel arrays first: tab names, icons and fragment
 * classes. Only then does it build the tab host, because each tab's tag, indicator view and
 * content class come from the same index of those arrays. The static position field lets other
 * code choose which tab to show on the next resume. onResume selects that tab and resets position
 * to -1, so each choice is applied only once.
 */
package com.elratro.module.theAgriculturalUnion;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.elratro.R;
import com.elratro.common.base.BaseFragmentActivity;
import com.elratro.module.theAgriculturalUnion.order.FragmentOrderCenter;
import com.elratro.module.theAgriculturalUnion.supplyOfGoods.FragmentSupplyOfGoods;

public class TheAgriculturalUnion extends BaseFragmentActivity implements TabHost.OnTabChangeListener{
    private FragmentTabHost mTabHost;
    private RelativeLayout rl_back;

    private LayoutInflater layoutInflater;

    /**
     * The arrays at index i hold tab i's icon, fragment class and name, and the name doubles as
     * the tab's tag. initTabData replaces these placeholder arrays.
     */
    private int[] tabPic=new int[2];

    private Class[] mFragmentArray=new Class[2];

    private String[] tabName=new String[2];

    /**
     * Starts at 0 so that the first resume selects the first tab. Any value above -1 is used once
     * and then reset to -1.
     */
    public static int position=0;

    public static TheAgriculturalUnion instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.project_the_agricultura_union);
        StatusBarCompat.setStatusBarColor(TheAgriculturalUnion.this,getResources().getColor(R.color.project_black_main_color),true);//状态栏文字变化

        // This order matters because initFragmentTabHost, reached through initView, reads the
        // arrays that initTabData fills.
        initTabData();
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(position>-1){
            checkItem(position);
            position=-1;
        }
    }
    private void initTabData() {
        tabName =new String[]{"货源", "订单"};

        tabPic =new int[]{R.drawable.tab_supply,R.drawable.tab_supplt_order};

        mFragmentArray =new Class[]{FragmentSupplyOfGoods.class,FragmentOrderCenter.class};


    }

    private void initView() {
        layoutInflater = LayoutInflater.from(this);

        initFragmentTabHost();

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Relies on layoutInflater, which initView sets before it calls initFragmentTabHost.
     */
    private View getTabItemView(int index){
        View view=layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView=(ImageView) view.findViewById(R.id.iv_tab_item);
        imageView.setImageResource(tabPic[index]);

        TextView textView=(TextView)view.findViewById(R.id.tv_tab_item);
        textView.setText(tabName[index]);

        return view;
    }

    @Override
    public void onTabChanged(String s) {

    }
    /**
     * Selects the tab whose tag is tabName[position], so 1 selects the second tab. An index
     * outside the array throws, and the catch only prints the stack trace.
     */
    public void checkItem(int position) {
        try {
            mTabHost.setCurrentTabByTag(tabName[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化TabHost
     */
    private void initFragmentTabHost() {
        mTabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
        // setup must come before any addTab. Fragment content is placed in R.id.main_tab_content.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
        mTabHost.getTabWidget().setDividerDrawable(null);

        // The tab count comes from mFragmentArray, so tabName and tabPic must be at least as long.
        int count=mFragmentArray.length;
        for(int i=0 ;i < count; i++){
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabName[i]).setIndicator(getTabItemView(i));

            mTabHost.addTab(tabSpec, mFragmentArray[i], null);
        }

        try {
            mTabHost.setCurrentTabByTag(tabName[0]);
            mTabHost.setOnTabChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
