/*
 * Shows a QR code image for a constant address above a two-column grid of share targets, and
 * shares a web page to the WEIXIN or WEIXIN_CIRCLE platform when the first or second grid item is
 * tapped. onCreate first runs initContext, which finds the views, draws the code and attaches the
 * adapter with this activity as its click listener. It then runs initShares, which fills the link,
 * title, description and thumbnail fields and registers the platform credentials. ShareWeb reads
 * those fields at click time and reports success through shareListener.
 */
package com.elratro.module.manager.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.base.adapter.BaseRecyclerAdapter;
import com.elratro.common.widgets.recyclerView.ABaseGridLayoutManager;
import com.elratro.common.widgets.recyclerView.OnRecyclerViewScrollLocationListener;
import com.elratro.module.manager.adapter.SharesAdapter;
import com.elratro.module.manager.encode.EncodingHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;

public class Shares extends BaseActivity implements BaseRecyclerAdapter.OnRecyclerViewListener{
    private ABaseGridLayoutManager layoutManager;
    private SharesAdapter adapter;
    private RecyclerView recycler_view_grid;
    private TextView cancel;

    /**
     * Empty until initShares fills them at the end of onCreate; ShareWeb reads them on every
     * click.
     */
    private String mLink = "";
    private String mContent = "";
    private String mTitle = "";
    private int mPic;

    private ImageView iv_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shares);
        initContext();
        
        updateView();
        initShares();
    }
    
    private void updateView() {
        if(null != adapter) {
            recycler_view_grid.setAdapter(adapter);
        }
    }
    
    private void initContext() {
        iv_code = (ImageView) findViewById(R.id.iv_code);

        // Must follow the lookup of iv_code, because create2Code sets its bitmap on that view.
        create2Code(Constants.TWO_DIMENSION_CODE_ADDRESS);

        recycler_view_grid = (RecyclerView) findViewById(R.id.recycler_view_grid);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        onBackPressed();
			}
		});
        recycler_view_grid.setHasFixedSize(true);
        
        // A span count of 2 with vertical orientation lays the targets out in two columns.
        layoutManager = new ABaseGridLayoutManager(this, 2);
        layoutManager.setOrientation(ABaseGridLayoutManager.VERTICAL);
        // Both scroll-location callbacks are empty, so reaching the top or bottom of the grid
        // triggers nothing.
        layoutManager.setOnRecyclerViewScrollListener(recycler_view_grid, new OnRecyclerViewScrollLocationListener() {
            
            @Override
            public void onTopWhenScrollIdle(RecyclerView mRecyclerView) {
            }
            
            @Override
            public void onBottomWhenScrollIdle(RecyclerView mRecyclerView) {
            }
        });
        recycler_view_grid.setLayoutManager(layoutManager);
        adapter = new SharesAdapter();
        adapter.setOnRecyclerViewListener(this);
        recycler_view_grid.setAdapter(adapter);
    }

    /**
     * Passes the address and the argument 400 to EncodingHandler and shows the result in iv_code.
     * On WriterException or UnsupportedEncodingException it prints the trace, leaves iv_code
     * unchanged and returns null.
     */
    private Bitmap create2Code(String address){
        Bitmap bitmap = null;
        try {
            bitmap = EncodingHandler.create2Code(address, 400);
            iv_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public void onItemClick(int position) {
        // Position 0 shares to WEIXIN and 1 to WEIXIN_CIRCLE, both with the same page and
        // thumbnail; any other position does nothing.
        switch(position){
            case 0:
            	ShareWeb(mPic, SHARE_MEDIA.WEIXIN);
            	break;
            case 1:
            	ShareWeb(mPic, SHARE_MEDIA.WEIXIN_CIRCLE);
            	break;
        }

    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false reports the long press as not consumed.
        return false;
    }

    /**
     * Closes with finish directly, whereas the cancel text view's listener goes through
     * onBackPressed.
     */
    public void cancel(View view){
        finish();
    }

    private void initShares() {
        mLink = Constants.REGITER_INVITATION;
        mContent = "食源店App";
        mTitle = Constants.SHARE_CONTENT;
        mPic = R.drawable.manage_sl_share;
		// The platform credentials are registered only when the app id constant is non-empty;
		// otherwise no platform config is set here.
		if (Constants.SHARE_WX_APP_ID.length() > 0) {
			//配置微信
			String appID = Constants.SHARE_WX_APP_ID;
			String appSecret = Constants.SHARE_WX_APP_SECRET;
			PlatformConfig.setWeixin(appID, appSecret);
		}
        
    }
    
	/**
	 * Only onResult acts, showing a success message; start, error and cancel are ignored.
	 */
	UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			//分享开始的回调
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			showText("分享成功");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	};

    /**
     * 分享微页面
     * @param resid
     */
   	private void ShareWeb(int resid, SHARE_MEDIA media){

		// Builds a page for mLink with the drawable as thumbnail, then sends it through
		// ShareAction to the given platform with shareListener as callback.
		UMImage thumb =  new UMImage(this, resid);
		UMWeb web = new UMWeb(mLink);
		web.setThumb(thumb);  //缩略图
		web.setDescription(mContent);//描述
		web.setTitle(mTitle);//标题

		new ShareAction(Shares.this).withMedia(web).setPlatform(media).setCallback(shareListener).share();
   	}
}
