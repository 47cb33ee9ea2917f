/*
 * Shows one supply item passed in as a FindBean under the "bean" extra: its pictures fill a
 * ListView, and a footer below them shows title, sales count, both prices and a sold-out mark. The
 * bottom buttons either call the seller through a confirm dialog that first asks for the
 * CALL_PHONE permission, or, when stock is above zero, open HalfSizeDetail with the same bean. An
 * address branch starts AddressList for a result, and onActivityResult hands the chosen address,
 * or null, to setAddress. failedHandle makes both purchase buttons clickable and focusable again.
 */
package com.elratro.module.theAgriculturalUnion.supplyOfGoods.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.find.activity.HalfSizeDetail;
import com.elratro.module.find.adapter.FindDetailAdapter;
import com.elratro.module.find.bean.FindBean;

import java.text.DecimalFormat;

public class SupplyDetail extends BaseActivity implements View.OnClickListener{

    private ListView listView;
    private FindDetailAdapter adapter;
    private View footer;
    private FindBean sendFlashDetailBean;
    private TextView tv_title;
    private TextView tv_sale_num;
    private TextView tv_price;
    private TextView tv_get_price;
    private LinearLayout custom,ll_single,ll_all;
    private ImageView iv_finish;
    private TextView tv_single_price;
    private TextView tv_all_price;

