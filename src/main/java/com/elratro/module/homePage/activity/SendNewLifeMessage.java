/*
 * Lets the user write a message, attach local pictures picked through SelectPhoto, and publish
 * both for the "id" passed in the starting intent. Picked files are held in pictures and mirrored
 * in the adapter's photoList, which may end with an empty-path entry that acts as the add cell.
 * The grid and the full-screen pager read from these lists, and deleting from the pager updates
 * both. Publishing runs as a chain: the right title button requests a token, successHandle passes
 * it to upLoadPic, concurrent uploads fill aArray by index, the last completion posts PUBLISH, and
 * the handler sends text plus sorted URLs to addLifeEdit.
 */
package com.elratro.module.homePage.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.adapter.BaseRecyclerAdapter;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.utils.BitmapUtil;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.utils.StringUtils;
import com.elratro.common.utils.WantuPic;
import com.elratro.common.utils.pic.ImageZoom;
import com.elratro.common.utils.pic.Utils;
import com.elratro.common.widgets.album.AlbumViewPager;
import com.elratro.common.widgets.album.LocalImageHelper;
import com.elratro.common.widgets.recyclerView.ABaseGridLayoutManager;
import com.elratro.module.common.systemAlbum.SelectPhoto;
import com.elratro.module.homePage.adapter.MessagePicAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 社区消息发布(点评)
 *
 */
