/*
 * Covers the 我的 screens for a logged-in user against the Host's fake backend; setUp logs in as
 * 13800138000 and waits for that user's nickname before each test. Assertions check both the
 * screen and the backend store: the users record with id 1, the uploaded images and the token
 * table. Two helpers stand in for other apps. takePhoto answers the app's camera request by
 * writing a JPEG where the app asked and returning RESULT_OK. shared drains the started activities
 * to find what was handed to another app.
 */
package com.elratro.module.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.elratro.common.base.App;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.utils.FileUtils;
import com.elratro.host.Host;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.main.MainActivity;
import com.elratro.module.manager.activity.AboutUs;
import com.elratro.module.manager.activity.Shares;
import com.elratro.module.manager.activity.UserInfoSetting;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.Reply;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 when logged in: the profile, logging out, about us, inviting friends; WeChat's callback screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
        host.waitForText("张小满");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * The logged-in user's record in the backend store. setUp's login shows its nickname 张小满, and
     * the edits below are read back from it.
     */
    private JsonObject user() {
        return host.backend.store.find("users", "id", "1");
    }

    /** The camera takes a picture into the place the app asked for and answers OK. */
    private void takePhoto(Activity activity) throws Exception {
        // Other started activities may be queued ahead of the camera, so they are skipped until an
        // ACTION_IMAGE_CAPTURE intent turns up; null means the queue ran out.
        Intent camera;
        do {
            camera = shadowOf(activity).getNextStartedActivity();
        } while (camera != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        assertNotNull("the camera was not asked", camera);
        // A 400 x 400 bitmap filled with one colour gives the app a real image to upload.
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The JPEG goes into hongbao/Portrait under FileUtils.getFileDir(), named by the last
        // segment of the EXTRA_OUTPUT uri the app put in its request.
        File file = new File(FileUtils.getFileDir() + "/hongbao/Portrait/", out.getLastPathSegment());
        try (OutputStream stream = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // The result carries an empty Intent, so the picture can only reach the app through the
        // file it named. run(50) lets the app handle the result before the test goes on.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        host.run(50);
    }

    /** The share the activity handed to another app, or null. */
    private Intent shared(Activity activity) {
        // Like takePhoto's loop, this skips every queued start that is not ACTION_SEND; null means
        // nothing was shared.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !Intent.ACTION_SEND.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void theProfileIsEditedWithANewPhotoSexAndNickname() throws Exception {
        host.tapId("iv_avatar");
        UserInfoSetting setting = host.waitFor(UserInfoSetting.class);
        assertEquals("100001", ((TextView) host.findId("tv_account")).getText().toString());
        assertEquals("男", ((TextView) host.findId("iv_user_sex")).getText().toString());
        assertNotNull(host.find("北京市朝阳区"));

        // Photo, sex and nickname are all changed in one visit and only sent with 完成, after which
        // the app returns to MainActivity.
        host.tapId("rl_avatar");
        host.tap("拍照");
        takePhoto(setting);
        host.tapId("iv_check_sex");
        host.tapId("user_check_girl_layout");
        host.waitFor(UserInfoSetting.class);
        assertEquals("女", ((TextView) host.findId("iv_user_sex")).getText().toString());
        host.type("et_nickname", "满满");
        host.tap("完成");
        host.waitFor(MainActivity.class);
        host.waitForText("满满");

        // The saved pic is an img/ address on the fake backend, and the rest of it must be a key
        // in the store's images, so the photo was uploaded. 女 is stored as sex "0".
        String pic = user().get("pic").getAsString();
        assertTrue(pic, pic.startsWith(host.backend.url + "img/"));
        assertNotNull(host.backend.store.images.get(pic.substring((host.backend.url + "img/").length())));
        assertEquals("0", user().get("sex").getAsString());
        // Reopening the setting screen shows the saved sex and nickname read back, not values left
        // over on the old screen.
        host.tapId("iv_avatar");
        host.waitFor(UserInfoSetting.class);
        assertEquals("女", ((TextView) host.findId("iv_user_sex")).getText().toString());
        assertEquals("满满", ((TextView) host.findId("et_nickname")).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws Exception {
        host.tapId("iv_avatar");
        host.waitFor(UserInfoSetting.class);
        // An empty nickname stops the save on the screen itself: the warning shows, the screen
        // stays, and the stored nickname is unchanged.
        host.type("et_nickname", "");
        host.tap("完成");
        host.waitForText("昵称不能为空");
        assertTrue(host.top() instanceof UserInfoSetting);
        assertEquals("张小满", user().get("nickname").getAsString());
    }

    @Test
    public void aFailedPhotoUploadOrTokenEndsTheSaveWithTheLoadingClosed() throws Exception {
        // Every request under img/upload/ is answered not-found, so the photo upload fails and the
        // nickname is never sent.
        host.backend.prefix("img/upload/", req -> Reply.notFound());
        host.tapId("iv_avatar");
        UserInfoSetting setting = host.waitFor(UserInfoSetting.class);
        host.tapId("rl_avatar");
        host.tap("拍照");
        takePhoto(setting);
        host.type("et_nickname", "满满");
        host.tap("完成");
        host.waitForMessage("图片上传失败");
        assertFalse(host.loading());
        assertEquals("张小满", user().get("nickname").getAsString());

        // A second failure point: the image token request answers CODE_FAILED. Tapping 完成 again
        // must still end with the loading closed, and run's result is asserted, so a loading that
        // never closes fails the test. The same UserInfoSetting stays on top.
        host.backend.route("member/getImgToken.do", req -> Backend.error(Backend.CODE_FAILED, "系统繁忙"));
        host.tap("完成");
        assertTrue(host.run(10000, () -> !host.loading()));
        assertTrue(host.top() == setting);
    }

    @Test
    public void logOutClearsTheUserAndTheTokenIsRefused() throws Exception {
        // The token is read before logging out, so the backend's token table can be checked for it
        // afterwards.
        String token = App.getInstance().getToken();
        host.tapId("iv_avatar");
        host.waitFor(UserInfoSetting.class);
        host.tap("退出登录");
        host.waitFor(LoginAndRegister.class);
        assertEquals("", App.getInstance().getToken());
        // A new UserPrivacyModule reads what was stored. An empty token and user id show that
        // logging out cleared the saved copy as well as the App token.
        UserPrivacyModule stored = new UserPrivacyModule(null);
        assertEquals("", stored.get("token"));
        assertEquals("", stored.Load().getId());
        // The backend no longer holds the old token, so logging out reached the server.
        assertTrue(!host.backend.store.tokens.containsKey(token));
        // BACK from the login screen returns to MainActivity, which shows the logged-out prompt.
        host.back();
        host.waitFor(MainActivity.class);
        host.waitForText("登录后查看个人信息");
    }

    @Test
    public void aboutUsShowsTheVersionAndOffersANewerOne() throws Exception {
        // Server version 90 / 2.6.0 is set against the app's V 2.5.9. AboutUs prints the installed
        // version with a space after V, and the update dialog prints it without one.
        host.backend.store.object("version").addProperty("versionCode", 90);
        host.backend.store.object("version").addProperty("versionName", "2.6.0");
        host.tap("关于我们");
        host.waitFor(AboutUs.class);
        assertNotNull(host.find("V 2.5.9"));
        host.waitForText("发现新版本 V2.6.0");
    }

    @Test
    public void invitingShowsTheQrCodeAndSharesToWeChatWhenInstalled() throws Exception {
        host.tap("邀请好友");
        Shares shares = host.waitFor(Shares.class);
        // The QR image's pixels are copied into an int array, binarised and decoded with ZXing, so
        // the test checks the encoded text and not just that an image is shown.
        Bitmap code = ((BitmapDrawable) ((ImageView) host.findId("iv_code")).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(Constants.TWO_DIMENSION_CODE_ADDRESS, text);
        // The invitation address points at the fake backend's url.
        assertTrue(text.startsWith(host.backend.url));

        // WeChat is not on the device: nothing is handed over.
        host.tap("微信好友");
        assertNull(shared(shares));

        // Registering a package named com.tencent.mm with Robolectric's package manager is what
        // lets the next share go through.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        host.tap("朋友圈");
        Intent sent = shared(shares);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The send is addressed to that package, and its text carries the registration invitation
        // constant.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(Constants.REGITER_INVITATION));
    }

    @Test
    public void weChatsCallbackScreenStartsAndCloses() throws Exception {
        // Callbacks on the application record each creation and destruction by simple class name,
        // so the callback screen's short life can still be checked after it is gone.
        final List<String> seen = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { seen.add("created " + a.getClass().getSimpleName()); }
            public void onActivityDestroyed(Activity a) { seen.add("destroyed " + a.getClass().getSimpleName()); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        // The screen is started by class name, and the test waits until it has been destroyed;
        // afterwards MainActivity is on top again.
        host.start("com.elratro.wxapi.WXEntryActivity");
        host.run(10000, () -> seen.contains("destroyed WXEntryActivity"));
        assertTrue(seen.toString(), seen.contains("created WXEntryActivity") && seen.contains("destroyed WXEntryActivity"));
        assertTrue(host.top() instanceof MainActivity);
    }
}
