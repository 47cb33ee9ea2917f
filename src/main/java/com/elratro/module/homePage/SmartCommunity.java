/*
 * Activity that lists communities in a two-column grid and opens a community's business list when
 * one is tapped. onCreate inflates the layout, initView finds the back button and RecyclerView,
 * and initData requests the community list. When the request succeeds, successHandle builds the
 * adapter and refreshViewSetting attaches it to the grid.
 */
package com.elratro.module.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.SpacesItemDecoration;
import com.elratro.common.widgets.wzRecycleView.ScrollGridLayoutManager;
import com.elratro.module.homePage.activity.CommunitySettledBusinessesList;
import com.elratro.module.homePage.adapter.SmartCommunityAdapter;
import com.elratro.module.homePage.bean.HomePageListBean;

import java.util.ArrayList;
import java.util.List;

public class SmartCommunity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;

    private SmartCommunityAdapter adapter;
    public static final int GET_LIST = 0;
    public static final int GET_LIST_MORE = 1;
    private RelativeLayout rl_back;
    /**
     * Replaced by the list from the response; the click handler looks items up by position in
     * whatever list this field holds.
     */
    private List<HomePageListBean.CommunityListBean> productsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_community);
        initView();
        // Must follow initView, because the response handler uses the recyclerView that initView
        // looks up.
        initData();
    }


    private void initView() {

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);


    }

    private void initData() {
    ProgressDialogUtil.showLoading(this);
    // The GET_LIST code comes back in successHandle to select the branch that fills the grid.
    HomePageModule.getInstance().communityList(new ResultHandler(GET_LIST));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;


        }
    }


    @Override
    protected void successHandle(Object json, int netNum) throws Exception {
        super.successHandle(json,netNum);
        switch (netNum) {
            case GET_LIST:
                ProgressDialogUtil.dismiss(this);
                productsList.clear();
                // The response is expected to already be a list of CommunityListBean.
                productsList = (ArrayList) json;

                // The adapter is built before refreshViewSetting, which attaches it to the
                // RecyclerView.
                adapter = new SmartCommunityAdapter(productsList,this);


                refreshViewSetting();


                adapter.setOnItemClickListener(new SmartCommunityAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Sends the same extras as the home page community grid: the id under both
                        // "id" and "communityId", plus the name.
                        startActivity(new Intent(SmartCommunity.this, CommunitySettledBusinessesList.class).putExtra("id",productsList.get(position).getId()).putExtra("communityId",productsList.get(position).getId()).putExtra("name",productsList.get(position).getName()));
                    }
                });


                break;

        }
    }

    private void refreshViewSetting(){
        // Grid layout with two columns and a spacing decoration of 10; a new decoration is added
        // each time this method runs.
        ScrollGridLayoutManager mgr = new ScrollGridLayoutManager(this, 2);// 布局管理器。
        recyclerView.setLayoutManager(mgr);//设置布局管理器
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setAdapter(adapter);//设置adapter
    }



}
