/*
 * Shows the order screen: a five-page ViewPager of order lists with count badges on its tabs, and
 * a panel with register and login buttons for users without a token. getLayoutId resets the field
 * first and publishes the static instance, initView binds the views, and initData builds the pager
 * adapters. Each onResume with a token requests order counts. successHandle compares the counts
 * with the five text views and either rebinds the pager or redraws the badges and rebuilds the
 * adapters. State shared with the App singleton: currentItem holds the selected page, and the
 * isFirstOrder and isResume flags record whether the pager was rebuilt.
 */
package com.elratro.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.data.mode.orderModule.OrderModule;
import com.elratro.common.widgets.view.AlphaTabView;
import com.elratro.common.widgets.view.AlphaTabsIndicator;
import com.elratro.module.login.Login;
import com.elratro.module.login.Register;
import com.elratro.module.order.bean.OrderGetNumBean;

/**
 * 功能:订单模块主模块
 */
public class FragmentOrder extends BaseFragment {
    private ViewPager mViewPager;
    /**
     * Tab marker images; onPageSelected gives the selected page's image order_button and all the
     * others order_button_tran.
     */
    private ImageView iv_all, iv_pay, iv_send, iv_get, iv_finish;
    /**
     * Request code passed to ResultHandler; successHandle and failedHandle switch on it to
     * recognise the count response.
     */
    private static final int ORDER_NUM = 0;
    /**
     * Built on the child fragment manager and set as the pager's adapter, so the page fragments
     * belong to this fragment.
     */
    private FragmentPagerAdapter adapter;
    /**
     * Built on the activity's fragment manager; the code here uses it only as the pager's
     * page-change listener.
     */
    private TabPageIndicatorAdapter mainAdapter;
    private AlphaTabsIndicator alphaTabsIndicator;
    private ScrollView notLogged;
    private Button buttonRegister, buttonLogin;//注册和登录
    /**
     * Static reference set in getLayoutId and cleared in onDestroy.
     */
    public static FragmentOrder instance;
    /**
     * These hold the last shown counts as text; successHandle compares them with each new response
     * to decide whether anything changed.
     */
    public TextView one, two, three, four, five;
    /**
     * getLayoutId sets this to 0 and onDestroyView sets it to 1; initView and successHandle branch
     * on it.
     */
    public int first = 0;