public class SendNewLifeMessage extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for SelectPhoto; onActivityResult only acts on results carrying this code.
     */
    private static final int SELECT_ONE_PHOTO = 4;// 选择图片
    private ABaseGridLayoutManager layoutManager;
    private EditText et_evaluate;//编辑的内容
    private MessagePicAdapter adapter;
    private RecyclerView recycler_view_grid;
    View mHeaderBar;// 头部信息  "1/6"
    /**
     * Sent to SelectPhoto and replaced by the "type" extra it returns, so the next pick starts
     * with the type the picker last reported.
     */
    private String type="1";//相册选择类型
    /**
     * Folder name passed with every picture upload to App.wantuService.
     */
    public static final String IMG_API="sdhimg";//上传图片的创建文件夹目录名字
    /**
     * Request code for the camera and storage permission request, matched in
     * onRequestPermissionsResult.
     */
    private final int NEED_CAMERA = 200;//申明相机权限以及文件读写权限

    /**
     * PUBLISH is a Message.what for handler, while GETTOKEN and REPORTATTENTION are flags given to
     * ResultHandler and handed back to successHandle and failedHandle.
     */
    public static final int PUBLISH = 3;//发布点评
    public static final int GETTOKEN = 7;//获取token
    public static final int REPORTATTENTION = 0;
    TextView mCountView;//右上角照片的数量
    AlbumViewPager viewpager;//显示的大图viewpager
    /**
     * Same order as the grid, so a pager index is also an index into adapter.photoList.
     */
    public List<LocalImageHelper.LocalFile> pictures = new ArrayList<>();//保存所有多图
    View editContainer;
    ImageView delete, mBackView;
    View pagerContainer;
    /**
     * One slot per picture, sized in upLoadPic; each completed upload stores its URL at the index
     * parsed from its file name, and publishing starts once every slot is non-null.
     */
    String[] aArray;
    private int arrayNum;
    /**
     * Filled from aArray when all uploads finish, then sorted and joined with commas for
     * addLifeEdit.
     */
    List<String> upPic_list = new ArrayList<>();//上传后的图片链接



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_life_message);
        initview();//初始化视图
        initData();//初始化数据
    }

    private void initData() {

    }

    private RelativeLayout rl_title;

    private void initview() {
        setTitleImg(R.drawable.back_button_white, "", R.drawable.send_message);
        rl_title = (RelativeLayout)findViewById(R.id.rl_title);
        rl_title.setBackgroundResource(R.color.project_title_vice_bg);
        et_evaluate = (EditText)findViewById(R.id.et_evaluate); //编辑点评内容
        viewpager = (AlbumViewPager) findViewById(R.id.albumviewpager);
        pagerContainer = findViewById(R.id.pagerview);
        mBackView = (ImageView) findViewById(R.id.header_bar_photo_back);
        mCountView = (TextView) findViewById(R.id.header_bar_photo_count);
        mHeaderBar = findViewById(R.id.album_item_header_bar);
        delete = (ImageView) findViewById(R.id.header_bar_photo_delete);
        editContainer = findViewById(R.id.post_edit_container);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mCountView.setOnClickListener(this);
        recycler_view_grid = (RecyclerView)findViewById(R.id.recycler_view_grid);
        recycler_view_grid.setNestedScrollingEnabled(false);
        recycler_view_grid.setHasFixedSize(true);
        // Three columns; updatePhotoLayout computes its row count from this same number.
        layoutManager = new ABaseGridLayoutManager(SendNewLifeMessage.this, 3);
        // 图片缩放构造器
        mImageResizer = new ImageZoom(this, getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size));
        mImageResizer.setLoadingImage(R.drawable.default_loading_img);

        recycler_view_grid.setLayoutManager(layoutManager);
        adapter = new MessagePicAdapter(this);
        recycler_view_grid.setAdapter(adapter);
        adapter.setOnRecyclerViewListener(new BaseRecyclerAdapter.OnRecyclerViewListener() {
            @Override
            @TargetApi(23)
            public void onItemClick(int position) {
                    // The last grid cell opens the picker only while it is the add cell (empty
                    // path) and the list has fewer than 10 entries. With 3 pictures, photoList
                    // holds 4 entries, so tapping position 3 opens the picker and positions 0 to 2
                    // open the preview.
                    if (position == adapter.photoList.size() - 1) {
                        if (adapter.photoList.size() < 10 &&
                                TextUtils.isEmpty(adapter.photoList.get(position).getPath())) {
                            // Both camera and storage access must already be granted; otherwise
                            // both are requested and the picker is opened from
                            // onRequestPermissionsResult instead.
                            if (ContextCompat.checkSelfPermission (SendNewLifeMessage.this,
                                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&ContextCompat
                                    .checkSelfPermission(SendNewLifeMessage.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(SendNewLifeMessage.this, SelectPhoto.class);
                                // Upper count of pictures the picker may return.
                                intent.putExtra("num", 9);//可以选中图片的数量
                                intent.putExtra("type",type);
                                startActivityForResult(intent, SELECT_ONE_PHOTO);
                            }  else {
                                //申请权限
                                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission
                                        .WRITE_EXTERNAL_STORAGE},NEED_CAMERA);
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
        // Called with no argument before any picture is picked, giving the grid its first cell.
        adapter.addPhoto();
        updatePhotoLayout();

        viewpager.setOnPageChangeListener(pageChangeListener);
    }

    // 动态集合转字符串
    public String listToString(List list, char separator) {
        String string = "";
        if (list.size() > 0) {
        StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i)).append(separator);
            }
            string = sb.toString();
        }
        return string;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case NEED_CAMERA:
                // Only the first result, the camera, is checked before the picker opens with the
                // same extras as in onItemClick.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(SendNewLifeMessage.this, SelectPhoto.class);
                    intent.putExtra("num", 9);
                    intent.putExtra("type",type);
                    startActivityForResult(intent, SELECT_ONE_PHOTO);
                } else {
                    showText("该功能需要相机和读写文件权限");
                }
                return;
        }
    }

    private ImageZoom mImageResizer;
    /**
     * Resizes the grid to fit all rows so it does not scroll inside the page (nested scrolling is
     * off). Rows are (n - 1) / 3 + 1, so 4 entries give 2 rows. Each row is (display height -
     * 30dp) / 3 + 10dp, read from getDisplayHeight. With a 1920px display at 3x density: (1920 -
     * 90) / 3 + 30 = 640, and 2 rows give 640 * 2 + 30 = 1310.
     */
    private void updatePhotoLayout() {
        adapter.notifyDataSetChanged();
        // Setting the same adapter again makes the RecyclerView rebind every cell.
        recycler_view_grid.setAdapter(adapter);
        int rows = (adapter.photoList.size() - 1) / 3 + 1;// 总行数
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) recycler_view_grid.getLayoutParams();
        int dividle = DipToPx.dip2px(getApplicationContext(), 10); // 间隔的宽度
        int screen_width = App.getInstance().getDisplayHeight(); // 屏幕的高度
        int grid_height = (screen_width - DipToPx.dip2px(getApplicationContext(), 30)) / 3 + dividle;   //每三个图片的高度
        layout.height = grid_height * rows + dividle;
        recycler_view_grid.setLayoutParams(layout);
    }

    // 找到该下标的item，让成一张图放大显示
    private void showViewPager(int index) {
        pagerContainer.setVisibility(View.VISIBLE);
        editContainer.setVisibility(View.GONE);
        viewpager.setAdapter(viewpager. new LocalViewPagerAdapter(pictures));
        viewpager.setCurrentItem(index);
        mCountView.setText((index + 1) + "/" + pictures.size());
        //同时发出两个动画
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation t = new ScaleAnimation(0.9f, 1, 0.9f, 1,
                pagerContainer.getWidth() / 2, pagerContainer.getHeight() / 2);
        t.setDuration(200);
        set.addAnimation(t);
        AlphaAnimation t2 = new AlphaAnimation(0.1f, 1f);
        t2.setDuration(200);
        set.addAnimation(t2);
        pagerContainer.startAnimation(set);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker can return null data, which is ignored here.
        if (requestCode == SELECT_ONE_PHOTO && data != null) {// 选择图片返回
            type=data.getExtras().getString("type");
            // The helper's result flag is reset at once, so a later return without a fresh
            // selection does not add the same items again.
            if (LocalImageHelper.getInstance().isResultOk()) {
                LocalImageHelper.getInstance().setResultOk(false);
                // 获得选中的图片
                List<LocalImageHelper.LocalFile> images = LocalImageHelper.getInstance().getCheckedItems();
                for (int i = 0; i < images.size(); i++) {
                    String path = images.get(i).getPath();
                    String thumb = images.get(i).getThumbnailUri();
                            pictures.add(images.get(i));
                            adapter.addPhoto(images.get(i));
                    // The helper's current size is kept equal to pictures.size() after every
                    // append.
                    LocalImageHelper.getInstance().setCurrentSize(pictures.size());                }
                images.clear();
                LocalImageHelper.getInstance().setCurrentSize(pictures.size());

                updatePhotoLayout();
                LocalImageHelper.getInstance().getCheckedItems().clear();   //每次必须清空全局变量
            }
        }
    }

    /**
     * Mirror of showViewPager: the pager is hidden and the edit area shown at once, then the pager
     * shrinks to 0.9 and fades out over 200 ms.
     */
    private void hideViewPager() {
        pagerContainer.setVisibility(View.GONE);
        editContainer.setVisibility(View.VISIBLE);
        //同时发出两个动画
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation t = new ScaleAnimation(1, 0.9f, 1, 0.9f,
                pagerContainer.getWidth() / 2, pagerContainer.getHeight() / 2);
        t.setDuration(200);
        set.addAnimation(t);
        AlphaAnimation t2 = new AlphaAnimation(1f, 0f);
        t2.setDuration(200);
        set.addAnimation(t2);
        pagerContainer.startAnimation(set);
    }


    @Override
    protected void rightClick() {
        super.rightClick();
        if (StringUtils.isEmpty(et_evaluate.getText().toString().trim())) {
            showText("服务内容不能为空");
        } else {
            if(pictures.size()==0){
                showText("请上传服务图片");
            }else{
                ProgressDialogUtil.showLoading(SendNewLifeMessage.this);
                UserModule.getInstance().getToken(new ResultHandler(GETTOKEN));//获取Token
            }
        }
    }


    @Override
    protected void successHandle(Object object, int flag) {
        switch (flag) {
            // The object for GETTOKEN is the upload token string.
            case GETTOKEN://获取token成功
                String token = (String) object;
                upLoadPic(token);
                break;
            // Publish succeeded: closes the dialog, sets CommunitySettledBusinessesList.first to 1
            // and closes the screen.
            case REPORTATTENTION:
                ProgressDialogUtil.dismiss(SendNewLifeMessage.this);
                makeText("发送成功");
                CommunitySettledBusinessesList.first=1;
                finish();
                break;
        }
    }

    @Override
    protected void failedHandle(Object object, int flag) {
        // The dialog is dismissed for every flag. Only a publish failure also closes the screen,
        // so after a token failure the user stays here and can send again.
        ProgressDialogUtil.dismiss(SendNewLifeMessage.this);
        super.failedHandle(object, flag);
        switch (flag){
            case REPORTATTENTION:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After nine pictures the trailing add cell is removed. For example, with 9 pictures and
        // 10 photoList entries, index 9 is dropped.
        if (pictures.size() == 9 && adapter.photoList.size() > 9) {
            adapter.removePhoto(9);
            updatePhotoLayout();
        }
    }

    // 监听上一张、下一张的变化
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            if (viewpager.getAdapter() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(arg0 + 1);
                sb.append("/");
                sb.append(viewpager.getAdapter().getCount());
                mCountView.setText(sb.toString());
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

    // 删除，返回键的点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_bar_photo_back:
            case R.id.header_bar_photo_count:
                hideViewPager();
                break;

            case R.id.header_bar_photo_delete: //删除图片
                // Deletion is posted as what 5 to handler, so it runs later on the handler's
                // queue.
                handler.sendEmptyMessage(5);
                break;

            case R.id.tv_title_left:
                // Clears the helper's shared selection and count so the next screen using the
                // helper starts empty.
                LocalImageHelper.getInstance().getCheckedItems().clear();
                LocalImageHelper.getInstance().setCurrentSize(0);
                finish();
                break;
        }
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        // Same reset of the shared helper state as the tv_title_left branch of onClick.
        LocalImageHelper.getInstance().getCheckedItems().clear();
        LocalImageHelper.getInstance().setCurrentSize(0);
    }

    /**
     * Created as a field without a Looper, so it runs on the thread that builds the activity. Both
     * publishing and deletion run here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case PUBLISH://发布点评
                    // Shared picker state is cleared as soon as publishing starts.
                    LocalImageHelper.getInstance().getCheckedItems().clear();
                    LocalImageHelper.getInstance().setCurrentSize(0);
                    if (upPic_list.size() > 1) {
                        try {
                            //并发上传返回顺序不定，需要手动排序后再拼接链接
                            Collections.sort(upPic_list, Utils.sort());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Sends the trimmed text, the joined URLs with the trailing comma removed
                    // (["a","b"] becomes "a,b," and then "a,b"), and the starting intent's "id".
                    // The result returns to successHandle or failedHandle with flag
                    // REPORTATTENTION.
                    HomePageModule.getInstance().addLifeEdit(new ResultHandler(REPORTATTENTION), et_evaluate.getText()
                            .toString().trim(), listToString(upPic_list, ',').substring(0, listToString(upPic_list,
                            ',').length() -1), getIntent().getStringExtra("id"));
                    break;
                // Removes the current pager item from pictures and the same index from photoList.
                // When pictures drops from 9 to 8, an empty entry is appended first so the add
                // cell returns. For example, 9 pictures with 9 entries and a delete at 4 leave 8
                // pictures and 9 entries, the last one empty.
                case 5://删除图片
                    try {
                        int viewpagerposition = viewpager.getCurrentItem();
                        pictures.remove(viewpagerposition);
                        if (pictures.size() == 8) {
                            adapter.photoList.add(new LocalImageHelper.LocalFile());
                        }
                        adapter.photoList.remove(viewpagerposition);
                        updatePhotoLayout();
                        // When the last picture is removed the counter reads "0/0" instead of
                        // "1/0".
                        mCountView.setText((pictures.size() == 0 ? 0 : viewpager.getCurrentItem() + 1) + "/" + pictures.size());
                        viewpager.getAdapter().notifyDataSetChanged();
                        LocalImageHelper.getInstance().setCurrentSize(pictures.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * Callbacks for the uploads started in upLoadPic; this one listener is shared by every
     * picture's upload.
     */
    UploadListener listener = new UploadListener() {

        @Override
        public void onUploading(UploadTask task) {
        }

        @Override
        public void onUploadFailed(UploadTask task, FailReason failReason) {
            UploadTask.Result requestId = task.getResult();
            if (requestId != null) {
                String rid = requestId.requestId;
            }
            // One failed picture ends the publish attempt.
            onPicUploadFailed();
        }

        @Override
        public void onUploadComplete(UploadTask task) {

            String url = task.getResult().url;
            // Keeps the URL from the first "resource" onward, which is the form later sent to
            // addLifeEdit.
            url = url.substring(url.indexOf("resource"));
            if (url.length() > 0 && url != null) {
                // 文件名 android-随机串-序号.jpg 中最后一个“-”与“.”之间的数字是图片的序号
                int begin = url.lastIndexOf(".");
                int start = url.lastIndexOf("-") + 1;
                try {
                    String position = url.substring(start, begin);
                    arrayNum = Integer.parseInt(position);
                    aArray[arrayNum] = url;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            int num = 0;
            for (int i = 0; i < aArray.length; i++) {
                if (aArray[i] != null) {
                    num = num + 1;
                }
            }
            // The slot count is compared with pictures.size(), which aArray was sized from in
            // upLoadPic.
            if (num == (pictures.size())) {
                Collections.addAll(upPic_list, aArray);
                handler.sendEmptyMessage(PUBLISH);
            }

        }

        @Override
        public void onUploadCancelled(UploadTask task) {

        }
    };


    /**
     * A picture that was not uploaded stops the publish: the loading dialog closes and a message
     * shows, so the user can send again.
     */
    private void onPicUploadFailed() {
        // Posted to handler because callers include upload callbacks and worker tasks, while the
        // dialog and the text must be handled on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismiss(SendNewLifeMessage.this);
                showText("图片上传失败");
            }
        });
    }

    /**
     * aArray is allocated before any task is submitted, so every completion finds its slot. Each
     * picture i gets a file name ending in "-i.jpg", which carries its index back through the
     * upload result.
     */
    private void upLoadPic(final String token) {
        if (pictures.size() != 0) {
            aArray = new String[pictures.size()];
            for (int i = 0; i < pictures.size(); i++) {
                final String val = pictures.get(i).getPath();
                final String picname = "android-" + WantuPic.getRandomString() + "-" + String.valueOf(i) + ".jpg";
                // Each picture is compressed and uploaded in its own task on WantuPic.SERVICE.
                // Uploads can therefore finish in any order, which the index in the file name and
                // the later sort account for.
                WantuPic.SERVICE.submit(new Runnable(){

                    @Override
                    public void run() {
                        try {
                            byte[] data = BitmapUtil.getSmallBitmapBytes(val, 500, 500, 80);
                            // When compression returns null no upload is started for that picture,
                            // so its slot in aArray is never filled and publishing stops as a
                            // failed upload does.
                            if(data!=null)
                                App.wantuService.upload(data,IMG_API, WantuPic.option(picname), listener, token);
                            else
                                onPicUploadFailed();
                        } catch (Exception e) {
                            // An exception while reading, shrinking or starting the upload is
                            // reported the same way as a failed upload.
                            e.printStackTrace();
                            onPicUploadFailed();
                        }
                    }

                });
            }

        }

    }


}