    /**
     * Request code for the CALL_PHONE permission request; TO_SELECT_ADDRESS is the request code
     * for the AddressList result, and the two come back through separate callbacks.
     */
    public static final int REQUEST_CODE=0;
    private static final int TO_SELECT_ADDRESS = 0x1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supply_detail);
        // initView must run first, because initData and initHeadView write into views it looks up,
        // such as tv_single_price.
        initView();
        initData();
    }
    private void initData() {
        // A "bean" extra is a precondition: every later step reads sendFlashDetailBean.
        sendFlashDetailBean = (FindBean) getIntent().getSerializableExtra("bean");//解析bean对象
        adapter = new FindDetailAdapter(sendFlashDetailBean.getPicList(), this);
        listView.setAdapter(adapter);
        initHeadView();
    }
    private void initView() {
        setTitleContent(R.drawable.back_button,"详情","");//1.左 iv_back 2.名称 3.右 iv_four
        listView=(ListView)findViewById(R.id.list_view);
        custom=(LinearLayout)findViewById(R.id.ll_custom);
        ll_single=(LinearLayout)findViewById(R.id.ll_single);
        ll_all=(LinearLayout)findViewById(R.id.ll_all);
        tv_single_price=(TextView)findViewById(R.id.tv_single_price);
        tv_all_price=(TextView)findViewById(R.id.tv_all_price);
        custom.setOnClickListener(this);
        ll_single.setOnClickListener(this);
        ll_all.setOnClickListener(this);
    }
    //更改底部内容
    private void initHeadView() {
        //加载布局为一个视图
        footer = getLayoutInflater().inflate(R.layout.supply_detail_footer, null);
        tv_title=(TextView)footer.findViewById(R.id.tv_title);
        tv_sale_num=(TextView)footer.findViewById(R.id.tv_sale_num);
        tv_price=(TextView)footer.findViewById(R.id.tv_price);
        tv_get_price=(TextView)footer.findViewById(R.id.tv_get_price);
        iv_finish=(ImageView)footer.findViewById(R.id.iv_finish);
        listView.addFooterView(footer);//显示底部内容
        tv_title.setText(sendFlashDetailBean.getContent());
        tv_sale_num.setText(sendFlashDetailBean.getSaleNum());
        // Price strings are parsed and shown with two decimals, so "12.5" becomes "￥12.50"; both
        // price fields must hold numbers.
        tv_price.setText("￥"+new DecimalFormat("0.00").format(Double.parseDouble(sendFlashDetailBean.getPrice())));
        tv_get_price.setText("￥"+new DecimalFormat("0.00").format(Double.parseDouble(sendFlashDetailBean.getSinglePrice())));
        // Stock is parsed as an int here: "3" hides the sold-out image, while null, "0" or a
        // negative count shows it.
        if (sendFlashDetailBean.getKcNum()!=null&& Integer.parseInt(sendFlashDetailBean.getKcNum())>0){
            iv_finish.setVisibility(View.GONE);
        }else{
            iv_finish.setVisibility(View.VISIBLE);
        }
        // The bottom bar shows the raw price strings unformatted, so "12.5" appears as "￥12.5"
        // there.
        tv_single_price.setText("￥"+ sendFlashDetailBean.getSinglePrice());
        tv_all_price.setText("￥"+sendFlashDetailBean.getPrice());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_custom:
                // A null phone makes the empty check pass but fails the null check, so it reaches
                // the else branch too.
                if (!"".equals(sendFlashDetailBean.getPhone())&&sendFlashDetailBean.getPhone()!=null){//弹出拨打电话对话框
                    callPhone(sendFlashDetailBean.getPhone());
                }else{
                    showText("该商家暂未开通电话");
                }
                break;
            case R.id.ll_single://半件
                // A non-null stock count must parse as a number here. Both the 半件 and the 整件 buttons open
                // HalfSizeDetail with the same bean.
                if(sendFlashDetailBean.getKcNum()!=null&&Double.parseDouble(sendFlashDetailBean.getKcNum())>0){//有库存时跳转
                    Intent intent1 = new Intent(this, HalfSizeDetail.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", sendFlashDetailBean);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }else{
                    showText("已售罄");
                }
                break;
            case R.id.ll_all://整件
                // Same stock rule as the half-piece button: parsed as a double, and only a count
                // above zero opens the detail screen.
                if(sendFlashDetailBean.getKcNum()!=null&&Double.parseDouble(sendFlashDetailBean.getKcNum())>0){//有库存时跳转
                    Intent intent2 = new Intent(this, HalfSizeDetail.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", sendFlashDetailBean);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                }else{
                    showText("已售罄");
                }
                break;
            case R.id.ll_address_select://去选择地址
                Intent intent = new Intent(SupplyDetail.this, AddressList.class);
                // AddressList gets from=3 and ifAddress=0 plus the id and serstationId this
                // activity was started with; the result returns to onActivityResult under
                // TO_SELECT_ADDRESS.
                intent.putExtra("from",3);//地址跳过来的标志
                intent.putExtra("ifAddress",0);
                intent.putExtra("id",getIntent().getStringExtra("id"));
                intent.putExtra("serstationId",getIntent().getStringExtra("serstationId"));
                startActivityForResult(intent, TO_SELECT_ADDRESS);//去选择地址
                break;
            default:
                break;
        }
    }
    //拨打电话
    private void callPhone(final String tel) {
        // A null or empty number opens no dialog.
        if(tel!=null&& !TextUtils.isEmpty(tel)){
            new DialogCommon(this).setMessage(tel).setTitle("拨打电话").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                @Override
                public void okClick(DialogCommon dialog) {
                    if(tel!=null){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));//调用拨打电话的主activity，拨打电话
                        //判断permission
                        if (ActivityCompat.checkSelfPermission(SupplyDetail.this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(SupplyDetail.this,Manifest.permission.CALL_PHONE)){
                                ActivityCompat.requestPermissions(SupplyDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                            }else{
                                ActivityCompat.requestPermissions(SupplyDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                            }
                            return;
                        }else {
                            startActivity(intent);//执行这一行必须先上面 先有权限
                        }
                    }
                    // Reached only after startActivity; the permission-request path returned
                    // above.
                    dialog.dismiss();
                }

                @Override
                public void cancelClick(DialogCommon dialog) {
                    dialog.dismiss();
                }
            }).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        // A grant does not place the call by itself.
        switch (requestCode) {
            case REQUEST_CODE:
                // Only the first result is read, since a single permission was requested; the
                // granted branch takes no action.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
    }
    //失败反回数据
    @Override
    protected void failedHandle(Object obj, int netNum) {
        // Restores click and focus on both purchase buttons.
        ll_all.setClickable(true);
        ll_single.setFocusable(true);
        ll_single.setClickable(true);
        ll_all.setFocusable(true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_SELECT_ADDRESS) {//去选择地址
            // Cancelled and other result codes leave the address untouched.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // status defaults to 0 when absent, which leads to setAddress(null).
                    int status = data.getIntExtra("status", 0);
                    // A positive status with a null address calls neither initAddress nor
                    // setAddress.
                    if (status > 0) {
                        AddressListBean adrs= (AddressListBean) data.getSerializableExtra("address");//解析一个bean对象
                        if(adrs!=null){
                            // initAddress reads the same "address" extra again and passes it to
                            // setAddress.
                            initAddress(data);//地址
                        }
                    }else{
                        setAddress(null);
                    }
                    break;

                default:
                    break;
            }
        }
    }
    private void initAddress(Intent data) {
        AddressListBean adrs= (AddressListBean) data.getSerializableExtra("address");//解析一个bean对象
        setAddress(adrs);
    }
    private void setAddress(AddressListBean adrs) {
    }
}
