/*
 * Hosts three order tabs in a ViewPager: all orders, waiting to ship and waiting to receive, each
 * a FragmentSupplyOrder built with a different "key" argument. Every resume requests pending-order
 * counts and, when they arrive, shows them as number badges on tabs 1 and 2. The public `first`
 * flag limits view lookup and pager setup to the first pass; FragmentSupplyOrder sets it back to 0
 * and calls onResume to rebuild the pager after an order changes. The selected tab is stored in
 * App's currentItem, so a rebuilt pager reopens on it.
 */
package com.elratro.module.theAgriculturalUnion.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.widgets.view.AlphaTabView;
import com.elratro.common.widgets.view.AlphaTabsIndicator;
import com.elratro.module.theAgriculturalUnion.order.bean.OrderGetNumSupplyBean;

public class FragmentOrderCenter extends BaseFragment {
    /**
     * Set in getLayoutId, so it holds whichever instance last inflated its layout; child fragments
     * use it to trigger a rebuild.
     */
    public static FragmentOrderCenter instance;
    private AlphaTabsIndicator alphaTabsIndicator;
    private ViewPager mViewPger;
    /**
     * Request code that lets successHandle recognise the pending-count response.
     */
    private static final int NO_NUM = 8;

    /**
     * 0 means the views and pager still need setting up; 1 means that has been done.
     */
    public int first = 0;

    private ImageView iv_get;
    private ImageView iv_send;
    private ImageView iv_all;

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.fragment_order_center;
    }

    @Override
    protected void initView(View rootView) {
        if (first == 0) {
            mViewPger = (ViewPager) rootView.findViewById(R.id.mViewPager);
            iv_all = (ImageView) rootView.findViewById(R.id.iv_all);
            iv_send = (ImageView) rootView.findViewById(R.id.iv_send);
            iv_get = (ImageView) rootView.findViewById(R.id.iv_get);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, whatever the value of first, so the badges refresh each time the
        // screen returns.
        FindModule.getInstance().orderGetNumSupply(new ResultHandler(NO_NUM));
        if (first == 0) {
            // Two adapter objects are created: the one on the child fragment manager supplies the
            // pages, while the one on the activity's manager serves only as the page-change
            // listener that swaps the indicator images and records the tab.
            FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
            ViewPager.OnPageChangeListener changeListener = new TabPageIndicatorAdapter(getActivity().getSupportFragmentManager());
            mViewPger.setAdapter(adapter);
            mViewPger.setOnPageChangeListener(changeListener);
            alphaTabsIndicator = (AlphaTabsIndicator) rootView.findViewById(R.id.alphaIndicator);
            alphaTabsIndicator.setViewPager(mViewPger);

            // Reopens the tab last chosen in onPageSelected, which persists in App across
            // rebuilds.
            mViewPger.setCurrentItem(App.getInstance().currentItem);
            // Marks setup as done, so later resumes only refresh the counts until a child resets
            // first to 0.
            first = 1;
        }

    }

    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case NO_NUM:
                OrderGetNumSupplyBean bean = (OrderGetNumSupplyBean) obj;
                // Tab 1 (waiting to ship) shows waitSendNum and tab 2 (waiting to receive) shows
                // waitTake.
                setRedNum(alphaTabsIndicator.getTabView(1), bean.getWaitSendNum());
                setRedNum(alphaTabsIndicator.getTabView(2), bean.getWaitTake());
                break;
        }
    }


    /**
     * A string that fails to parse, including null, leaves num at 0 and hides the badge. For
     * example, "5" shows 5, "0" or "-1" hides it, and "150" goes through the over-99 branch, which
     * calls showNumber(150) just as the other branch does. A null tab view is ignored.
     */
    public void setRedNum(AlphaTabView textView, String numStr) {
        int num = 0;
        try {
            num = Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (textView != null) {
            if (num <= 0) {
                textView.removeShow();
            } else if (num > 99) {
                textView.showNumber(num);
            } else {
                textView.showNumber(num);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        first = 1;
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * Its length sets the page count, so pages and titles stay three.
         */
        private String[] TITLE = new String[]{"全部订单", "待发货", "待收货"};

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each page gets a "key" argument that FragmentSupplyOrder sends as the list filter: ""
         * for all orders, "2" and "3" for the other two tabs. A position outside 0 to 2 returns
         * null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = new FragmentSupplyOrder();
                Bundle bundle = new Bundle();
                bundle.putString("key", "");
                fragment.setArguments(bundle);
            } else if (position == 1) {
                fragment = new FragmentSupplyOrder();
                Bundle bundle = new Bundle();
                bundle.putString("key", "2");
                fragment.setArguments(bundle);
            } else if (position == 2) {
                fragment = new FragmentSupplyOrder();
                Bundle bundle = new Bundle();
                bundle.putString("key", "3");
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title array for any non-negative position.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Highlights exactly one of the three indicator images for the selected page and saves the
         * position in App's currentItem for onResume to restore.
         */
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                iv_all.setImageResource(R.drawable.order_button);
                iv_send.setImageResource(R.drawable.order_button_tran);
                iv_get.setImageResource(R.drawable.order_button_tran);
                App.getInstance().currentItem = 0;
            } else if (position == 1) {
                iv_all.setImageResource(R.drawable.order_button_tran);
                iv_send.setImageResource(R.drawable.order_button);
                iv_get.setImageResource(R.drawable.order_button_tran);
                App.getInstance().currentItem = 1;
            } else if (position == 2) {
                iv_all.setImageResource(R.drawable.order_button_tran);
                iv_send.setImageResource(R.drawable.order_button_tran);
                iv_get.setImageResource(R.drawable.order_button);
                App.getInstance().currentItem = 2;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
