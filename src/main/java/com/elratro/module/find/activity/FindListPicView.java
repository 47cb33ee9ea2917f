/*
 * Shows an item's pictures as a full-screen pager. It opens on the picture whose 1-based position
 * arrives in the intent, and a counter such as "3/5" follows each page change. The picture list
 * and the item bean both come from intent extras read in onCreate, before initView and initData
 * use them. The container zooms and fades in on open and zooms out on a single tap. A text link
 * opens FindDetail for the same item, and the static instance field points at the live screen.
 */
package com.elratro.module.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.utils.FileUtil;
import com.elratro.common.widgets.album.FindAlbumViewPager;
import com.elratro.common.widgets.album.ImageUtils;
import com.elratro.common.widgets.album.LocalImageHelper;
import com.elratro.common.widgets.album.MatrixImageView;
import com.elratro.module.find.bean.FindBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FindListPicView extends BaseActivity implements View.OnClickListener, MatrixImageView.OnSingleTapListener {

    View mHeaderBar;
    ImageView mBackView, delete;
    TextView mCountView;
    FindAlbumViewPager viewpager;
    TextView save;
    int position;

    View pagerContainer;

    List<LocalImageHelper.LocalFile> pictures = new ArrayList<>();
    private TextView tv_into_detail;
    private List<FindBean.PicListBean> findBeanList;
    private FindBean findBean;

    /**
     * Set in initView and cleared in onDestroy only while it still refers to this screen.
     */
    public static FindListPicView instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_album_detail);
        App.getInstance().pushOneActivity(this);
        // Unchecked cast of the "list" extra; initData calls findBeanList.size(), so the extra
        // must be present.
        findBeanList = (List<FindBean.PicListBean>) getIntent().getSerializableExtra("list");
        findBean = (FindBean) getIntent().getSerializableExtra("bean");
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // Points the shared static at the screen created most recently.
        instance = this;
        viewpager = (FindAlbumViewPager) findViewById(R.id.albumviewpager);
        mBackView = (ImageView) findViewById(R.id.header_bar_photo_back);
        mCountView = (TextView) findViewById(R.id.header_bar_photo_count);
        mHeaderBar = findViewById(R.id.album_item_header_bar);
        delete = (ImageView) findViewById(R.id.header_bar_photo_delete);
        save = (TextView) findViewById(R.id.header_save);
        pagerContainer = findViewById(R.id.pagerview);
        // Delete and save stay hidden on this screen.
        delete.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
        mHeaderBar.setBackgroundResource(R.color.white);
        save.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mCountView.setOnClickListener(this);
        viewpager.setOnPageChangeListener(pageChangeListener);
        tv_into_detail = (TextView) findViewById(R.id.tv_into_detail);
        tv_into_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reuses the id of the bean passed in, so FindDetail loads the same item.
                Intent intent = new Intent(FindListPicView.this, FindDetail.class);
                intent.putExtra("id", findBean.getId());
                startActivity(intent);
            }
        });

    }


    /**
     * Splits on commas as String.split does, dropping trailing empty strings: "a,b," gives
     * ["a","b"] and "a,,b" gives ["a","","b"]; a null input throws NullPointerException.
     */
    public static String[] convertStrToArray(String str) {
        String[] strArray = null;
        strArray = str.split(","); // 拆分字符为"," ,然后把结果交给数组strArray
        return strArray;
    }


    private void initData() {
        pagerContainer.setVisibility(View.VISIBLE);
        viewpager.setAdapter(viewpager.new LocalViewPagerAdapter(findBeanList));
        // The extra is 1-based and the pager is 0-based: a position of 3 with 5 pictures selects
        // page 2 and shows "3/5".
        viewpager.setCurrentItem(getIntent().getIntExtra("position", 0) - 1);
        mCountView.setText(getIntent().getIntExtra("position", 0) + "/" + findBeanList.size());
        // Over 200 ms the container grows from 90% to full size and fades in from 10% to full
        // opacity.
        AnimationSet animationSet = new AnimationSet(true);
        // In onCreate the container is not yet measured, so the pivot is given relative to its
        // own size and the zoom pivots on its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerContainer.startAnimation(animationSet);

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (viewpager.getAdapter() != null) {
                // Page indexes start at 0, so page 0 of 4 reads "1/4".
                String count = (position + 1) + "/" + viewpager.getAdapter().getCount();
                mCountView.setText(count);
            } else {
                mCountView.setText("0/0");
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Stored in fields so the saving thread reads the same path that the existence check used.
     */
    String folder = "";
    String imageName = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_bar_photo_back:
            case R.id.header_bar_photo_count:
                finish();
                break;
            case R.id.header_save:
                folder = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/hongbao/Community/save/";
                // Keeps the part after the last separator: "/a/b/c.jpg" gives "c.jpg".
                imageName = pictures.get(position).getPath().substring(pictures.get(position).getPath().lastIndexOf(File.separator) + 1);
                // A file already at that path shows a toast and starts no thread.
                if (FileUtil.checkFileExist(folder + imageName)) {
                    showText("该图片已保存");
                    return;
                }
                // Saving runs off the UI thread; an IOException is only printed.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            ImageUtils.saveImageToSD(FindListPicView.this, folder + imageName, pictures.get(position).getPath(),
                                    imageName);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // The toast appears as soon as the thread starts, without waiting for it to
                // finish.
                showText("保存成功！");
                break;
        }
    }

    @Override
    public void onSingleTap() {
        // The container is hidden and then plays the reverse zoom-and-fade animation.
        pagerContainer.setVisibility(View.GONE);
        AnimationSet animationSet = new AnimationSet(true);
        // This constructor takes the pivot in absolute pixels; the container has been measured by
        // now, and integer division rounds down, so a width of 1081 pivots at 540.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, pagerContainer.getWidth() / 2, pagerContainer.getHeight() / 2);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerContainer.startAnimation(animationSet);
    }
}
