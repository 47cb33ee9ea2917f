/*
 * Lists notification messages for the user. onCreate sets the title and the RecyclerView, then
 * requests the list tagged GET_LIST. That response replaces the list, creates a new adapter and
 * attaches it. A GET_LIST_MORE response appends to the existing adapter instead.
 */
package hongbao.app.module.homePage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hongbao.app.R;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.module.homePage.adapter.NoticeAdapter;
import hongbao.app.module.homePage.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class Notice extends BaseActivity {

    /**
     * Request codes passed to ResultHandler and checked in successHandle.
     */
    public static final int GET_LIST_MORE = 1;
    public static final int GET_LIST = 0;
    private RecyclerView recyclerView;
    private NoticeAdapter adapter;
    private List<NoticeBean> adLifeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice);
        initView();
        initData();
    }

    private void initData() {
        HomePageModule.getInstance().managerNotice(new ResultHandler(GET_LIST));
    }

    private void initView() {
        setTitleContent(R.drawable.back_button,"通知消息","");
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);//使得recyclerView保持固定的大小，这样会提高RecyclerView的性能
    }

    /**
     * Sends the same request as initData; the two methods differ only in the tag, which decides
     * whether the result replaces the list or is appended to it.
     */
    private void onFresh() {
        HomePageModule.getInstance().managerNotice(new ResultHandler(GET_LIST));
    }

    private void onLoad() {
        HomePageModule.getInstance().managerNotice(new ResultHandler(GET_LIST_MORE));
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:
                adLifeList.clear();
                // The field is pointed at the response list rather than having the list copied
                // into it.
                adLifeList = (List<NoticeBean>) obj;
                adapter = new NoticeAdapter(adLifeList, this);
                refreshViewSetting();
                break;
            case GET_LIST_MORE:
                // Requires a GET_LIST response to have succeeded first, because that branch is the
                // only place the adapter is created; the result must be an ArrayList for this
                // cast.
                ArrayList<NoticeBean> listBeanMore = (ArrayList<NoticeBean>) obj;
                adapter.addData(listBeanMore);
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
    }

    private void refreshViewSetting() {
        // Sets a new layout manager and the new adapter each time a GET_LIST response arrives.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

}