    @Override
    public int getLayoutId() {
        // Runs whenever the base class asks for the layout, so each new view starts with first
        // back at 0.
        first = 0;
        instance = this;
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View rootView) {
        // The count views are looked up on every call, whichever branch runs below.
        one = (TextView) findViewById(R.id.one);
        two = (TextView) findViewById(R.id.two);
        three = (TextView) findViewById(R.id.three);
        four = (TextView) findViewById(R.id.four);
        five = (TextView) findViewById(R.id.five);
        // The first branch binds the pager, tab images, login panel and buttons. The second
        // rebinds them only when App's isFirstOrder flag is 1; otherwise the fields keep the views
        // they were bound to earlier.
        if (first == 0) {
            mViewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
            iv_all = (ImageView) rootView.findViewById(R.id.iv_all);
            iv_pay = (ImageView) rootView.findViewById(R.id.iv_pay);
            iv_send = (ImageView) rootView.findViewById(R.id.iv_send);
            iv_get = (ImageView) rootView.findViewById(R.id.iv_get);
            iv_finish = (ImageView) rootView.findViewById(R.id.iv_finish);
            notLogged = (ScrollView) findViewById(R.id.ll_not_logged_in);
            buttonRegister = (Button) findViewById(R.id.button_register);
            buttonLogin = (Button) findViewById(R.id.button_login);
            // The buttons open the registration and login screens. onResume hides this panel again
            // once a token exists.
            buttonRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), Register.class));
                }
            });
            buttonLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), Login.class));
                }
            });
        } else {
            // isFirstOrder is set to 1 by successHandle after a change in counts, and cleared once
            // the pager has been rebound.
            if (App.getInstance().getIsFirstOrder() == 1) {
                mViewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
                iv_all = (ImageView) rootView.findViewById(R.id.iv_all);
                iv_pay = (ImageView) rootView.findViewById(R.id.iv_pay);
                iv_send = (ImageView) rootView.findViewById(R.id.iv_send);
                iv_get = (ImageView) rootView.findViewById(R.id.iv_get);
                iv_finish = (ImageView) rootView.findViewById(R.id.iv_finish);
                notLogged = (ScrollView) findViewById(R.id.ll_not_logged_in);
                buttonRegister = (Button) findViewById(R.id.button_register);
                buttonLogin = (Button) findViewById(R.id.button_login);
                buttonRegister.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), Register.class));
                    }
                });
                buttonLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), Login.class));
                    }
                });
            }
        }
    }

    @Override
    protected void initData() {
        // Called again from successHandle when counts change, so the pager always gets newly built
        // adapters. rootView is the base class's field, not this method's parameter.
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        mainAdapter = new TabPageIndicatorAdapter(getActivity().getSupportFragmentManager());
        alphaTabsIndicator = (AlphaTabsIndicator) rootView.findViewById(R.id.alphaIndicator);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已登录则隐藏未登录视图并获取订单数量
        if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
            // notLogged is bound in initView, so the pager and panel lookups must have run before
            // this.
            notLogged.setVisibility(View.GONE);
            // The response comes back through successHandle or failedHandle with request code
            // ORDER_NUM.
            OrderModule.getInstance().orderGetNum(new ResultHandler(ORDER_NUM));
        } else {
            // A null or empty token shows the panel, and no count request is sent.
            notLogged.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void successHandle(Object dataBean, int netWorkNum) {
        switch (netWorkNum) {
            case ORDER_NUM:
                final OrderGetNumBean mOrderGetNumBean = (OrderGetNumBean) dataBean;
                // The counts count as unchanged only if all five trimmed texts equal the bean's
                // values, in tab order: waitGroup, waitPay, waitSend, waitTake and waitEvalute.
                // For example, views showing 2,0,1,0,3 and a response of 2,0,1,0,3 take this
                // branch. A null count never equals a text, so it leads to the else branch.
                if (one.getText().toString().trim().equals(mOrderGetNumBean.getWaitGroupNum()) && two.getText().toString().trim().equals(mOrderGetNumBean.getWaitPayNum()) && three.getText().toString().trim().equals(mOrderGetNumBean.getWaitSendNum()) && four.getText().toString().trim().equals(mOrderGetNumBean.getWaitTake()) && five.getText().toString().trim().equals(mOrderGetNumBean.getWaitEvaluteNum())) {
                    // With unchanged counts the pager is wired only on a fresh view, or when the
                    // isFirstOrder flag is 1, after which the flag is cleared. Repeated resumes
                    // with the same counts on a reused view therefore leave the pager as it is.
                    if (first == 0) {
                        mViewPager.setAdapter(adapter);
                        mViewPager.setOnPageChangeListener(mainAdapter);
                        alphaTabsIndicator.setViewPager(mViewPager);
                        mViewPager.setCurrentItem(App.getInstance().currentItem);
                        App.getInstance().setIsFirstOrder(0);
                    }else{
                        if (App.getInstance().getIsFirstOrder() == 1) {
                            mViewPager.setAdapter(adapter);
                            mViewPager.setOnPageChangeListener(mainAdapter);
                            alphaTabsIndicator.setViewPager(mViewPager);
                            mViewPager.setCurrentItem(App.getInstance().currentItem);
                            App.getInstance().setIsFirstOrder(0);
                        }
                    }
                    // isResume is 0 after an unchanged response and 1 after a change.
                    // onDestroyView also resets it to 0.
                    App.getInstance().setIsResume(0);
                } else {
                    // Changed counts: each badge and its text view are updated. The adapters are
                    // then rebuilt and reattached, and the pager goes back to the page stored in
                    // App.currentItem, which onPageSelected keeps up to date.
                    setRedNum(alphaTabsIndicator.getTabView(0), mOrderGetNumBean.getWaitGroupNum(), one);
                    setRedNum(alphaTabsIndicator.getTabView(1), mOrderGetNumBean.getWaitPayNum(), two);
                    setRedNum(alphaTabsIndicator.getTabView(2), mOrderGetNumBean.getWaitSendNum(), three);
                    setRedNum(alphaTabsIndicator.getTabView(3), mOrderGetNumBean.getWaitTake(), four);
                    setRedNum(alphaTabsIndicator.getTabView(4), mOrderGetNumBean.getWaitEvaluteNum(), five);
                    initData();
                    mViewPager.setAdapter(adapter);
                    mViewPager.setOnPageChangeListener(mainAdapter);
                    alphaTabsIndicator.setViewPager(mViewPager);
                    mViewPager.setCurrentItem(App.getInstance().currentItem);
                    App.getInstance().setIsResume(1);
                    // Setting isFirstOrder to 1 lets the next unchanged response rebind the pager
                    // once more, even on a reused view.
                    App.getInstance().setIsFirstOrder(1);
                }
                break;
        }
    }

    /**
     * 角标
     */
    public void setRedNum(AlphaTabView mAlphaTabView, String number, TextView textTextView) {
        // num stays 0 when parsing fails; a null or non-numeric string such as "abc" ends with the
        // badge removed and the text "0".
        int num = 0;
        try {
            num = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // With no tab view at that index, neither the badge nor the text view is touched, so the
        // text keeps its old value for the next comparison.
        if (mAlphaTabView != null) {
            // Zero or negative hides the badge. Every positive value, including one above 99 such
            // as 150, is passed to showNumber as it is. The text view always receives the parsed
            // number, not the raw string.
            if (num <= 0) {
                mAlphaTabView.removeShow();
                textTextView.setText(String.valueOf(num));
            } else if (num > 99) {
                mAlphaTabView.showNumber(num);
                textTextView.setText(String.valueOf(num));
            } else {
                mAlphaTabView.showNumber(num);
                textTextView.setText(String.valueOf(num));
            }
        }
    }

    /**
     * Non-static inner class: it supplies the five pages and, as a listener, updates the outer
     * fragment's tab images and App.currentItem.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * The array length sets the page count, so getItem must handle positions 0 to 4.
         */
        private String[] TITLE = new String[]{"全部", "待成团", "待发货", "待收货", "待评价"};

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 each create FragmentOrderSynthesis with key "", "1", "2" and "3";
            // position 4 creates FragmentPendingEvaluation with key "4". Any other position
            // returns null, but getCount never offers one.
            Fragment fragment = null;
            if (position == 0) {
                fragment = new FragmentOrderSynthesis();
                Bundle bundle0 = new Bundle();
                bundle0.putString("key", "");
                fragment.setArguments(bundle0);
                fragment.setUserVisibleHint(true);
            } else if (position == 1) {
                fragment = new FragmentOrderSynthesis();
                Bundle bundle0 = new Bundle();
                bundle0.putString("key", "1");
                fragment.setArguments(bundle0);
                fragment.setUserVisibleHint(true);
            } else if (position == 2) {
                fragment = new FragmentOrderSynthesis();
                Bundle bundle0 = new Bundle();
                bundle0.putString("key", "2");
                fragment.setArguments(bundle0);
                fragment.setUserVisibleHint(true);
            } else if (position == 3) {
                fragment = new FragmentOrderSynthesis();
                Bundle bundle0 = new Bundle();
                bundle0.putString("key", "3");
                fragment.setArguments(bundle0);
                fragment.setUserVisibleHint(true);
            } else if (position == 4) {
                fragment = new FragmentPendingEvaluation();
                Bundle bundle0 = new Bundle();
                bundle0.putString("key", "4");
                fragment.setArguments(bundle0);
                fragment.setUserVisibleHint(true);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array; for example, position 7 maps to 7 % 5 =
            // 2, the third title.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            System.out.println("0321------>>>>onPageScrolled>>" + position);
        }

        @Override
        public void onPageSelected(int position) {
            System.out.println("0321------>>>>position>>" + position);
            // Exactly one image is highlighted, and the page index is stored in App.currentItem so
            // successHandle can restore it after reattaching the pager.
            if (position == 0) {
                iv_all.setImageResource(R.drawable.order_button);
                iv_pay.setImageResource(R.drawable.order_button_tran);
                iv_send.setImageResource(R.drawable.order_button_tran);
                iv_get.setImageResource(R.drawable.order_button_tran);
                iv_finish.setImageResource(R.drawable.order_button_tran);
                App.getInstance().currentItem = 0;
            } else if (position == 1) {
                iv_all.setImageResource(R.drawable.order_button_tran);
                iv_pay.setImageResource(R.drawable.order_button);
                iv_send.setImageResource(R.drawable.order_button_tran);
                iv_get.setImageResource(R.drawable.order_button_tran);
                iv_finish.setImageResource(R.drawable.order_button_tran);
                App.getInstance().currentItem = 1;
            } else if (position == 2) {
                iv_all.setImageResource(R.drawable.order_button_tran);
                iv_pay.setImageResource(R.drawable.order_button_tran);
                iv_send.setImageResource(R.drawable.order_button);
                iv_get.setImageResource(R.drawable.order_button_tran);
                iv_finish.setImageResource(R.drawable.order_button_tran);
                App.getInstance().currentItem = 2;
            } else if (position == 3) {
                iv_all.setImageResource(R.drawable.order_button_tran);
                iv_pay.setImageResource(R.drawable.order_button_tran);
                iv_send.setImageResource(R.drawable.order_button_tran);
                iv_get.setImageResource(R.drawable.order_button);
                iv_finish.setImageResource(R.drawable.order_button_tran);
                App.getInstance().currentItem = 3;
            } else if (position == 4) {
                iv_all.setImageResource(R.drawable.order_button_tran);
                iv_pay.setImageResource(R.drawable.order_button_tran);
                iv_send.setImageResource(R.drawable.order_button_tran);
                iv_get.setImageResource(R.drawable.order_button_tran);
                iv_finish.setImageResource(R.drawable.order_button);
                App.getInstance().currentItem = 4;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            System.out.println("0321------>>>>onPageScrollStateChanged>>" + state);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks that a view has existed, so initView and successHandle take their second branch
        // until getLayoutId sets first back to 0.
        first = 1;
        App.getInstance().setIsResume(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points here, so a newer instance set in
        // getLayoutId is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void failedHandle(Object failStr, int netWorkNum) {
        // Only failures of the count request go on to the base class handling; failures with any
        // other request code are ignored.
        switch (netWorkNum) {
            case ORDER_NUM:
                super.failedHandle(failStr, netWorkNum);
                break;
        }
    }
}
