/*
 * Shows one group-buy shop order and acts on it. onCreate requests the detail using the intent's
 * "id" extra. successHandle fills the views from the reply, and setStatusView then wires the
 * bottom buttons from the numeric order status. Button actions open confirm dialogs that send a
 * status update or a delete through OrderModule, and each reply returns to successHandle under its
 * own netNum key. A separate multi-image share starts at shareCircle: TaskK downloads picture K
 * into bitmapK, handlerK saves it as K.png, and the handler whose number equals the picture count
 * sends all saved files to the WeChat timeline screen.
 */
package com.elratro.module.order.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.orderModule.OrderModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.FileUtils;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.common.widgets.view.HorizontalListView;
import com.elratro.module.common.logistics.Logistics;
import com.elratro.module.common.logistics.bean.LogisticsBean;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.order.adapter.GroupHorizonListViewAdapter;
import com.elratro.module.order.bean.OrderBean;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商城订单详情
 */
public class ShopToOrderDetail extends BaseActivity implements View.OnClickListener {


    /**
     * Runs on the main thread with Task1's result. It saves bitmap1 as 1.png and, only when the
     * share has exactly one picture, also builds and launches the share intent. It is created
     * while the activity is being constructed, so it binds to the main looper. Task1 through Task9
     * each post to their own handler, so this handler only ever sees Task1's signal.
     */
    Handler handler1 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // 291 is the only message code the tasks send; any other code is ignored.
            if (msg.what == 291) {
                // From Android N the Test folder sits under FileUtils' directory after init();
                // below N it sits at the root of external storage. The same split is repeated when
                // the paths are rebuilt below, so the two must stay in step or the exists check
                // finds nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    // The save has to come before the share check below, because the share reads
                    // the files back from disk by name.
                    SavaImage(bitmap1, FileUtils.getFileDir() + File.separator
                            + "Test", 1);
                } else {
                    SavaImage(bitmap1, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 1);
                }

                // Only the handler whose number equals the picture count builds the share, and
                // with one picture that is this handler. With a longer list this handler just
                // saves 1.png and the last handler takes over.
                if (picList.size() == 1) {
                    // The loading dialog opened by shareCircle closes here, before the WeChat
                    // check, so it closes whether or not the share can go ahead.
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        // Names the WeChat timeline share screen as an explicit component, so no
                        // chooser appears. The package check just above guards the launch.
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        // picPaths is cleared so that paths from an earlier share do not pile up.
                        // It is rebuilt as 1.png up to N.png for the N pictures, matching the
                        // names SavaImage wrote.
                        picPaths.clear();
                        // Example: with one picture the loop runs once and adds only
                        // ".../Test/1.png".
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        // A path is kept only if its file exists. A picture whose folder or file
                        // could not be created is left out, and the remaining Uris keep picture
                        // order.
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                // FileUtils turns each file into a Uri that the receiving app is
                                // given to read.
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        // When no file survived, nothing is launched and no message is shown,
                        // although the loading dialog has already closed.
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            // The caption stored by shareCircle travels in the "Kdescription"
                            // extra beside the images.
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        // Shown when the WeChat package is not installed; the saved files stay on
                        // disk.
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };


