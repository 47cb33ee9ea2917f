/*
 * Single no-argument callback; implementers put their load-more work in onLoadMore.
 */
package com.elratro.common.widgets.wzRecycleView;

public interface OnLoadMoreListener {

    //上拉加载监听
    void onLoadMore();

}
