/*
 * Shows remote pictures full screen in a swipeable pager. onCreate reads a serialized bean whose
 * class depends on the "type" extra, and initView turns that bean's pictures into listPic, a list
 * of relative image paths. initData then gives listPic to the album pager, opens it on the page
 * named by the 1-based "position" extra and plays a grow-and-fade-in on the container. The header
 * counter follows page changes, the save button downloads the current page to external storage on
 * a worker thread, and the back arrow or the counter closes the screen. The static instance points
 * at the running preview.
 */
package com.elratro.module.common.previewPictures;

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
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.FileUtil;
import com.elratro.common.widgets.album.ImageUtils;
import com.elratro.common.widgets.album.LocalImageHelper;
import com.elratro.common.widgets.album.MatrixImageView;
import com.elratro.common.widgets.album.TheSunAlbumViewPager;
import com.elratro.module.find.bean.FindBean;
import com.elratro.module.homePage.bean.AdLifeDetailBean;
import com.elratro.module.homePage.bean.EvaluateListBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评价列表图片大图预览
 */
public class EvaluateListPicView extends BaseActivity implements View.OnClickListener, MatrixImageView.OnSingleTapListener {
    /**
     * Set in initView and cleared in onDestroy only if it still points at this activity, so an
     * older preview being destroyed does not clear a newer one.
     */
    public static EvaluateListPicView instance;
    ImageView mBackView;
    TextView mCountView,save;
    TheSunAlbumViewPager viewpager;
    View mHeaderBar, pagerContainer;
    /**
     * Receives one LocalFile, for the starting picture, in initData; the pager itself is built
     * from listPic.
     */
    List<LocalImageHelper.LocalFile> pictures = new ArrayList<LocalImageHelper.LocalFile>();
    /**
     * Relative image paths; NetworkConstants.IMG_SERVE is put in front wherever a full address is
     * needed. After initView it is a fixed-size Arrays.asList view over contextPics.
     */
    private List<String> listPic = new ArrayList<String>();
    int position;
    ImageView delete;
    private EvaluateListBean lstBean;
    private AdLifeDetailBean adLifeDetailBean;
    private String[] contextPics;
    private FindBean findBean,listBySupIdBean;
    private FindBean.SupPicListBean supPicBean;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_detail);
        App.getInstance().pushOneActivity(this);
        // The "type" extra picks the bean class. 3 reads an AdLifeDetailBean, 5 and 6 read a
        // FindBean, 888 a supplier's certificate (FindBean.SupPicListBean), and any other value, including a missing extra (-1), reads an
        // EvaluateListBean.
        if (getIntent().getIntExtra("type", -1) == 3) {
            adLifeDetailBean = (AdLifeDetailBean) getIntent().getSerializableExtra("bean");
        }else if(getIntent().getIntExtra("type", -1) == 5){
            findBean = (FindBean) getIntent().getSerializableExtra("bean");
        }else if(getIntent().getIntExtra("type", -1) == 6){
            listBySupIdBean = (FindBean) getIntent().getSerializableExtra("bean");
        }else if(getIntent().getIntExtra("type", -1) == 888){
            supPicBean = (FindBean.SupPicListBean) getIntent().getSerializableExtra("bean");
        } else {
            lstBean = (EvaluateListBean) getIntent().getSerializableExtra("bean");
        }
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
        instance = this;
        try {
            if (getIntent().getIntExtra("type", -1) == 3) {//广告详情
                // For types 3, 5 and 6, each picture path is followed by a comma, the final comma
                // is cut off, and the string is split again. For example, "a.jpg" and "b.jpg" give
                // "a.jpg,b.jpg," then "a.jpg,b.jpg" then ["a.jpg","b.jpg"]. An empty picture list
                // makes substring(0,-1) throw.
                String leterS="";
                for(int i=0;i<adLifeDetailBean.getPicList().size();i++){
                    leterS=leterS+adLifeDetailBean.getPicList().get(i).getPic()+",";
                }
                contextPics=convertStrToArray(leterS.substring(0,leterS.length()-1));
                listPic = Arrays.asList(contextPics);
            }else if(getIntent().getIntExtra("type", -1) == 5) {//发现
                String leterS = "";
                for (int i = 0; i < findBean.getPicList().size(); i++) {
                    leterS = leterS + findBean.getPicList().get(i).getPic() + ",";
                }
                contextPics = convertStrToArray(leterS.substring(0, leterS.length() - 1));
                listPic = Arrays.asList(contextPics);
            }else if(getIntent().getIntExtra("type", -1) == 6) {
                String leterS = "";
                for(int i=0;i<listBySupIdBean.getPicList().size();i++){
                    leterS=leterS+listBySupIdBean.getPicList().get(i).getPic()+",";
                }
                contextPics=convertStrToArray(leterS.substring(0,leterS.length()-1));
                listPic = Arrays.asList(contextPics);
            }else if(getIntent().getIntExtra("type", -1) == 888) {//供应商资质
                // For type 888 and the default case, the bean already holds the paths as one
                // comma-separated string.
                contextPics = convertStrToArray(supPicBean.getPics());
                listPic = Arrays.asList(contextPics);
            }else {
                contextPics = convertStrToArray(lstBean.getEvaPic());
                listPic = Arrays.asList(contextPics);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        viewpager = (TheSunAlbumViewPager) findViewById(R.id.albumviewpager);
        mBackView = (ImageView) findViewById(R.id.header_bar_photo_back);
        mCountView = (TextView) findViewById(R.id.header_bar_photo_count);
        mHeaderBar = findViewById(R.id.album_item_header_bar);
        delete = (ImageView) findViewById(R.id.header_bar_photo_delete);
        save = (TextView) findViewById(R.id.header_save);
        pagerContainer = findViewById(R.id.pagerview);
        // The delete icon is hidden and only saving is offered, so pictures here cannot be
        // removed.
        delete.setVisibility(View.GONE);
        save.setVisibility(View.VISIBLE);
        mHeaderBar.setBackgroundResource(R.color.white);
        save.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mCountView.setOnClickListener(this);
        viewpager.setOnPageChangeListener(pageChangeListener);
    }
    /**
     * String.split drops trailing empty strings, so "a,b," gives two items, but an empty string
     * gives one empty item.
     */
    public static String[] convertStrToArray(String str){
        String[] strArray = str.split(",");
        return strArray;
    }
    private void initData() {
        try {
            LocalImageHelper.LocalFile file = new LocalImageHelper.LocalFile();
            // The "position" extra counts from 1, so position 2 opens listPic index 1. A missing
            // extra (0) gives index -1; the exception is caught and pictures stays empty.
            file.setPath(NetworkConstants.IMG_SERVE + listPic.get(getIntent().getIntExtra("position", 0) - 1));
            file.setOriginalUri(NetworkConstants.IMG_SERVE + listPic.get(getIntent().getIntExtra("position", 0) - 1));
            file.setThumbnailUri(NetworkConstants.IMG_SERVE + listPic.get(getIntent().getIntExtra("position", 0) - 1));
            pictures.add(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pagerContainer.setVisibility(View.VISIBLE);
        viewpager.setAdapter(this.viewpager.new LocalViewPagerAdapter(listPic));
        // The pager index is 0-based, while the counter shows the raw 1-based extra, which matches
        // the position+1 format that onPageSelected uses later.
        viewpager.setCurrentItem(getIntent().getIntExtra("position", 0) - 1);
        mCountView.setText(getIntent().getIntExtra("position", 0) + "/" + listPic.size());
        AnimationSet animationSet = new AnimationSet(true);
        // The container is not yet measured here, so the pivot is given relative to its own size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerContainer.startAnimation(animationSet);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (viewpager.getAdapter() != null) {
                // The page index counts from 0, so page 0 of three pictures shows "1/3".
                String count = (position + 1) + "/" + viewpager.getAdapter().getCount();
                mCountView.setText(count);
            } else {
                mCountView.setText("0/0");
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    String folder = "";
    String imageName = "";

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_save:
                // Saved pictures go into a fixed folder under external storage, and the file name
                // is used as the key for an existing copy.
                folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hongbao/Community/save/";
                // The picture saved is the page shown now. The file name is everything after the
                // last separator, so ".../x/y.jpg" gives "y.jpg". Two sources with the same file
                // name count as one saved image.
                final String path = NetworkConstants.IMG_SERVE + listPic.get(viewpager.getCurrentItem());
                imageName = path.substring(path.lastIndexOf(File.separator) + 1);
                // If a file with this name already exists, only a message is shown and nothing is
                // downloaded.
                if (FileUtil.checkFileExist(folder + imageName)) {
                    showText("该图片已保存");
                } else {
                    // The save runs on a background thread, and its result is shown once it ends,
                    // unless the preview has been closed by then.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            String result = "保存成功！";
                            try {
                                ImageUtils.saveImageToSD(EvaluateListPicView.this, folder + imageName, path, imageName);
                            } catch (IOException e) {
                                e.printStackTrace();
                                result = "保存失败";
                            }
                            final String text = result;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The message is skipped if the preview is already finishing,
                                    // because the download may end after the user has left.
                                    if (!isFinishing()) {
                                        showText(text);
                                    }
                                }
                            });
                        }
                    }.start();
                }
                break;
            case R.id.header_bar_photo_back:
            // Tapping the counter closes the preview in the same way as the back arrow.
            case R.id.header_bar_photo_count:
                finish();
                break;
        }
    }


    /**
     * Called when MatrixImageView reports a single tap. The container is hidden at once, and a
     * shrink-and-fade is started on it. By now the view has been laid out, so the pivot is given
     * in pixels as the centre of its current width and height.
     */
    public void onSingleTap() {
        pagerContainer.setVisibility(View.GONE);
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, pagerContainer.getWidth() / 2, pagerContainer.getHeight() / 2);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerContainer.startAnimation(animationSet);
    }
}
