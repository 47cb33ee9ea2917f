/*
 * Full-screen popup offering order filters. The constructor inflates the layout, wires every
 * option to this class, and configures the window. showAsDropDown then displays it. A tap on a
 * filter closes the popup and opens the Order screen with an orderStatus extra from "1" to "5";
 * the all-orders and cancel options only close it.
 */
package com.elratro.module.order.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elratro.R;
import com.elratro.module.manager.activity.Order;

public class OrderOperationPop implements View.OnClickListener {
	private PopupWindow popupWindow;
	private LayoutInflater inflater;
	private View v;
	private Context context;

	public OrderOperationPop(Context context, View v) {
		this.v = v;
		inflater = LayoutInflater.from(context);
		this.context = context;
		View view = inflater.inflate(R.layout.order_opration_pop, null);
		initViews(view);
		// The popup covers the whole window.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A non-null background is what lets outside touches and the back key close the window,
		// together with the two flags below.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The dismiss callback is empty, so closing the popup has no further effect.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
			}
		});
	}

	public void showAsDropDown() {
		// Despite the name, this centers the popup in the window that holds v rather than placing
		// it below v.
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	private void initViews(View view) {
		view.findViewById(R.id.ll_all_order).setOnClickListener(this);
		view.findViewById(R.id.ll_to_pay).setOnClickListener(this);
		view.findViewById(R.id.ll_wait_get).setOnClickListener(this);
		view.findViewById(R.id.ll_have_finish).setOnClickListener(this);
		view.findViewById(R.id.ll_have_cancel).setOnClickListener(this);
		view.findViewById(R.id.select_cancel).setOnClickListener(this);
		view.findViewById(R.id.ll_send_goods).setOnClickListener(this);
	}

	public void dismiss() {
		popupWindow.dismiss();
		
	}

	@Override
	public void onClick(View v) {
		// Every click dismisses first, so the later dismiss calls in the all-orders and cancel
		// cases repeat it.
		dismiss();
		// Status codes: "1" pay, "2" send, "3" receive, "4" finished, "5" cancelled, each passed
		// to Order as the orderStatus extra.
		switch (v.getId()) {
	
		case R.id.ll_all_order:
			popupWindow.dismiss();
			break;
		case R.id.ll_to_pay:
			// 待付款
			context.startActivity(new Intent(context, Order.class).putExtra("orderStatus", "1"));

			break;
		case R.id.ll_send_goods:
			// 代发货
			context.startActivity(new Intent(context, Order.class).putExtra("orderStatus", "2"));

			break;
		case R.id.ll_wait_get:
			// 待收货
			context.startActivity(new Intent(context, Order.class).putExtra("orderStatus", "3"));

			break;
		case R.id.ll_have_finish:
			// 已完成
			context.startActivity(new Intent(context, Order.class).putExtra("orderStatus", "4"));

			break;
		case R.id.ll_have_cancel:
			// 已取消
			context.startActivity(new Intent(context, Order.class).putExtra("orderStatus", "5"));

			break;
		case R.id.select_cancel:
			popupWindow.dismiss();
			break;

		}
	}

}
