/*
 * Splash step shown after Welcome: it closes Welcome, then on every resume checks the network. If
 * the network is up, UserModule.productIfTo posts a reply to the handler; otherwise, or on FAILED,
 * it shows a retry panel with a settings button and a reload button. SUCCESS stores INIT_NUM,
 * plays a frame animation and opens MainActivity without a transition. The static instance exposes
 * the running screen and is cleared on destroy.
 */
package com.elratro.module.splash;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.utils.NetworkUtil;
import com.elratro.module.main.MainActivity;

public class Transfer extends Activity implements View.OnClickListener {
    public static final int SUCCESS = 1;
    public static final int FAILED = 2;

    private ImageView iv_move;
    private ImageView iv_null;
    private LinearLayout ll_set_network;
    private LinearLayout rl_move;
    private Button open_network, again_refresh;
    private TextView tv_message;
    /**
     * Picks what the two buttons do: 0 means open settings or recheck the network, any other value
     * retries the request directly. It is reset to 0 each time the no-network panel shows.
     */
    private int locationFailed = 0;
    public static Transfer instance;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Finishing Welcome removes it from the back stack, so pressing back here does not return
        // to it.
        if (Welcome.instance != null) {//关闭上个页面
            Welcome.instance.finish();
        }
        setContentView(R.layout.splash_transfer);
        ll_set_network = findViewById(R.id.ll_set_network);
        iv_null = findViewById(R.id.iv_null);
        open_network = findViewById(R.id.open_network);
        again_refresh = findViewById(R.id.again_refresh);
        tv_message = findViewById(R.id.tv_message);
        iv_move = findViewById(R.id.iv_move);
        rl_move = findViewById(R.id.rl_move);
        open_network.setOnClickListener(this);
        again_refresh.setOnClickListener(this);
        iv_move.setImageResource(R.drawable.welcome_animal);
        // The cast needs welcome_animal to be an animation-list drawable, or it throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) iv_move.getDrawable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from system settings with the network enabled starts
        // the request without a tap.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ll_set_network.setVisibility(View.GONE);
            initData();
        } else {
            ll_set_network.setVisibility(View.VISIBLE);
            tv_message.setText("网络未连接~请联网使用~");
            open_network.setText("去  设  置");
            open_network.setVisibility(View.VISIBLE);
            iv_null.setImageResource(R.drawable.project_no_network);
            again_refresh.setVisibility(View.VISIBLE);
            again_refresh.setText("重新加载");
            locationFailed = 0;
        }
    }

    // Asks whether the find entry shows; SUCCESS sets INIT_NUM, plays the animation and after
    // 1800 ms message 6 opens MainActivity.
    private void initData() {
        UserModule.getInstance().productIfTo(handler);
    }

    /**
     * Created during field initialisation, so it uses the looper of the thread that builds the
     * activity and handles replies there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    // obj must be an Integer; a null obj throws on unboxing. A value of 1 gives
                    // INIT_NUM 5, and any other value gives 4.
                    int ifShowFind = (int) msg.obj;
                    if (ifShowFind == 1) {
                        Constants.INIT_NUM = 5;
                    } else {
                        Constants.INIT_NUM = 4;
                    }
                    rl_move.setVisibility(View.VISIBLE);
                    animationDrawable.start();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 6;
                            handler.sendMessage(msg);
                        }
                    }, 1800);
                    break;
                // Hides the settings button, so only the refresh button remains; locationFailed is
                // left as it was.
                case FAILED:
                    ll_set_network.setVisibility(View.VISIBLE);
                    tv_message.setText("网络开小差~");
                    open_network.setVisibility(View.GONE);
                    open_network.setText("设置网络");
                    iv_null.setImageResource(R.drawable.project_no_network);
                    again_refresh.setVisibility(View.VISIBLE);
                    again_refresh.setText("刷新试试");
                    break;
                // Shows the image and runs the entrance animation with type 1, which schedules
                // message 5.
                case 4:
                    iv_move.setVisibility(View.VISIBLE);
                    startAnimal(iv_move, 1000, 1);
                    break;
                // Messages 5 and 6 both start MainActivity with no transition, but Transfer is not
                // finished here.
                case 5:
                    startActivity(new Intent(Transfer.this, MainActivity.class));
                    overridePendingTransition(0, 0);
                    break;
                case 6:
                    startActivity(new Intent(Transfer.this, MainActivity.class));
                    overridePendingTransition(0, 0);
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        // Suppresses the transition animation when this screen leaves the foreground.
        overridePendingTransition(0, 0);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer Transfer created before this one is
        // destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * fadeAnim holds alpha at 0 for 500 ms, then appearAnim fades in over 500 ms while both scales
     * grow from 0.5 to 1 over duriation. With duriation 1000, the fade ends at 1000 ms and the
     * scaling at 1500 ms. That matches the 1500 ms delay before message 5 for any type other than
     * 0; type 0 instead posts message 4 after 1000 ms.
     */
    private void startAnimal(View view, long duriation, final int type) {
        ObjectAnimator ScaleAnim1 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
        ScaleAnim1.setDuration(duriation);
        ScaleAnim1.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator ScaleAnim2 = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
        ScaleAnim2.setDuration(duriation);
        ScaleAnim2.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 0f);
        fadeAnim.setDuration(500);
        ObjectAnimator appearAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        appearAnim.setDuration(500);
        appearAnim.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(appearAnim).with(ScaleAnim1);
        animationSet.play(appearAnim).with(ScaleAnim2);
        animationSet.play(fadeAnim).before(appearAnim);
        animationSet.start();
        if (type == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
            }, 1000);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 5;
                    handler.sendMessage(msg);
                }
            }, 1500);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_network:
                // While locationFailed is 0 this button opens network settings, and onResume
                // rechecks on return; otherwise it resends the request.
                if (locationFailed == 0) {
                    NetworkUtil.setNetworkMethod(this);
                } else {
                    initData();
                }
                break;
            case R.id.again_refresh:
                if (locationFailed == 0) {
                    // Repeats the onResume check, so a tap without network redraws the same panel
                    // instead of sending a request.
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        ll_set_network.setVisibility(View.GONE);
                        initData();
                    } else {
                        ll_set_network.setVisibility(View.VISIBLE);
                        tv_message.setText("网络未连接~请联网使用~");
                        open_network.setText("去  设  置");
                        open_network.setVisibility(View.VISIBLE);
                        iv_null.setImageResource(R.drawable.project_no_network);
                        again_refresh.setVisibility(View.VISIBLE);
                        again_refresh.setText("重新加载");
                        locationFailed = 0;
                    }
                } else {
                    initData();
                }
                break;
        }
    }
}
