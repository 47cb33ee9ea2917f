package com.elratro.module.shopCart;

import android.view.View;
import com.elratro.common.base.BaseFragment;
import com.elratro.module.main.adapter.ShopAllCartItemListAdapter;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;
import java.util.ArrayList;

/**
 * Cart screen that keeps one ShopAllCartItemListAdapter, one isAll flag and one isEdit flag per
 * shop group, for at most 20 groups. All three fields of a group share a number, and the Nth set
 * belongs to list index N - 1. A 21st group would need a new adapter, two new flags, new reset
 * lines and a new branch in initResumeData. Without them a group at index 20 or above is never
 * reset there.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {

    /**
     * One entry per shop group. Its size decides which branch of initResumeData runs, and so how
     * many adapters are refreshed. Entry i belongs with the adapter and flags numbered i + 1.
     */
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();

    /**
     * Adapter for group index 0. imageAdapterTwo through imageAdapterTwenty follow for indices 1
     * through 19.
     */
    private ShopAllCartItemListAdapter imageAdapter;

    private ShopAllCartItemListAdapter imageAdapterTwo;

    private ShopAllCartItemListAdapter imageAdapterThree;

    private ShopAllCartItemListAdapter imageAdapterFour;

    private ShopAllCartItemListAdapter imageAdapterFive;

    private ShopAllCartItemListAdapter imageAdapterSix;

    private ShopAllCartItemListAdapter imageAdapterSeven;

    private ShopAllCartItemListAdapter imageAdapterEight;

    private ShopAllCartItemListAdapter imageAdapterNine;

    private ShopAllCartItemListAdapter imageAdapterTen;

    private ShopAllCartItemListAdapter imageAdapterEleven;

    private ShopAllCartItemListAdapter imageAdapterTwelve;

    private ShopAllCartItemListAdapter imageAdapterThirteen;

    private ShopAllCartItemListAdapter imageAdapterFourteen;

    private ShopAllCartItemListAdapter imageAdapterFifteen;

    private ShopAllCartItemListAdapter imageAdapterSixteen;

    private ShopAllCartItemListAdapter imageAdapterSeventeen;

    private ShopAllCartItemListAdapter imageAdapterEighteen;

    private ShopAllCartItemListAdapter imageAdapterNineteen;

    private ShopAllCartItemListAdapter imageAdapterTwenty;

    /**
     * Select-all state for group index 0. The isAll flags are public, so code outside this class
     * can change them, and initResumeData overwrites all twenty with false.
     */
    public boolean isAll = false;

    public boolean isAllTwo = false;

    public boolean isAllThree = false;

    public boolean isAllFour = false;

    public boolean isAllFive = false;

    public boolean isAllSix = false;

    public boolean isAllSeven = false;

    public boolean isAllEight = false;

    public boolean isAllNine = false;

    public boolean isAllTen = false;

    public boolean isAllEleven = false;

    /**
     * Spelled isAllTwelven; it is the flag for imageAdapterTwelve and index 11.
     */
    public boolean isAllTwelven = false;

    public boolean isAllThirteen = false;

    public boolean isAllFourteen = false;

    public boolean isAllFifteen = false;

    public boolean isAllSixteen = false;

    public boolean isAllSeventeen = false;

    /**
     * Spelled isAllEightteen; it is the flag for imageAdapterEighteen and index 17.
     */
    public boolean isAllEightteen = false;

    public boolean isAllNineteen = false;

    public boolean isAllTwenty = false;

    /**
     * Edit-mode state for group index 0. Unlike the isAll flags, these are private to this
     * fragment.
     */
    private boolean isEdit = false;

    private boolean isEditTwo = false;

    private boolean isEditThree = false;

    private boolean isEditFour = false;

    private boolean isEditFive = false;

    private boolean isEditSix = false;

    private boolean isEditSeven = false;

    private boolean isEditEight = false;

    private boolean isEditNine = false;

    private boolean isEditTen = false;

    private boolean isEditEleven = false;

    /**
     * Spelled isEditTwelven; edit state for index 11.
     */
    private boolean isEditTwelven = false;

    private boolean isEditThirteen = false;

    /**
     * Spelled isEditFourTeen; edit state for index 13.
     */
    private boolean isEditFourTeen = false;

    private boolean isEditFifteen = false;

    private boolean isEditSixteen = false;

    private boolean isEditSeventeen = false;

    private boolean isEditEighteen = false;

    private boolean isEditNineteen = false;

    private boolean isEditTwenty = false;

    /**
     * Resets every select-all and edit flag to false, then pushes the select-all state to the
     * adapters for groups 0 through productsBeanList.size() - 1. Only the first size adapters are
     * dereferenced, so adapters at higher positions may still be null when this runs. Any adapter
     * below size must already be assigned, or its call throws a NullPointerException. With an
     * empty list, or a list of more than 20 entries, the flags are still cleared but no chooseAll,
     * freshChooseAll or freshBottomData call is made.
     */
    private void initResumeData() {
        // The flags are cleared before any adapter call. The calls below read these fields rather
        // than literals, so every chooseAll and freshChooseAll in this method receives false.
        isAll = false;
        isAllTwo = false;
        isAllThree = false;
        isAllFour = false;
        isAllFive = false;
        isAllSix = false;
        isAllSeven = false;
        isAllEight = false;
        isAllNine = false;
        isAllTen = false;
        isAllEleven = false;
        isAllTwelven = false;
        isAllThirteen = false;
        isAllFourteen = false;
        isAllFifteen = false;
        isAllSixteen = false;
        isAllSeventeen = false;
        isAllEightteen = false;
        isAllNineteen = false;
        isAllTwenty = false;

        // The edit flags are only cleared here. None of them is passed to an adapter in this
        // method, so this call does not refresh anything that shows edit mode.
        isEdit = false;
        isEditTwo = false;
        isEditThree = false;
        isEditFour = false;
        isEditFive = false;
        isEditSix = false;
        isEditSeven = false;
        isEditEight = false;
        isEditNine = false;
        isEditTen = false;
        isEditEleven = false;
        isEditTwelven = false;
        isEditThirteen = false;
        isEditFourTeen = false;
        isEditFifteen = false;
        isEditSixteen = false;
        isEditSeventeen = false;
        isEditEighteen = false;
        isEditNineteen = false;
        isEditTwenty = false;
        // Push the cleared selection state to every shop group currently in the cart
        if (productsBeanList.size() == 20) {

            // Every group in every branch repeats the same three steps in the same order:
            // chooseAll on that group's adapter with its flag, then freshChooseAll and
            // freshBottomData with the zero-based group index. The index is always one less than
            // the ordinal in the adapter's name, for example imageAdapterTwenty goes with 19.
            // Pairing an adapter with the wrong index or flag would refresh another group's data.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            // For each index, freshBottomData runs only after chooseAll and freshChooseAll for
            // that same index. So it runs once the adapter and the select-all state have both
            // received the cleared value.
            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);


            imageAdapterSeventeen.chooseAll(isAllSeventeen);
            freshChooseAll(isAllSeventeen, 16);
            freshBottomData(16);


            imageAdapterEighteen.chooseAll(isAllEightteen);
            freshChooseAll(isAllEightteen, 17);
            freshBottomData(17);


            imageAdapterNineteen.chooseAll(isAllNineteen);
            freshChooseAll(isAllNineteen, 18);
            freshBottomData(18);


            imageAdapterTwenty.chooseAll(isAllTwenty);
            freshChooseAll(isAllTwenty, 19);
            freshBottomData(19);
        } else if (productsBeanList.size() == 19){

            // Size 19 runs the same steps as the size-20 branch without index 19. Each lower
            // branch drops the highest remaining index in the same way, so imageAdapterTwenty is
            // never dereferenced here.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);


            imageAdapterSeventeen.chooseAll(isAllSeventeen);
            freshChooseAll(isAllSeventeen, 16);
            freshBottomData(16);


            imageAdapterEighteen.chooseAll(isAllEightteen);
            freshChooseAll(isAllEightteen, 17);
            freshBottomData(17);


            imageAdapterNineteen.chooseAll(isAllNineteen);
            freshChooseAll(isAllNineteen, 18);
            freshBottomData(18);

        } else if (productsBeanList.size() == 18){
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);


            imageAdapterSeventeen.chooseAll(isAllSeventeen);
            freshChooseAll(isAllSeventeen, 16);
            freshBottomData(16);


            imageAdapterEighteen.chooseAll(isAllEightteen);
            freshChooseAll(isAllEightteen, 17);
            freshBottomData(17);
        } else if (productsBeanList.size() == 17){
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);


            imageAdapterSeventeen.chooseAll(isAllSeventeen);
            freshChooseAll(isAllSeventeen, 16);
            freshBottomData(16);
        } else if (productsBeanList.size() == 16){
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);
        } else if (productsBeanList.size() == 15) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);
        } else if (productsBeanList.size() == 14) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);
        } else if (productsBeanList.size() == 13) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);
        } else if (productsBeanList.size() == 12) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);
        } else if (productsBeanList.size() == 11) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);
        } else if (productsBeanList.size() == 10) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);
        } else if (productsBeanList.size() == 9) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);
        } else if (productsBeanList.size() == 8) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);
        } else if (productsBeanList.size() == 7) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);
        } else if (productsBeanList.size() == 6) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);
        } else if (productsBeanList.size() == 5) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);
        } else if (productsBeanList.size() == 4) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);
        } else if (productsBeanList.size() == 3) {
            // Example with three groups: imageAdapter, imageAdapterTwo and imageAdapterThree each
            // get chooseAll(false). Then freshChooseAll(false, i) and freshBottomData(i) run for i
            // = 0, 1 and 2.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);
        } else if (productsBeanList.size() == 2) {
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);
        } else if (productsBeanList.size() == 1) {
            // Size 1 touches only imageAdapter and index 0. The other nineteen adapters are not
            // dereferenced, so they may be unassigned at this point.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);
        }
    }
}
