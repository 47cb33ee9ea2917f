/*
 * Runs a form for granting a community merchant authorization: the user picks a photo, selects
 * communities from a server-loaded grid, fills in the text fields and submits. A submit tap
 * validates the form locally, requests an upload token, compresses and uploads the photo on a
 * background executor, and on upload completion sends a message to the handler, which sends the
 * authorization request with the returned picture URL. Each step reports through ResultHandler
 * tags into successHandle or failedHandle. The submit button rl_sq is disabled at the start of a
 * submit and re-enabled on each path that ends it, success or failure.
 */
package com.elratro.module.manager.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.BitmapUtils;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.manageModule.ManageModule;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.FileUtils;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.utils.StringUtils;
import com.elratro.common.utils.WantuPic;
import com.elratro.common.widgets.dialog.SelectPhotoMongerDialog;
import com.elratro.common.widgets.view.GridViewExtend;
import com.elratro.module.manager.adapter.MongerSettingAdapter;
import com.elratro.module.manager.bean.CommunityMerchantsClassificationBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommunityMerchantsEdit extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the combined camera and storage permission request;
     * onRequestPermissionsResult matches on it.
     */
    private final int NEED_CAMERA = 200;

    private ScrollView sv_root_layout;
    private ImageView iv_photo;
    private GridViewExtend gridView;
    private RelativeLayout rl_sq;
    private MongerSettingAdapter adapterTop;
    private EditText et_sl_account,et_company_name,et_custom_phone,et_address, et_shop_address;
    private String posisonId = "";
    private String cateString = "";
    /**
     * Comma-joined ids of the selected communities, rebuilt from adLifeList on each submit tap and
     * sent with the authorization request.
     */
    private String cateIdString = "";
    /**
     * Community list from the GET_LIST response; each item's selected flag holds "1" or "0". It
     * stays null until the category row is tapped and the list arrives.
     */
    private List<CommunityMerchantsClassificationBean> adLifeList;
    /**
     * Static, so shared by every instance of this screen; both lists are cleared and refilled on
     * each submit tap.
     */
    public static List<String> cate = new ArrayList<>();
    public static List<String> cateId = new ArrayList<>();
    private boolean isUpdateAvatar = false;
    private LinearLayout ll_cate_list;
    private TextView tv_select_cate,tv_title;

    private SelectPhotoMongerDialog dialog;
    /**
     * Tags handed to ResultHandler so successHandle can tell which request answered.
     */
    public static final int GET_LIST = 1, UPDATE = 2, SEXCHECK = 3, GETTOKEN = 7;

    private Bitmap protraitBitmap;
    /**
     * Photo directory handed to the picture dialog below Android N.
     */
    private static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/hongbao/Portrait/";
    private static final String FILE_SAVEPATH_TWO = FileUtils.getFileDir() + File.separator
            + "hongbao/Portrait/";

    /**
     * URL of the uploaded picture, set by the upload listener and read by the handler when it
     * builds the request.
     */
    private String headPic = "";
    /**
     * Upload callbacks: a failure ends the submit through onPicUploadFailed, and a completion with
     * a non-empty URL continues it through the handler.
     */
    UploadListener listener = new UploadListener() {

        @Override
        public void onUploading(UploadTask uploadTask) {
        }

        @Override
        public void onUploadFailed(UploadTask uploadTask, FailReason failReason) {
            onPicUploadFailed();
        }

        @Override
        public void onUploadComplete(UploadTask uploadTask) {
            headPic = uploadTask.getResult().url;
            if (!TextUtils.isEmpty(headPic)) {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onUploadCancelled(UploadTask uploadTask) {

        }
    };



    /**
     * Any message starts the authorization request. The fields are read at that moment, so edits
     * made during the upload are sent. Its result comes back under the UPDATE tag.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ManageModule.getInstance().lwPower(new ResultHandler(UPDATE), headPic, et_sl_account.getText().toString().trim(),
                    et_company_name.getText().toString().trim(), et_custom_phone.getText().toString().trim(),
                    et_address.getText().toString().trim(), cateIdString, et_shop_address.getText().toString().trim());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileUtils.init();
        setContentView(R.layout.community_merchants_edit);
        setTitleImg(R.drawable.back_button, "社区商家授权", 0);
        // The title bar is restyled to a white background with black title text.
        findViewById(R.id.rl_title).setBackgroundResource(R.color.white);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTextColor(getResources().getColor(R.color.black));
        initView();
        initData();
    }

    private void initView(){
        sv_root_layout = (ScrollView) findViewById(R.id.sv_root_layout);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_photo.setOnClickListener(this);
        et_sl_account = (EditText) findViewById(R.id.et_sl_account);
        et_company_name = (EditText) findViewById(R.id.et_company_name);
        et_custom_phone = (EditText) findViewById(R.id.et_custom_phone);
        et_address = (EditText) findViewById(R.id.et_address);
        et_shop_address = (EditText) findViewById(R.id.et_shop_address);
        rl_sq = (RelativeLayout) findViewById(R.id.rl_sq);
        rl_sq.setOnClickListener(this);
        dialog = new SelectPhotoMongerDialog(this);

        gridView = (GridViewExtend) findViewById(R.id.gridView_extend);
        // A tap toggles the tapped item's selected flag and restyles that cell in place. For
        // example, an item at "0" becomes "1" with the main-color background and white text. The
        // submit tap reads these flags.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_cate = (TextView) view.findViewById(R.id.tv_text);
                if("1".equals(adLifeList.get(position).getSelected())){
                    tv_cate.setBackgroundResource(R.drawable.order_button_black);
                    tv_cate.setTextColor(getResources().getColor(R.color.black));
                    adLifeList.get(position).setSelected("0");
                }else{
                    tv_cate.setBackgroundResource(R.drawable.button_main_color);
                    tv_cate.setTextColor(getResources().getColor(R.color.white));
                    adLifeList.get(position).setSelected("1");
                }
            }
        });

        ll_cate_list = (LinearLayout) findViewById(R.id.ll_cate_list);
        // Each tap shows the grid and requests the list again. Every response replaces adLifeList
        // with the returned items.
        ll_cate_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridView.setVisibility(View.VISIBLE);
                ManageModule.getInstance().getAdlifeType(new ResultHandler(GET_LIST));
            }
        });

        tv_select_cate = (TextView) findViewById(R.id.tv_select_cate);
    }

    private void initData() {
    }

    @Override
    protected void leftClick() {
        super.leftClick();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_photo:
                // If either permission is missing, both are requested. requestPermissions is an
                // API 23 method, which is why this method carries TargetApi.
                if (ContextCompat.checkSelfPermission(CommunityMerchantsEdit.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(CommunityMerchantsEdit.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, NEED_CAMERA);

                } else {
                    showSelectPhotoDialog();
                }
                break;
            case R.id.rl_sq:
                // Disabled so repeated taps can't start a second submit. Every validation exit
                // below re-enables it before break.
                rl_sq.setClickable(false);
                rl_sq.setFocusable(false);
                cate.clear();
                cateId.clear();
                // If the list was never loaded, cateIdString keeps its earlier value, which starts
                // empty, so the community check below stops the submit.
                if(adLifeList != null){
                    for(int j = 0 ; j < adLifeList.size(); j++){
                        if("1".equals(adLifeList.get(j).getSelected())){
                            cate.add(adLifeList.get(j).getName());
                            cateId.add(adLifeList.get(j).getId());
                        }
                    }
                    // Joins the ids with commas, for example ["3","7"] gives "3,7".
                    cateString = listToString(cate);
                    cateIdString = listToString(cateId);
                }
                // The dialog's photo path; empty means no picture has been chosen yet.
                String val = dialog.getPhotoPath();
                if (TextUtils.isEmpty(val)) {
                    showText("请上传图片");
                    rl_sq.setClickable(true);
                    rl_sq.setFocusable(true);
                    break;
                }
                if (StringUtils.isEmpty(et_sl_account.getText().toString().trim())) {
                    showText("食源店账号不能为空");
                    rl_sq.setClickable(true);
                    rl_sq.setFocusable(true);
                    break;
                }
                if (StringUtils.isEmpty(et_company_name.getText().toString().trim())) {
                    showText("商家名称不能为空");
                    rl_sq.setClickable(true);
                    rl_sq.setFocusable(true);
                    break;
                }
                if (StringUtils.isEmpty(et_custom_phone.getText().toString().trim())) {
                    showText("客服电话不能为空");
                    rl_sq.setClickable(true);
                    rl_sq.setFocusable(true);
                    break;
                }
                if (StringUtils.isEmpty(et_address.getText().toString().trim())) {
                    showText("授权时效不能为空");
                    rl_sq.setClickable(true);
                    rl_sq.setFocusable(true);
                    break;
                }
                if (StringUtils.isEmpty(et_shop_address.getText().toString().trim())) {
                    showText("商家地址不能为空");
                    rl_sq.setClickable(true);
                    rl_sq.setFocusable(true);
                    break;
                }
                if(cateIdString.length() <= 0 ){
                    showText("请选择所属社区");
                    rl_sq.setClickable(true);
                    rl_sq.setFocusable(true);
                    break;
                }
                // Validation passed; the token response continues the submit under GETTOKEN.
                UserModule.getInstance().getToken(new ResultHandler(GETTOKEN));
                break;
            default:
                break;
        }
    }

    // 显示更换图像对话框
    private void showSelectPhotoDialog() {
        dialog.setActivity(this);
        // From Android N on, the photo directory lies under FileUtils.getFileDir, after another
        // FileUtils.init; below N it is the external storage path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileUtils.init();
            dialog.setFile_savepath(FileUtils.getFileDir() + File.separator + "hongbao/Portrait/");
        } else {
            dialog.setFile_savepath(FILE_SAVEPATH);
        }
        dialog.show();
    }

    private void showNewPhoto() {
        // The bitmap is requested with 800 by 800 as its size arguments. A null result leaves the
        // picture already shown.
        protraitBitmap = dialog.getPhotoBitmap(800, 800);
        if (protraitBitmap != null) {
            isUpdateAvatar = true;
            iv_photo.setImageBitmap(protraitBitmap);
        }
    }

    private void showNewPhotoTwo() {
        // Same as showNewPhoto, but uses the dialog's second bitmap getter. onActivityResult calls
        // it on Android N and above.
        protraitBitmap = dialog.getPhotoBitmapTwo(800, 800);
        if (protraitBitmap != null) {
            isUpdateAvatar = true;
            iv_photo.setImageBitmap(protraitBitmap);
        }
    }

    private void submitUpdate(final String token) {
        ProgressDialogUtil.showLoading(this);
        // The upload name is the part after the last '/', for example "/x/y/p.jpg" gives "p.jpg".
        final String picname = dialog.getPhotoPath().substring(dialog.getPhotoPath().lastIndexOf("/") + 1);
        // Compression and upload run on WantuPic.SERVICE, off the UI thread. If compression
        // returns null, nothing is uploaded and the submit ends as a failed upload does.
        WantuPic.SERVICE.submit(new Runnable() {
            @Override
            public void run() {
                byte[] data = BitmapUtils.getSmallBitmapBytes(dialog.getPhotoPath(), 400, 300, 80);
                if (null != data) {
                    // Uploads into the "sdhimg" folder, with options built from the file name;
                    // results arrive at listener.
                    App.wantuService.upload(data, "sdhimg", WantuPic.option(picname), listener, token);
                } else {
                    onPicUploadFailed();
                }
            }
        });
    }

    /**
     * Ends a submit whose picture was not uploaded: the loading dialog closes, a message shows and
     * the button takes a new tap.
     */
    private void onPicUploadFailed() {
        // Posted to the handler because this can be called from the executor thread or the upload
        // callbacks, while dialog and view calls belong on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismiss(CommunityMerchantsEdit.this);
                showText("图片上传失败");
                rl_sq.setClickable(true);
                rl_sq.setFocusable(true);
            }
        });
    }

    /**
     * 请求成功
     */
    protected void successHandle(Object obj, int netNum) { // 根据不同请求,获取不同对象.
        // Dispatches on the tag given to ResultHandler when the request was made.
        switch (netNum) {
            case GET_LIST:
                adLifeList = (List<CommunityMerchantsClassificationBean>) obj;
                adapterTop = new MongerSettingAdapter(this);
                adapterTop.setDataList(adLifeList);
                gridView.setAdapter(adapterTop);
                // Posted so the scroll runs after the grid has laid out its new items, bringing
                // them into view.
                sv_root_layout.post(new Runnable() {
                    @Override
                    public void run() {
                        sv_root_layout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            case UPDATE:
                // The authorization succeeded, so the loading dialog closes and the screen
                // finishes.
                ProgressDialogUtil.dismiss(this);
                showText("授权成功");
                rl_sq.setClickable(true);
                rl_sq.setFocusable(true);
                finish();
                break;

            case GETTOKEN:
                // The token response continues the submit by starting the photo upload.
                String token = (String) obj;
                submitUpdate(token);
                break;
            default:
                break;
        }
    }

    /**
     * 请求失败,
     */
    protected void failedHandle(Object obj, int netNum) { // 根据不同请求,获取不同对象.
        // Runs for a failure of any tagged request, including the list load. It re-enables the
        // button and dismisses the loading dialog, and the error object is cast to VolleyError.
        rl_sq.setClickable(true);
        rl_sq.setFocusable(true);
        super.failedHandle(obj, netNum);
        ProgressDialogUtil.dismiss(this);
        VolleyError error = (VolleyError) obj;
        checkError(error);
        showText(error.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // Results other than RESULT_OK are ignored. Code 2 crops the Uri returned in the intent.
        // Code 1 crops the dialog's original Uri below Android N and reads the picture directly at
        // N and above. Code 0 shows the picture through showNewPhoto.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    showNewPhoto();
                    break;
                case 1:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        showNewPhotoTwo();
                    } else {
                        dialog.startActionCrop(dialog.getOrigUri());
                    }
                    break;
                case 2:
                    dialog.startActionCrop(imageReturnIntent.getData());
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case NEED_CAMERA:
                // Only the first grant result, the camera permission, is checked before the dialog
                // opens.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSelectPhotoDialog();
                } else {
                    showText("该功能需要相机和读写文件权限，请到设置中心设置");
                }
                break;

        }
    }

    /**
     * Joins the items with commas and no trailing comma, for example ["a","b","c"] gives "a,b,c".
     * A null or empty list gives "".
     */
    public static String listToString(List<String> list){
        StringBuilder sb=new StringBuilder();
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                if(i<list.size()-1){
                    sb.append(list.get(i)+",");
                }else{
                    //当list已经到了最后一个的时候
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }
}
