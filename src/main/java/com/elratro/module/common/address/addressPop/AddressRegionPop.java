/*
 * Shows a full-screen popup holding an address wheel filled from a list of AddressListBean
 * entries, with cancel and commit buttons. The constructor inflates the layout, fills the wheel
 * through initViews, then wraps the view in a PopupWindow. showAsDropDown displays the popup and
 * dismiss closes it. Picks and closings reach the caller only through the RegionPopListener given
 * to setListener.
 */
package com.elratro.module.common.address.addressPop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.elratro.R;
import com.elratro.common.widgets.view.AddressWheelView;
import com.elratro.module.common.address.bean.AddressListBean;

import java.util.List;

public class AddressRegionPop {
    private View v;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private List<AddressListBean> list;

    public interface RegionPopListener {
        void iDimiss(AddressRegionPop addressRegionPop);

        void region(AddressRegionPop addressRegionPop, AddressListBean region);
    }
    private RegionPopListener listener;

    public void setListener(RegionPopListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public AddressRegionPop(Context context,
                            View v, List<AddressListBean> list,
                            int parentWeight, int parentHeight) {
        this.v = v;
        // The list must be stored before initViews runs, because the wheel is filled from this
        // field while the popup is being built.
        this.list = list;
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.send_flash_address_region_pop, null);
        initViews(view);
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A background drawable, together with outside-touchable and focusable, lets a touch
        // outside the content or the back key close the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // This fires on every close, whether it comes from the cancel button, an outside
                // touch or the back key.
                if (listener != null) listener.iDimiss(AddressRegionPop.this);
            }
        });
    }

    public void setList(List<AddressListBean> list) {
        this.list = list;
    }

    public void showAsDropDown() {
        // The window is centered horizontally in the window that holds v, and is not anchored
        // below v.
        popupWindow.showAtLocation(v, Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.update();
    }

    private void initViews(View view) {
        final AddressWheelView wv = (AddressWheelView) view.findViewById(R.id.wv_region);

        wv.setOffset(2);
        wv.setItems(list);
        wv.setSeletion(0);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit reports the wheel's current item only when one exists and a listener is
                // set. It does not close the popup, so the listener must call dismiss if the popup
                // should close.
                if (wv.getSeletedItem() != null && listener != null) listener.region(AddressRegionPop.this, wv.getSeletedItem());
            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
