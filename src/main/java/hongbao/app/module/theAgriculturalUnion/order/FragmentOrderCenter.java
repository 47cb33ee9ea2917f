/*
 * Shows an order screen with three swipeable tabs of supply orders and keeps number badges on two
 * of the tabs. The first resume builds the pager, links the tab indicator and reopens the tab
 * stored in App.currentItem. The field first then stays 1, so later resumes and view setups skip
 * that work. Every resume requests the order counts, and the result comes back through
 * successHandle under NO_NUM. The static instance is set in getLayoutId and cleared in onDestroy.
 */
package hongbao.app.module.theAgriculturalUnion.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.common.data.mode.findModule.FindModule;
import hongbao.app.common.widgets.view.AlphaTabView;
import hongbao.app.common.widgets.view.AlphaTabsIndicator;
import hongbao.app.module.theAgriculturalUnion.order.bean.OrderGetNumSupplyBean;

public class FragmentOrderCenter extends BaseFragment {
    private AlphaTabsIndicator alphaTabsIndicator;
    private ViewPager mViewPger;
    public static FragmentOrderCenter instance;
    private ImageView iv_all, iv_send, iv_get;
    /**
     * Zero until onResume finishes the first setup. It is set to 1 there and in onDestroyView,
     * after which initView and onResume leave the views and pager untouched.
     */
    public int first = 0;

    @Override
    public int getLayoutId() {
        // The static field holds the last instance whose layout id was requested, until it is destroyed.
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
        // This runs on every resume, before the setup check, so the badges refresh each time the
        // screen returns. The reply reaches successHandle with netNum equal to NO_NUM.
        FindModule.getInstance().orderGetNumSupply(new ResultHandler(NO_NUM));
        if (first == 0) {
            // Pages are hosted through the child fragment manager. The second adapter, over the
            // activity's manager, is attached only as the page-change listener, so this pager
            // never asks it for pages.
            FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
            TabPageIndicatorAdapter mainAdapter = new TabPageIndicatorAdapter(
                    getActivity().getSupportFragmentManager());

            mViewPger.setAdapter(adapter);
            mViewPger.setOnPageChangeListener(mainAdapter);
            alphaTabsIndicator = (AlphaTabsIndicator) rootView.findViewById(R.id.alphaIndicator);
            alphaTabsIndicator.setViewPager(mViewPger);
            // Reopens the tab last recorded by onPageSelected.
            mViewPger.setCurrentItem(App.getInstance().currentItem);
            first = 1;
        }
    }

    @Override
    protected void successHandle(Object obj, int netNum) {

        switch (netNum) {
            case NO_NUM: {
                OrderGetNumSupplyBean orderGetNumSupplyBean = (OrderGetNumSupplyBean) obj;
                // Tab 1 gets the wait-to-send count and tab 2 the wait-to-take count; tab 0 gets
                // no badge here.
                setRedNum(alphaTabsIndicator.getTabView(1), orderGetNumSupplyBean.getWaitSendNum());
                setRedNum(alphaTabsIndicator.getTabView(2), orderGetNumSupplyBean.getWaitTake());
                break;
            }
        }
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        private String[] TITLE = new String[]{"全部订单", "待发货", "待收货"};

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment frag = null;
            // The "key" argument tells each FragmentSupplyOrder which orders to list: "" for
            // position 0, "2" for 1 and "3" for 2. These are the same codes the item adapter
            // labels 待发货 and 待收货. Any other position returns null.
            if (position == 0) {
                frag = new FragmentSupplyOrder();
                Bundle bundle = new Bundle();
                bundle.putString("key", "");
                frag.setArguments(bundle);
            } else if (position == 1) {
                frag = new FragmentSupplyOrder();
                Bundle bundle = new Bundle();
                bundle.putString("key", "2");
                frag.setArguments(bundle);
            } else if (position == 2) {
                frag = new FragmentSupplyOrder();
                Bundle bundle = new Bundle();
                bundle.putString("key", "3");
                frag.setArguments(bundle);
            }
            return frag;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position within the three titles; for example, 4 gives title 1.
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
        public void onPageSelected(int position) {
            // Highlights the image of the selected tab, dims the other two and stores the index in
            // App.currentItem.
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

    private static final int NO_NUM = 8;

    /**
     * 设置tabview红点数字
     */
    public void setRedNum(AlphaTabView textView, String strNum) {
        // A null or non-numeric count throws NumberFormatException, which leaves num at 0 and
        // removes the badge. For example, "abc" and "0" hide it, "5" shows 5 and "120" shows 120,
        // because both positive branches pass the full number. A null tab view is skipped.
        int num = 0;
        try {
            num = Integer.parseInt(strNum);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points here, so a newer instance that has
        // already set it keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
