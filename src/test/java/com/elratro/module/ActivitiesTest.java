/*
 * Reads every activity the app's manifest declares and launches each one in turn under
 * Robolectric, with a fresh backend started before the test and stopped after it. Screens that
 * read extras get a prepared Bundle, looked up by the activity's fully qualified class name. Each
 * launch runs the lifecycle through setup and then drains the main looper. Any throwable is caught
 * and recorded, so one broken screen does not hide the rest, and the test fails once at the end
 * with every trimmed trace.
 */
package com.elratro.module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.elratro.module.find.bean.FindBean;
import com.elratro.module.homePage.bean.EvaluateListBean;
import com.elratro.module.homePage.bean.SendFlashDetailBean;
import com.elratro.module.homePage.bean.ShopCartListBean;
import com.elratro.module.manager.bean.CommunityMerchantsBean;
import com.elratro.module.readNewspaper.bean.ReadNewspaperBean;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Collections;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every activity the manifest declares opens, with the extras its opener passes where it needs them. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A new backend is started for each test and stopped in tearDown, so no backend state
        // carries from one test to the next.
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static <T> T bean(Class<T> type, String json) {
        // The JSON strings here use single quotes and unquoted names, which Gson's lenient reading
        // in fromJson(String) accepts.
        return new Gson().fromJson(json, type);
    }

    private static <T extends Serializable> ArrayList<T> list(T item) {
        // Wraps the single item in an ArrayList, which is Serializable, so Bundle.putSerializable
        // can carry it.
        return new ArrayList<>(Collections.singletonList(item));
    }

    //the extras that each screen's opener passes, for the screens that need them
    private static Map<String, Bundle> extras() {
        FindBean find = bean(FindBean.class, "{id:'7',content:'土鸡蛋',price:'30',singlePrice:'35',num:'1',saleNum:'3',"
                + "kcNum:'50',minNum:2,picList:[{pic:'a.jpg'}],cateList:[{categoryName:'一箱'}],supPicList:[],"
                + "supplier:{uname:'王农场',pic:'b.jpg',serverStatus:'0',source:'顺义',reason:'散养',money:'100'}}");
        SendFlashDetailBean product = bean(SendFlashDetailBean.class, "{id:'3',title:'大米',price:50,pref_price:45,num:'20',"
                + "sale_num:'4',cate:'5kg',pic:'p.jpg',storeName:'惠民店',storePic:'s.jpg',"
                + "picList:[{pic:'d.jpg',description:'产地直供'}],picMainList:[{pic:'m.jpg'}],evaluateList:[]}");
        ShopCartAllListBean.CartListBean line = bean(ShopCartAllListBean.CartListBean.class,
                "{id:'1',productId:'3',num:'2',cate:'5kg',product:{pic:'p.jpg',title:'大米',price:'50',sermanagerId:'1'}}");
        ShopCartListBean stationLine = bean(ShopCartListBean.class,
                "{id:'1',productId:'3',num:'2',cate:'5kg',product:{pic:'p.jpg',title:'大米',price:'50',sermanagerId:'1'}}");
        Map<String, Bundle> extras = new HashMap<>();
        Bundle findExtras = new Bundle();
        findExtras.putSerializable("bean", find);
        findExtras.putSerializable("list", list(new FindBean.PicListBean()));
        findExtras.putString("id", "7");
        findExtras.putString("num", "2");
        findExtras.putString("cate", "一箱");
        for (String screen : new String[]{"find.activity.EssentialInformation", "find.activity.FindListPicView",
                "find.activity.FindPayOrder", "find.activity.HalfSizeDetail", "theAgriculturalUnion.supplyOfGoods.activity.SupplyDetail"}) {
            // One Bundle object is shared by five screens, which is fine because Intent.putExtras
            // copies its mappings into each intent. The key has to match ActivityInfo.name
            // exactly, or the screen opens with no extras.
            extras.put("com.elratro.module." + screen, findExtras);
        }
        Bundle productExtras = new Bundle();
        productExtras.putSerializable("bean", product);
        productExtras.putString("id", "3");
        productExtras.putString("num", "1");
        productExtras.putString("cate", "5kg");
        for (String screen : new String[]{"ExchangeShop", "GroupHalfSize", "GroupPayOrder", "PayOrder"}) {
            extras.put("com.elratro.module.homePage.activity." + screen, productExtras);
        }
        Bundle cart = new Bundle();
        cart.putSerializable("bean", list(line));
        // The cart values end with a comma, one entry per cart line, so this describes a cart with
        // a single line: product 3, quantity 2, size 5kg.
        cart.putString("id", "3,");
        cart.putString("num", "2,");
        cart.putString("cate", "5kg,");
        cart.putString("orderPrice", "100.00");
        cart.putString("sermanagerId", "1,");
        extras.put("com.elratro.module.homePage.activity.ShopCartAllPayOrder", cart);
        // Copies the cart's strings, then replaces "bean" with a ShopCartListBean list, so the two
        // pay-order screens differ only in the type of cart line. The original cart Bundle keeps
        // its ShopCartAllListBean list.
        Bundle stationCart = new Bundle(cart);
        stationCart.putSerializable("bean", list(stationLine));
        extras.put("com.elratro.module.homePage.activity.ShopCartPayOrder", stationCart);
        Bundle reviews = new Bundle();
        reviews.putSerializable("listBean", list(bean(EvaluateListBean.class, "{nickname:'张',content:'好',evaPic:'',time:'2026-12-01'}")));
        extras.put("com.elratro.module.homePage.activity.ValuateList", reviews);
        Bundle community = new Bundle();
        community.putString("id", "1");
        community.putString("communityId", "1");
        community.putString("pic", "c.jpg");
        community.putString("title", "惠民社区");
        extras.put("com.elratro.module.homePage.activity.WisdomCommunityDetail", community);
        Bundle merchant = new Bundle();
        merchant.putSerializable("bean", bean(CommunityMerchantsBean.class, "{id:'1',mobile:'13800138000',adTitle:'修鞋',adPic:''}"));
        extras.put("com.elratro.module.manager.activity.CommunityMerchantsDetail", merchant);
        Bundle topic = new Bundle();
        topic.putSerializable("bean", bean(ReadNewspaperBean.TopicListBean.class, "{id:'5',title:'社区新闻',pic:''}"));
        extras.put("com.elratro.module.readNewspaper.activity.ReadNewspaperShare", topic);
        return extras;
    }

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.elratro", PackageManager.GET_ACTIVITIES).activities;
        // Checks that the manifest was actually read, since an empty or near-empty list would let
        // the loop pass without testing anything.
        assertTrue(activities.length > 60);
        Map<String, Bundle> extras = extras();
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName("com.elratro", info.name);
            if (extras.containsKey(info.name)) {
                // Screens with no entry in the map are opened with a bare explicit intent.
                intent.putExtras(extras.get(info.name));
            }
            try {
                // asSubclass throws if a declared name is not an Activity, and that failure is
                // recorded the same way as a crash during the lifecycle.
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                        .setup().get();
                // Runs tasks posted to the main looper during startup, so crashes in deferred work
                // are thrown inside this try and are not missed.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                // Cuts the trace at the first Robolectric frame. What remains is the activity
                // name, the exception message and the app frames, for example "X:
                // java.lang.NullPointerException … at X.onCreate".
                failed.add(info.name + ": " + trace.toString().split("\n\tat org.robolectric")[0]);
            }
        }
        // Failures are joined with blank lines into the assertion message, so a single run lists
        // every broken screen.
        assertEquals(String.join("\n\n", failed), 0, failed.size());
    }
}
