/*
 * Single no-argument callback; implementers react to a load-more trigger in onLoadMore.
 */
package com.elratro.common.widgets.wzRecycleView;

public interface SwipeLoadMoreTrigger {

    //上拉加载回调监听
    void onLoadMore();

}
