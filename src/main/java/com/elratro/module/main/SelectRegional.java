/*
 * Lets the user pick province, city and district one level at a time, loading each level over the
 * network. A tap stores the region in picked[level] and requests the next level with netNum level
 * + 1. successHandle stores that list at levelLists[netNum], makes it the current level and
 * redraws. Choosing a district, or getting an empty list for a lower level, returns every picked
 * region as an extra and finishes; back() steps up one level without refetching.
 */
package com.elratro.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.module.main.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省、市、区。选完后以RESULT_OK返回，extras："nation"（省）、"city"（市）、"country"（区县），都是RegionBean
 */
public class SelectRegional extends BaseActivity {
    //级别：0省、1市、2区县
    private static final int PROVINCE = 0, CITY = 1, COUNTRY = 2;
    /**
     * Indexed by level, so EXTRA_NAMES[i] names the extra for picked[i].
     */
    private static final String[] EXTRA_NAMES = {"nation", "city", "country"};

    private TextView tv_selected;
    private ListView lv_region;
    //每一级的列表和选中的地区
    private List<List<RegionBean>> levelLists = new ArrayList<>();
    /**
     * One slot per level; a slot is null until chosen and is cleared again on back.
     */
    private RegionBean[] picked = new RegionBean[3];
    private int level = PROVINCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_regional);
        setTitleImg(0, "选择地区", 0);
        tv_selected = (TextView) findViewById(R.id.tv_selected);
        lv_region = (ListView) findViewById(R.id.lv_region);
        lv_region.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current level's list, the same list showLevel turned into
                // names, so the two stay aligned.
                pick(levelLists.get(level).get(position));
            }
        });
        ProgressDialogUtil.showLoading(this);
        CommonModule.getInstance().getProvince(new ResultHandler(PROVINCE));
    }

    private void pick(RegionBean region) {
        picked[level] = region;
        if (level == COUNTRY) {
            returnResult();
            return;
        }
        ProgressDialogUtil.showLoading(this);
        // Using level + 1 as the request id makes netNum the level the answer belongs to.
        CommonModule.getInstance().getRegion(new ResultHandler(level + 1), region.getRegionId());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        ProgressDialogUtil.dismiss(this);
        List<RegionBean> list = (List<RegionBean>) obj;
        if (list == null || list.isEmpty()) {
            // 没有下一级（如直辖的区），就用已选的部分返回
            if (netNum > PROVINCE) {
                returnResult();
            }
            // An empty province list only returns, leaving the screen with no list to choose from.
            return;
        }
        // Drops deeper lists left over from earlier. For example, after backing from districts to
        // provinces, levelLists still holds 3 lists; a new city answer (netNum 1) removes down to
        // size 1, and the add puts the new list at index 1.
        while (levelLists.size() > netNum) {
            levelLists.remove(levelLists.size() - 1);
        }
        levelLists.add(list);
        level = netNum;
        showLevel();
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        VolleyError error = (VolleyError) obj;
        checkError(error);
        showText(error.getMessage());
    }

    //显示当前级别的列表和已选的上级
    private void showLevel() {
        List<String> names = new ArrayList<>();
        for (RegionBean bean : levelLists.get(level)) {
            names.add(bean.getRegionName());
        }
        lv_region.setAdapter(new ArrayAdapter<>(this, R.layout.select_regional_item, R.id.tv_region_name, names));
        StringBuilder path = new StringBuilder();
        // Only levels above the current one are shown; at level 2 the path is the province and
        // city names.
        for (int i = 0; i < level; i++) {
            path.append(picked[i].getRegionName()).append(" ");
        }
        tv_selected.setText(path.length() == 0 ? "请选择省份" : path.toString().trim());
    }

    private void returnResult() {
        Intent intent = new Intent();
        for (int i = 0; i < picked.length; i++) {
            // Only filled slots become extras, so a result from an empty lower level carries fewer
            // than three.
            if (picked[i] != null) {
                intent.putExtra(EXTRA_NAMES[i], picked[i]);
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    //返回键：回到上一级，已在省级时关闭
    @Override
    protected void back() {
        // Going up clears both the current slot and the parent slot, since the parent is chosen
        // again. levelLists keeps the parent's list, so showLevel redraws without a request.
        if (level > PROVINCE) {
            picked[level] = null;
            level--;
            picked[level] = null;
            showLevel();
        } else {
            finish();
        }
    }
}
