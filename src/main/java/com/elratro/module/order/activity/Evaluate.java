/*
 * Lets the user write an evaluation for one product of an order, attach photos, preview them full
 * screen and submit. Picked photos arrive from SelectPhoto through the shared LocalImageHelper
 * singleton and are kept in two aligned lists: `pictures`, and `adapter.photoList`, which also
 * holds a trailing empty "add" tile. On submit with photos, the flow runs getToken, then
 * successHandle(GET_TOKEN), then upLoadPic. upLoadPic compresses and uploads each file on
 * WantuPic.SERVICE, and the listener collects server paths. Once every file has reported, it posts
 * PUBLISH to `handler`, which sends addEvaluate. Without photos, addEvaluate is sent at once.
 * Success finishes the activity, and failure re-enables the button.
 */
package com.elratro.module.order.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.adapter.BaseRecyclerAdapter;
import com.elratro.common.data.mode.manageModule.ManageModule;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.utils.BitmapUtil;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.utils.WantuPic;
import com.elratro.common.utils.pic.ImageZoom;
import com.elratro.common.utils.pic.Utils;
import com.elratro.common.widgets.album.AlbumViewPager;
import com.elratro.common.widgets.album.LocalImageHelper;
import com.elratro.common.widgets.recyclerView.ABaseGridLayoutManager;
import com.elratro.module.common.systemAlbum.SelectPhoto;
import com.elratro.module.manager.adapter.PicAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Evaluate extends BaseActivity implements View.OnClickListener {
    /**
     * Its photoList mirrors `pictures` position by position, plus one trailing tile with an empty
     * path that opens the picker; the two indices only line up because that tile is always last.
     */
    private PicAdapter adapter;
    View editContainer;
    private EditText et_evaluate;
    private ImageView iv_shop_img;
    ImageView mBackView;
    private ABaseGridLayoutManager layoutManager;
    private ImageZoom mImageZoom;
    private RecyclerView recycler_view_grid;
    private TextView tv_shop_title;
    private TextView tv_shop_price;
    private TextView publication_evaluation;
    private LinearLayout ll_maybe_hide;
    private DecimalFormat df;
    /**
     * Starts as "1", is replaced by the "type" extra that SelectPhoto returns, and is handed back
     * on the next picker launch.
     */
    private String type = "1";
    /**
     * GET_TOKEN and ADD_EVALUATE are tags given to ResultHandler and routed back as netNum to
     * successHandle and failedHandle; PUBLISH and DELETE_PIC are handler message codes.
     */
    public static final int GET_TOKEN = 0;
    public static final int ADD_EVALUATE = 1;
    public static final int PUBLISH = 3;
    public static final int DELETE_PIC = 4;
    /**
     * Equal to DELETE_PIC, but it is an activity request code, a separate channel from handler
     * messages, so the two never meet.
     */
    private static final int SELECT_ONE_PHOTO = 4;
    ImageView delete;
    private final int NEED_CAMERA = 200;
    public List<LocalImageHelper.LocalFile> pictures = new ArrayList<LocalImageHelper.LocalFile>();
    /**
     * Server paths in upload-completion order, not picture order, which is why PUBLISH sorts them
     * before joining.
     */
    List<String> upPic_list = new ArrayList<String>();

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, so PUBLISH,
     * sent from upload callbacks, and DELETE_PIC both run there, where views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PUBLISH:
                    // Resets the shared selection before leaving, so the next picker session
                    // starts with nothing checked and a size of zero.
                    LocalImageHelper.getInstance().getCheckedItems().clear();
                    LocalImageHelper.getInstance().setCurrentSize(0);
                    if (upPic_list.size() > 1) {
                        try {
                            // Restores a stable order with the Utils comparator; if sorting
                            // throws, the list is kept in arrival order.
                            Collections.sort(upPic_list, Utils.sort());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Blank text is replaced by a fixed default comment, so a submission always
                    // carries text.
                    if (et_evaluate.getText().toString().trim() != null
                            && !"".equals(et_evaluate.getText().toString().trim())) {
                        // listToString leaves a trailing comma, which the substring drops:
                        // ["a","b"] gives "a,b," and then "a,b". PUBLISH is only sent once
                        // upPic_list matches a non-empty `pictures`, so the joined string is never
                        // empty here.
                        ManageModule.getInstance().addEvaluate(new ResultHandler(ADD_EVALUATE), getIntent().getStringExtra("productId"), listToString(upPic_list, ',').substring(0, listToString(upPic_list, ',').length() - 1), getIntent().getStringExtra("orderId"), et_evaluate.getText().toString().trim());
                    }else {
                        ManageModule.getInstance().addEvaluate(new ResultHandler(ADD_EVALUATE), getIntent().getStringExtra("productId"), listToString(upPic_list, ',').substring(0, listToString(upPic_list, ',').length() - 1), getIntent().getStringExtra("orderId"), "好评");
                    }
                    break;
                case DELETE_PIC:
                    // Deletes the page currently shown in the pager from both lists.
                    try {
                        int position = viewpager.getCurrentItem();
                        pictures.remove(position);
                        // With four photos, onResume removed the add tile, so photoList had
                        // exactly four entries. Trace: 4 pictures, delete at 1, giving 3 pictures;
                        // photoList gets an empty tile and becomes 5; removing index 1 leaves 3
                        // photos plus the add tile.
                        if (pictures.size() == 3) {
                            adapter.photoList.add(new LocalImageHelper.LocalFile());
                        }
                        adapter.photoList.remove(position);
                        updatePhotoLayout();
                        // Shows "0/0" once the last photo is gone, otherwise the current page plus
                        // one over the total.
                        mCountView.setText((pictures.size() == 0 ? 0 : (viewpager.getCurrentItem() + 1)) + "/" + pictures.size());
                        viewpager.getAdapter().notifyDataSetChanged();
                        // Keeps the helper's count in step so the picker knows how many photos are
                        // already taken.
                        LocalImageHelper.getInstance().setCurrentSize(pictures.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };





    /**
     * Appends every element followed by the separator, the last one included: [x, y] with ','
     * gives "x,y,". An empty list gives "".
     */
    public String listToString(List list, char separator) {
        String s;
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i)).append(separator);
            }
            s = sb.toString();
        } else {
            s = "";
        }
        return s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        df = new DecimalFormat("0.00");
        setContentView(R.layout.evaluate_add);
        setTitleImg(0, "评价", 0);
        initView();
    }

    private void initView() {
        editContainer = findViewById(R.id.post_edit_container);
        ll_maybe_hide = (LinearLayout) findViewById(R.id.ll_maybe_hide);
        iv_shop_img = (ImageView) findViewById(R.id.iv_shop_img);
        tv_shop_title = (TextView) findViewById(R.id.tv_shop_title);
        tv_shop_price = (TextView) findViewById(R.id.tv_shop_price);
        et_evaluate = (EditText) findViewById(R.id.et_evaluate);
        recycler_view_grid = (RecyclerView) findViewById(R.id.recycler_view_grid);
        recycler_view_grid.setNestedScrollingEnabled(false);
        recycler_view_grid.setHasFixedSize(true);
        // Three columns; updatePhotoLayout derives the grid height from this same count of three.
        layoutManager = new ABaseGridLayoutManager(this, 3);
        mImageZoom = new ImageZoom(this, this.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size));
        mImageZoom.setLoadingImage(R.drawable.default_loading_img);
        recycler_view_grid.setLayoutManager(layoutManager);
        publication_evaluation = (TextView) findViewById(R.id.publication_evaluation);
        publication_evaluation.setOnClickListener(this);
        viewpager = (AlbumViewPager) findViewById(R.id.albumviewpager);
        pagerContainer = findViewById(R.id.pagerview);
        mBackView = (ImageView) findViewById(R.id.header_bar_photo_back);
        mCountView = (TextView) findViewById(R.id.header_bar_photo_count);
        mHeaderBar = findViewById(R.id.album_item_header_bar);
        delete = (ImageView) findViewById(R.id.header_bar_photo_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mCountView.setOnClickListener(this);
        adapter = new PicAdapter(this);
        recycler_view_grid.setAdapter(adapter);
        adapter.setOnRecyclerViewListener(new BaseRecyclerAdapter.OnRecyclerViewListener() {
            @Override
            @TargetApi(23)
            public void onItemClick(int position) {
                // Only the last tile can be the add tile. It opens the picker when its path is
                // empty and fewer than five tiles exist; every other tap previews that index in
                // `pictures`.
                if (position == adapter.photoList.size() - 1) {
                    if (adapter.photoList.size() < 5 && TextUtils.isEmpty(adapter.photoList.get(position).getPath())) {
                        // Both camera and storage access are needed. If either is missing, both
                        // are requested and onRequestPermissionsResult launches the picker on
                        // success. @TargetApi(23) covers the requestPermissions call.
                        if (ContextCompat.checkSelfPermission(Evaluate.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(Evaluate.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    NEED_CAMERA);
                        } else {
                            Intent intent_photo = new Intent(Evaluate.this, SelectPhoto.class);
                            intent_photo.putExtra("num", 4);
                            intent_photo.putExtra("type", type);
                            startActivityForResult(intent_photo, SELECT_ONE_PHOTO);
                        }
                    } else {
                        showViewPager(position);
                    }
                } else {
                    showViewPager(position);
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        adapter.addPhoto();
        updatePhotoLayout();
        viewpager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case NEED_CAMERA:
                // The grant results follow the request order: index 0 is CAMERA, index 1 is
                // storage, and both must be granted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent_photo = new Intent(Evaluate.this, SelectPhoto.class);
                    intent_photo.putExtra("num", 4);
                    intent_photo.putExtra("type", type);
                    startActivityForResult(intent_photo, SELECT_ONE_PHOTO);
                } else {
                    showText("该功能需要相机和读写文件权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-binds the adapter and sizes the grid to fit every row so the nested, non-scrolling grid
     * shows all tiles.
     */
    private void updatePhotoLayout() {
        adapter.notifyDataSetChanged();
        recycler_view_grid.setAdapter(adapter);
        int photoNum = adapter.photoList.size();
        // Rounds the tile count up to rows of three; Java truncates toward zero, so 0 tiles still
        // gives (−1)/3+1 = 1 row, 3 gives 1, and 4 gives 2.
        int rowNum = (photoNum - 1) / 3 + 1;
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) recycler_view_grid.getLayoutParams();
        int padding = DipToPx.dip2px(this.getApplicationContext(), 10);
        // Height is the padding plus, per row, a third of (display height minus 30dp) plus the
        // padding. At 3x density on a 1920px display, two rows give 30 + ((1920 − 90) / 3 + 30) ×
        // 2 = 1310px. The cast needs the grid's parent to be a RelativeLayout.
        linearParams.height = padding + (((App.getInstance().getDisplayHeight() - DipToPx.dip2px(this.getApplicationContext(), 30)) / 3) + padding) * rowNum;
        recycler_view_grid.setLayoutParams(linearParams);
    }

    View pagerContainer;
    AlbumViewPager viewpager;
    TextView mCountView;
    View mHeaderBar;
    private void showViewPager(int index) {
        pagerContainer.setVisibility(View.VISIBLE);
        editContainer.setVisibility(View.GONE);
        // A fresh pager adapter is built from `pictures` on each open, so additions and deletions
        // made since the last preview show up.
        viewpager.setAdapter(viewpager.new LocalViewPagerAdapter(pictures));
        viewpager.setCurrentItem(index);
        mCountView.setText((index + 1) + "/" + pictures.size());
        AnimationSet animationSet = new AnimationSet(true);
        // Grows from 90% to full size around the container's centre while fading in over 200ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, pagerContainer.getWidth() / 2, pagerContainer.getHeight() / 2);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerContainer.startAnimation(animationSet);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_ONE_PHOTO) {
            if (data != null) {
                type = data.getExtras().getString("type");
                // Photos are only taken when the helper reports a confirmed result. The flag is
                // cleared first so the same selection is not added twice on a later return.
                if (LocalImageHelper.getInstance().isResultOk()) {
                    LocalImageHelper.getInstance().setResultOk(false);
                    List<LocalImageHelper.LocalFile> findImgs = LocalImageHelper.getInstance().getCheckedItems();
                    for (int i = 0; i < findImgs.size(); i++) {
                        pictures.add(findImgs.get(i));
                        // Each picked file goes into both lists in the same order, keeping their
                        // positions aligned ahead of the add tile.
                        adapter.addPhoto(findImgs.get(i));
                        LocalImageHelper.getInstance().setCurrentSize(pictures.size());
                    }
                    findImgs.clear();
                    LocalImageHelper.getInstance().setCurrentSize(pictures.size());
                    updatePhotoLayout();
                    LocalImageHelper.getInstance().getCheckedItems().clear();
                }
            }
        }
    }

    /**
     * Visibility switches at once; the shrink-and-fade then plays on the container as it leaves.
     */
    private void hideViewPager() {
        pagerContainer.setVisibility(View.GONE);
        editContainer.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, pagerContainer.getWidth() / 2, pagerContainer.getHeight() / 2);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerContainer.startAnimation(animationSet);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int arg0) {
            // Uses the adapter's own count, so the counter stays right after deletions; before any
            // preview there is no adapter, hence "0/0".
            if (viewpager.getAdapter() != null) {
                String string = (arg0 + 1) + "/" + viewpager.getAdapter().getCount();
                mCountView.setText(string);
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

    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case GET_TOKEN:
                // The token is the only argument upLoadPic needs, and every upload task captures
                // it.
                String token = (String) obj;
                upLoadPic(token);
                break;
            case ADD_EVALUATE:
                // The dialog and button are restored before finish() so nothing is left showing if
                // the finish is delayed.
                ProgressDialogUtil.dismiss(this);
                makeText("评价成功");
                publication_evaluation.setClickable(true);
                publication_evaluation.setFocusable(true);
                finish();
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        switch (netNum) {
            // A failed submission or a failed GET_TOKEN dismisses the dialog and re-enables the
            // button.
            case GET_TOKEN:
            case ADD_EVALUATE:
                ProgressDialogUtil.dismiss(this);
                publication_evaluation.setClickable(true);
                publication_evaluation.setFocusable(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Four photos fill the limit. The tiles are then four photos plus the add tile, and
        // removing index 4 drops that add tile so no more can be picked.
        if (pictures.size() == 4) {
            adapter.removePhoto(4);
            updatePhotoLayout();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_bar_photo_back:
            case R.id.header_bar_photo_count:
                hideViewPager();
                break;
            case R.id.header_bar_photo_delete:     //删除按钮
                handler.sendEmptyMessage(DELETE_PIC);
                break;
            case R.id.publication_evaluation:
                // The button stays disabled until a success, failure or upload-failure path turns
                // it back on, which blocks a second submission while one is running.
                ProgressDialogUtil.showLoading(this);
                publication_evaluation.setClickable(false);
                publication_evaluation.setFocusable(false);
                // With photos, the upload path is taken and addEvaluate runs later from PUBLISH.
                // Without photos, the submission goes out now with an empty picture string.
                if (pictures.size() != 0) {
                    UserModule.getInstance().getToken(new ResultHandler(GET_TOKEN));
                } else {
                    if (et_evaluate.getText().toString().trim() != null
                            && !"".equals(et_evaluate.getText().toString().trim())) {
                        ManageModule.getInstance().addEvaluate(new ResultHandler(ADD_EVALUATE), getIntent().getStringExtra("productId"), "", getIntent().getStringExtra("orderId"), et_evaluate.getText().toString().trim());
                    } else {
                        ManageModule.getInstance().addEvaluate(new ResultHandler(ADD_EVALUATE), getIntent().getStringExtra("productId"), "", getIntent().getStringExtra("orderId"), "好评");
                    }
                }
                break;
            case R.id.tv_title_left:
                // The shared selection is cleared before leaving so a later SelectPhoto session
                // starts empty.
                LocalImageHelper.getInstance().getCheckedItems().clear();
                LocalImageHelper.getInstance().setCurrentSize(0);
                finish();
                break;
        }
    }

    public static final String IMG_API = "sdhimg";

    /**
     * Previous paths are cleared so the completion count in the listener starts from zero for this
     * attempt.
     */
    private void upLoadPic(String token) {
        upPic_list.clear();
        if (pictures.size() != 0) {
            for (int i = 0; i < pictures.size(); i++) {
                final String val = pictures.get(i).getPath();
                // Each file gets a random name with its index appended, so uploads from one
                // submission do not share a name.
                final String picName = "android-" + WantuPic.getRandomString() + "-" + i + ".jpg";
                WantuPic.SERVICE.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Compression is bounded to 500×500 at quality 80 and runs on the
                            // executor, off the UI thread. A null result or any exception counts
                            // as a failure for that file.
                            byte[] buf = BitmapUtil.getSmallBitmapBytes(val, 500, 500, 80);
                            if (buf != null) {
                                App.wantuService.upload(buf, IMG_API, WantuPic.option(picName), listener, token);
                            } else {
                                onPicUploadFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onPicUploadFailed();
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the result of every upload started in upLoadPic.
     */
    UploadListener listener = new UploadListener() {
        @Override
        public void onUploading(UploadTask uploadTask) {
        }

        @Override
        public void onUploadFailed(UploadTask uploadTask, FailReason failReason) {
            uploadTask.getResult();
            // A failure only resets the dialog and button. Other uploads keep running, and because
            // upPic_list then never reaches the picture count, PUBLISH is not sent.
            onPicUploadFailed();
        }

        @Override
        public void onUploadComplete(UploadTask uploadTask) {
            String getUrl = uploadTask.getResult().url;
            // Keeps the URL from "resource" onward, which is the form joined into the submitted
            // picture string.
            getUrl = getUrl.substring(getUrl.indexOf("resource"));
            upPic_list.add(getUrl);
            // The last file to finish, whichever it is, triggers the submission on the UI thread.
            if (upPic_list.size() == pictures.size()) {
                handler.sendEmptyMessage(PUBLISH);
            }
        }

        @Override
        public void onUploadCancelled(UploadTask uploadTask) {
        }
    };

    /**
     * Called from executor or upload callback threads, so the view changes are posted to the
     * UI-thread handler.
     */
    private void onPicUploadFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismiss(Evaluate.this);
                publication_evaluation.setClickable(true);
                publication_evaluation.setFocusable(true);
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        LocalImageHelper.getInstance().getCheckedItems().clear();
        LocalImageHelper.getInstance().setCurrentSize(0);
    }
}
