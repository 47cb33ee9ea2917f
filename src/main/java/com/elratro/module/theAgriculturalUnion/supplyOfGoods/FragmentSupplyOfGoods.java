/*
 * Hosts a two-page ViewPager of nested fragments, a supply library page and a forwarded page, and
 * swaps two header images to mark the selected page. View lookup happens in initView, and the
 * pager adapter, page listener and tab indicator are wired in onResume, both only while first is
 * 0. onDestroyView sets first to 1, so after the view is torn down later initView and onResume
 * calls skip this setup. The listener stores the selected page in currentItem, and every
 * qualifying resume reapplies it. A static instance field points at the live fragment and is
 * cleared in onDestroy.
 */
package com.elratro.module.theAgriculturalUnion.supplyOfGoods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.widgets.view.AlphaTabsIndicator;

/**
 * 货源fragment
 */
public class FragmentSupplyOfGoods extends BaseFragment{
    private AlphaTabsIndicator alphaTabsIndicator;
    private ViewPager mViewPager;
    private ImageView iv_forwarded;
    private ImageView iv_supply_of_goods;
        /**
         * Assigned in getLayoutId; onDestroy clears it only when it still points at this object,
         * which leaves a newer fragment's reference in place.
         */
        public static FragmentSupplyOfGoods instance;//不释放状态
    public int currentItem = 0;//默认显示的是0
    public int first = 0;//第一次进入的时候

    @Override
    public int getLayoutId() {
        instance=this;
        return R.layout.fragment_supply_of_goods;
    }

    @Override
    protected void initView(View rootView) {
        if (first==0) {
            mViewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
            iv_forwarded = (ImageView) rootView.findViewById(R.id.iv_forwarded);
            iv_supply_of_goods = (ImageView) rootView.findViewById(R.id.iv_supply_of_goods);
        }
    }

    @Override
    protected void initData() {
    }
    @Override
    public void onResume() {
        super.onResume();
        if (first==0){
            // A later resume on the same view finds the adapter already set and only restores the
            // page below.
            if (mViewPager.getAdapter() == null) {
            FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
            TabPageIndicatorAdapter mainAdapter =new TabPageIndicatorAdapter(getActivity().getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
            // A second adapter instance serves only as the page listener; onPageSelected is an
            // inner-class method, so it updates this fragment's currentItem and images whichever
            // FragmentManager the instance was built with.
            mViewPager.setOnPageChangeListener(mainAdapter);//主要
            alphaTabsIndicator=(AlphaTabsIndicator)rootView.findViewById(R.id.alphaIndicator);
            alphaTabsIndicator.setViewPager(mViewPager);
            }
            // Restores the last selected page, which is 0 on the first show.
            mViewPager.setCurrentItem(currentItem);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        first=1;
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private String[] TITLE = new String[] { "货源库","已转发" };
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);

        }
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Each page gets a "key" argument: empty for the supply library and "2" for forwarded;
            // getCount is 2, so no other position is requested and the null return is not reached.
            if (position==0){
                fragment =new FragmentSupply();//货源库
                Bundle bundle=new Bundle();//不带key值，这样返回的就是全部的了
                bundle.putString("key","");
                fragment.setArguments(bundle);
            }else if (position==1){
                fragment =new FragmentForwarded();//已经转发
                Bundle bundle=new Bundle();
                bundle.putString("key","2");
                fragment.setArguments(bundle);
            }
            return fragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // With two titles, position 1 gives 1 % 2 = 1, the second title.
            return TITLE[position % TITLE.length];
        }
        @Override
        public int getCount() {
            return TITLE.length;
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {//通过每次滑动判断是第几个页面，显示不同图片
            currentItem = position;
            if (position==0){
                iv_supply_of_goods.setImageResource(R.drawable.order_button);//选中 货源库
                iv_forwarded.setImageResource(R.drawable.order_button_tran);//未选中 已转发
            }else if(position==1){
                iv_forwarded.setImageResource(R.drawable.order_button);//选中 已转发
                iv_supply_of_goods.setImageResource(R.drawable.order_button_tran);//未选中 货源库
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
