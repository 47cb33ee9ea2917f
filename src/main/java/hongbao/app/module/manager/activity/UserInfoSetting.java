/*
 * Lets the user edit their avatar, nickname and sex, and log out. Stored profile values are loaded
 * into the views at start. Pressing the title's right button fetches an upload token; submitUpdate
 * then optionally compresses and uploads the chosen photo on a background service, and the handler
 * field sends nickname, picture URL and sex code to the server. Server replies reach successHandle
 * and failedHandle, keyed by the request constants, while the photo picker, crop and sex screen
 * report back through onActivityResult.
 */
package hongbao.app.module.manager.activity;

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

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.base.Constants;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.data.mode.UserPrivacyModule;
import hongbao.app.common.data.mode.intercepter.UserPrivacy;
import hongbao.app.common.data.mode.userModule.UserModule;
import hongbao.app.common.utils.FileUtils;
import hongbao.app.common.utils.ImageLoaderUtils;
import hongbao.app.common.utils.ProgressDialogUtil;
import hongbao.app.common.utils.StringUtils;
import hongbao.app.common.utils.WantuPic;
import hongbao.app.common.widgets.dialog.SelectPhotoDialog;
import hongbao.app.common.widgets.view.AvatarView;
import hongbao.app.module.login.LoginAndRegister;

import java.io.File;

public class UserInfoSetting extends BaseActivity implements View.OnClickListener {

    private View avatarRoot;
    private AvatarView avatar;
    private EditText nickName;
    private TextView account;
    private UserPrivacyModule module;
    private UserPrivacy userPrivacy;
    private Button logout;
    private RelativeLayout sexRoot;
    private TextView userSex;
    private TextView place;

    private String imgPic;

    /**
     * Request code for the camera and storage permission prompt; its answer is matched in
     * onRequestPermissionsResult.
     */
    private final int NEED_CAMERA = 200;
    /**
     * Tags passed to ResultHandler that come back as netNum in successHandle and failedHandle;
     * SEX_CHECK is also an activity request code.
     */
    public final static int LOGOUT = 0;
    public final static int UPDATE = 1;
    public final static int SEX_CHECK = 3;
    public final static int GET_TOKEN = 4;
    private String uid;
    /**
     * Shared by taking, picking and cropping photos; submitUpdate later reads its photo path to
     * decide whether an upload is needed.
     */
    private SelectPhotoDialog dialog;
    private Bitmap protraitBitmap;

    //上传头像响应flag
    private boolean isUpdateAvatar = false;
    /**
     * Set in submitUpdate before the handler reads it, so the update request always sends the
     * trimmed text from the latest save.
     */
    private String nickNameText;
    /**
     * Sex code ("1" or "0") handed to SexCheck as the current choice; only the displayed text in
     * userSex is sent on save.
     */
    private String sexTo;

