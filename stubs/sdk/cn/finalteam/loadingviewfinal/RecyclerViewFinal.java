// Stand-in for the loadingviewfinal library: a RecyclerView whose item views report taps to an
// item-click listener.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewFinal extends RecyclerView {

    private HeaderAndFooterRecyclerViewAdapter.OnItemClickListener itemClickListener;

    private final View.OnClickListener itemTap = new View.OnClickListener() {
        @Override
        public void onClick(View item) {
            int position = getChildAdapterPosition(item);
            if (itemClickListener != null && position != NO_POSITION) {
                itemClickListener.onItemClick(getChildViewHolder(item), position);
            }
        }
    };

    public RecyclerViewFinal(Context context) {
        this(context, null);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View item) {
                if (itemClickListener != null) {
                    item.setOnClickListener(itemTap);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View item) {
            }
        });
    }

    /** Taps on an item view (already shown or shown later) go to listener with its position. */
    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
        if (listener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(itemTap);
            }
        }
    }
}
