/*
 * Keeps a shopping-cart fragment's row of twenty select-all indicator images in step with a
 * checked flag, and passes quantity changes for a product to the shared HomePageModule instance.
 * freshChooseAll picks one image by its zero-based position and swaps its background between the
 * checked and unchecked drawables. updateShopCartNum hands the product id and quantity to the
 * module along with a ResultHandler built with 1. Each image field must refer to a view before
 * freshChooseAll reaches its position, because the method uses it without a null check.
 */
package hongbao.app.module.shopCart;
import android.view.View;
import android.widget.ImageView;

import hongbao.app.R;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;

public class FragmentShopCart extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Indicator for position 0. Each suffixed field serves the position one below the number in
	 * its name, so _two is position 1 and _twenty is position 19.
	 */
	ImageView iv_isChoosedAll;
	ImageView iv_isChoosedAll_eight;
	ImageView iv_isChoosedAll_eighteen;
	ImageView iv_isChoosedAll_eleven;
	ImageView iv_isChoosedAll_fifteen;
	ImageView iv_isChoosedAll_five;
	ImageView iv_isChoosedAll_four;
	ImageView iv_isChoosedAll_fourteen;
	ImageView iv_isChoosedAll_nine;
	ImageView iv_isChoosedAll_nineteen;
	ImageView iv_isChoosedAll_seven;
	ImageView iv_isChoosedAll_seventeen;
	ImageView iv_isChoosedAll_six;
	ImageView iv_isChoosedAll_sixteen;
	ImageView iv_isChoosedAll_ten;
	ImageView iv_isChoosedAll_thirteen;
	ImageView iv_isChoosedAll_three;
	ImageView iv_isChoosedAll_twelve;
	ImageView iv_isChoosedAll_twenty;
	ImageView iv_isChoosedAll_two;

	public void updateShopCartNum(String productId, String quantity, String fmt) {

		// Quantity is passed on as the same String it arrived as, with no parsing or range check
		// here.
		HomePageModule.getInstance().updateShopCartNum(new ResultHandler(1),
				productId, quantity);
	}

	/**
	 * 全选
	 */
	public void freshChooseAll(boolean isChoosedall, int position) {
		// Logs every position to standard output before any branch runs, including positions that
		// match no image.
		System.out.println("0321------->>>>>positionpositionposition>" + position);
		// A chain of equality tests picks the image. A position below 0 or above 19 matches no
		// branch, so such a call changes nothing on screen.
		if (position == 0) {
			// True shows project_pay_check and false shows project_pay_uncheck. Only the
			// background resource changes; the view's selected state is left alone.
			if (isChoosedall) {
				iv_isChoosedAll.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 1) {
			if (isChoosedall) {
				iv_isChoosedAll_two.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_two.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 2) {
			if (isChoosedall) {
				iv_isChoosedAll_three.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_three.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 3) {
			if (isChoosedall) {
				iv_isChoosedAll_four.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_four.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 4) {
			if (isChoosedall) {
				iv_isChoosedAll_five.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_five.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 5) {
			if (isChoosedall) {
				iv_isChoosedAll_six.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_six.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 6) {
			if (isChoosedall) {
				iv_isChoosedAll_seven.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_seven.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 7) {
			// Example: freshChooseAll(true, 7) fails the first seven tests and lands here.
			// iv_isChoosedAll_eight gets the checked drawable, and every other image keeps its
			// current background.
			if (isChoosedall) {
				iv_isChoosedAll_eight.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eight.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 8) {
			if (isChoosedall) {
				iv_isChoosedAll_nine.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_nine.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 9) {
			if (isChoosedall) {
				iv_isChoosedAll_ten.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_ten.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 10) {
			if (isChoosedall) {
				iv_isChoosedAll_eleven.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eleven.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 11) {
			if (isChoosedall) {
				iv_isChoosedAll_twelve.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_twelve.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 12) {
			if (isChoosedall) {
				iv_isChoosedAll_thirteen.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_thirteen.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 13) {
			if (isChoosedall) {
				iv_isChoosedAll_fourteen.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_fourteen.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 14) {
			if (isChoosedall) {
				iv_isChoosedAll_fifteen.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_fifteen.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 15) {
			if (isChoosedall) {
				iv_isChoosedAll_sixteen.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_sixteen.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 16) {
			if (isChoosedall) {
				iv_isChoosedAll_seventeen.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_seventeen.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 17) {
			if (isChoosedall) {
				iv_isChoosedAll_eighteen.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eighteen.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 18) {
			if (isChoosedall) {
				iv_isChoosedAll_nineteen.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_nineteen.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		} else if (position == 19) {
			// Position 19 is the last case handled. A twenty-first indicator would need both a new
			// field and a new branch after this one.
			if (isChoosedall) {
				iv_isChoosedAll_twenty.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_twenty.setBackgroundResource(R.drawable.project_pay_uncheck);
			}
		}
	}

	/**
	 * Only defers to BaseFragment. Nothing here clears the image fields, so after teardown they
	 * still refer to the old views until they are reassigned.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


}
