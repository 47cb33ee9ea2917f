/*
 * Shows a paged list of shareable product posts and shares one post's images and text to an
 * external messaging app through an explicit intent. The first page loads on first view, on
 * pull-to-refresh and on resume after a share; later pages are appended on load-more.
 * successHandle and failedHandle route each result by its request code: GET_LIST, GET_LIST_MORE or
 * HC_PRODUCT_SHARE. shareCircle starts one AsyncTask per image (Task1 to Task9), and each task
 * downloads into its own bitmap field and then messages its own Handler, which saves the image as
 * Test/<n>.png. The handler whose number equals the image count sends the intent with all saved
 * files and reports the share to the server, and the success of that report triggers a list
 * reload.
 */
package hongbao.app.module.theAgriculturalUnion.supplyOfGoods;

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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import hongbao.app.R;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.data.mode.findModule.FindModule;
import hongbao.app.common.utils.FileUtils;
import hongbao.app.common.utils.ProgressDialogUtil;
import hongbao.app.common.widgets.wzRecycleView.OnLoadMoreListener;
import hongbao.app.common.widgets.wzRecycleView.OnRefreshListener;
import hongbao.app.common.widgets.wzRecycleView.SwipeToLoadLayout;
import hongbao.app.module.find.bean.FindBean;
import hongbao.app.module.theAgriculturalUnion.supplyOfGoods.adapter.SupplyOfGoodsAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh and load-more callbacks of SwipeToLoadLayout, and registers itself as
 * both listeners once the first page has arrived, so pull and bottom-scroll gestures reach onFresh
 * and onLoad.
 */
