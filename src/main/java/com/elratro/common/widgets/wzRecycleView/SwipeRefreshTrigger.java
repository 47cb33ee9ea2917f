/*
 * Single no-argument callback; implementers react to a refresh trigger in onRefresh.
 */
package com.elratro.common.widgets.wzRecycleView;

public interface SwipeRefreshTrigger {

    //下拉刷新回调监听
    void onRefresh();
}
