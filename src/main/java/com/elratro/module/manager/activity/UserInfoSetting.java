/*
 * Edits the signed-in user's profile: it loads the saved avatar, nickname, account id and sex,
 * lets the user take or pick a new avatar after camera and storage permission checks, and picks
 * sex in SexCheck through startActivityForResult. Saving runs as a chain of results: GET_TOKEN
 * success calls submitUpdate, which either uploads the avatar in the background or goes straight
 * to the UPDATE request. Background callbacks return to the main thread through the handler field.
 * Logout clears the stored data and opens the login screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.BitmapUtils;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.intercepter.UserPrivacy;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.utils.FileUtils;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.utils.StringUtils;
import com.elratro.common.utils.WantuPic;
import com.elratro.common.widgets.dialog.SelectPhotoDialog;
import com.elratro.common.widgets.view.AvatarView;
import com.elratro.module.login.LoginAndRegister;

import java.io.File;

/**
 * 个人信息设置
 */
public class UserInfoSetting extends BaseActivity implements View.OnClickListener {
    private RelativeLayout sexRoot;
    private TextView userSex;

    private TextView place;

    private AvatarView avatar;
    private View avatarRoot;
    private EditText nickName;
    private TextView account;
    private Button logout;

    private UserPrivacyModule module;
    private UserPrivacy userPrivacy;
    private String nickNameText;
    /**
     * Holds "1" or "0"; it starts from the stored value, is passed to SexCheck as the "sex" extra
     * and is updated from that screen's result.
     */
    private String sexTo;
    private String uid;
    private String imgPic;
    /**
     * LOGOUT, UPDATE and GET_TOKEN tag ResultHandler requests and are dispatched in successHandle
     * and failedHandle.
     */
    public static final int LOGOUT = 0;
    public static final int UPDATE = 1;
    /**
     * Also used as an activity request code, so its value 3 stays clear of the photo codes 0, 1
     * and 2 in the same switch in onActivityResult.
     */
    public static final int SEX_CHECK = 3;  //修改性别后返回给设置的信息
    public static final int GET_TOKEN = 4;
    private final int NEED_CAMERA = 200;
    private SelectPhotoDialog dialog;

    /**
     * Used only below Android N; from N on, showSelectPhotoDialog uses a folder under
     * FileUtils.getFileDir instead.
     */
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hongbao/Portrait/";
    private Bitmap protraitBitmap;

