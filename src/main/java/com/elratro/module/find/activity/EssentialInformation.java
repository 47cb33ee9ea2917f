/*
 * Shows a supplier's basic-information screen, built entirely from the FindBean passed in the
 * launching Intent under the key "bean". onCreate reads that bean first; initView then finds each
 * view, fills the text fields from bean.getSupplier(), sizes four square thumbnails, and shows one
 * thumbnail per entry of getSupPicList() when the list holds one to four entries. Each entry's
 * comma-separated picture string is split by convertStrToArray, and only its first path is loaded
 * into the thumbnail through ImageLoader. Tapping a thumbnail opens EvaluateListPicView with the
 * matching list entry as that screen's "bean" extra.
 */
package com.elratro.module.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.module.common.previewPictures.EvaluateListPicView;
import com.elratro.module.find.bean.FindBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Thumbnail slots one to four (iv_one to iv_four, with captions tv_one to tv_four) map to
 * getSupPicList() indices 0 to 3, always filled left to right.
 */
public class EssentialInformation extends BaseActivity{
    private RelativeLayout rl_title_parent;
    private TextView tv_title;
    private TextView tv_shop_name;
    private TextView tv_shop_type;
    private TextView tv_shop_area;
    private TextView tv_description;
    private TextView tv_money;
    private ImageView iv_one;
    private ImageView iv_two;
    private ImageView iv_three;
    private ImageView iv_four;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private TextView tv_four;
    /**
     * Each field keeps the layout params of one thumbnail after initView rewrites its width and
     * height; they are written once and not read again afterwards.
     */
    private ViewGroup.LayoutParams iv_oneLayoutParams;
    private ViewGroup.LayoutParams iv_twoLayoutParams;
    private ViewGroup.LayoutParams iv_threeLayoutParams;
    private ViewGroup.LayoutParams iv_fourLayoutParams;
    /**
     * Raw result of splitting one list entry's pics string; the matching listPic field wraps the
     * same array.
     */
    private String[] contextPics;
    private String[] contextPicsTwo;
    private String[] contextPicsThree;
    private String[] contextPicsFour;
    private TextView tv_description_shop;
    /**
     * Assigned in onCreate from the Intent; every view filled in initView and every click handler
     * reads through it.
     */
    private FindBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.essential_information);
        // Has to run before initView, because initView dereferences bean on its first data line.
        bean= (FindBean) getIntent().getSerializableExtra("bean");
        initView();
        initData();
    }
    private void initData() {


    }
    private void initView() {
        // Sets the title to "基本信息" (basic information) with the back-button drawable and an empty
        // third argument.
        setTitleContent(R.drawable.back_button, "基本信息", "");
        rl_title_parent = (RelativeLayout) findViewById(R.id.rl_title);

        // The shared title bar is recoloured white here, so tv_title is switched to black text
        // just below to stay readable on it.
        rl_title_parent.setBackgroundResource(R.color.white);

        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_title.setTextColor(getResources().getColor(R.color.black));
        tv_shop_name= (TextView) findViewById(R.id.tv_shop_name);
        tv_shop_type=(TextView) findViewById(R.id.tv_shop_type);
        tv_shop_area= (TextView) findViewById(R.id.tv_shop_area);
        tv_description= (TextView) findViewById(R.id.tv_description);
        tv_shop_name.setText(bean.getSupplier().getUname());
        // serverStatus is parsed as an integer: 0 shows "个人" (individual) and 1 shows "企业"
        // (enterprise). Any other number leaves tv_shop_type with its layout text, and a
        // non-numeric value makes parseInt throw NumberFormatException.
        if(Integer.parseInt(bean.getSupplier().getServerStatus()) ==0){
            tv_shop_type.setText("个人");
        }else if(Integer.parseInt(bean.getSupplier().getServerStatus()) ==1){
            tv_shop_type.setText("企业");
        }
        tv_shop_area.setText(bean.getSupplier().getSource());
        tv_description.setText(bean.getSupplier().getReason());
        tv_money= (TextView) findViewById(R.id.tv_money);
        iv_one= (ImageView) findViewById(R.id.iv_one);
        iv_two= (ImageView) findViewById(R.id.iv_two);
        iv_three= (ImageView) findViewById(R.id.iv_three);
        iv_four= (ImageView) findViewById(R.id.iv_four);
        tv_one= (TextView) findViewById(R.id.tv_one);
        tv_two= (TextView) findViewById(R.id.tv_two);
        tv_three=(TextView) findViewById(R.id.tv_three);
        tv_four=(TextView) findViewById(R.id.tv_four);

        iv_oneLayoutParams=iv_one.getLayoutParams();
        // Splits the display width, less the pixel value DipToPx gives for 45, evenly across four
        // thumbnails. For example, with a 1080 px display and a 135 px margin, the width is (1080
        // - 135) / 4 = 945 / 4 = 236 px, since the integer division drops the remainder.
        iv_oneLayoutParams.width=(App.getInstance().getDisplayWidth() - DipToPx.dip2px(this,45))/4;
        // Height copies the width so each thumbnail is square; the same calculation repeats for
        // the other three slots.
        iv_oneLayoutParams.height=iv_oneLayoutParams.width;
        iv_one.setLayoutParams(iv_oneLayoutParams);

        iv_twoLayoutParams=iv_two.getLayoutParams();
        iv_twoLayoutParams.width=(App.getInstance().getDisplayWidth() -  DipToPx.dip2px(this,45))/4;
        iv_twoLayoutParams.height=iv_twoLayoutParams.width;
        iv_two.setLayoutParams(iv_twoLayoutParams);

        iv_threeLayoutParams=iv_three.getLayoutParams();
        iv_threeLayoutParams.width=(App.getInstance().getDisplayWidth() - DipToPx.dip2px(this,45))/4;
        iv_threeLayoutParams.height=iv_threeLayoutParams.width;
        iv_three.setLayoutParams(iv_threeLayoutParams);

        iv_fourLayoutParams=iv_four.getLayoutParams();
        iv_fourLayoutParams.width=(App.getInstance().getDisplayWidth() -  DipToPx.dip2px(this,45))/4;
        iv_fourLayoutParams.height=iv_fourLayoutParams.width;
        iv_four.setLayoutParams(iv_fourLayoutParams);

        // The branch is chosen by list size. A size of exactly 1, 2, 3 or 4 fills that many slots.
        // A size of 0, or of more than 4, falls through to the final else, which hides all eight
        // views. Unused slots are INVISIBLE rather than GONE, so they keep their space and the row
        // layout stays the same.
        if(bean.getSupPicList().size() ==1){
            // Only the first list entry is split here; its name becomes the caption and the first
            // path of its split array becomes the image.
            contextPics=convertStrToArray(bean.getSupPicList().get(0).getPics());
            listPic=Arrays.asList(contextPics);

            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.INVISIBLE);
            tv_three.setVisibility(View.INVISIBLE);
            tv_four.setVisibility(View.INVISIBLE);
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.INVISIBLE);
            iv_three.setVisibility(View.INVISIBLE);
            iv_four.setVisibility(View.INVISIBLE);
            tv_one.setText(bean.getSupPicList().get(0).getName());
            // A path containing "http" anywhere is passed to ImageLoader unchanged. Any other path
            // is prefixed with NetworkConstants.IMG_SERVE, so "a/b.jpg" loads from IMG_SERVE +
            // "a/b.jpg". The default_loading_img drawable is given as the option image.
            if(!listPic.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPic.get(0), iv_one, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPic.get(0), iv_one, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }

        }else if(bean.getSupPicList().size() ==2){
            contextPics=convertStrToArray(bean.getSupPicList().get(0).getPics());
            listPic=Arrays.asList(contextPics);

            contextPicsTwo=convertStrToArray(bean.getSupPicList().get(1).getPics());
            listPicTwo=Arrays.asList(contextPicsTwo);
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.INVISIBLE);
            tv_four.setVisibility(View.INVISIBLE);
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.INVISIBLE);
            iv_four.setVisibility(View.INVISIBLE);
            tv_one.setText(bean.getSupPicList().get(0).getName());
            tv_two.setText(bean.getSupPicList().get(1).getName());
            if(!listPic.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPic.get(0), iv_one, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPic.get(0), iv_one, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }
            if(!listPicTwo.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPicTwo.get(0), iv_two, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPicTwo.get(0), iv_two, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }

        }else if(bean.getSupPicList().size() ==3){
            contextPics=convertStrToArray(bean.getSupPicList().get(0).getPics());
            listPic=Arrays.asList(contextPics);

            contextPicsTwo=convertStrToArray(bean.getSupPicList().get(1).getPics());
            listPicTwo=Arrays.asList(contextPicsTwo);

            contextPicsThree=convertStrToArray(bean.getSupPicList().get(2).getPics());
            listPicThree=Arrays.asList(contextPicsThree);

            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_four.setVisibility(View.INVISIBLE);
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.VISIBLE);
            iv_four.setVisibility(View.INVISIBLE);
            tv_one.setText(bean.getSupPicList().get(0).getName());
            tv_two.setText(bean.getSupPicList().get(1).getName());
            tv_three.setText(bean.getSupPicList().get(2).getName());


            if(!listPic.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPic.get(0), iv_one, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPic.get(0), iv_one, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }
            if(!listPicTwo.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPicTwo.get(0), iv_two, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPicTwo.get(0), iv_two, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }
            if(!listPicThree.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPicThree.get(0), iv_three, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPicThree.get(0), iv_three, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }
        }else if(bean.getSupPicList().size() ==4){
            contextPics=convertStrToArray(bean.getSupPicList().get(0).getPics());
            listPic=Arrays.asList(contextPics);

            contextPicsTwo=convertStrToArray(bean.getSupPicList().get(1).getPics());
            listPicTwo=Arrays.asList(contextPicsTwo);

            contextPicsThree=convertStrToArray(bean.getSupPicList().get(2).getPics());
            listPicThree=Arrays.asList(contextPicsThree);

            contextPicsFour=convertStrToArray(bean.getSupPicList().get(3).getPics());
            listPicFour=Arrays.asList(contextPicsFour);

            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_four.setVisibility(View.VISIBLE);
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.VISIBLE);
            iv_four.setVisibility(View.VISIBLE);
            tv_one.setText(bean.getSupPicList().get(0).getName());
            tv_two.setText(bean.getSupPicList().get(1).getName());
            tv_three.setText(bean.getSupPicList().get(2).getName());
            tv_four.setText(bean.getSupPicList().get(3).getName());
            if(!listPic.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPic.get(0), iv_one, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPic.get(0), iv_one, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }
            if(!listPicTwo.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPicTwo.get(0), iv_two, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPicTwo.get(0), iv_two, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }
            if(!listPicThree.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPicThree.get(0), iv_three, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPicThree.get(0), iv_three, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }
            if(!listPicFour.get(0).contains("http")){
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+listPicFour.get(0), iv_four, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }else{
                ImageLoader.getInstance().displayImage(listPicFour.get(0), iv_four, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
            }
        }else{
            tv_one.setVisibility(View.INVISIBLE);
            tv_two.setVisibility(View.INVISIBLE);
            tv_three.setVisibility(View.INVISIBLE);
            tv_four.setVisibility(View.INVISIBLE);
            iv_one.setVisibility(View.INVISIBLE);
            iv_two.setVisibility(View.INVISIBLE);
            iv_three.setVisibility(View.INVISIBLE);
            iv_four.setVisibility(View.INVISIBLE);
        }

        // The listener is attached regardless of the list size above. It sends list entry 0 as a
        // Serializable "bean" extra, so the entry's runtime type has to implement Serializable for
        // the cast to succeed.
        iv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EssentialInformation.this,
                        EvaluateListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) bean.getSupPicList().get(0));
                intent.putExtras(bundle);
                // Every thumbnail sends the same "position" value of 1 and "type" value of 888.
                // Only the entry put under "bean" differs between the four listeners.
                intent.putExtra("position",1);
                intent.putExtra("type",888);
                startActivity(intent);
            }
        });

        iv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(EssentialInformation.this,
                        EvaluateListPicView.class);
                Bundle bundle = new Bundle();
                // Slot two sends list entry 1.
                bundle.putSerializable("bean", (Serializable) bean.getSupPicList().get(1));
                intent.putExtras(bundle);
                intent.putExtra("position",1);
                intent.putExtra("type",888);
                startActivity(intent);
            }
        });

        iv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EssentialInformation.this,
                        EvaluateListPicView.class);
                Bundle bundle = new Bundle();
                // Slot three sends list entry 2.
                bundle.putSerializable("bean", (Serializable) bean.getSupPicList().get(2));
                intent.putExtras(bundle);
                intent.putExtra("position",1);
                intent.putExtra("type",888);
                startActivity(intent);
            }
        });


        iv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EssentialInformation.this,
                        EvaluateListPicView.class);
                Bundle bundle = new Bundle();
                // Slot four sends list entry 3.
                bundle.putSerializable("bean", (Serializable) bean.getSupPicList().get(3));
                intent.putExtras(bundle);
                intent.putExtra("position",1);
                intent.putExtra("type",888);
                startActivity(intent);

            }
        });

        // The supplier's message goes into a separate description field from getReason(), which
        // filled tv_description above.
        tv_description_shop= (TextView) findViewById(R.id.tv_description_shop);
        tv_description_shop.setText(bean.getSupplier().getMessage());
        // An empty money string skips both branches, leaving tv_money as the layout set it.
        // Otherwise the string is parsed as a double: "12.5" shows "有" (has), while "0" or any
        // negative value shows "无" (none). A non-numeric string throws NumberFormatException.
        if(bean.getSupplier().getMoney().length() > 0){
            if(Double.parseDouble(bean.getSupplier().getMoney())>0){
                tv_money.setText("有");
            }else{
                tv_money.setText("无");
            }

        }

    }
    /**
     * These lists start empty and are replaced in initView by Arrays.asList views over the split
     * arrays. Those views are fixed-size, so add or remove on them would throw
     * UnsupportedOperationException.
     */
    List<String> listPic=new ArrayList<>();
    List<String> listPicTwo=new ArrayList<>();
    List<String> listPicThree=new ArrayList<>();
    List<String> listPicFour=new ArrayList<>();
    /**
     * Splits a comma-separated picture string into its paths, for example "a.jpg,b.jpg" into
     * ["a.jpg", "b.jpg"]. A string with no comma yields a one-element array holding the whole
     * string. A null argument throws NullPointerException.
     */
    public static String[] convertStrToArray(String str) {
        // The separator is treated as a regular expression, which for "," matches a literal comma.
        // Trailing empty pieces are dropped, so "a.jpg," gives ["a.jpg"], while an empty input
        // gives one empty string, so index 0 still exists.
        String[] strArray = str.split(","); //拆分字符为"," ,然后把结果交给数组strArray
        return strArray;
    }
}