public class FragmentForwarded extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Request code for the addShare call made after the share intent starts; successHandle's
     * HC_PRODUCT_SHARE case handles its success.
     */
    public static final int HC_PRODUCT_SHARE = 5;
    /**
     * Request code for a first-page load, whose result replaces the list and rebuilds the adapter.
     */
    private static final int GET_LIST = 0;
    /**
     * Request code for a next-page load, whose result is appended to the current adapter, and
     * whose failure steps pageNum back by one.
     */
    private static final int GET_LIST_MORE = 1;
    /**
     * One-based page index sent with each list request; every first-page path sets it back to 1
     * and onLoad moves it forward.
     */
    int pageNum = 1;
    /**
     * Page size sent with every list request, both first page and later pages.
     */
    int pageCount = 10;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    /**
     * Replaced, not filled, by each first-page result; later pages are appended through the
     * adapter rather than through this field.
     */
    private List<FindBean> productsBeanList = new ArrayList<>();
    private SupplyOfGoodsAdapter adapter;
    private LinearLayout ll_order_null;
    /**
     * Rebuilt from scratch by the sharing handler right before it checks which image files exist
     * on disk.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * Copy of the images being shared, set by shareCircle; its size (1 to 9) selects the one
     * handler that goes on to send the share intent.
     */
    private List<FindBean.PicListBean> picList = new ArrayList<>();
    private int imageNum = 0;
    /**
     * Text sent with the share intent under the "Kdescription" extra; set by shareCircle for each
     * share.
     */
    private String content = "";
    /**
     * Id of the post being shared, passed to addShare after the intent starts.
     */
    private String shareId;
    /**
     * Static handle to the fragment whose getLayoutId ran last, so code outside this class can
     * reach it.
     */
    public static FragmentForwarded instance;

    /**
     * Guards initData: 0 lets it load the first page, and onDestroyView sets it to 1.
     */
    public int first = 0;
    /**
     * Static flag set to 1 when a share report succeeds; onResume then reloads page 1, and the
     * next first-page result sets it back to 0.
     */
    public static int ifLogin=0;
    @Override
    public int getLayoutId() {
        // Resets the load guard and publishes this fragment as instance each time the layout id is
        // requested.
        first = 0;
        instance=this;
        return R.layout.fragment_supply;
    }

    @Override
    protected void initView(View rootView) {
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on item changes.
        recyclerView.setHasFixedSize(true);
        ll_order_null = (LinearLayout) findViewById(R.id.ll_order_null);
    }

    /**
     * Pull-to-refresh path: always restarts from page 1 and uses GET_LIST, so the result replaces
     * the list instead of appending.
     */
    private void onFresh() {
        pageNum = 1;
        FindModule.getInstance().findProductShareList(new ResultHandler(GET_LIST), pageNum, pageCount);
    }

    private void onLoad() {
        // The page number advances when the request is sent, not when it succeeds. failedHandle
        // steps it back when that request fails.
        pageNum++;
        FindModule.getInstance().findProductShareList(new ResultHandler(GET_LIST_MORE), pageNum, pageCount);
    }

    @Override
    protected void initData() {
        // Only loads while first is 0; after onDestroyView sets it to 1, another initData call
        // makes no request unless getLayoutId has reset the flag first.
        if (first == 0) {
            pageNum = 1;
            FindModule.getInstance().findProductShareList(new ResultHandler(GET_LIST), pageNum, pageCount);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // A share reported since the last first-page load leaves ifLogin at 1, so coming back to
        // this screen reloads page 1 and picks up the changed list.
        if(ifLogin==1){
            pageNum = 1;
            FindModule.getInstance().findProductShareList(new ResultHandler(GET_LIST), pageNum, pageCount);
        }

    }

    /**
     * The casts below are unchecked, so obj must really be an ArrayList of FindBean for the list
     * codes; any other type throws ClassCastException when used.
     */
    @SuppressWarnings(value = "unchecked")
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:
                // Clears the reload flag so that later resumes do not request page 1 again until
                // another share succeeds.
                ifLogin=0;
                swipeToLoadLayout.setRefreshing(false);
                // Empties the old list object, which the previous adapter still holds, before the
                // field is pointed at the new result.
                productsBeanList.clear();
                productsBeanList = (ArrayList<FindBean>) obj;
                // An empty first page hides the list and shows the empty-state layout; a non-empty
                // one does the reverse.
                if (productsBeanList.size() > 0) {
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    ll_order_null.setVisibility(View.GONE);
                } else {
                    swipeToLoadLayout.setVisibility(View.GONE);
                    ll_order_null.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for every first-page result, and refreshViewSetting
                // attaches it together with a fresh layout manager and the listeners.
                adapter = new SupplyOfGoodsAdapter(productsBeanList, getActivity());
                refreshViewSetting();
                break;
            case GET_LIST_MORE:
                // Stops the load-more indicator before the new items are appended.
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<FindBean> listBeanMore = (ArrayList<FindBean>) obj;
                adapter.addData(listBeanMore);
                break;
            case HC_PRODUCT_SHARE:
                // Resets the load guard of the other fragment's static instance and calls its
                // onResume directly so it can run its own resume logic.
                FragmentSupplyOfGoods.instance.first=0;
                FragmentSupplyOfGoods.instance.onResume();
                // Marks this fragment for a page-1 reload on its next onResume.
                ifLogin=1;
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // Only a failed next-page request rolls pageNum back; a failed first-page request leaves
        // it at 1. Example: pageNum 3 is sent, the request fails, and pageNum returns to 2, so the
        // next load-more asks for 3 again.
        if (netNum == GET_LIST_MORE) {
            pageNum--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the data as already loaded, so a later initData call skips the request unless
        // getLayoutId has reset the flag.
        first = 1;
    }

    @Override
    public void onLoadMore() {
        onLoad();
    }

    @Override
    public void onRefresh() {
        onFresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off any running refresh or load-more indicator when the fragment pauses, since
        // otherwise it stays on until a result arrives.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void refreshViewSetting() {
        // Called after every first-page result, so the layout manager, adapter and listeners are
        // all replaced together each time.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Replaces any scroll listener set by an earlier call, so only one bottom-detection
        // listener stays attached.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 asks whether the list can still scroll down. False once the scroll
                // has settled means the last item is fully shown, so the layout is put into its
                // loading-more state, for which this fragment was registered as listener above.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // 滑动到底部
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    /**
     * Entry point for sharing one post. Copies the image list, text and post id into fields that
     * the handlers read later, then starts one download task per image.
     */
    public void shareCircle(List<FindBean.PicListBean> list, String ms, FindBean productsShareBean) {
        // Accepts only 1 to 9 images, which is what the nine task and handler pairs cover; any
        // other count returns before the dialog is shown.
        if (list.size() == 0 || list.size() > 9) {
            return;
        }
        // The loading dialog stays up until the handler numbered after the image count dismisses
        // it.
        ProgressDialogUtil.showLoading(getActivity());
        picList.clear();
        picList.addAll(list);//产品的图片列
        content = ms;//内容
        // Reset at the start of every share.
        imageNum = 0;
        shareId = productsShareBean.getId();
        // Every branch does the same thing: index i starts Task(i+1) on picList.get(i) with
        // IMG_SERVE prefixed to the picture path, and the size branches only cap the highest task
        // number. Example: 3 images start Task1, Task2 and Task3, and only handler3 goes on to
        // share.
        for (int i = 0; i < picList.size(); i++) {
            if (picList.size() == 1) {
                if (i == 0) {
                    // With one image only Task1 runs, and handler1 is the one that shares.
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                }
            } else if (picList.size() == 2) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());
                }

            } else if (picList.size() == 3) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                }
            } else if (picList.size() == 4) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());
                }
            } else if (picList.size() == 5) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                }
            } else if (picList.size() == 6) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + picList.get(5).getPic());
                }
            } else if (picList.size() == 7) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + picList.get(6).getPic());
                }
            } else if (picList.size() == 8) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + picList.get(6).getPic());
                } else if (i == 7) {
                    new Task8().execute(NetworkConstants.IMG_SERVE + picList.get(7).getPic());
                }
            } else if (picList.size() == 9) {
                // With nine images, all nine tasks run and handler9 is the one that shares.
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());
                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());
                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + picList.get(6).getPic());
                } else if (i == 7) {
                    new Task8().execute(NetworkConstants.IMG_SERVE + picList.get(7).getPic());
                } else if (i == 8) {
                    new Task9().execute(NetworkConstants.IMG_SERVE + picList.get(8).getPic());
                }
            }
        }
    }

    /**
     * Written by Task1 on a background thread and read by handler1 on the main thread; null when
     * the download or decode failed.
     */
    Bitmap bitmap1;

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the fragment. Each handler saves its own image index and, when its index equals the image
     * count, sends the share.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Acts only on the message code that Task1 sets; any other message is ignored.
            if (msg.what == 0x123) {
                // The save directory must match the one rebuilt for the share paths below, or the
                // exists check would find no files. API 24 and up use the FileUtils directory, and
                // older versions use the external storage root.
                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap1, FileUtils.getFileDir() + File.separator + "Test", 1);
                } else {
                    SavaImage(bitmap1, Environment.getExternalStorageDirectory().getPath() + "/Test", 1);
                }
                System.out.println("0321---------->>>>>piclist"+picList.size());
                System.out.println("0321---------->>>>>=="+(imageNum==picList.size()));
                // Index 1 is the last task only when exactly one image was requested; for any
                // larger count this handler just saves the file.
                if(picList.size()==1){
                    // A detached fragment has no Activity, so the share stops here after the file
                    // has already been saved.
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    // Checks for the target package first; if it is missing, a text prompt is
                    // shown instead of starting the intent.
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        // An explicit component starts one activity of that package directly,
                        // without a chooser.
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        // Rebuilds paths Test/1.png to Test/n.png for all n requested images, in
                        // list order.
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            // Files that do not exist are left out, including those SavaImage
                            // deleted after a failed download, so a share can carry fewer images
                            // than requested.
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        // When no file exists, no intent starts and no share is reported, although
                        // the loading dialog has already been dismissed.
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            // Passes the ArrayList of Uris as the multiple-stream extra that
                            // ACTION_SEND_MULTIPLE expects.
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            // The share is reported as soon as the intent starts, not after the
                            // user finishes sharing in the other app; the success path is the
                            // HC_PRODUCT_SHARE case.
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Written by Task2 in the background and read by handler2 on the main thread; null after a
     * failed download.
     */
    Bitmap bitmap2;

    /**
     * Saves image 2, and sends the share only when exactly two images were requested, which makes
     * Task2 the last task started.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {

                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap2, FileUtils.getFileDir() + File.separator + "Test", 2);
                } else {
                    SavaImage(bitmap2, Environment.getExternalStorageDirectory().getPath() + "/Test", 2);
                }

                // For three or more images, this handler stops after saving file 2.
                if (picList.size() == 2) {
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Filled by Task3; null means file 3 is deleted rather than written.
     */
    Bitmap bitmap3;

    /**
     * Saves image 3, and sends the share when the list holds exactly three images.
     */
    Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap3, FileUtils.getFileDir() + File.separator + "Test", 3);
                } else {
                    SavaImage(bitmap3, Environment.getExternalStorageDirectory().getPath() + "/Test", 3);
                }
                // Example: with three images, Task1 and Task2 have already queued their messages,
                // so files 1 and 2 are on disk when this check passes.
                if (picList.size() == 3) {
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Filled by Task4; read by handler4 when its message arrives.
     */
    Bitmap bitmap4;

    /**
     * Saves image 4, and sends the share for a four-image list.
     */
    Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap4, FileUtils.getFileDir() + File.separator + "Test", 4);
                } else {
                    SavaImage(bitmap4, Environment.getExternalStorageDirectory().getPath() + "/Test", 4);
                }
                // With five or more images, handler4 only saves; a higher-numbered handler sends
                // the share.
                if (picList.size() == 4) {
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Filled by Task5; null after a failed download or decode.
     */
    Bitmap bitmap5;

    /**
     * Saves image 5, and sends the share only for a five-image list.
     */
    Handler handler5 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap5, FileUtils.getFileDir() + File.separator + "Test", 5);
                } else {
                    SavaImage(bitmap5, Environment.getExternalStorageDirectory().getPath() + "/Test", 5);
                }
                if (picList.size() == 5) {
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Filled by Task6 in the background.
     */
    Bitmap bitmap6;

    /**
     * Saves image 6, and sends the share when six images were requested.
     */
    Handler handler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {

                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap6, FileUtils.getFileDir() + File.separator + "Test", 6);
                } else {
                    SavaImage(bitmap6, Environment.getExternalStorageDirectory().getPath() + "/Test", 6);
                }
                // For seven or more images, the share belongs to a later handler.
                if (picList.size() == 6) {
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Filled by Task7; read by handler7.
     */
    Bitmap bitmap7;

    /**
     * Saves image 7, and sends the share for exactly seven images.
     */
    Handler handler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap7, FileUtils.getFileDir() + File.separator + "Test", 7);
                } else {
                    SavaImage(bitmap7, Environment.getExternalStorageDirectory().getPath() + "/Test", 7);
                }
                if (picList.size() == 7) {
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Filled by Task8; null means file 8 is removed.
     */
    Bitmap bitmap8;

    /**
     * Saves image 8, and sends the share when the list holds eight images.
     */
    Handler handler8 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap8, FileUtils.getFileDir() + File.separator + "Test", 8);
                } else {
                    SavaImage(bitmap8, Environment.getExternalStorageDirectory().getPath() + "/Test", 8);
                }
                if (picList.size() == 8) {
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Filled by Task9, the highest index shareCircle can start.
     */
    Bitmap bitmap9;

    /**
     * Saves image 9; it always shares when reached, because picList size 9 is the only count that
     * starts Task9.
     */
    Handler handler9 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap9, FileUtils.getFileDir() + File.separator + "Test", 9);
                } else {
                    SavaImage(bitmap9, Environment.getExternalStorageDirectory().getPath() + "/Test", 9);
                }
                // The paths below run from Test/1.png to Test/9.png, one per requested image.
                if (picList.size() == 9) {
                    if (getActivity() == null) {
                        return;
                    }
                    ProgressDialogUtil.dismiss(getActivity());
                    if (isWeixinAvilible(getActivity())) {
                        Intent wechatIntent = new Intent();
                        ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        wechatIntent.setComponent(component);
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf((i + 1)) + ".png");
                            } else {
                                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf((i + 1)) + ".png");
                            }
                        }
                        for (String imgPath : picPaths) {
                            File file = new File(imgPath);
                            if (file.exists()) {
                                Uri uri = FileUtils.getUriForFileUri(getActivity(), file);
                                imageUris.add(uri);
                            }
                        }
                        if (imageUris.size() != 0) {
                            wechatIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            wechatIntent.setType("image/*");
                            wechatIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            wechatIntent.putExtra("Kdescription", content);
                            startActivity(wechatIntent);
                            FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * execute() uses AsyncTask's default executor, which runs tasks one at a time in the order
     * shareCircle started them. So each lower-numbered task has queued its handler message before
     * the highest-numbered task posts its own.
     */
    class Task1 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            // Null when the download or decoding fails. The handler still runs, and SavaImage then
            // removes any file at that index.
            bitmap1 = GetImageInputStream(url);
            // The bitmap travels through the bitmap1 field instead of the task result, which is
            // why the result type is Void.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, then hands off to handler1 through the
         * message queue.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            // The message reaches handler1 on a later pass of the main looper, after messages
            // already queued.
            handler1.sendMessage(msg);
        }
    }

    /**
     * Same flow as Task1, for image 2: it downloads into bitmap2 and then messages handler2.
     */
    class Task2 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            // Null when the download or decode fails; handler2 then deletes any earlier file 2.
            bitmap2 = GetImageInputStream(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            // Queues handler2's save-and-maybe-share step on the main looper.
            handler2.sendMessage(msg);
        }
    }

    /**
     * Downloads image 3 into bitmap3 and then messages handler3.
     */
    class Task3 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            bitmap3 = GetImageInputStream(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            // Triggers handler3, which saves file 3 and shares when three images were requested.
            handler3.sendMessage(msg);
        }
    }

    /**
     * Downloads image 4 into bitmap4 and then messages handler4.
     */
    class Task4 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            bitmap4 = GetImageInputStream(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            // Triggers handler4 once the download has finished, whether it succeeded or failed.
            handler4.sendMessage(msg);
        }
    }

    /**
     * Downloads image 5 into bitmap5 and then messages handler5.
     */
    class Task5 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            bitmap5 = GetImageInputStream(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            handler5.sendMessage(msg);
        }
    }

    /**
     * Downloads image 6 into bitmap6 and then messages handler6.
     */
    class Task6 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            bitmap6 = GetImageInputStream(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            handler6.sendMessage(msg);
        }
    }

    /**
     * Downloads image 7 into bitmap7 and then messages handler7.
     */
    class Task7 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            bitmap7 = GetImageInputStream(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            handler7.sendMessage(msg);
        }
    }

    /**
     * Downloads image 8 into bitmap8 and then messages handler8.
     */
    class Task8 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            bitmap8 = GetImageInputStream(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            handler8.sendMessage(msg);
        }
    }

    /**
     * Downloads image 9 into bitmap9 and then messages handler9; it runs only when exactly nine
     * images were requested.
     */
    class Task9 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            bitmap9 = GetImageInputStream(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Message msg = new Message();
            msg.what = 0x123;
            handler9.sendMessage(msg);
        }
    }


    /**
     * Blocking HTTP fetch and decode, so it must run off the main thread; the tasks call it from
     * doInBackground. Returns null on any failure.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            // Only the connect phase has a 6000 ms limit; no read timeout is set, so a stalled
            // transfer waits for the connection's default read timeout.
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, and the method then returns
            // null as well.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Parameter first is the directory path, shadowing the int field of the same name, and i is
     * the index used as the file name, giving <dir>/<i>.png.
     */
    public void SavaImage(Bitmap bmp, String first,int i) {
        if (bmp == null) {
            // A null bitmap deletes any existing file at that index, so the share step's exists
            // check leaves that image out.
            new File(first + "/"+String.valueOf(i)+".png").delete();
            return;
        }
        File file = new File(first);
        if (!file.exists()) {
            // mkdir creates only the last directory level; if the parent is missing it fails, the
            // file cannot be opened, and that exception is caught below.
            file.mkdir();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(first + "/"+String.valueOf(i)+".png");
            // Written in JPEG format at quality 100, the highest, whatever the .png name says. A
            // null bmp never reaches here.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static check for the target app: walks all installed packages and returns true on the first
     * exact package-name match, otherwise false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for basic package info only, which is enough to read packageName.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null list is treated the same as a list with no match, and the method returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