    //图片存储的文件夹
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/hongbao/Portrait/";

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
        // The token comes back through successHandle under GET_TOKEN, which then starts
        // submitUpdate.
        UserModule.getInstance().getToken(new ResultHandler(GET_TOKEN));
    }

    private void initView() {
        avatarRoot = findViewById(R.id.rl_avatar);
        avatar = (AvatarView) findViewById(R.id.iv_avatar);
        avatar.setIsCircle(false);
        avatar.setRoundRect(5f);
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
        // Shows the county right after the city with no separator.
        place.setText(Constants.CITY + Constants.COUNTY);
        module = new UserPrivacyModule(new Handler());
        userPrivacy = module.Load();
        imgPic = userPrivacy.getPortrait();
        // A stored portrait starting with "http" is loaded as it stands; any other value is
        // treated as a path and prefixed with NetworkConstants.IMG_SERVE.
        if (imgPic.startsWith("http"))
            ImageLoader.getInstance().displayImage(imgPic, avatar, ImageLoaderUtils.createOptions(R.drawable.default_img));
        else
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + imgPic, avatar, ImageLoaderUtils.createOptions(R.drawable.default_img));
        nickName.setText(userPrivacy.getNickName());
        nickName.setSelection(nickName.getText().length());
        account.setText(userPrivacy.getAccountId());
        logout.setOnClickListener(this);
        // A stored value of "1" shows 男; any other value, including an empty one, shows 女.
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

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.rl_avatar:
                // The photo dialog opens only if both camera and storage permissions are already
                // granted; otherwise the system prompt is shown first.
                if (ContextCompat.checkSelfPermission(UserInfoSetting.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(UserInfoSetting.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    UserInfoSetting.this.requestPermissions(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, NEED_CAMERA);
                } else {
                    showSelectPhotoDialog();
                }
                break;
            case R.id.iv_check_sex:
                // The chosen sex comes back in onActivityResult under SEX_CHECK.
                startActivityForResult(new Intent(this, SexCheck.class).putExtra("sex", sexTo), SEX_CHECK);
                break;
            case R.id.btn_logout:
                // The outcome returns under LOGOUT to successHandle or failedHandle.
                UserModule.getInstance().logout(new ResultHandler(LOGOUT));
                break;
            default:
                break;
        }
    }

    private void showSelectPhotoDialog() {
        dialog.setActivity(this);
        // From API level 24 the save folder sits under FileUtils' directory; below that it is the
        // fixed external storage path.
        if (Build.VERSION.SDK_INT >= 24) {
            FileUtils.init();
            dialog.setFile_savepath(FileUtils.getFileDir() + File.separator + "hongbao/Portrait/");
        } else {
            dialog.setFile_savepath(FILE_SAVEPATH);
        }
        dialog.show();
    }

    private void showNewPhoto() {
        // Loads the photo at 200 by 200; a null result leaves the current avatar shown.
        protraitBitmap = dialog.getPhotoBitmap(200, 200);
        if (protraitBitmap != null) {
            isUpdateAvatar = true;
            avatar.setImageBitmap(protraitBitmap);
        }
    }

    private void showNewPhotoTwo() {
        protraitBitmap = dialog.getPhotoBitmapTwo(200, 200);
        if (protraitBitmap != null) {
            isUpdateAvatar = true;
            avatar.setImageBitmap(protraitBitmap);
        }
    }

    private void submitUpdate(final String token) {
        // Whitespace-only nicknames count as empty and stop the save before any upload.
        nickNameText = nickName.getText().toString().trim();
        if (StringUtils.isEmpty(nickNameText)) {
            ProgressDialogUtil.dismiss(this);
            showText("昵称不能为空");
        } else {
            // An empty path means no new photo was chosen, so the update is sent at once with
            // headPic still holding its current value.
            final String val = dialog.getPhotoPath();
            if (!TextUtils.isEmpty(val)) {
                // The upload name is the part after the last slash: "/x/Portrait/a.jpg" gives
                // "a.jpg", and a path with no slash is kept whole.
                final String picName = val.substring(val.lastIndexOf("/") + 1);
                // Reading and shrinking the file run on WantuPic.SERVICE, not in the calling code.
                WantuPic.SERVICE.submit(new Runnable() {
                    @Override
                    public void run() {
                        byte[] bytes = BitmapUtils.getSmallBitmapBytes(val, 200, 200, 80);
                        // When no bytes come back, nothing is uploaded and the save ends as a
                        // failed upload does.
                        if (bytes != null) {
                            // The result is reported to listener, which either stores the URL and
                            // triggers the update or ends the save as failed.
                            App.wantuService.upload(bytes, "sdhimg", WantuPic.option(picName), listener, token);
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
            // The URL is kept in headPic for the handler to send; if it is empty, no message is
            // posted and no update request goes out.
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
     * Starts empty, so a save without a new photo sends an empty picture value.
     */
    String headPic = "";

    /**
     * Created along with the activity, so its messages and posted runnables run on that thread;
     * the message contents are ignored, and any message sends the update.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The displayed text is turned back into a code: 男 gives "1" and 女 gives "0", while
            // any other text is sent unchanged.
            String sex = userSex.getText().toString();
            if ("男".equals(sex)) {
                sex = "1";
            } else if ("女".equals(sex)) {
                sex = "0";
            }
            UserModule.getInstance().updateUserInformation(new ResultHandler(UPDATE),
                    nickNameText, headPic, sex);
        }
    };

    /**
     * Ends a save whose avatar was not uploaded: the loading dialog closes and a message shows.
     */
    private void onPicUploadFailed() {
        // Posting through handler runs the dialog and text calls on the handler's thread,
        // whichever thread reports the failure.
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
                module.execute(258);
                // After the local logout steps, the login screen opens and this screen finishes so
                // it is no longer on the back stack.
                Intent intent = new Intent(this, LoginAndRegister.class);
                startActivity(intent);
                finish();
                break;
            case UPDATE:
                // Marks the manage state before closing; the loading dialog is dismissed even
                // though the activity is finishing.
                App.getInstance().setIsFirstManage(1);
                finish();
                ProgressDialogUtil.dismiss(this);
                break;
            case GET_TOKEN:
                String token = (String) obj;
                submitUpdate(token);
                break;
            default:
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // Only logout, update and token failures are reported here. They also hide the loading
        // dialog.
        switch (netNum) {
            case LOGOUT:
            case UPDATE:
            case GET_TOKEN:
                super.failedHandle(obj, netNum);
                ProgressDialogUtil.dismiss(this);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // -1 is Activity.RESULT_OK, so cancelled picks, crops and sex choices change nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                // cropped photo returned
                case 0:
                    showNewPhoto();
                    break;
                // photo taken with the camera
                case 1:
                    // From API level 24 the camera photo is shown directly without cropping; below
                    // that it goes to the crop step, whose result comes back under 0.
                    if (Build.VERSION.SDK_INT >= 24) {
                        showNewPhotoTwo();
                    } else {
                        dialog.startActionCrop(dialog.getOrigUri());
                    }
                    break;
                // photo picked from the gallery
                case 2:
                    // The picked image's Uri goes to the crop step, and the cropped result returns
                    // under 0.
                    dialog.startActionCrop(imageReturnIntent.getData());
                    break;
                // SEX_CHECK is 3, so it never clashes with the photo codes 0 to 2 in this switch.
                case SEX_CHECK:
                    // Values other than 男 or 女 leave sexTo unchanged, but are still shown as the
                    // label.
                    if ("男".equals(imageReturnIntent.getStringExtra("sex"))) {
                        sexTo = "1";
                    } else if ("女".equals(imageReturnIntent.getStringExtra("sex"))) {
                        sexTo = "0";
                    }
                    userSex.setText(imageReturnIntent.getStringExtra("sex"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case NEED_CAMERA:
                // Only the first result, the camera permission, is checked before the dialog
                // opens; an empty result array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSelectPhotoDialog();
                } else {
                    showText("该功能需要相机和读写文件权限，请到设置中心设置");
                }
                break;
            default:
                break;
        }
    }
}
