// Stand-in for the loadingviewfinal library: the app uses this class only for its item-click
// listener type, which RecyclerViewFinal calls.
package cn.finalteam.loadingviewfinal;

import android.support.v7.widget.RecyclerView;

public final class HeaderAndFooterRecyclerViewAdapter {

    private HeaderAndFooterRecyclerViewAdapter() {
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
