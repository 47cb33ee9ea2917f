/*
 * Shows a paged, pull-to-refresh list of shared product posts and sends a post's pictures with its
 * text as one multi-image share. Pages come from FindModule.findProductShareList, tagged GET_LIST
 * or GET_LIST_MORE; successHandle and failedHandle branch on that tag to rebuild or extend the
 * adapter and to keep pageNum in step. shareCircle starts one download task per picture, up to
 * nine; each TaskN stores its image in bitmapN and posts to handlerN, which writes it to
 * Test/N.png. The handler whose N equals the picture count then builds the send intent from the
 * files on disk and reports the share with addShare. A successful report sets the static ifLogin
 * so that the next onResume reloads page 1.
 */
package com.elratro.module.theAgriculturalUnion.supplyOfGoods;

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

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.utils.FileUtils;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.find.bean.FindBean;
import com.elratro.module.theAgriculturalUnion.supplyOfGoods.adapter.SupplyOfGoodsAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 转发列表
 */
public class FragmentForwarded extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Request tags: GET_LIST replaces the whole list with page 1 and GET_LIST_MORE appends a later
     * page; successHandle and failedHandle switch on these values.
     */
    private static final int GET_LIST = 0;
    private static final int GET_LIST_MORE = 1;
    /**
     * Tag for the share report sent after the share screen is launched. Only successHandle handles
     * it; on failure it matches neither branch of failedHandle, so nothing happens.
     */
    public static final int HC_PRODUCT_SHARE = 5;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    /**
     * Set to the newest fragment each time getLayoutId runs; nothing in this class clears it, so
     * it still refers to this object after onDestroyView.
     */
    public static FragmentForwarded instance;
    /**
     * Static reload flag: 1 means the next onResume reloads page 1. It is set after a successful
     * share report and cleared by the next successful GET_LIST reply.
     */
    public static int ifLogin = 0;

  @Override
  public
  int getLayoutId() {
    // Reopens the one-time load gate that initData checks; onDestroyView closes it again by
    // setting first to 1.
    first = 0;
    instance = this;
    return R.layout.fragment_supply;



  }

  @Override
  protected void initView(View rootView) {
    // Only the views are looked up here. The layout manager, adapter and swipe listeners are
    // attached in refreshViewSetting after the first page arrives.
    swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
    recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
    //设置固定大小
    recyclerView.setHasFixedSize(true);

  }

  /**
   * pageNum is the 1-based page last requested, and pageCount is the page size sent with every
   * request. onLoad advances pageNum before asking, and a failed or empty reply steps it back. For
   * example, 3 becomes 4, the request fails, and pageNum returns to 3.
   */
  int pageNum = 1;
  int pageCount = 10;

  private void onFresh() {

    // Pull-to-refresh always restarts at page 1. The reply is tagged GET_LIST, so the list and the
    // adapter are replaced rather than extended.
    pageNum = 1;
    FindModule.getInstance().findProductShareList(new ResultHandler(GET_LIST), pageNum, pageCount);

  }

  private void onLoad() {
    // Incremented before the request so that it names the page being fetched. The failure path and
    // the empty-page path both undo the increment.
    pageNum++;
    FindModule.getInstance().findProductShareList(new ResultHandler(GET_LIST_MORE), pageNum, pageCount);

  }


  /**
   * Rows behind the current adapter. Each GET_LIST reply replaces this list instead of merging
   * into it.
   */
  private List<FindBean> productsBeanList = new ArrayList<>();

  private SupplyOfGoodsAdapter adapter;
  /**
   * Id of the post being shared. shareCircle captures it, and the finishing handler sends it with
   * addShare.
   */
  private String shareId;

  protected
  @Override
  void initData() {

    // 请求页面数据 只执行一遍
    if (first==0){
      // Skipped while first is 1, which is the value onDestroyView leaves behind; getLayoutId puts
      // it back to 0.
      pageNum = 1;
      FindModule.getInstance().findProductShareList(new ResultHandler(GET_LIST), pageNum, pageCount);

    }
  }


  @Override
  public void onResume() {
    super.onResume();
    System.out.println("0321------>>>>>ifLogin>>>>"+ifLogin);
    // Reloads page 1 if a share was reported since the last list load. The GET_LIST reply sets
    // ifLogin back to 0, so this reload happens once per reported share.
    if (ifLogin==1){
      pageNum = 1;
      FindModule.getInstance().findProductShareList(new ResultHandler(GET_LIST), pageNum, pageCount);
    }
  }

  @Override
  protected
  void successHandle(Object obj, int netNum) throws Exception {
    super.successHandle(obj, netNum);

        // obj is the reply body. For the two list tags it is cast to an ArrayList of FindBean, and
        // the HC_PRODUCT_SHARE branch ignores it.
        switch (netNum) {
      case GET_LIST:
        // The flag is cleared only on success. A failed reload leaves it at 1, so the next
        // onResume tries again.
        ifLogin = 0;

        swipeToLoadLayout.setRefreshing(false);

        // Empties the list that the previous adapter holds before the field moves to the new page.
        // The cast on the next line throws if obj is not an ArrayList.
        productsBeanList.clear();
        productsBeanList = (ArrayList<FindBean>) obj;
        // A new adapter is built on every first-page reply, and refreshViewSetting installs it
        // with a new layout manager.
        adapter = new SupplyOfGoodsAdapter(productsBeanList, getActivity());
        refreshViewSetting();

        break;
      case GET_LIST_MORE:

        // The spinner is stopped before the data is touched, so it closes even if the cast or
        // addData throws.
        swipeToLoadLayout.setLoadingMore(false);
        ArrayList<FindBean> listBeanMore = (ArrayList<FindBean>) obj;
        // Appends to the adapter built by GET_LIST. A later page therefore depends on a first page
        // having arrived. An empty page steps pageNum back, so the next load asks for it again.
        adapter.addData(listBeanMore);
        if (listBeanMore.size() == 0) {
          pageNum--;
        }

        break;
            case HC_PRODUCT_SHARE:

              // After the share report succeeds, this sets first on FragmentSupplyOfGoods.instance
              // to 0 and calls that fragment's onResume directly.
              FragmentSupplyOfGoods.instance.first = 0;
              FragmentSupplyOfGoods.instance.onResume();

              // Makes this fragment's own next onResume reload page 1.
              ifLogin = 1;
              System.out.println("0321------>>>>FragmentSupplyOfGoods.instance.currentItem>"+FragmentSupplyOfGoods.instance.currentItem);
              break;


            }
  }


  @Override
  protected
  void failedHandle(Object obj, int netNum) {
    // Stops the spinner that matches the tag. A failed first page leaves the rows already shown. A
    // failed later page steps pageNum back so that the same page is requested next time.
    if (netNum == GET_LIST) {
      swipeToLoadLayout.setRefreshing(false);
    } else if (netNum == GET_LIST_MORE) {
      swipeToLoadLayout.setLoadingMore(false);
      pageNum--;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Closes the load gate so that a later initData makes no request until getLayoutId reopens it.
    first = 1;
  }

  /**
   * Called by SwipeToLoadLayout once refreshViewSetting has registered this fragment as its
   * refresh and load-more listener.
   */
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
    // Stops any spinner still running when the fragment pauses. A reply that arrives later calls
    // the same setters again, which is harmless.
    if (swipeToLoadLayout.isRefreshing()) {
      swipeToLoadLayout.setRefreshing(false);
    }
    if (swipeToLoadLayout.isLoadingMore()) {
      swipeToLoadLayout.setLoadingMore(false);
    }
  }

  /**
   * 列表刷新视图设置
   */
  private void refreshViewSetting() {

    // Runs on every successful GET_LIST, so the manager, the adapter and all three listeners are
    // replaced each time. This class registers no refresh or load-more listener until the first
    // page succeeds.
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setOnLoadMoreListener(this);

    // setOnScrollListener holds a single listener, so repeated calls replace the previous one
    // instead of stacking them.
    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      public @Override
      void onScrollStateChanged(RecyclerView recyclerView, int newState) {


        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Direction 1 means downward. When scrolling stops and the list cannot move further
          // down, the layout is switched to its load-more state, which the GET_LIST_MORE reply or
          // failure later turns off.
          if (!ViewCompat.canScrollVertically(recyclerView, 1)) { // 判断是否到底了
            swipeToLoadLayout.setLoadingMore(true);
          }
        }
      }
    });
  }

  /**
   * Rebuilt by the finishing handler with one path per picture, numbered from 1 to match the slot
   * files.
   */
  private List<String> picPaths = new ArrayList<>();
  /**
   * Copy of the pictures being shared. Its size decides how many tasks start and which handler
   * finishes the share.
   */
  private List<FindBean.PicListBean> picList = new ArrayList<>();
  /**
   * Reset in shareCircle and read only in a debug print in handler1. SavaImage has a parameter of
   * the same name that hides this field.
   */
  private int imageNum = 0;

  /**
   * Text sent with the images under the Kdescription extra.
   */
  private String content = "";

  /**
   * 图文分享
   */

  public  void shareCircle(List<FindBean.PicListBean> list, String ms, FindBean productsShareBean) {

    // The loading dialog is dismissed by the handler whose slot equals picList.size(). With
    // an empty list or more than nine entries no task starts, so it is dismissed after the loop.
    ProgressDialogUtil.showLoading(getActivity());

    // Copies the caller's entries into this field's own list, so a later change to the caller's
    // list does not alter the running share.
    picList.clear();
    picList.addAll(list);
    content = ms;

    imageNum = 0;
    shareId = productsShareBean.getId();

    // For every size from 1 to 9, slot k gets TaskK and picture k-1; the size checks only limit
    // how many slots start. With three pictures, i = 0, 1 and 2 start Task1, Task2 and Task3, each
    // on IMG_SERVE joined to that picture's path.
    for (int i = 0; i < picList.size(); i++) {

      if (picList.size() == 1) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());

        }
      } else if (picList.size() == 2) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());
        } else if (i == 1) {
          new Task2().execute(NetworkConstants.IMG_SERVE+picList.get(1).getPic());

        }
      } else if (picList.size() == 3) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());

        } else if (i == 1) {
          new Task2().execute(NetworkConstants.IMG_SERVE+picList.get(1).getPic());

        } else if (i == 2) {
          new Task3().execute(NetworkConstants.IMG_SERVE+picList.get(2).getPic());

        }
      } else if (picList.size() == 4) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());
        } else if (i == 1) {
          new Task2().execute(NetworkConstants.IMG_SERVE+picList.get(1).getPic());

        } else if (i == 2) {
          new Task3().execute(NetworkConstants.IMG_SERVE+picList.get(2).getPic());

        } else if (i == 3) {
          new Task4().execute(NetworkConstants.IMG_SERVE+picList.get(3).getPic());

        }

      } else if (picList.size() == 5) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());

        } else if (i == 1) {
          new Task2().execute(NetworkConstants.IMG_SERVE+picList.get(1).getPic());

        } else if (i == 2) {
          new Task3().execute(NetworkConstants.IMG_SERVE+picList.get(2).getPic());

        } else if (i == 3) {
          new Task4().execute(NetworkConstants.IMG_SERVE+picList.get(3).getPic());

        } else if (i == 4) {
          new Task5().execute(NetworkConstants.IMG_SERVE+picList.get(4).getPic());

        }

      } else if (picList.size() == 6) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());

        } else if (i == 1) {
          new Task2().execute(NetworkConstants.IMG_SERVE+picList.get(1).getPic());

        } else if (i == 2) {
          new Task3().execute(NetworkConstants.IMG_SERVE+picList.get(2).getPic());

        } else if (i == 3) {
          new Task4().execute(NetworkConstants.IMG_SERVE+picList.get(3).getPic());

        } else if (i == 4) {
          new Task5().execute(NetworkConstants.IMG_SERVE+picList.get(4).getPic());

        } else if (i == 5) {
          new Task6().execute(NetworkConstants.IMG_SERVE+picList.get(5).getPic());

        }

      } else if (picList.size() == 7) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());

        } else if (i == 1) {
          new Task2().execute(NetworkConstants.IMG_SERVE+picList.get(1).getPic());

        } else if (i == 2) {
          new Task3().execute(NetworkConstants.IMG_SERVE+picList.get(2).getPic());

        } else if (i == 3) {
          new Task4().execute(NetworkConstants.IMG_SERVE+picList.get(3).getPic());

        } else if (i == 4) {
          new Task5().execute(NetworkConstants.IMG_SERVE+picList.get(4).getPic());

        } else if (i == 5) {
          new Task6().execute(NetworkConstants.IMG_SERVE+picList.get(5).getPic());

        } else if (i == 6) {
          new Task7().execute(NetworkConstants.IMG_SERVE+picList.get(6).getPic());

        }

      } else if (picList.size() == 8) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());

        } else if (i == 1) {
          new Task2().execute(NetworkConstants.IMG_SERVE+picList.get(1).getPic());

        } else if (i == 2) {
          new Task3().execute(NetworkConstants.IMG_SERVE+picList.get(2).getPic());

        } else if (i == 3) {
          new Task4().execute(NetworkConstants.IMG_SERVE+picList.get(3).getPic());

        } else if (i == 4) {
          new Task5().execute(NetworkConstants.IMG_SERVE+picList.get(4).getPic());

        } else if (i == 5) {
          new Task6().execute(NetworkConstants.IMG_SERVE+picList.get(5).getPic());

        } else if (i == 6) {
          new Task7().execute(NetworkConstants.IMG_SERVE+picList.get(6).getPic());

        } else if (i == 7) {
          new Task8().execute(NetworkConstants.IMG_SERVE+picList.get(7).getPic());

        }

      } else if (picList.size() == 9) {
        if (i == 0) {
          new Task1().execute(NetworkConstants.IMG_SERVE+picList.get(0).getPic());

        } else if (i == 1) {
          new Task2().execute(NetworkConstants.IMG_SERVE+picList.get(1).getPic());

        } else if (i == 2) {
          new Task3().execute(NetworkConstants.IMG_SERVE+picList.get(2).getPic());

        } else if (i == 3) {
          new Task4().execute(NetworkConstants.IMG_SERVE+picList.get(3).getPic());

        } else if (i == 4) {
          new Task5().execute(NetworkConstants.IMG_SERVE+picList.get(4).getPic());

        } else if (i == 5) {
          new Task6().execute(NetworkConstants.IMG_SERVE+picList.get(5).getPic());

        } else if (i == 6) {
          new Task7().execute(NetworkConstants.IMG_SERVE+picList.get(6).getPic());

        } else if (i == 7) {
          new Task8().execute(NetworkConstants.IMG_SERVE+picList.get(7).getPic());

        } else if (i == 8) {
          new Task9().execute(NetworkConstants.IMG_SERVE+picList.get(8).getPic());

        }

      }

    }
    if (picList.size() == 0 || picList.size() > 9) {
      ProgressDialogUtil.dismiss(getActivity());
    }
  }

  /**
   * Downloads on a background thread into bitmap1. onPostExecute runs on the main thread and posts
   * to handler1, so saving and sharing happen there. bitmap1 is null if the download or the decode
   * failed.
   */
  class Task1 extends AsyncTask<String, Integer, Void> {

    @Override
    protected Void doInBackground(String... params) {
      bitmap1 = GetImageInputStream(params[0]);
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);

      Message message = new Message();
      message.what = 291;
      handler1.sendMessage(message);
    }
  }

  /**
   * Slot 2, started only when at least two pictures are shared; it fills bitmap2 and posts to
   * handler2.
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

      Message message = new Message();
      message.what = 291;
      handler2.sendMessage(message);
    }
  }

  /**
   * Slot 3, started when at least three pictures are shared; it fills bitmap3 and posts to
   * handler3.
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

      Message message = new Message();
      message.what = 291;
      handler3.sendMessage(message);
    }
  }

  /**
   * Slot 4, started for four or more pictures; it fills bitmap4 and wakes handler4.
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

      Message message = new Message();
      message.what = 291;
      handler4.sendMessage(message);
    }
  }

  /**
   * Slot 5, started for five or more pictures; it fills bitmap5 and wakes handler5.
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

      Message message = new Message();
      message.what = 291;
      handler5.sendMessage(message);
    }
  }


  /**
   * Slot 6, started for six or more pictures; it fills bitmap6 and wakes handler6.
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

      Message message = new Message();
      message.what = 291;
      handler6.sendMessage(message);
    }
  }

  /**
   * Slot 7, started for seven or more pictures; it fills bitmap7 and wakes handler7.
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

      Message message = new Message();
      message.what = 291;
      handler7.sendMessage(message);
    }
  }

  /**
   * Slot 8, started for eight or more pictures; it fills bitmap8 and wakes handler8.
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

      Message message = new Message();
      message.what = 291;
      handler8.sendMessage(message);
    }
  }

  /**
   * Slot 9, started only when exactly nine pictures are shared; it fills bitmap9 and wakes
   * handler9.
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

      Message message = new Message();
      message.what = 291;
      handler9.sendMessage(message);
    }
  }


  //通过网络链接获取图片资源
  public
  Bitmap GetImageInputStream(String imageurl) {
    // Returns null instead of throwing: any failure while opening, reading or decoding is printed
    // and swallowed, and decodeStream itself gives null for data it cannot decode. Only the
    // connect timeout is set, at 6000 ms.
    URL url;
    HttpURLConnection connection = null;
    Bitmap bitmap = null;
    InputStream inputStream = null;
    try {
      url = new URL(imageurl);
      connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(6000); //超时设置
      connection.setDoInput(true);
      connection.setUseCaches(false); //设置不使用缓存
      inputStream = connection.getInputStream();
      bitmap = BitmapFactory.decodeStream(inputStream);

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The stream is closed and then the connection is released, whether or not decoding
      // succeeded.
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (connection != null) {
        connection.disconnect();
      }
    }
    return bitmap;
  }

  /**
   * One field per slot, written on a worker thread and read by the matching handler on the main
   * thread. A later share overwrites them.
   */
  Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5,bitmap6,bitmap7,bitmap8,bitmap9;



  /**
   * Writes the bitmap as JPEG at quality 100 to path/imageNum.png; mkdir creates only the last
   * directory level. A null bitmap makes compress throw inside the try, and the empty file just
   * opened is deleted, so that slot leaves no file and the sharing handlers skip its path.
   */
  public
  void SavaImage(Bitmap bitmap, String path ,int imageNum) {
    File file = new File(path);
    if (!file.exists()) {
      file.mkdir();
    }
    FileOutputStream fos = null;
    try {
      //文件命名
      fos = new FileOutputStream(path + "/" + String.valueOf(imageNum) + ".png");
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
    }
    catch (Exception e) {
      e.printStackTrace();
      new File(path + "/" + String.valueOf(imageNum) + ".png").delete();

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

  /**
   * The handlers are built with the fragment, so they deliver on the looper of the thread that
   * creates it. Each handlerN saves bitmapN as N.png, and only the one whose N equals
   * picList.size() then finishes the share. With a single picture, handler1 does both jobs.
   */
  Handler handler1 = new Handler() {

    public
    void handleMessage(Message msg) {
      // 处理消息
      if(msg.what==291){

        // On Android N and above, Test sits under FileUtils.getFileDir() after FileUtils.init();
        // below N it sits in external storage. The paths listed later make the same choice, so the
        // saved files and the looked-up files match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap1, FileUtils.getFileDir() + File.separator + "Test",1);
        } else {
          SavaImage(bitmap1, Environment.getExternalStorageDirectory().getPath() + "/Test",1);

        }

        System.out.println("0321---------->>>>>piclist"+picList.size());

        System.out.println("0321---------->>>>>=="+(imageNum==picList.size()));

        // getActivity() returns null once the fragment is detached; in that case nothing is
        // dismissed, launched or reported.
        if (picList.size()==1 && getActivity() != null){

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if(!isWeixinAvilible(getActivity())){
            // Shows a notice that the client app is not installed; no intent is sent and no share
            // is reported.
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            // An explicit component sends the intent straight to that package's timeline share
            // screen, with no chooser.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            // The expected names run from 1.png to size.png, where i + 1 matches the slot number.
            // With three pictures they are Test/1.png, Test/2.png and Test/3.png.
            for (int i=0;i<picList.size();i++){

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/"+String.valueOf(i+1)+".png");

              } else {
                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

              }

            }

            // Only files present on disk become URIs, so a slot whose save failed drops out and
            // the remaining images are still sent.
            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            // If no file exists at all, nothing is launched and no share is reported.
            if(imageUris.size() !=0){

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              // EXTRA_STREAM carries the URI list for ACTION_SEND_MULTIPLE, and the text goes in
              // the Kdescription extra.
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription",content);
              startActivity(intent);

              // Sent as soon as startActivity returns, so the report does not wait on what the
              // user does in the share screen. A successful reply reaches successHandle under
              // HC_PRODUCT_SHARE.
              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE),shareId);


            }

          }
        }
      }

    }
  };

  /**
   * Slot 2 saves bitmap2 as 2.png. It finishes the share only when exactly two pictures were
   * requested; otherwise it only saves.
   */
  Handler handler2 = new Handler() {

    public
    void handleMessage(Message msg) {
      // 处理消息
      if(msg.what==291){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap2, FileUtils.getFileDir() + File.separator + "Test",2);
        } else {
          SavaImage(bitmap2, Environment.getExternalStorageDirectory().getPath() + "/Test",2);

        }

        if (picList.size()==2 && getActivity() != null){

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if(!isWeixinAvilible(getActivity())){
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            for (int i=0;i<picList.size();i++){

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/"+String.valueOf(i+1)+".png");

              } else {
                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

              }

            }

            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            if(imageUris.size() !=0){

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription",content);
              startActivity(intent);

              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE),shareId);


            }

          }
        }
      }

    }
  };

  /**
   * Slot 3 saves bitmap3 as 3.png and finishes the share only when picList holds three entries.
   */
  Handler handler3 = new Handler() {

    public
    void handleMessage(Message msg) {
      // 处理消息
      if(msg.what==291){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap3, FileUtils.getFileDir() + File.separator + "Test",3);
        } else {
          SavaImage(bitmap3, Environment.getExternalStorageDirectory().getPath() + "/Test",3);

        }


        if (picList.size()==3 && getActivity() != null){

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if(!isWeixinAvilible(getActivity())){
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            for (int i=0;i<picList.size();i++){

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/"+String.valueOf(i+1)+".png");

              } else {
                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

              }

            }

            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            if(imageUris.size() !=0){

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription",content);
              startActivity(intent);

              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE),shareId);


            }

          }
        }
      }

    }
  };

  /**
   * Slot 4 saves bitmap4 as 4.png and finishes the share only for a four-picture list.
   */
  Handler handler4 = new Handler() {

    public
    void handleMessage(Message msg) {
      // 处理消息
      if(msg.what==291){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap4, FileUtils.getFileDir() + File.separator + "Test",4);
        } else {
          SavaImage(bitmap4, Environment.getExternalStorageDirectory().getPath() + "/Test",4);

        }

        if (picList.size()==4 && getActivity() != null){

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if(!isWeixinAvilible(getActivity())){
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            for (int i=0;i<picList.size();i++){

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/"+String.valueOf(i+1)+".png");

              } else {
                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

              }

            }

            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            if(imageUris.size() !=0){

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription",content);
              startActivity(intent);

              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE),shareId);


            }

          }
        }
      }

    }
  };

  /**
   * Slot 5 saves bitmap5 as 5.png and finishes the share only for a five-picture list.
   */
  Handler handler5 = new Handler() {

    public
    void handleMessage(Message msg) {
      // 处理消息
      if(msg.what==291){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap5, FileUtils.getFileDir() + File.separator + "Test",5);
        } else {
          SavaImage(bitmap5, Environment.getExternalStorageDirectory().getPath() + "/Test",5);

        }

        if (picList.size()==5 && getActivity() != null){

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if(!isWeixinAvilible(getActivity())){
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            for (int i=0;i<picList.size();i++){

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/"+String.valueOf(i+1)+".png");

              } else {
                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

              }

            }

            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            if(imageUris.size() !=0){

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription",content);
              startActivity(intent);

              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE),shareId);


            }

          }
        }
      }

    }
  };

  /**
   * Slot 6 saves bitmap6 as 6.png and finishes the share only for a six-picture list.
   */
  Handler handler6 = new Handler() {

    public
    void handleMessage(Message msg) {
      // 处理消息
      if(msg.what==291){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap6, FileUtils.getFileDir() + File.separator + "Test",6);
        } else {
          SavaImage(bitmap6, Environment.getExternalStorageDirectory().getPath() + "/Test",6);

        }


        if (picList.size()==6 && getActivity() != null){

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if(!isWeixinAvilible(getActivity())){
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            for (int i=0;i<picList.size();i++){

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/"+String.valueOf(i+1)+".png");

              } else {
                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

              }

            }

            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            if(imageUris.size() !=0){

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription",content);
              startActivity(intent);

              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE),shareId);


            }

          }
        }
      }

    }
  };

  /**
   * Slot 7 saves bitmap7 as 7.png and finishes the share only for a seven-picture list.
   */
  Handler handler7 = new Handler() {

    public
    void handleMessage(Message msg) {
      // 处理消息
      if(msg.what==291){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap7, FileUtils.getFileDir() + File.separator + "Test",7);
        } else {
          SavaImage(bitmap7, Environment.getExternalStorageDirectory().getPath() + "/Test",7);

        }


        if (picList.size()==7 && getActivity() != null){

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if(!isWeixinAvilible(getActivity())){
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            for (int i=0;i<picList.size();i++){

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/"+String.valueOf(i+1)+".png");

              } else {
                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

              }

            }

            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            if(imageUris.size() !=0){

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription",content);
              startActivity(intent);

              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE),shareId);


            }

          }
        }
      }

    }
  };

  /**
   * Slot 8 saves bitmap8 as 8.png and finishes the share only for an eight-picture list.
   */
  Handler handler8 = new Handler() {

    public
    void handleMessage(Message msg) {
      // 处理消息
      if(msg.what==291){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap8, FileUtils.getFileDir() + File.separator + "Test",8);
        } else {
          SavaImage(bitmap8, Environment.getExternalStorageDirectory().getPath() + "/Test",8);

        }


        if (picList.size()==8 && getActivity() != null){

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if(!isWeixinAvilible(getActivity())){
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            for (int i=0;i<picList.size();i++){

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/"+String.valueOf(i+1)+".png");

              } else {
                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/"+String.valueOf(i+1)+".png");

              }

            }

            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            if(imageUris.size() !=0){

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription",content);
              startActivity(intent);

              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE),shareId);


            }

          }
        }
      }
    }
  };

  /**
   * Slot 9 saves bitmap9 as 9.png. Nine is the largest count for which shareCircle starts tasks,
   * so this is the highest slot that can finish a share.
   */
  Handler handler9 = new Handler() {

    public void handleMessage(Message msg) {
      // 处理消息
      if (msg.what == 291) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          FileUtils.init();
          SavaImage(bitmap9, FileUtils.getFileDir() + File.separator + "Test", 9);
        } else {
          SavaImage(bitmap9, Environment.getExternalStorageDirectory().getPath() + "/Test", 9);
        }

        if (picList.size() == 9 && getActivity() != null) {

          ProgressDialogUtil.dismiss(getActivity());


          //判断是否安装了微信
          if (!isWeixinAvilible(getActivity())) {
            FragmentForwarded.this.showText("您还未安装微信客户端");
          } else {

            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            picPaths.clear();
            for (int i = 0; i < picList.size(); i++) {

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.init();
                picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf(i + 1) + ".png");

              } else {
                System.out.println("0321------->>>>>null>>" + Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");

                picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");

              }

            }

            for (String file : picPaths) {
              File f = new File(file);
              if (f.exists()) {
                imageUris.add(FileUtils.getUriForFileUri(getActivity(), f));
              }
            }

            if (imageUris.size() != 0) {

              intent.setAction(Intent.ACTION_SEND_MULTIPLE);
              intent.setType("image/*");
              intent.putExtra(Intent.EXTRA_STREAM, imageUris);
              intent.putExtra("Kdescription", content);
              startActivity(intent);

              FindModule.getInstance().addShare(new ResultHandler(HC_PRODUCT_SHARE), shareId);


            }

          }
        }
      }
    }

  };

  /**
   * Walks each package returned by getInstalledPackages(0) and returns true at the first exact
   * name match with com.tencent.mm. It returns false if the list is null or has no match. Being
   * static, it needs only a Context.
   */
  public static
  boolean isWeixinAvilible(Context context) {
    final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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

  /**
   * Gate for initData's one-time load: 0 allows the request and 1 blocks it. The HC_PRODUCT_SHARE
   * branch writes the field of the same name on FragmentSupplyOfGoods.instance, not this one.
   */
  public int first=0;
}
