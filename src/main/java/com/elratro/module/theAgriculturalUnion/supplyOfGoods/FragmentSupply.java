/*
 * Shows a paged list of product entries in a pull-to-refresh RecyclerView and shares a product's
 * pictures, with its text, to the com.tencent.mm package. List requests go through FindModule with
 * a ResultHandler that carries a request code, and the result comes back to successHandle or
 * failedHandle, which switch on that code and use pageNum to track the last page asked for.
 * Sharing starts in shareCircle, which starts one numbered AsyncTask per picture (up to nine).
 * Each task's handler saves its bitmap as a numbered file in a Test folder, and the handler whose
 * number equals the picture count sends the share intent.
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

public class FragmentSupply extends BaseFragment implements OnRefreshListener,
		OnLoadMoreListener {
	/**
	 * Request code for a first-page load. The same value is passed to ResultHandler and is matched
	 * again in successHandle and failedHandle.
	 */
	private static final int GET_LIST = 0;
	/**
	 * Request code for a next-page load. A success appends to the adapter, and a failure steps
	 * pageNum back.
	 */
	private static final int GET_LIST_MORE = 1;
	/**
	 * Public request code for the addShare call made after the share intent is sent. Its success
	 * updates the other fragments in successHandle.
	 */
	public static final int HC_PRODUCT_SHARE = 5;
	private SwipeToLoadLayout swipeToLoadLayout;
	private RecyclerView recyclerView;
	private SupplyOfGoodsAdapter adapter;
	/**
	 * Static handle to the most recent fragment, set each time getLayoutId runs.
	 */
	public static FragmentSupply instance;
	// 分页相关
	int pageNum = 1;
	/**
	 * Page size passed with every list request, so page 2 covers items 11 to 20.
	 */
	int pageCount = 10;

	private List<FindBean> productsBeanList = new ArrayList<FindBean>();
	// 分享单品
	public static FindBean productBean;
	/**
	 * Static flag checked in onResume. When it is 1, the first page is reloaded, and a successful
	 * GET_LIST sets it back to 0, so the reload happens once per set.
	 */
	public static int ifLogin = 0;
	/**
	 * Rebuilt by whichever handler sends the share. It holds one expected file path per picture,
	 * in picture order.
	 */
	private List<String> picPaths = new ArrayList<String>();
	/**
	 * Copy of the pictures being shared. Its size decides which numbered handler dismisses the
	 * dialog and sends the intent.
	 */
	private List<FindBean.PicListBean> picList = new ArrayList<FindBean.PicListBean>();
	/**
	 * Reset in shareCircle. SavaImage has a parameter of the same name that shadows this field
	 * inside that method.
	 */
	private int imageNum = 0;
	/**
	 * Share text, put into the intent under the "Kdescription" extra.
	 */
	private String content = "";
	/**
	 * Id of the product being shared, sent with addShare once the intent has been started.
	 */
	private String shareId;
	/**
	 * Gate for initData. It is set to 0 by getLayoutId, set to 1 by onDestroyView, and reset to 0
	 * from outside by the share-result path of another fragment.
	 */
	public int first = 0;

	/**
	 * Besides returning the layout, it publishes this fragment as instance and re-arms the
	 * first-load gate.
	 */
	@Override
	public int getLayoutId() {
		// 用于判断第一次加载
		first = 0;
		instance = this;
		return R.layout.fragment_supply;
	}

	/**
	 * Only looks up the views. The layout manager, the adapter and the refresh and load-more
	 * listeners are attached later, in refreshViewSetting, after the first list succeeds.
	 */
	@Override
	protected void initView(View rootView) {
		swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
		recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
		recyclerView.setHasFixedSize(true); // 使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
	}

	/**
	 * Pull-to-refresh path. It resets to page 1, and its GET_LIST result replaces the whole list.
	 */
	private void onFresh() {
		pageNum = 1;
		// The three empty strings are passed unchanged by every list request in this class.
		FindModule.getInstance().findProductList(
				new ResultHandler(GET_LIST), pageNum,pageCount,"","","");
	}

	/**
	 * The page number is advanced before the request and rolled back in failedHandle. For
	 * example, after a refresh loads page 1, the first load-more asks for page 2 with 10 items.
	 */
	private void onLoad() {
		pageNum++;
		FindModule.getInstance().findProductList(
				new ResultHandler(GET_LIST_MORE), pageNum,pageCount,"","","");
	}

	/**
	 * Loads page 1 only while first is 0, so the list is not requested again once onDestroyView
	 * has set it to 1.
	 */
	@Override
	protected void initData() {
		if (first == 0) {
			pageNum = 1;
			FindModule.getInstance().findProductList(
					new ResultHandler(GET_LIST), pageNum,pageCount,"","","");
		}
	}

	/**
	 * Reloads page 1 when the static flag was set to 1 from elsewhere. A successful load clears it
	 * in successHandle.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (ifLogin == 1) {
			 pageNum = 1;
			FindModule.getInstance().findProductList(
					new ResultHandler(GET_LIST), pageNum,pageCount,"","","");
		}
	}

	/**
	 * Dispatches on the request code attached to the ResultHandler. The raw obj is cast to the
	 * list type expected for that code.
	 */
	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case GET_LIST:
			// Clearing the flag here means a later onResume does not reload again until someone
			// sets it back to 1.
			ifLogin = 0;
			swipeToLoadLayout.setRefreshing(false);
			// Empties the previous list, which the previous adapter still references, before the
			// field is pointed at the newly returned list.
			productsBeanList.clear();
			productsBeanList = (ArrayList<FindBean>) obj;
			// Each successful first-page load builds a new adapter and re-runs refreshViewSetting,
			// which also registers the listeners again.
			adapter = new SupplyOfGoodsAdapter(productsBeanList, getActivity());
			refreshViewSetting();

			break;
		case GET_LIST_MORE:
			// Stops the load-more indicator whether or not the page brought items.
			swipeToLoadLayout.setLoadingMore(false);
			ArrayList<FindBean> listBeanMore = (ArrayList<FindBean>) obj;
			// adapter is only assigned on GET_LIST, and the load-more listener is only registered
			// in refreshViewSetting after that. So a next-page result always has an adapter to
			// append to. An empty page steps pageNum back, so the next load asks for it again.
			adapter.addData(listBeanMore);
			if (listBeanMore.size() == 0) {
				pageNum--;
			}
			break;
		// After the share is recorded, this asks the supply-of-goods fragment to reload by
		// resetting its gate and calling its onResume. It also flags the forwarded fragment to
		// reload on its next resume.
		case HC_PRODUCT_SHARE:
			FragmentSupplyOfGoods.instance.first = 0;
			FragmentSupplyOfGoods.instance.onResume();
			FragmentForwarded.ifLogin = 1;
			break;

		default:
			break;
		}
	}

	/**
	 * Copies the pictures and text into fields, then starts one download task per picture. Task k
	 * always gets picture k-1, and only its handler k saves the file named k.png.
	 */
	public void shareCircle(List<FindBean.PicListBean> list, String ms,
			FindBean productsShareBean) {
		// The dialog stays up until the handler numbered with the picture count runs, or until the
		// check below closes it.
		ProgressDialogUtil.showLoading(getActivity());
		picList.clear();
		picList.addAll(list);
		content = ms;
		imageNum = 0;
		shareId = productsShareBean.getId();
		// No task starts for none or more than nine pictures, so nothing would close the dialog.
		if (picList.isEmpty() || picList.size() > 9) {
			ProgressDialogUtil.dismiss(getActivity());
		}
		// For n pictures between 1 and 9, the loop starts Task1 to Taskn. For example, with 3
		// pictures, i=0 starts Task1 with IMG_SERVE + the first pic value, i=1 starts Task2, and
		// i=2 starts Task3.
		for (int i = 0; i < picList.size(); i++) {
			// Each size branch fires one task per index. The URL is the IMG_SERVE prefix joined
			// directly to the picture's pic string.
			if (picList.size() == 1) {
				if (i == 0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				}
			} else if (picList.size() == 2) {
				if (i==0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				}else if (i==1) {
					new Task2().execute(NetworkConstants.IMG_SERVE
							+ picList.get(1).getPic());
				}
			} else if (picList.size() == 3) {
				if (i==0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				}else if (i==1) {
					new Task2().execute(NetworkConstants.IMG_SERVE
							+ picList.get(1).getPic());
				}else if (i==2) {
					new Task3().execute(NetworkConstants.IMG_SERVE
							+ picList.get(2).getPic());
				}
			} else if (picList.size() == 4) {
				if (i == 0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				} else if (i == 1) {
					new Task2().execute(NetworkConstants.IMG_SERVE
							+ picList.get(1).getPic());
				} else if (i == 2) {
					new Task3().execute(NetworkConstants.IMG_SERVE
							+ picList.get(2).getPic());
				} else if (i == 3) {
					new Task4().execute(NetworkConstants.IMG_SERVE
							+ picList.get(3).getPic());
				}
			} else if (picList.size() == 5) {
				if (i == 0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				} else if (i == 1) {
					new Task2().execute(NetworkConstants.IMG_SERVE
							+ picList.get(1).getPic());
				} else if (i == 2) {
					new Task3().execute(NetworkConstants.IMG_SERVE
							+ picList.get(2).getPic());
				} else if (i == 3) {
					new Task4().execute(NetworkConstants.IMG_SERVE
							+ picList.get(3).getPic());
				} else if (i == 4) {
					new Task5().execute(NetworkConstants.IMG_SERVE
							+ picList.get(4).getPic());
				}
			} else if (picList.size() == 6) {
				if (i == 0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				} else if (i == 1) {
					new Task2().execute(NetworkConstants.IMG_SERVE
							+ picList.get(1).getPic());
				} else if (i == 2) {
					new Task3().execute(NetworkConstants.IMG_SERVE
							+ picList.get(2).getPic());
				} else if (i == 3) {
					new Task4().execute(NetworkConstants.IMG_SERVE
							+ picList.get(3).getPic());
				} else if (i == 4) {
					new Task5().execute(NetworkConstants.IMG_SERVE
							+ picList.get(4).getPic());
				} else if (i == 5) {
					new Task6().execute(NetworkConstants.IMG_SERVE
							+ picList.get(5).getPic());
				}
			} else if (picList.size() == 7) {
				if (i == 0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				} else if (i == 1) {
					new Task2().execute(NetworkConstants.IMG_SERVE
							+ picList.get(1).getPic());
				} else if (i == 2) {
					new Task3().execute(NetworkConstants.IMG_SERVE
							+ picList.get(2).getPic());
				} else if (i == 3) {
					new Task4().execute(NetworkConstants.IMG_SERVE
							+ picList.get(3).getPic());
				} else if (i == 4) {
					new Task5().execute(NetworkConstants.IMG_SERVE
							+ picList.get(4).getPic());
				} else if (i == 5) {
					new Task6().execute(NetworkConstants.IMG_SERVE
							+ picList.get(5).getPic());
				} else if (i == 6) {
					new Task7().execute(NetworkConstants.IMG_SERVE
							+ picList.get(6).getPic());
				}
			} else if (picList.size() == 8) {
				if (i == 0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				} else if (i == 1) {
					new Task2().execute(NetworkConstants.IMG_SERVE
							+ picList.get(1).getPic());
				} else if (i == 2) {
					new Task3().execute(NetworkConstants.IMG_SERVE
							+ picList.get(2).getPic());
				} else if (i == 3) {
					new Task4().execute(NetworkConstants.IMG_SERVE
							+ picList.get(3).getPic());
				} else if (i == 4) {
					new Task5().execute(NetworkConstants.IMG_SERVE
							+ picList.get(4).getPic());
				} else if (i == 5) {
					new Task6().execute(NetworkConstants.IMG_SERVE
							+ picList.get(5).getPic());
				} else if (i == 6) {
					new Task7().execute(NetworkConstants.IMG_SERVE
							+ picList.get(6).getPic());
				} else if (i == 7) {
					new Task8().execute(NetworkConstants.IMG_SERVE
							+ picList.get(7).getPic());
				}
			} else if (picList.size() == 9) {
				// Nine is the largest count with a branch, which matches the more-than-nine check
				// above.
				if (i == 0) {
					new Task1().execute(NetworkConstants.IMG_SERVE
							+ picList.get(0).getPic());
				} else if (i == 1) {
					new Task2().execute(NetworkConstants.IMG_SERVE
							+ picList.get(1).getPic());
				} else if (i == 2) {
					new Task3().execute(NetworkConstants.IMG_SERVE
							+ picList.get(2).getPic());
				} else if (i == 3) {
					new Task4().execute(NetworkConstants.IMG_SERVE
							+ picList.get(3).getPic());
				} else if (i == 4) {
					new Task5().execute(NetworkConstants.IMG_SERVE
							+ picList.get(4).getPic());
				} else if (i == 5) {
					new Task6().execute(NetworkConstants.IMG_SERVE
							+ picList.get(5).getPic());
				} else if (i == 6) {
					new Task7().execute(NetworkConstants.IMG_SERVE
							+ picList.get(6).getPic());
				} else if (i == 7) {
					new Task8().execute(NetworkConstants.IMG_SERVE
							+ picList.get(7).getPic());
				} else if (i == 8) {
					new Task9().execute(NetworkConstants.IMG_SERVE
							+ picList.get(8).getPic());
				}
			}
		}
	}

	/**
	 * 分享单品
	 */
	Bitmap bitmap1;
	
	/**
	 * First download slot. The background step stores the decoded image in bitmap1, and the
	 * main-thread step posts a message to handler1.
	 */
	class Task1 extends AsyncTask<String, Integer, Void> {
		@Override
		protected Void doInBackground(String... params) {
			// Runs off the main thread. GetImageInputStream gives null when the download or decode
			// fails.
			bitmap1 = GetImageInputStream(params[0]);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The value 291 is the only what code that the matching handler acts on.
			Message message = new Message();
			message.what = 291;
			handler1.sendMessage(message);
		}
	}
	/**
	 * Created as a field with new Handler(), so it is bound to the looper of the thread that
	 * builds the fragment. It saves picture 1 and, only when exactly one picture is shared, sends
	 * the intent.
	 */
	Handler handler1 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				// From API level N (24) on, files go under FileUtils.getFileDir() after
				// FileUtils.init(). Below that level, they go to the external storage root. In
				// both cases the folder is named Test.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap1, FileUtils.getFileDir()+File.separator+"Test",1);
				}else{
					SavaImage(bitmap1, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",1);
				}
				// getActivity() is null while the fragment is detached. In that case the file is
				// still saved, but no dialog is closed and no intent is sent.
				if (picList.size() == 1 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					// Checked after the dialog is closed, so a missing package still ends the
					// loading state before the message is shown.
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						// Explicit component, so the intent goes straight to that activity in
						// com.tencent.mm rather than through a chooser.
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						// Paths are rebuilt to match what SavaImage wrote: picture index i maps to
						// Test/(i+1).png. For example, two pictures give Test/1.png and
						// Test/2.png.
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
								picPaths.add(Environment
										.getExternalStorageDirectory()
										.getPath() + "/Test/"
										+ String.valueOf(i+1) + ".png");
							
							}
						}
						// Only files that exist become URIs. A picture whose save failed was
						// deleted, so it is left out.
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								// The URI comes from FileUtils.getUriForFileUri with the activity
								// as context, for each file in turn.
								imageUris.add(FileUtils.getUriForFileUri(
										getActivity(), file));
							}
						}

						// If no file exists, nothing is started and addShare is not called, though
						// the dialog is already closed.
						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							// ACTION_SEND_MULTIPLE with an ArrayList of URIs in EXTRA_STREAM
							// carries every saved picture in one intent.
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							// Recorded only after startActivity returns. Its success is handled
							// under HC_PRODUCT_SHARE.
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);
						}
					} else {
						// Shown when no installed package has the name com.tencent.mm.
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
	Bitmap bitmap2;
	/**
	 * Second download slot. It follows the same flow as Task1 but fills bitmap2 and posts to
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
	 * Saves bitmap2 as 2.png, and sends the intent only when exactly two pictures are being
	 * shared.
	 */
	Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap2, FileUtils.getFileDir()+File.separator+"Test",2);
				}else{
					SavaImage(bitmap2, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",2);
				}
				if (picList.size() == 2 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
							// On the pre-N branch, this prints each expected path to standard
							// output before adding it.
							System.out.println("0321------->>>>>null>>"+Environment
								.getExternalStorageDirectory().getPath()
								+ "/Test/" + String.valueOf(i+1) + ".png");
								picPaths.add(Environment
										.getExternalStorageDirectory()
										.getPath() + "/Test/"
										+ String.valueOf(i+1) + ".png");
						
						
							}
						}
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								imageUris.add(FileUtils.getUriForFileUri(getActivity(), file));
							}
						}

						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);
						}
					} else {
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
Bitmap bitmap3;
	/**
	 * Third download slot. It fills bitmap3 and posts to handler3.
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
	 * Saves bitmap3 as 3.png, and sends the intent when the picture count is 3, listing 1.png to
	 * 3.png.
	 */
	Handler handler3 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap3, FileUtils.getFileDir()+File.separator+"Test",3);
				}else{
					SavaImage(bitmap3, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",3);
				}
				if (picList.size() == 3 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
							System.out.println("0321------->>>>>null>>"+Environment
									.getExternalStorageDirectory().getPath()
									+ "/Test/" + String.valueOf(i+1) + ".png");
									picPaths.add(Environment
											.getExternalStorageDirectory()
											.getPath() + "/Test/"
											+ String.valueOf(i+1) + ".png");
							
							
						
							}
						}
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								imageUris.add(FileUtils.getUriForFileUri(getActivity(), file));
							}
						}

						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);
						}
					} else {
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
Bitmap bitmap4;
	/**
	 * Fourth download slot. It fills bitmap4 and posts to handler4.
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
	 * Saves bitmap4 as 4.png, and sends the intent only for a count of 4.
	 */
	Handler handler4 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap4, FileUtils.getFileDir()+File.separator+"Test",4);
				}else{
					SavaImage(bitmap4, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",4);
				}
				if (picList.size() == 4 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
							System.out.println("0321------->>>>>null>>"+Environment
									.getExternalStorageDirectory().getPath()
									+ "/Test/" + String.valueOf(i+1) + ".png");
									picPaths.add(Environment
											.getExternalStorageDirectory()
											.getPath() + "/Test/"
											+ String.valueOf(i+1) + ".png");
							
							
						
							}
						}
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								imageUris.add(FileUtils.getUriForFileUri(getActivity(), file));
							}
						}

						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);
						}
					} else {
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
Bitmap bitmap5;
	/**
	 * Fifth download slot. It fills bitmap5 and posts to handler5.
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
	 * Saves bitmap5 as 5.png, and sends the intent only for a count of 5.
	 */
	Handler handler5 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap5, FileUtils.getFileDir()+File.separator+"Test",5);
				}else{
					SavaImage(bitmap5, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",5);
				}
				if (picList.size() == 5 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
							System.out.println("0321------->>>>>null>>"+Environment
									.getExternalStorageDirectory().getPath()
									+ "/Test/" + String.valueOf(i+1) + ".png");
									picPaths.add(Environment
											.getExternalStorageDirectory()
											.getPath() + "/Test/"
											+ String.valueOf(i+1) + ".png");
							
							
						
							}
						}
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								imageUris.add(FileUtils.getUriForFileUri(getActivity(), file));
							}
						}

						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);
						}
					} else {
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
Bitmap bitmap6;
	/**
	 * Sixth download slot. It fills bitmap6 and posts to handler6.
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
	 * Saves bitmap6 as 6.png, and sends the intent only for a count of 6.
	 */
	Handler handler6 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap6, FileUtils.getFileDir()+File.separator+"Test",6);
				}else{
					SavaImage(bitmap6, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",6);
				}
				if (picList.size() == 6 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
							System.out.println("0321------->>>>>null>>"+Environment
									.getExternalStorageDirectory().getPath()
									+ "/Test/" + String.valueOf(i+1) + ".png");
									picPaths.add(Environment
											.getExternalStorageDirectory()
											.getPath() + "/Test/"
											+ String.valueOf(i+1) + ".png");
							
							
						
							}
						}
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								imageUris.add(FileUtils.getUriForFileUri(getActivity(), file));
							}
						}

						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);						}
					} else {
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
Bitmap bitmap7;
	/**
	 * Seventh download slot. It fills bitmap7 and posts to handler7.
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
	 * Saves bitmap7 as 7.png, and sends the intent only for a count of 7.
	 */
	Handler handler7 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap7, FileUtils.getFileDir()+File.separator+"Test",7);
				}else{
					SavaImage(bitmap7, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",7);
				}
				if (picList.size() == 7 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
							System.out.println("0321------->>>>>null>>"+Environment
									.getExternalStorageDirectory().getPath()
									+ "/Test/" + String.valueOf(i+1) + ".png");
									picPaths.add(Environment
											.getExternalStorageDirectory()
											.getPath() + "/Test/"
											+ String.valueOf(i+1) + ".png");
							}
						}
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								imageUris.add(FileUtils.getUriForFileUri(getActivity(), file));
							}
						}

						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);
						}
					} else {
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
	
	
	Bitmap bitmap8;
	/**
	 * Eighth download slot. It fills bitmap8 and posts to handler8.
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
	 * Saves bitmap8 as 8.png, and sends the intent only for a count of 8.
	 */
	Handler handler8 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap8, FileUtils.getFileDir()+File.separator+"Test",8);
				}else{
					SavaImage(bitmap8, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",8);
				}
				if (picList.size() == 8 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
							System.out.println("0321------->>>>>null>>"+Environment
									.getExternalStorageDirectory().getPath()
									+ "/Test/" + String.valueOf(i+1) + ".png");
									picPaths.add(Environment
											.getExternalStorageDirectory()
											.getPath() + "/Test/"
											+ String.valueOf(i+1) + ".png");
							}
						}
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								imageUris.add(FileUtils.getUriForFileUri(getActivity(), file));
							}
						}

						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);
						}
					} else {
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
Bitmap bitmap9;
	/**
	 * Ninth and last download slot. It fills bitmap9 and posts to handler9.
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
	/**
	 * Saves bitmap9 as 9.png, and sends the intent only for the largest count handled, 9, listing
	 * 1.png to 9.png.
	 */
	Handler handler9 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					FileUtils.init();
					SavaImage(bitmap9, FileUtils.getFileDir()+File.separator+"Test",9);
				}else{
					SavaImage(bitmap9, Environment.getExternalStorageDirectory()
							.getPath() + "/Test",9);
				}
				if (picList.size() == 9 && getActivity() != null) {
					ProgressDialogUtil.dismiss(getActivity());
					if (isWeixinAvilible(getActivity())) {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.tencent.mm",
								"com.tencent.mm.ui.tools.ShareToTimeLineUI");
						intent.setComponent(comp);
						ArrayList<Uri> imageUris = new ArrayList<Uri>();
						picPaths.clear();
						for (int i = 0; i < picList.size(); i++) {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								FileUtils.init();
								picPaths.add(FileUtils.getFileDir()+File.separator+"Test/" + String.valueOf(i+1)+ ".png");
							}else{
							System.out.println("0321------->>>>>null>>"+Environment
									.getExternalStorageDirectory().getPath()
									+ "/Test/" + String.valueOf(i+1) + ".png");
									picPaths.add(Environment
											.getExternalStorageDirectory()
											.getPath() + "/Test/"
											+ String.valueOf(i+1) + ".png");
							}
						}
						for (String path : picPaths) {
							File file = new File(path);
							if (file.exists()) {
								imageUris.add(FileUtils.getUriForFileUri(getActivity(), file));
							}
						}

						if (imageUris.size() != 0) {
							intent.setAction(Intent.ACTION_SEND_MULTIPLE);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, imageUris);
							intent.putExtra("Kdescription", content);
							startActivity(intent);
							FindModule.getInstance().addShare(
									new ResultHandler(HC_PRODUCT_SHARE),
									shareId);
						}
					} else {
						showText("您还未安装微信客户端");
					}
				}
			}
		}
	};
	
	
	
	
	/**
	 * Downloads one image over HttpURLConnection and decodes it in a single pass. Any exception is
	 * printed and yields null, which the numbered tasks store unchanged.
	 */
	public Bitmap GetImageInputStream(String imageurl) {
		URL url;
		HttpURLConnection connection = null;
		Bitmap bitmap = null;
		InputStream inputstream = null;
		try {
			url = new URL(imageurl);
			connection = (HttpURLConnection) url.openConnection();
			// Connect timeout in milliseconds, so 6000 means 6 seconds.
			connection.setConnectTimeout(6000); // 超时设置
			connection.setDoInput(true);
			connection.setUseCaches(false); // 设置不使用缓存
			inputstream = connection.getInputStream();
			// BitmapFactory.decodeStream returns null when the bytes are not a decodable image.
			bitmap = BitmapFactory.decodeStream(inputstream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed before the connection is disconnected, and each cleanup step
			// catches its own exception.
			if (inputstream != null) {
				try {
					inputstream.close();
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
	 * Writes the bitmap into path/imageNum.png. For example, path ".../Test" with imageNum 3 gives
	 * ".../Test/3.png".
	 */
	public void SavaImage(Bitmap bitmap, String path,int imageNum) {
		File file = new File(path);
		// mkdir creates only the last folder level, so the parent of Test has to exist already.
		if (!file.exists()) {
			file.mkdir();
		}
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(path + "/" + String.valueOf(imageNum) + ".png");
			// The output uses JPEG compression at quality 100, even though the file name ends in
			// .png.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
					fileOutputStream);
		}catch (Exception e) {
			e.printStackTrace();
			// A null bitmap throws here, after the output file was opened. Deleting it means the
			// handlers' exists check skips that picture.
			new File(path + "/" + String.valueOf(imageNum) + ".png").delete();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 判断微信是否存在 **/
	public static boolean isWeixinAvilible(Context context) {
		// Walks the full list of installed packages and returns true on the first exact name
		// match. A null list counts as not installed.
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
	 * A failed first-page load only stops the refresh indicator and keeps the current list and
	 * pageNum.
	 */
	@Override
	protected void failedHandle(Object obj, int netNum) {
		super.failedHandle(obj, netNum);
		if (netNum == GET_LIST) {
			swipeToLoadLayout.setRefreshing(false);
		} else if (netNum == GET_LIST_MORE) {
			swipeToLoadLayout.setLoadingMore(false);
			pageNum--;
		}
	}

	/**
	 * Marks the view as destroyed, so initData does not reload while first stays 1.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		first = 1;
	}

	/**
	 * Load-more callback. It hands off to onLoad, which advances the page.
	 */
	@Override
	public void onLoadMore() { onLoad();}

	/**
	 * Pull-to-refresh callback. It hands off to onFresh, which resets to page 1.
	 */
	@Override
	public void onRefresh() { onFresh(); }

	/**
	 * Turns off both indicators that are still showing when the fragment pauses, so none is left
	 * spinning on return.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.setRefreshing(false);
		}
		if (swipeToLoadLayout.isLoadingMore()) {
			swipeToLoadLayout.setLoadingMore(false);
		}
	}

	/**
	 * Attaches a new LinearLayoutManager and the current adapter, then registers this fragment for
	 * refresh and load-more. It runs after each successful first-page load.
	 */
	private void refreshViewSetting() {
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		// setOnScrollListener keeps a single listener, so each call replaces the previous one
		// instead of stacking.
		recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				// 滚动停止且已到底部时触发加载更多
				if (newState == RecyclerView.SCROLL_STATE_IDLE&& !ViewCompat.canScrollVertically(recyclerView, 1)) {
					// When scrolling stops and the list cannot move further down, this turns the
					// load-more state on through the layout.
					swipeToLoadLayout.setLoadingMore(true);
				}
			}
		});

	}
}