    /**
     * Set to true whenever a new bitmap is shown in the avatar view.
     */
    private boolean isUpdateAvatar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileUtils.init();
        setContentView(R.layout.user_infor_setting);
        setTitleNames("", "设置", "完成");
        setTitleImg(0, "信息设置", 0);
        initView();
        initData();
    }

    @Override
    protected void rightClick() {
        ProgressDialogUtil.showLoading(this);
        // Saving is a chain: the GET_TOKEN success calls submitUpdate, which can upload the avatar
        // before sending UPDATE. The loading dialog is dismissed by an empty nickname, the UPDATE
        // success, a failed avatar upload, or a LOGOUT/UPDATE/GET_TOKEN failure.
        UserModule.getInstance().getToken(new BaseActivity.ResultHandler(GET_TOKEN));
    }

    private void initView() {
        avatarRoot = findViewById(R.id.rl_avatar);
        avatar = (AvatarView) findViewById(R.id.iv_avatar);
        avatar.setIsCircle(false);
        avatar.setRoundRect(5.0f);
        avatarRoot.setOnClickListener(this);
        avatar.setOnClickListener(this);
        nickName = (EditText) findViewById(R.id.et_nickname);
        account = (TextView) findViewById(R.id.tv_account);
        sexRoot = (RelativeLayout) findViewById(R.id.iv_check_sex);
        sexRoot.setOnClickListener(this);
        userSex = (TextView) findViewById(R.id.iv_user_sex);
        logout = (Button) findViewById(R.id.btn_logout);
        logout.setOnClickListener(this);
        place = (TextView) findViewById(R.id.tv_place);
        dialog = new SelectPhotoDialog(this);
    }

    private void initData() {
        place.setText(Constants.CITY + Constants.COUNTY);
        module = new UserPrivacyModule(new Handler());
        userPrivacy = module.Load();
        imgPic = userPrivacy.getPortrait();
        // A stored value starting with "http" is loaded as is; otherwise it is treated as
        // relative, so "a.jpg" becomes IMG_SERVE + "a.jpg".
        if (imgPic.startsWith("http")) {
            ImageLoader.getInstance().displayImage(imgPic, avatar, ImageLoaderUtils.createOptions(R.drawable.default_img));
        } else {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + imgPic, avatar, ImageLoaderUtils.createOptions(R.drawable.default_img));
        }

        nickName.setText(userPrivacy.getNickName());
        nickName.setSelection(nickName.getText().length());
        account.setText(userPrivacy.getAccountId());
        logout.setOnClickListener(this);
        // A stored "1" shows 男 and any other value shows 女, while sexTo keeps the raw stored
        // value.
        if (userPrivacy.getIsBroadcast().equals("1")) {
            userSex.setText("男");
        } else {
            userSex.setText("女");
        }
        sexTo = userPrivacy.getIsBroadcast();
        uid = userPrivacy.getId();
    }

    @Override
    protected void leftClick() {

        super.leftClick();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.rl_avatar:
                // If either the camera or the write-storage permission is missing, both are
                // requested under NEED_CAMERA and onRequestPermissionsResult decides whether to
                // open the dialog. @TargetApi(M) is present because requestPermissions is an API
                // 23 Activity method.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||   //相机权限检查
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 写文件权限
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, NEED_CAMERA);
                } else {
                    showSelectPhotoDialog();
                }
                break;
            case R.id.iv_check_sex:
                //跳转到性别选择的页面
                startActivityForResult(new Intent(this, SexCheck.class).putExtra("sex", sexTo), SEX_CHECK);
                break;
            case R.id.btn_logout:
                //退出账号
                UserModule.getInstance().logout(new ResultHandler(LOGOUT));
                break;
        }
    }

    /**
     * Tells the dialog which activity receives its results and where to save photos, choosing the
     * folder by SDK level.
     */
    private void showSelectPhotoDialog() {
        dialog.setActivity(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //7.0及以上存到应用文件目录
            FileUtils.init();
            dialog.setFile_savepath(FileUtils.getFileDir() + File.separator+"hongbao/Portrait/");
        } else {
            dialog.setFile_savepath(FILE_SAVEPATH);
        }
        dialog.show();
    }

    /**
     * Reads the chosen photo from the dialog at 200 by 200; a null bitmap leaves the current
     * avatar in place.
     */
    private void showNewPhoto() {
        protraitBitmap = dialog.getPhotoBitmap(200, 200);
        if (protraitBitmap != null) {
            isUpdateAvatar = true;
            avatar.setImageBitmap(protraitBitmap);
        }
    }

    /**
     * The same as showNewPhoto but reads through getPhotoBitmapTwo, the path used on Android N and
     * later.
     */
    private void showNewPhotoTwo() {
        protraitBitmap = dialog.getPhotoBitmapTwo(200, 200);
        if (protraitBitmap != null) {
            isUpdateAvatar = true;
            avatar.setImageBitmap(protraitBitmap);
        }
    }

    /**
     * Stays empty unless an upload completes, so a save without a new photo sends an empty
     * headPic, or the URL from an earlier upload in this screen.
     */
    private String headPic = "";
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
            // Only a non-empty URL continues to the update. A failed upload ends the save with a
            // message; a cancelled one sends nothing.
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
     * Created while the activity is constructed on the main thread, so its messages and posted
     * runnables run on the UI thread even when they are sent from the upload executor or its
     * callbacks. Any message starts the update.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Maps the displayed text to the code the server gets: 男 becomes "1" and 女 becomes
            // "0"; any other text is sent unchanged.
            String sex = userSex.getText().toString();
            if ("男".equals(sex)) {
                sex = "1";
            } else if ("女".equals(sex)) {
                sex = "0";
            }
            UserModule.getInstance().updateUserInformation(new ResultHandler(UPDATE), nickNameText, headPic, sex);
        }
    };

    /**
     * Runs after GET_TOKEN succeeds. An empty trimmed nickname ends the save. A photo path from
     * the dialog means the image is uploaded first with the token, and the update follows from
     * onUploadComplete. With no path, the update is sent at once.
     */
    private void submitUpdate(final String token) {
        nickNameText = nickName.getText().toString().trim();
        if (StringUtils.isEmpty(nickNameText)) {
            ProgressDialogUtil.dismiss(this);
            showText("昵称不能为空");
        } else {
            final String val = dialog.getPhotoPath();
            if (!TextUtils.isEmpty(val)) {
                // The upload name is the text after the last slash, so "/x/Portrait/a.jpg" gives
                // "a.jpg"; a path with no slash gives index -1 + 1 = 0, which keeps the whole
                // string.
                String picName = val.substring(val.lastIndexOf("/") + 1);
                WantuPic.SERVICE.submit(new Runnable() {
                    @Override
                    public void run() {
                        // The image is shrunk to 200x200 at quality 80 off the main thread. Null
                        // data skips the upload and ends the save as a failed upload does.
                        byte[] data = BitmapUtils.getSmallBitmapBytes(val, 200, 200, 80);
                        if (data != null) {
                            App.wantuService.upload(data, "sdhimg", WantuPic.option(picName), listener, token);
                        } else {
                            onPicUploadFailed();
                        }
                    }
                });
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }


    /**
     * Ends a save whose avatar was not uploaded: the loading dialog closes and a message shows, so
     * the user can save again.
     */
    private void onPicUploadFailed() {
        // Posting through handler lets this be called from the executor or from an upload callback
        // while the dialog and message are still touched on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismiss(UserInfoSetting.this);
                showText("图片上传失败");
            }
        });
    }

    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case LOGOUT:
                userPrivacy.getType();

                module.execute(258);//回收个人信息

                // Once the stored data is cleared, the login screen opens and this activity
                // finishes, so Back does not return to the old profile.
                Intent intent = new Intent(UserInfoSetting.this, LoginAndRegister.class);
                startActivity(intent);
                finish();
                break;
            case UPDATE:
                // finish only queues the close, so the dismiss on the following line still runs
                // while the activity is alive.
                App.getInstance().setIsFirstManage(1);
                this.finish();
                ProgressDialogUtil.dismiss(this);
                break;
            case GET_TOKEN:
                String token = (String) obj;
                submitUpdate(token);
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // The base handler runs first, then the loading dialog is closed; failures with other tags
        // are ignored.
        switch (netNum) {
            case LOGOUT:
            case UPDATE:
            case GET_TOKEN:
                super.failedHandle(obj, netNum);
                ProgressDialogUtil.dismiss(this);
                break;
        }
    }

    //手机图册选取、根据返回数据，设置图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // Non-OK results are ignored, so a cancelled sex choice or photo pick leaves sexTo and the
        // avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    showNewPhoto();
                    break;
                case 1:
                    // Below N, request 1 sends the dialog's original uri to startActionCrop
                    // instead of reading the photo directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //7.0及以上直接读取图片
                        showNewPhotoTwo();
                    } else {
                        dialog.startActionCrop(dialog.getOrigUri());
                    }
                    break;
                case 2:  //手机图册选取
                    // 外部的程序回调
                    dialog.startActionCrop(imageReturnIntent.getData());
                    break;
                case SEX_CHECK: //对性别信息进行设置
                    // Only 男 or 女 change sexTo; any other returned text is still shown but leaves
                    // sexTo as it was.
                    if ("男".equals(imageReturnIntent.getStringExtra("sex"))) {
                        sexTo = "1";
                    } else if ("女".equals(imageReturnIntent.getStringExtra("sex"))) {
                        sexTo = "0";
                    }
                    userSex.setText(imageReturnIntent.getStringExtra("sex")); //根据捕获数据，设置条目显示
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case NEED_CAMERA:
                // The dialog opens only when the first result, for CAMERA, is granted; otherwise
                // the user is told to grant the permissions in settings.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //获取权限成功
                    showSelectPhotoDialog();
                } else {
                    showText("该功能需要相机和读写文件权限，请到设置中心设置");
                }
        }
    }
}
