/*
 * Shows a read-only list of evaluations passed in through the intent in a vertical RecyclerView,
 * and the back image closes the screen.
 */
package com.elratro.module.homePage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.module.homePage.adapter.EvaluateItemAdapter;
import com.elratro.module.homePage.bean.EvaluateListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价
 */
public class ValuateList extends BaseActivity implements View.OnClickListener {
    private ImageView left;
    private RecyclerView recyclerView;
    private EvaluateItemAdapter adapter;
    private List<EvaluateListBean> evaluateListLoadBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valuate_list);
        evaluateListLoadBeans.clear();
        // The listBean extra must be present, because addAll throws on a null collection.
        evaluateListLoadBeans.addAll((List<EvaluateListBean>) getIntent().getSerializableExtra("listBean"));
        initContext();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initContext() {
        left = (ImageView) findViewById(R.id.tv_left);
        left.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        // With an empty list no adapter or layout manager is attached, so the RecyclerView stays
        // blank.
        if (evaluateListLoadBeans.size() != 0) {
            adapter = new EvaluateItemAdapter(evaluateListLoadBeans, ValuateList.this);
            refreshViewSetting();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}
