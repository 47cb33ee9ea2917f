package com.elratro.module.shopCart;
import android.view.View;
import android.widget.ImageView;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.data.mode.homePageModule.HomePageModule;

/**
 * Shopping-cart screen. It also acts as its own click listener.
 */
public class FragmentShopCart extends BaseFragment  implements
		View.OnClickListener {
	/**
	 * Twenty check-mark views, one per cart group, so at most twenty groups can show a "choose
	 * all" state. Supporting a further group needs both a new field and a new branch in
	 * freshChooseAll.
	 */
	ImageView iv_isChoosedAll;
	ImageView iv_isChoosedAll_two;
	ImageView iv_isChoosedAll_three;
	ImageView iv_isChoosedAll_four;
	ImageView iv_isChoosedAll_five;
	ImageView iv_isChoosedAll_six;
	ImageView iv_isChoosedAll_seven;
	ImageView iv_isChoosedAll_eight;
	ImageView iv_isChoosedAll_nine;
	ImageView iv_isChoosedAll_ten;
	ImageView iv_isChoosedAll_eleven;
	ImageView iv_isChoosedAll_twelve;
	ImageView iv_isChoosedAll_thirteen;
	ImageView iv_isChoosedAll_fourteen;
	ImageView iv_isChoosedAll_fifteen;
	ImageView iv_isChoosedAll_sixteen;
	ImageView iv_isChoosedAll_seventeen;
	ImageView iv_isChoosedAll_eighteen;
	ImageView iv_isChoosedAll_nineteen;
	ImageView iv_isChoosedAll_twenty;

	public void updateShopCartNum(String shopCartId, String shopCartNum,
			String moldType) {
		// The handler is an inner-class instance created with this.new, so it stays tied to this
		// fragment and holds a reference to it while the request is pending. Only the cart id and
		// the new count are sent on.
		HomePageModule.getInstance().updateShopCartNum(
				this.new ResultHandler(1), shopCartId,
				shopCartNum);
	}

	// Sets the "choose all" check mark of the cart group at the given position.
	public void freshChooseAll(boolean isAll, int posistion) {
		// Position maps to the fields in declaration order: 0 is iv_isChoosedAll, 1 is
		// iv_isChoosedAll_two, and so on up to 19 for iv_isChoosedAll_twenty. Any other position,
		// negative or 20 and above, matches no branch and changes nothing, with no error.
		if (posistion == 0) {
			// The view for the chosen position must already be assigned, or this call throws a
			// NullPointerException. The same holds for every branch below.
			if (isAll) {
				iv_isChoosedAll
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 1) {
			if (isAll) {
				iv_isChoosedAll_two
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_two
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 2) {
			if (isAll) {
				iv_isChoosedAll_three
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_three
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 3) {
			if (isAll) {
				iv_isChoosedAll_four
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_four
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 4) {
			if (isAll) {
				iv_isChoosedAll_five
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_five
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 5) {
			if (isAll) {
				iv_isChoosedAll_six
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_six
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 6) {
			if (isAll) {
				iv_isChoosedAll_seven
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_seven
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 7) {
			if (isAll) {
				iv_isChoosedAll_eight
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eight
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 8) {
			if (isAll) {
				iv_isChoosedAll_nine
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_nine
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 9) {
			if (isAll) {
				iv_isChoosedAll_ten
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_ten
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 10) {
			if (isAll) {
				iv_isChoosedAll_eleven
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eleven
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 11) {
			if (isAll) {
				iv_isChoosedAll_twelve
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_twelve
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 12) {
			if (isAll) {
				iv_isChoosedAll_thirteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_thirteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 13) {
			if (isAll) {
				iv_isChoosedAll_fourteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_fourteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 14) {
			if (isAll) {
				iv_isChoosedAll_fifteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_fifteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 15) {
			if (isAll) {
				iv_isChoosedAll_sixteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_sixteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 16) {
			if (isAll) {
				iv_isChoosedAll_seventeen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_seventeen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 17) {
			if (isAll) {
				iv_isChoosedAll_eighteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eighteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 18) {
			if (isAll) {
				iv_isChoosedAll_nineteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_nineteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 19) {
			if (isAll) {
				iv_isChoosedAll_twenty
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_twenty
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