    /**
     * Same steps as handler1, but for the second picture: saves bitmap2 as 2.png and shares only
     * for a list of exactly two. onPostExecute posts only after doInBackground returns, so bitmap2
     * has already been written when this runs.
     */
    Handler handler2 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    SavaImage(bitmap2, FileUtils.getFileDir() + File.separator
                            + "Test", 2);
                } else {
                    SavaImage(bitmap2, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 2);
                }

                // With two pictures this is the last save. AsyncTask.execute runs tasks one at a
                // time in start order on Android 3.0 and later, so handler1 has already saved
                // 1.png by now.
                if (picList.size() == 2) {
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                // On pre-N devices each rebuilt path is also printed to standard
                                // output.
                                System.out.println("0321------->>>>>null>>" + Environment
                                        .getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };

    /**
     * Third picture: saves bitmap3 as 3.png and shares only for a three-picture list. The share
     * steps are copied in all nine handlers, so a change to the share intent has to be repeated in
     * each of them.
     */
    Handler handler3 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    SavaImage(bitmap3, FileUtils.getFileDir() + File.separator
                            + "Test", 3);
                } else {
                    SavaImage(bitmap3, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 3);
                }

                // With three pictures, 1.png and 2.png were saved earlier by handler1 and
                // handler2. Any file that is missing is dropped by the exists check.
                if (picList.size() == 3) {
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment
                                        .getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };

    /**
     * Fourth picture: writes bitmap4 to 4.png and launches the share only when the list holds four
     * pictures.
     */
    Handler handler4 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    SavaImage(bitmap4, FileUtils.getFileDir() + File.separator
                            + "Test", 4);
                } else {
                    SavaImage(bitmap4, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 4);
                }

                // Example: with six pictures this test fails and only the save above runs;
                // handler6 builds the share later.
                if (picList.size() == 4) {
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment
                                        .getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };

    /**
     * Fifth picture: saves bitmap5 as 5.png; the share is built here only for a five-picture list.
     */
    Handler handler5 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    SavaImage(bitmap5, FileUtils.getFileDir() + File.separator
                            + "Test", 5);
                } else {
                    SavaImage(bitmap5, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 5);
                }

                // Paths 1.png through 5.png are rebuilt below; each one that exists becomes a
                // stream Uri.
                if (picList.size() == 5) {
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment
                                        .getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };

    /**
     * Sixth picture: saves bitmap6 as 6.png and shares when the list holds six pictures.
     */
    Handler handler6 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    SavaImage(bitmap6, FileUtils.getFileDir() + File.separator
                            + "Test", 6);
                } else {
                    SavaImage(bitmap6, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 6);
                }

                if (picList.size() == 6) {
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment
                                        .getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };

    /**
     * Seventh picture: saves bitmap7 as 7.png and shares for a seven-picture list.
     */
    Handler handler7 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    SavaImage(bitmap7, FileUtils.getFileDir() + File.separator
                            + "Test", 7);
                } else {
                    SavaImage(bitmap7, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 7);
                }

                if (picList.size() == 7) {
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment
                                        .getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };

    /**
     * Eighth picture: saves bitmap8 as 8.png and shares for an eight-picture list.
     */
    Handler handler8 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    SavaImage(bitmap8, FileUtils.getFileDir() + File.separator
                            + "Test", 8);
                } else {
                    SavaImage(bitmap8, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 8);
                }

                if (picList.size() == 8) {
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment
                                        .getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };

    /**
     * Ninth and last handler: saves bitmap9 as 9.png. shareCircle starts at most nine tasks, so
     * nine is the largest list that can be shared.
     */
    Handler handler9 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    SavaImage(bitmap9, FileUtils.getFileDir() + File.separator
                            + "Test", 9);
                } else {
                    SavaImage(bitmap9, Environment
                            .getExternalStorageDirectory().getPath()
                            + "/Test", 9);
                }

                // Reached only for a list of exactly nine pictures. Longer lists start no task in
                // shareCircle, so they never reach any handler.
                if (picList.size() == 9) {
                    ProgressDialogUtil.dismiss(ShopToOrderDetail.this);
                    boolean isWeixin = isWeixinAvilible(ShopToOrderDetail.this);
                    if (isWeixin) {
                        //朋友圈
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator
                                        + "Test/" + String.valueOf(i + 1) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment
                                        .getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment
                                        .getExternalStorageDirectory().getPath()
                                        + "/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String file : picPaths) {
                            File f = new File(file);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(ShopToOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content);
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }

        ;
    };

    /**
     * Downloads the first picture off the main thread into bitmap1, then, back on the main thread,
     * posts code 291 to handler1. The field is the only hand-off between the two, so a second
     * share started before handler1 saves could replace bitmap1.
     */
    class Task1 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            // params[0] is the full URL that shareCircle builds from IMG_SERVE and the picture
            // path. A failed download stores null.
            bitmap1 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, after the download has finished.
            super.onPostExecute(result);
            // The message carries only the code 291 that every handler checks; the bitmap itself
            // travels through the field.
            Message msg = new Message();
            msg.what = 291;
            handler1.sendMessage(msg);
        }
    }

    /**
     * Same as Task1 for the second picture: writes bitmap2 and signals handler2.
     */
    class Task2 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap2 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler2.sendMessage(msg);
        }
    }

    /**
     * Third picture: fills bitmap3, then signals handler3.
     */
    class Task3 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap3 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler3.sendMessage(msg);
        }
    }

    /**
     * Fourth picture: fills bitmap4, then signals handler4.
     */
    class Task4 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap4 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler4.sendMessage(msg);
        }
    }

    /**
     * Fifth picture: fills bitmap5, then signals handler5.
     */
    class Task5 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap5 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler5.sendMessage(msg);
        }
    }

    /**
     * Sixth picture: fills bitmap6, then signals handler6.
     */
    class Task6 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap6 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler6.sendMessage(msg);
        }
    }

    /**
     * Seventh picture: fills bitmap7, then signals handler7.
     */
    class Task7 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap7 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler7.sendMessage(msg);
        }
    }

    /**
     * Eighth picture: fills bitmap8, then signals handler8.
     */
    class Task8 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap8 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler8.sendMessage(msg);
        }
    }

    /**
     * Ninth picture: fills bitmap9, then signals handler9.
     */
    class Task9 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap9 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 291;
            handler9.sendMessage(msg);
        }
    }

    /**
     * Downloads an image synchronously over HttpURLConnection and decodes it with BitmapFactory.
     * In this class only the Task classes call it, from doInBackground, since network calls are
     * not allowed on the main thread. Any exception, such as a bad URL or a connect that does not
     * finish within 6000 ms, is printed and yields null. BitmapFactory also returns null for data
     * it cannot decode, so callers see null in both cases.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            // For an http or https URL, openConnection returns an HttpURLConnection; the cast
            // relies on that.
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); // 单位是ms
            connection.setDoInput(true);
            // Caches are skipped, so each call fetches the image again from the server.
            connection.setUseCaches(false);
            InputStream is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes bmp to path/number.png and creates the folder first if needed. Example: path
     * ".../Test" and number 3 give ".../Test/3.png", the same name the handlers later rebuild. An
     * existing file with that name is replaced. Any failure is printed and swallowed, and the
     * caller is not told.
     */
    public void SavaImage(Bitmap bmp, String path, int number) {

        File appDir = new File(path);
        if (!appDir.exists()) {
            // mkdir creates only the last folder of the path, so its parent must already exist.
            appDir.mkdir();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path + "/" + String.valueOf(number) + ".png");
            // Quality 100 keeps the most detail. The stream is closed in finally even when
            // compress throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    private ImageView iv_order_img;
    private LinearLayout ll_logistics;
    private TextView tv_logistics_info;
    private TextView tv_logistics_time;
    TextView tv_order_status;
    private TextView tv_order_status_time;
    TextView tv_name;
    TextView tv_mobile;
    TextView tv_address;
    private CircleImageView store_icon;
    private TextView tv_store_title;
    private CircleImageView img_icon;
    private TextView tv_title_shop;
    private TextView tv_price_shop;
    private TextView tv_count_shop;
    private TextView tv_cate_shop;
    private LinearLayout ll_freight_money;
    private TextView tv_freight;
    TextView tv_pay_total;
    private RelativeLayout rl_kefu;
    private LinearLayout ll_order_time;
    private TextView tv_order_number;
    private TextView tv_pay_style;
    TextView tv_create_time;
    TextView tv_pay_time;
    TextView tv_send_time;
    TextView tv_time;
    private LinearLayout ll_group;
    private TextView tv_count_down;
    private TextView tv_person;
    private TextView tv_wx;
    private LinearLayout layout_bottom;
    TextView btm_left;
    TextView btm_center;
    TextView btm_right;
    private HorizontalListView hlv_list_view;
    /**
     * Paths rebuilt by the sharing handler just before the send intent; cleared on each share.
     */
    private List<String> picPaths = new ArrayList<String>();
    /**
     * This share's pictures, copied in by shareCircle. Its size decides how many tasks start and
     * which handler builds the share.
     */
    private List<OrderBean.PicListBean> picList = new ArrayList<OrderBean.PicListBean>();
    /**
     * Caption from shareCircle, passed on in the Kdescription extra.
     */
    private String content;

    /**
     * Two-decimal money format created in onCreate; for example 12.5 shows as 12.50.
     */
    private DecimalFormat df;
    private String mLink = "";// 分享链接
    private String mContent = "";// 内容
    private String mTitle = "";// 标题
    /**
     * Absolute thumbnail URL for the web share, taken from the first order item's image in
     * successHandle.
     */
    private String mPic = "";
    /**
     * Members already in the group, shown in the horizontal list while the status is 1.
     */
    private List<OrderBean.JoinUserListBean> joinUserList = new ArrayList<>();
    private GroupHorizonListViewAdapter mAdapter;
    /**
     * Order from the last ORDER_DETAIL reply, null until it arrives. The click handlers, dialogs
     * and the permission callback all read it, so they require the reply to have come in.
     */
    private OrderBean bean;
    /**
     * First entry of the order's item list; only this item is displayed.
     */
    private OrderBean.OrderDetailListBean beanOrder;
    private long aLong;
    /**
     * At most one group countdown, null when none is running; startTimer and cancelTimer both rely
     * on that.
     */
    private CountDownTimer timer;
    /**
     * Latest EXPRESS reply; its first record fills the logistics bar.
     */
    private LogisticsBean logisticsBean;
    /**
     * bitmapK is written by TaskK on a background thread and read by handlerK on the main thread,
     * giving one slot per picture up to nine.
     */
    private Bitmap bitmap1,bitmap2,bitmap3,bitmap4;
    private Bitmap bitmap5, bitmap6, bitmap7, bitmap8, bitmap9;

    /**
     * The order of steps matters. The layout must be set before initViews looks up views, and
     * initData goes last because its reply fills those views. Nothing in this class reads the two
     * App flags it sets to 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this screen through the static instance field on every creation.
        instance = this;
        // Pattern "0.00" always shows two decimals, rounding any extra digits.
        df = new DecimalFormat("0.00");
        setContentView(R.layout.order_detail);
        App.getInstance().setIsFirstOrder(1);
        App.getInstance().setIsResume(1);
        setTitleImg(0, "订单详情", 0);
        // WeChat credentials are registered before any share can run from this screen.
        initShares();
        initViews();
        initData();

    }

    /**
     * Looks up every view in order_detail and turns the store and item images into rounded
     * rectangles with radius 5 instead of circles. Only the customer-service row and the WeChat
     * invite text use this activity as their click listener; the bottom buttons are wired later,
     * in setStatusView.
     */
    private void initViews() {
        iv_order_img = (ImageView) findViewById(R.id.iv_order_img);
        ll_logistics = (LinearLayout) findViewById(R.id.ll_logistics);
        tv_logistics_info = (TextView) findViewById(R.id.tv_logistics_info);
        tv_logistics_time = (TextView) findViewById(R.id.tv_logistics_time);
        tv_order_status = (TextView) findViewById(R.id.tv_order_status);
        tv_order_status_time = (TextView) findViewById(R.id.tv_order_status_time);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_address = (TextView) findViewById(R.id.tv_address);
        store_icon = (CircleImageView) findViewById(R.id.store_icon);
        store_icon.setIsCircle(false);
        store_icon.setRoundRect(5);
        tv_store_title = (TextView) findViewById(R.id.tv_store_title);
        img_icon = (CircleImageView) findViewById(R.id.img_icon);
        img_icon.setIsCircle(false);
        img_icon.setRoundRect(5);
        tv_title_shop = (TextView) findViewById(R.id.tv_title_shop);
        tv_price_shop = (TextView) findViewById(R.id.tv_price);
        tv_count_shop = (TextView) findViewById(R.id.tv_count);
        tv_cate_shop = (TextView) findViewById(R.id.tv_cate);
        ll_freight_money = (LinearLayout) findViewById(R.id.ll_freight_money);
        tv_freight = (TextView) findViewById(R.id.tv_freight);
        tv_pay_total = (TextView) findViewById(R.id.tv_pay_total);
        rl_kefu = (RelativeLayout) findViewById(R.id.rl_kefu);
        rl_kefu.setOnClickListener(this);
        ll_order_time = (LinearLayout) findViewById(R.id.ll_order_time);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        tv_pay_style = (TextView) findViewById(R.id.tv_pay_style);
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);
        tv_send_time = (TextView) findViewById(R.id.tv_send_time);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ll_group = (LinearLayout) findViewById(R.id.ll_group);
        tv_count_down = (TextView) findViewById(R.id.tv_count_down);
        tv_person = (TextView) findViewById(R.id.tv_person);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_wx.setOnClickListener(this);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        btm_left = (TextView) findViewById(R.id.tv_left);
        btm_center = (TextView) findViewById(R.id.tv_center);
        btm_right = (TextView) findViewById(R.id.tv_right);
        hlv_list_view = (HorizontalListView) findViewById(R.id.hlv_list_view);
    }

    /**
     * Handles the two views registered in initViews. The invite text shares the group web page.
     * The service row needs a login token and opens the login screen when there is none.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
                ShareWeb(mPic);
                break;
            case R.id.rl_kefu:
                if (!TextUtils.isEmpty(App.getInstance().getToken())) {
                    // With a token, the call dialog opens only when the order carries a non-empty
                    // service number; otherwise a notice says the hotline is not set up.
                    if (bean.getServerTel() != null && !"".equals(bean.getServerTel())) {
                        callPhone(bean.getServerTel());
                    } else {
                        showText("热线未开通");
                    }
                } else {
                    startActivity(new Intent(ShopToOrderDetail.this, LoginAndRegister.class));
                }

                break;

        }
    }

    /**
     * The order id comes from the launching intent's "id" extra. The response is delivered to
     * successHandle as ORDER_DETAIL.
     */
    private void initData() {
        OrderModule.getInstance().getOrderDetail(new ResultHandler(ORDER_DETAIL), getIntent().getStringExtra("id"));
    }

    /**
     * Sets the bottom bar from bean's status code; a status outside 1 to 7 leaves the buttons as
     * the layout defined them. The codes the buttons send match the status codes: cancel sends "5"
     * (closed), the cash-on-delivery cancel request "6" and the refund request "7" (the two review
     * states), and confirm receipt "4" (completed). Visible actions: 1 invite, 2 a cancel or
     * refund request unless type is "1", 3 confirm receipt, 4 and 5 delete, 6 and 7 none.
     */
    private void setStatusView(TextView btm_left, TextView btm_center,
                               TextView btm_right) {
        if (bean.getStatus() == 1) {
            btm_left.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
            btm_center.setText("取消订单");
            btm_center.setBackgroundResource(R.drawable.order_button_black);
            btm_center.setTextColor(getResources().getColor(R.color.black));
            btm_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder();
                }
            });
            // The cancel button is fully wired but hidden, so status 1 shows only the invite
            // button; making it visible would be enough to allow cancelling.
            btm_center.setVisibility(View.GONE);
            btm_center.setEnabled(true);
            btm_right.setText("邀请好友拼团");
            btm_right.setVisibility(View.VISIBLE);
            btm_right.setBackgroundResource(R.drawable.order_button_main_color);
            btm_right.setTextColor(getResources().getColor(R.color.project_main_color));
            btm_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Shares the group page with mPic as the thumbnail, just like the invite text.
                    ShareWeb(mPic);

                }
            });

        } else if (bean.getStatus() == 2) {
            // 收货地址 未发货
            if ("1".equals(bean.getType())) {
                // Type "1" orders get no bottom actions while waiting to ship; other types get one
                // request button.
                layout_bottom.setVisibility(View.GONE);

                btm_left.setVisibility(View.INVISIBLE);
                btm_center.setVisibility(View.INVISIBLE);
                btm_right.setVisibility(View.INVISIBLE);
            } else {
                layout_bottom.setVisibility(View.VISIBLE);
                btm_center.setVisibility(View.INVISIBLE);
                btm_left.setVisibility(View.INVISIBLE);
                btm_right.setVisibility(View.VISIBLE);

                // Cash-on-delivery orders ask to cancel with code "6", and others ask for a refund
                // with code "7". Both go through cancelDialogTwo and their replies come back as
                // CANCEL.
                if ("货到付款".equals(bean.getSupportmethod())) {
                    btm_right.setText("申请取消");
                    btm_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrderTwo("6", "您确定要申请取消吗?");
                        }
                    });
                    btm_right.setBackgroundResource(R.drawable.order_button_black);
                    btm_right.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                    btm_right.setEnabled(true);
                } else {
                    btm_right.setText("申请退款");
                    btm_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrderTwo("7", "您确定要申请退款吗?");
                        }
                    });
                    btm_right.setBackgroundResource(R.drawable.order_button_black);
                    btm_right.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                    btm_right.setEnabled(true);
                }

            }

        } else if (bean.getStatus() == 3) {
            // 已发货
            btm_left.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
            btm_center.setText("查看物流");

            btm_center.setBackgroundResource(R.drawable.order_button_black);
            btm_center.setTextColor(getResources().getColor(R.color.black));
            btm_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkWuliu();
                }
            });
            // The logistics button gets a listener but stays hidden, and only confirm-receipt
            // shows.
            btm_center.setVisibility(View.GONE);
            // Confirming receipt moves the order to status "4" through comfirmDialog, after the
            // user agrees.
            btm_right.setText("确认收货");
            btm_right.setVisibility(View.VISIBLE);
            btm_right.setBackgroundResource(R.drawable.order_button_main_color);
            btm_right.setTextColor(getResources().getColor(R.color.project_main_color));
            btm_right.setEnabled(true);
            btm_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getGoodOrder();

                }
            });

        } else if (bean.getStatus() == 4) {
            // 交易完成
            btm_left.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
            btm_center.setText("查看物流");
            btm_center.setBackgroundResource(R.drawable.order_button_black);
            btm_center.setTextColor(getResources().getColor(R.color.black));
            btm_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkWuliu();

                }
            });

            // Logistics stays hidden here too, so completed orders offer only deletion.
            btm_center.setVisibility(View.GONE);
            btm_right.setText("删除订单");
            btm_right.setVisibility(View.VISIBLE);
            btm_right.setBackgroundResource(R.drawable.order_button_black);
            btm_right.setTextColor(getResources().getColor(R.color.black));
            btm_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder();
                }
            });
            btm_right.setEnabled(true);
        } else if (bean.getStatus() == 5) {
            // 交易关闭
            btm_left.setVisibility(View.GONE);
            // Closed orders can only be deleted; the center button is hidden without being given a
            // listener.
            btm_center.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
            btm_right.setText("删除订单");
            btm_right.setVisibility(View.VISIBLE);
            btm_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder();
                }
            });
            btm_right.setBackgroundResource(R.drawable.order_button_black);
            btm_right.setTextColor(getResources().getColor(R.color.black));
            btm_right.setEnabled(true);
        } else if (bean.getStatus() == 6) {
            // 取消审核
            layout_bottom.setVisibility(View.GONE);

            // Both review states hide the whole bar and all three buttons, so no action is
            // available while a request is pending.
            btm_left.setVisibility(View.INVISIBLE);
            btm_center.setVisibility(View.INVISIBLE);
            btm_right.setVisibility(View.INVISIBLE);
        } else if (bean.getStatus() == 7) {
            // 退款审核
            layout_bottom.setVisibility(View.GONE);

            btm_left.setVisibility(View.INVISIBLE);
            btm_center.setVisibility(View.INVISIBLE);
            btm_right.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Dispatches each reply by the netNum given to its ResultHandler. ORDER_DETAIL stores the
     * order, builds the share data, shows the rows for the current status, fills the shared fields
     * and finally calls setStatusView. EXPRESS fills the logistics bar. DELETE, CONFORM and CANCEL
     * confirm the action and close the screen.
     */
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case ORDER_DETAIL:
                bean = (OrderBean) obj;
                // Only the first item is used; an empty item list would throw here.
                beanOrder = bean.getOrderDetailList().get(0);
                // Share link: FIND_PRODUCT_SHARE, then the group number, then a productId
                // parameter holding the first item's id. For example, group J7 and item 42 append
                // "J7&productId=42".
                mLink = Constants.FIND_PRODUCT_SHARE + bean.getJoinNo()
                        + "&productId="
                        + String.valueOf(bean.getOrderDetailList().get(0).getItemId());
                // Share text: original price, discount price and the item title in brackets.
                mContent = "原价：¥" + bean.getYuanPrice() + "折扣价：¥" + bean.getOrderDetailList().get(0).getPrice() + "【" + bean.getOrderDetailList().get(0).getTitle() + "】";
                mTitle = "【" + bean.getGroupNum() + "人团】就差你，快来组团吧~";// 标题
                // Paths that already start with http are used as they are, and others get
                // IMG_SERVE in front. The item and store images below follow the same rule.
                if (bean.getOrderDetailList().get(0).getImg().startsWith("http")) {
                    mPic = bean.getOrderDetailList().get(0).getImg();
                } else {
                    mPic = NetworkConstants.IMG_SERVE + bean.getOrderDetailList().get(0).getImg();
                }

                // 待成团
                if (bean.getStatus() == 1) {
                    // 隐藏物流信息栏
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.VISIBLE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.VISIBLE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("订单生成，待成团");
                    // Reads as one sentence with tv_count_down, which the timer fills with the
                    // rest of the wording and the time left.
                    tv_person.setText("拼团中，还差" + bean.getSyJoinNum());
                    // The server value is multiplied by 1000 to give milliseconds, with one tick
                    // per second; non-numeric text throws NumberFormatException. startTimer
                    // ignores the call if a timer is already running.
                    startTimer(Long.parseLong(bean.getGroupSyMin()) * 1000, 1000);
                    joinUserList = bean.getJoinUserList();
                    mAdapter = new GroupHorizonListViewAdapter(this);
                    mAdapter.setList(joinUserList);
                    hlv_list_view.setAdapter(mAdapter);
                    // Status 1 also lists the members already in the group in the horizontal list
                    // above.
                    iv_order_img.setImageResource(R.drawable.order_status_wait_pay);
                }
                // 待发货
                else if (bean.getStatus() == 2) {
                    // 隐藏物流信息栏
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("买家已下单");
                    iv_order_img.setImageResource(R.drawable.order_staus_wait_send);
                } else if (bean.getStatus() == 3) {
                    // 待确认
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_send_time.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.VISIBLE);
                    tv_order_status.setText("卖家已发货");
                    // getDatePoor reads the value as minutes. For example 4380 gives 3 days, (73 %
                    // 24) = 1 hour and 0 minutes, shown as "3天1小时0分钟".
                    tv_order_status_time.setText("还剩" + getDatePoor(Long.parseLong(bean.getFinishSyMin())) + "自动确认");
                    iv_order_img.setImageResource(R.drawable.order_status_wait_get);
                    // 物流信息栏两种支付方式下都隐藏
                    if ("货到付款".equals(bean.getSupportmethod())) {
                        ll_logistics.setVisibility(View.GONE);
                    } else {
                        ll_logistics.setVisibility(View.GONE);
                    }
                } else if (bean.getStatus() == 4) {
                    // 已完成
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_send_time.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("交易完成");
                    iv_order_img.setImageResource(R.drawable.order_status_finish);
                    // 物流信息栏两种支付方式下都隐藏
                    if ("货到付款".equals(bean.getSupportmethod())) {
                        ll_logistics.setVisibility(View.GONE);
                    } else {
                        ll_logistics.setVisibility(View.GONE);
                    }
                } else if (bean.getStatus() == 5) {
                    // 已关闭
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    // tv_pay_time holds the group number text set below, and it is hidden in the
                    // closed and review states.
                    tv_pay_time.setVisibility(View.GONE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("交易取消");
                    iv_order_img.setImageResource(R.drawable.order_status_close);
                } else if (bean.getStatus() == 6) {
                    // 待取消 审核订单
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("取消审核中");
                    iv_order_img.setImageResource(R.drawable.order_status_to_examine);
                } else if (bean.getStatus() == 7) {
                    // 待退款 审核订单
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("退款审核中");
                    iv_order_img.setImageResource(R.drawable.order_status_to_examine);
                }
                // Chooses the item image URL with the same http-prefix rule as mPic; a placeholder
                // shows while it loads.
                if (!beanOrder.getImg().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + beanOrder.getImg(), img_icon,
                            ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                } else {
                    ImageLoader.getInstance().displayImage(beanOrder.getImg(), img_icon,
                            ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                }

                tv_title_shop.setText(beanOrder.getTitle());
                // The price gets two decimals. The span covers only the currency sign at index 0
                // with scale 1.0, so the sign renders at normal size.
                Spannable span2 = new SpannableString("￥" + df.format(beanOrder.getPrice()));
                span2.setSpan(new RelativeSizeSpan(1.0f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_price_shop.setText(span2);
                tv_count_shop.setText("x" + beanOrder.getQuantity());
                tv_cate_shop.setText("种类:" + beanOrder.getCategory());

                if (bean.getStorePic().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(bean.getStorePic(), store_icon,
                            ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                } else {
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getStorePic(), store_icon,
                            ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                }

                tv_store_title.setText(bean.getStoreName());
                tv_name.setText(bean.getUserName());
                tv_mobile.setText(bean.getMobile());
                tv_address.setText(bean.getAddress());
                tv_freight.setText("￥" + df.format(bean.getFreight()));
                // Freight and total use the same two-decimal format, but the freight row is hidden
                // in every status above.
                tv_pay_total.setText("￥"
                        + df.format(bean.getOrder_sumPrice()));
                tv_order_number.setText("订单编号：" + bean.getOrderId());
                // tv_pay_time is reused for the group number, not a payment time.
                tv_pay_time.setText("参团号：" + bean.getJoinNo());
                tv_pay_style.setText("支付方式：" + bean.getSupportmethod());
                tv_create_time.setText("创建时间：" + bean.getCreateTime());
                tv_send_time.setText("发货时间：" + bean.getSendTime());
                tv_time.setText("完成时间：" + bean.getFinishTime());
                // Runs last, since the buttons read bean, which is assigned above.
                setStatusView(btm_left, btm_center, btm_right);

                break;
            case EXPRESS:
                // Only the first logistics record is shown; an empty record list would throw.
                logisticsBean = (LogisticsBean) obj;
                tv_logistics_info.setText(logisticsBean.getData().get(0).getContext());
                tv_logistics_time.setText(logisticsBean.getData().get(0).getTime());
                break;
            case DELETE:
                // 删除订单
                Toast.makeText(this, "删除订单成功", Toast.LENGTH_SHORT).show();
                // Delete, confirm and cancel all close the screen on success without reloading the
                // detail.
                finish();
                break;
            case CONFORM:
                // 确认收货成功
                showText("确认收货成功！");
                finish();
                break;
            case CANCEL:
                makeText("操作成功");

                finish();
                break;
        }
    }

    /**
     * Formats a count of minutes as days, hours and minutes, dropping parts that are zero.
     * Example: 1500 gives day 1500 / 1440 = 1, hour 25 % 24 = 1 and min 0, shown as "1天1小时0分钟"
     * because a non-zero hour brings the minutes along. 90 gives "1小时30分钟", and 0 gives "0分钟".
     */
    private String getDatePoor(long countdown) {
        long day = countdown / 24 / 60;
        long hour = (countdown / 60) % 24;
        long min = countdown % 60;
        String time;
        // With days present, minutes still show when the hours are zero; for example 1445 gives
        // "1天5分钟".
        if (day > 0) {

            if (hour > 0) {
                time = day + "天" + hour + "小时" + min + "分钟";
            } else if (min > 0) {
                time = day + "天" + min + "分钟";
            } else {
                time = day + "天";
            }

        } else if (hour > 0) {
            if (min > 0) {
                time = hour + "小时" + min + "分钟";
            } else {
                time = hour + "小时";
            }
        } else {
            time = min + "分钟";
        }

        return time;
    }

    /**
     * These entry points serve the bottom buttons. Each needs bean loaded and opens a confirm
     * dialog before sending any request.
     */
    public void cancelOrder() {
        cancelDialog(bean.getOrderId());
    }

    /**
     * status is the code sent to the server, "6" or "7" from setStatusView; message is the dialog
     * text.
     */
    public void cancelOrderTwo(String status, String message) {
        cancelDialogTwo(bean.getOrderId(), message, status);
    }

    public void deleteOrder() {
        deleteDialog(bean.getOrderId());
    }

    /**
     * Sends status "4" to confirm receipt; the reply arrives as CONFORM.
     */
    public void getGoodOrder() {
        comfirmDialog(bean.getOrderId(), "4");
    }

    /**
     * Opens the logistics screen with the tracking number, the carrier id and the order's creation
     * time as extras.
     */
    public void checkWuliu() {
        startActivity(new Intent(this, Logistics.class).putExtra("expressNumber", bean.getLogisticsId())
                .putExtra("expressId", bean.getExpress_company_id())
                .putExtra("time", bean.getCreateTime()));
    }

    /**
     * This screen finishes right after launching the payment screen.
     */
    public void payOrder() {
        Intent intents = new Intent(this, PayPlatForm.class);
        intents.putExtra("orderId", bean.getOrderId());
        intents.putExtra("total_price", bean.getOrder_sumPrice());
        intents.putExtra("ifList", 2);
        intents.putExtra("allOrderStatus", 6);
        // PAY here is a request code for the payment screen, not one of the netNum keys.
        startActivityForResult(intents, PAY);
        finish();
    }

    /**
     * Asks before cancelling: only OK sends the request, and both buttons close the dialog.
     */
    private void cancelDialog(final String orderId) {
        final DialogCommon loginDialog = new DialogCommon(this);
        loginDialog.setMessage("您确定要取消订单吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon PhoneDialog) {
                // The result arrives as CANCEL, which shows a toast and closes the screen.
                OrderModule.getInstance().updatePersonOrder(new ResultHandler(CANCEL), orderId, "5");
                PhoneDialog.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon PhoneDialog) {
                PhoneDialog.dismiss();
            }
        }).show();
    }

    /**
     * Same as cancelDialog, but with caller-supplied text and status code. Its reply also arrives
     * as CANCEL, so both requests end with the same toast and close.
     */
    private void cancelDialogTwo(final String orderId, String content, final String i) {
        final DialogCommon loginDialog = new DialogCommon(this);
        loginDialog.setMessage(content).setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon PhoneDialog) {
                OrderModule.getInstance().updatePersonOrder(new ResultHandler(CANCEL), orderId, i);
                PhoneDialog.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon PhoneDialog) {
                PhoneDialog.dismiss();
            }
        }).show();
    }

    /**
     * status is captured by the anonymous listener, which Java allows because it is effectively
     * final.
     */
    private void comfirmDialog(final String orderId, String status) {
        final DialogCommon loginDialog = new DialogCommon(this);
        loginDialog.setMessage("您确定要确认收货吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon PhoneDialog) {
                OrderModule.getInstance().updatePersonOrder(new ResultHandler(CONFORM), orderId, status);
                PhoneDialog.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon PhoneDialog) {
                PhoneDialog.dismiss();
            }
        }).show();
    }

    /**
     * Deletes through delOrder instead of a status update; the reply arrives as DELETE.
     */
    private void deleteDialog(final String orderId) {
        final DialogCommon loginDialog = new DialogCommon(this);
        loginDialog.setMessage("您确定要删除订单吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon PhoneDialog) {
                OrderModule.getInstance().delOrder(new ResultHandler(DELETE), orderId);
                PhoneDialog.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon PhoneDialog) {
                PhoneDialog.dismiss();
            }
        }).show();
    }

    /**
     * After the base handling, only errors with code 60000 are checked and shown here; other codes
     * get nothing extra from this class. The cast expects every failure object to be a
     * VolleyError.
     */
    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        VolleyError error = (VolleyError) obj;
        if (error.getCode() == 60000) {
            checkError(error);
            showText(error.getMessage());
        }
    }


    /**
     * Shows the number in a confirm dialog and dials it on OK. Without CALL_PHONE permission it
     * requests the permission and returns before dismissing. Once the permission is granted,
     * onRequestPermissionsResult calls this method again, and a new dialog asks before dialing.
     */
    private void callPhone(final String tel) {
        if (tel != null && !TextUtils.isEmpty(tel)) {
            DialogCommon mDialog = new DialogCommon(this);
            mDialog.setMessage(tel).setTitle("客服电话").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                @Override
                public void okClick(DialogCommon PhoneDialog) {
                    if (tel != null) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                        // ACTION_CALL dials straight away, which needs the CALL_PHONE runtime
                        // permission from Android M on.
                        if (ActivityCompat.checkSelfPermission(ShopToOrderDetail.this, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(ShopToOrderDetail.this,
                                    Manifest.permission.CALL_PHONE)) {
                                ActivityCompat.requestPermissions(ShopToOrderDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                            } else {
                                ActivityCompat.requestPermissions(ShopToOrderDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                            }
                            return;
                        }
                        startActivity(intent);
                    }
                    PhoneDialog.dismiss();
                }

                @Override
                public void cancelClick(DialogCommon PhoneDialog) {
                    PhoneDialog.dismiss();
                }
            }).show();
        }
    }


    /**
     * Request code for the phone permission, matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // Only a grant retries the call, and a denial does nothing; bean must still be
                // set.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(bean.getServerTel());
                }
                break;
        }

    }

    /**
     * Creates and starts the countdown only when none exists, so a repeated ORDER_DETAIL reply
     * keeps the first timer. Each tick writes the remaining HH:MM:SS after a fixed prefix.
     * onFinish in MyCountDownTimer writes the end text and releases the timer.
     */
    private void startTimer(long timeInMills, long interval) {
        if (timer == null) {
            timer = new MyCountDownTimer(timeInMills, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_count_down.setText("人，剩余" + toClock(millisUntilFinished));
                }

                @Override
                public String toClock(long millis) {
                    return super.toClock(millis);
                }
            }.start();
        }
    }

    /**
     * Base countdown. onFinish shows 00:00 and clears the field through cancelTimer, so a later
     * startTimer could create a new one. onTick is empty here and is overridden by startTimer's
     * subclass.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            tv_count_down.setText("倒计时结束" + "  " + "00:00");
            cancelTimer();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        /**
         * Splits milliseconds into zero-padded hours, minutes and seconds. Example: 3,723,000 ms
         * gives hour 1, minute 123,000 / 60,000 = 2 and second 3,000 / 1000 = 3, so "01:02:03".
         * Hours are not wrapped, so 100 hours shows as "100:00:00".
         */
        public String toClock(long millis) {
            long hour = millis / (1000 * 60 * 60);
            long minute = (millis - hour * 60 * 60 * 1000) / (1000 * 60);
            long second = (millis - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
            if (second >= 60) {
                second = second % 60;
                minute += second / 60;
            }
            if (minute >= 60) {
                minute = minute % 60;
                hour += minute / 60;
            }
            String strHour = hour < 10 ? "0" + hour : hour + "";
            String strMinute = minute < 10 ? "0" + minute : minute + "";
            String strSecond = second < 10 ? "0" + second : second + "";

            return strHour + ":" + strMinute + ":" + strSecond;
        }
    }

    /**
     * Stops the countdown and nulls the field; calling it again when no timer exists does nothing.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer writes into the views of a destroyed screen.
        cancelTimer();
    }

    /**
     * These values are the netNum keys passed to ResultHandler and matched in successHandle.
     */
    public static final int EXPRESS = 1;
    public static final int DELETE = 2;
    public static final int CONFORM = 3;
    public static final int PAY = 4;
    public static final int CANCEL = 5;
    public static final int ORDER_DETAIL = 6;

    /**
     * Holds the most recently created screen, set in onCreate.
     */
    public static ShopToOrderDetail instance = null;

    /**
     * Starts the multi-image share. It shows the loading dialog, copies the pictures and caption
     * into fields, then starts TaskK with picture K-1 for every K up to the list size. Lists of 1
     * to 9 pictures are handled; an empty list, or one with more than nine pictures, starts no
     * task. Each URL is IMG_SERVE plus the picture path, with no http-prefix check.
     */
    public void shareCircle(List<OrderBean.PicListBean> picList, String content) {
        ProgressDialogUtil.showLoading(ShopToOrderDetail.this);
        // Copying into the field lets the handlers' size checks see this share's own pictures.
        this.picList.clear();
        this.picList.addAll(picList);
        this.content = content;
        // For each index only the branch for the current size runs, so index i always starts
        // Task(i+1). For example, three pictures start Task1, Task2 and Task3 with pictures 0, 1
        // and 2.
        for (int i = 0; i < this.picList.size(); i++) {
            if (this.picList.size() == 1) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                }
            } else if (this.picList.size() == 2) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + this.picList.get(1).getPic());
                }
            } else if (this.picList.size() == 3) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + this.picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + this.picList.get(2).getPic());
                }
            } else if (this.picList.size() == 4) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + this.picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + this.picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + this.picList.get(3).getPic());
                }
            } else if (this.picList.size() == 5) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + this.picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + this.picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + this.picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + this.picList.get(4).getPic());
                }
            } else if (this.picList.size() == 6) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + this.picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + this.picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + this.picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + this.picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + this.picList.get(5).getPic());
                }
            } else if (this.picList.size() == 7) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + this.picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + this.picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + this.picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + this.picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + this.picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + this.picList.get(6).getPic());
                }
            } else if (this.picList.size() == 8) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + this.picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + this.picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + this.picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + this.picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + this.picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + this.picList.get(6).getPic());
                } else if (i == 7) {
                    new Task8().execute(NetworkConstants.IMG_SERVE + this.picList.get(7).getPic());
                }
            } else if (this.picList.size() == 9) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + this.picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + this.picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + this.picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + this.picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + this.picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + this.picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + this.picList.get(6).getPic());
                } else if (i == 7) {
                    new Task8().execute(NetworkConstants.IMG_SERVE + this.picList.get(7).getPic());
                } else if (i == 8) {
                    new Task9().execute(NetworkConstants.IMG_SERVE + this.picList.get(8).getPic());
                }
            }
        }
    }

    /**
     * Scans every installed package for the WeChat package name. It returns true on the first
     * match and false when the list is null or holds no match.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName
                        .equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses date with the given SimpleDateFormat pattern in the default time zone and returns
     * epoch milliseconds; unparseable text throws ParseException.
     */
    private static Long transferStringDateToLong(String formatDate, String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
        Date dt = null;
        dt = sdf.parse(date);
        return dt.getTime();
    }

    /**
     * WeChat is registered with Umeng only when an app id is configured; an empty id leaves WeChat
     * unconfigured here.
     */
    private void initShares() {
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            String appID = Constants.SHARE_WX_APP_ID;
            String appSecret = Constants.SHARE_WX_APP_SECRET;
            PlatformConfig.setWeixin(appID, appSecret); // 微信APP ID, 微信的密钥
        }
    }

    /**
     * Builds a Umeng web card from the link, description and title set in successHandle, with
     * thumb_img as the thumbnail, and shares it to WeChat; the outcome goes to shareListener.
     * Before the detail loads, the link and texts are still the empty defaults.
     */
    private void ShareWeb(String thumb_img) {
        UMImage thumb = new UMImage(this, thumb_img);
        UMWeb web = new UMWeb(mLink);
        web.setThumb(thumb); // 缩略图
        web.setDescription(mContent);
        web.setTitle(mTitle);
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
    }

    /**
     * Only a successful result gets a response: an invite-success message, then the screen closes.
     * Start, error and cancel do nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showText("邀请成功");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

}
