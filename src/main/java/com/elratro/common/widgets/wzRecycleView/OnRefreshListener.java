/*
 * Single no-argument callback; implementers put their refresh work in onRefresh.
 */
package com.elratro.common.widgets.wzRecycleView;

public interface OnRefreshListener {

    //下拉刷新监听
    void onRefresh();
}
