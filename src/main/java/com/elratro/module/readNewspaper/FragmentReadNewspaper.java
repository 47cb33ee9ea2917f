/*
 * Hosts a ViewPager of news tabs named by TITLE, with a TabPageIndicator showing and switching the
 * tabs. Each page is an EntertainmentFragment given its tab title as "arg" and a category code as
 * "key". TITLE sets the page count, the titles, and the index used for each page's arguments.
 */
package com.elratro.module.readNewspaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.widgets.TabPageIndicator;
import com.elratro.module.readNewspaper.fragment.EntertainmentFragment;

public class FragmentReadNewspaper extends BaseFragment {

    /**
     * Each entry needs a matching branch in getItem; a position with no branch yields a null
     * fragment.
     */
    private static final String[] TITLE = {"新闻", "娱乐", "军事", "体育", "科技", "时尚", "财经"};

    @Override
    public int getLayoutId() {
        return R.layout.read_newspaper;
    }

    @Override
    protected void initView(View rootView) {

        // The child fragment manager is used because the pages live inside this fragment.
        FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setAdapter(adapter);

        TabPageIndicator indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        // All three callbacks are empty, so page changes trigger no extra work here.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Nothing is loaded here; each page receives only its Bundle arguments.
     */
    @Override
    protected void initData() {

    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps a position to a new fragment with its title and key. Keys do not follow position
         * order: position 1 gets "70005" and position 2 gets "70004", so position 2 yields title
         * "军事" with key "70004". Positions outside 0 to 6 return null.
         */
        @Override
        public Fragment getItem(int position) {
            EntertainmentFragment fragment = null;
            if (position == 0) {

                fragment = new EntertainmentFragment();
                Bundle argument = new Bundle();
                argument.putString("arg", TITLE[position]);
                argument.putString("key", "70003");
                fragment.setArguments(argument);
            } else if (position == 2) {

                fragment = new EntertainmentFragment();
                Bundle argument = new Bundle();
                argument.putString("key", "70004");
                argument.putString("arg", TITLE[position]);
                fragment.setArguments(argument);
            } else if (position == 1) {

                fragment = new EntertainmentFragment();
                Bundle argument = new Bundle();
                argument.putString("key", "70005");
                argument.putString("arg", TITLE[position]);
                fragment.setArguments(argument);
            } else if (position == 3) {

                fragment = new EntertainmentFragment();
                Bundle argument = new Bundle();
                argument.putString("key", "70006");
                argument.putString("arg", TITLE[position]);
                fragment.setArguments(argument);
            } else if (position == 4) {

                fragment = new EntertainmentFragment();
                Bundle argument = new Bundle();
                argument.putString("key", "70007");
                argument.putString("arg", TITLE[position]);
                fragment.setArguments(argument);
            } else if (position == 5) {

                fragment = new EntertainmentFragment();
                Bundle argument = new Bundle();
                argument.putString("key", "70008");
                argument.putString("arg", TITLE[position]);
                fragment.setArguments(argument);
            } else if (position == 6) {

                fragment = new EntertainmentFragment();
                Bundle argument = new Bundle();
                argument.putString("key", "70009");
                argument.putString("arg", TITLE[position]);
                fragment.setArguments(argument);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLE; since getCount equals TITLE.length,
            // positions already fall in range.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            // Seven pages, one per title.
            return TITLE.length;
        }
    }

}
