/*
 * Drives the shopping cart RecyclerView: each row binds a cart bean's image, title, price, cate
 * and editable count. The + and − buttons, or Enter in the count field, rewrite the count in
 * dataList and in the selected copy if there is one, then ask the hosting ShopCart activity to
 * refresh its totals and call updateShopCartNum. In edit mode a select area toggles rows in
 * selectMap, keyed by position, and keeps ShopCart's choose-all state in step with it. freshList,
 * chooseAll, delSelect and getSelectIds all work on that map, so its keys must stay aligned with
 * dataList positions. The context is cast to ShopCart throughout, so it must be one.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.homePage.activity.ShopCart;
import com.elratro.module.homePage.bean.ShopCartListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopCartListAdapter extends RecyclerView.Adapter<ShopCartListAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    /**
     * Only decides whether bind shows the select area.
     */
    private boolean isEdit ;
    /**
     * Stays null until setOnItemClickListener runs; until then row clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    public List<ShopCartListBean> dataList = new ArrayList<ShopCartListBean>();
    private Context context;
    private DisplayImageOptions options;
    /**
     * Selected rows, keyed by adapter position. Keys are shifted when a single row is removed.
     * hashMap holds per-position count text that overrides the bean's num when present.
     */
    public HashMap<Integer,ShopCartListBean> selectMap = new HashMap<Integer,ShopCartListBean>();
    public HashMap<Integer,String> hashMap = new HashMap<Integer,String>();
    /**
     * Latest text typed into any count field. It is shared by all rows, so Enter reads the row's
     * own field instead.
     */
    private String edittable ;
    /**
     * Keeps the caller's list itself, so addData, freshList and delSelect change that same list.
     */
    public ShopCartListAdapter(List<ShopCartListBean> list, Context context) {
        this.dataList = list;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Swaps the list reference but leaves selectMap and hashMap untouched, so their position keys
     * then point at the new list's rows.
     */
    public void setData(List<ShopCartListBean> list) {
        this.dataList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list; with the constructor's list, this also grows the caller's list.
     */
    public void addData(List<ShopCartListBean> list) {
        this.dataList.addAll(list);
        this.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        // The tag is the Integer position written at the end of onBindViewHolder, unboxed by the
        // cast.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself; the adapter is the
        // click listener of every row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_cart_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        v.setOnClickListener(ShopCartListAdapter.this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position) {
        // getItem returns null past the end. Any exception while binding, including the null case,
        // is printed and the remaining bind steps are skipped, but the tag at the end is still
        // set.
        final ShopCartListBean item = getItem(position);
        try {
            final ShopCartListBean bean = item;
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+bean.getProduct().getPic(), holder.iv_img,
                    ImageLoaderUtils.createRGBOptions(R.drawable.default_loading_img));
            holder.name.setText(bean.getProduct().getTitle());
            holder.price.setText("¥"+bean.getProduct().getPrice());
            holder.old_price.setText("种类:"+bean.getCate());
            holder.tv_count.setText(bean.getNum());

            // A watcher is added on every bind and copies the text into edittable after each
            // change.
            holder.tv_count.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void afterTextChanged(Editable s) {
                    edittable = "";
                    edittable = s.toString();
                }
            });

            // A stored override replaces the bean's count; this setText also fires the watcher
            // above.
            if (hashMap.get(position) != null) {
                holder.tv_count.setText(hashMap.get(position));
            }

            // The Enter handler is installed at bind and again when the count field is tapped.
            UpdateShopCartNumListener numListener = new UpdateShopCartNumListener(holder.tv_count, bean,position);
            holder.tv_count.setOnClickListener(numListener);
            numListener.onClick(holder.tv_count);
            // The add and subtract listeners are rebuilt on each bind and capture this row's bean
            // and position.
            holder.btn_add.setOnClickListener(new UpdateShopCartAddListener(bean, position));
            holder.btn_submit.setOnClickListener(new UpdateShopCartListener(bean,position));

            if (isEdit) {
                holder.ll_select_area.setVisibility(View.VISIBLE);
            } else {
                holder.ll_select_area.setVisibility(View.GONE);
            }

            // The check icon mirrors selectMap, which is why the click handler below calls
            // notifyDataSetChanged after changing the map.
            if (selectMap.containsKey(position)) {
                holder.select.setBackgroundResource(R.drawable.project_pay_check);
            } else {
                holder.select.setBackgroundResource(R.drawable.project_pay_uncheck);
            }

            holder.ll_select_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles using the bound position as key. Example: with 3 rows and two
                    // selected, selecting the third makes selectMap.size() 3, equal to
                    // dataList.size(), so ShopCart's choose-all turns on; deselecting any row
                    // turns it off again.
                    if(selectMap.containsKey(position)){
                        selectMap.remove(position);
                    }else{
                        selectMap.put(position,bean);
                    }

                    ((ShopCart)context).freshBottomData();
                    if (selectMap.size() == dataList.size()) {
                        ((ShopCart)context).freshChooseAll(true);
                        ((ShopCart)context).isAll = true;
                    } else {
                        ((ShopCart)context).freshChooseAll(false);
                        ((ShopCart)context).isAll = false;
                    }
                    notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try so that onClick can read the position even if binding failed.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Positions at or past the end give null instead of throwing; a negative position still
     * throws.
     */
    public ShopCartListBean getItem(int position) {
        return position < dataList.size() ? dataList.get(position) : null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView iv_img;
        public TextView name;
        public TextView price;
        public ImageButton btn_add;
        public ImageButton btn_submit;
        public TextView old_price;
        public EditText tv_count;
        public LinearLayout ll_select_area;
        public ImageView select;

        /**
         * With isItem true every child view is looked up; with false the fields stay null.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                iv_img = (CircleImageView) view.findViewById(R.id.img_icon);
                iv_img.setIsCircle(false);
                iv_img.setRoundRect(5);
                name = (TextView) view.findViewById(R.id.tv_title);
                price = (TextView) view.findViewById(R.id.tv_price);
                btn_add = (ImageButton) view.findViewById(R.id.button_in);
                btn_submit = (ImageButton) view.findViewById(R.id.button_out);
                old_price= (TextView) view.findViewById(R.id.tv_old_price);
                tv_count = (EditText) view.findViewById(R.id.tv_count);
                ll_select_area = (LinearLayout) view.findViewById(R.id.ll_select_area);
                select = (ImageView) view.findViewById(R.id.iv_select);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag; rows change visibility on their next bind, so the adapter needs a
     * refresh before the change shows.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Index of the row that freshList removes; it has to be set before freshList is called.
     */
    public int delposition;
    /**
     * Drops the removed row's key and moves every later key down by one before removing the row.
     * Example: keys {0,2,3} with delposition 2 become {0,2}, where 2 now holds the bean that was
     * at 3. Choose-all becomes true only when the list is non-empty and every remaining row is
     * selected.
     */
    public void freshList() {
        HashMap<Integer,ShopCartListBean> shifted = new HashMap<Integer,ShopCartListBean>();
        for (Map.Entry<Integer, ShopCartListBean> e : selectMap.entrySet()) {
            if (e.getKey() < delposition) {
                shifted.put(e.getKey(), e.getValue());
            } else if (e.getKey() > delposition) {
                shifted.put(e.getKey() - 1, e.getValue());
            }
        }
        selectMap.clear();
        selectMap.putAll(shifted);
        // remove(int) removes by index; the keys were shifted first, so map and list agree
        // afterwards.
        dataList.remove(delposition);
        boolean all = !dataList.isEmpty() && selectMap.size() == dataList.size();
        ((ShopCart)context).freshBottomData();
        ((ShopCart)context).freshChooseAll(all);
        ((ShopCart)context).isAll = all;
        notifyDataSetChanged();
    }

    /**
     * false leaves the selection empty; true selects each index from 0 to size-1 with its bean.
     */
    public void chooseAll(boolean isAll) {
        selectMap.clear();
        if(isAll){
            for (int i = 0; i < dataList.size(); i++) {
                selectMap.put(i,dataList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the selected bean ids with commas and cuts the trailing one: ids 5 and 9 give "5,9,"
     * and then "5,9". The HashMap's iteration order decides the id order, not the row order. With
     * no selection s is empty and substring(0, -1) throws, so at least one row has to be selected.
     */
    public String getSelectIds() {
        Iterator<Map.Entry<Integer, ShopCartListBean>> iter = selectMap.entrySet().iterator();
        String s = "";
        while (iter.hasNext()) {
            Map.Entry<Integer, ShopCartListBean> e = iter.next();
            ShopCartListBean bean = e.getValue();
            s += bean.getId() + ",";
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Does not redraw; delSelect redraws after calling it.
     */
    public void clearSelect() {
        selectMap.clear();
    }

    /**
     * Removes each bean as an object through equals rather than by index, so no key shifting is
     * needed before the selection is cleared.
     */
    public void delSelect() {
        Iterator<Map.Entry<Integer, ShopCartListBean>> iter = selectMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, ShopCartListBean> e = iter.next();
            ShopCartListBean bean = e.getValue();
            dataList.remove(bean);
        }
        clearSelect();
        notifyDataSetChanged();
    }

    /**
     * Installs the Enter handler on the row's EditText; setOnKeyListener replaces any handler left
     * by an earlier bind of that view.
     */
    private class UpdateShopCartNumListener implements View.OnClickListener {
        private ShopCartListBean bean;
        private int position;
        private EditText editText;
        public UpdateShopCartNumListener(EditText editText,ShopCartListBean bean, int position) {
            super();
            this.bean = bean;
            this.position = position;
            this.editText = editText;
        }

        private String num;
        @Override
        public void onClick(View v) {
            // 按下回车键时提交输入的数量
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Acting only on ACTION_DOWN keeps a single Enter press from submitting
                        // twice, once for key-down and once for key-up.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                            }
                            // Empty or non-numeric text counts as 0.
                            // Only values of 1 or more are stored.
                            String typed = editText.getText().toString();
                            // Example: "3" stores "3"; "0", or "99999999999", which overflows int
                            // and fails to parse, shows the toast and changes nothing. The typed
                            // text is stored as entered, so "03" is saved as "03".
                            int typedNum;
                            try {
                                typedNum = Integer.parseInt(typed);
                            } catch (NumberFormatException e) {
                                typedNum = 0;
                            }
                            if (typedNum>=1) {
                                dataList.get(position).setNum(typed);
                                num = dataList.get(position).getNum();
                                // The bottom-data refresh runs only when this row is in the
                                // selection.
                                if (selectMap.containsKey(position)) {
                                    selectMap.get(position).setNum(typed);
                                    num = selectMap.get(position).getNum();
                                    ((ShopCart)context).freshBottomData();
                                }
                                notifyDataSetChanged();
                                ((ShopCart) context).updateShopCartNum(bean.getId(),bean.getNum(),bean.getCate());
                            }else{
                                Toast.makeText(context,"数量不能小于1",Toast.LENGTH_SHORT).show();
                            }
                            // Returning true consumes Enter; other keys return false and reach the
                            // EditText as usual.
                            return true;
                        } else {
                            return false;
                        }
                }
            });
        }
    }

    /**
     * Raises the count by one and sends it to ShopCart; the bean's num has to parse as an int, or
     * parseInt throws.
     */
    private class UpdateShopCartAddListener implements View.OnClickListener {
        private ShopCartListBean bean;
        private int position;
        public UpdateShopCartAddListener(ShopCartListBean bean, int position) {
            super();
            this.bean = bean;
            this.position = position;
        }

        private String num;
        @Override
        public void onClick(View v) {
            // Example: num "2" becomes "3" in dataList and, when the row is selected, in its
            // selectMap entry too.
            int count_num = Integer.parseInt(bean.getNum());
            count_num++;
            dataList.get(position).setNum(""+count_num);
            num = dataList.get(position).getNum();
            if (selectMap.containsKey(position)) {
                selectMap.get(position).setNum(""+count_num);
                num = selectMap.get(position).getNum();
                ((ShopCart)context).freshBottomData();
            }
            notifyDataSetChanged();
            System.out.println("0321------->>>>>"+num);
            ((ShopCart) context).updateShopCartNum(bean.getId(),bean.getNum(),bean.getCate());
        }
    }

    /**
     *减少商品数量的监听事件
     *
     */
    private class UpdateShopCartListener implements View.OnClickListener {
        private ShopCartListBean bean;
        private int position;
        public UpdateShopCartListener(ShopCartListBean bean, int position) {
            super();
            this.bean = bean;
            this.position = position;
        }

        private String num;
        @Override
        public void onClick(View v) {
            // A count of 1 only shows the toast; otherwise a value such as "4" becomes "3" in the
            // row and in its selected entry.
            int count_num = Integer.parseInt(bean.getNum());
            if(count_num == 1){
                Toast.makeText(context,"数量不能小于1",Toast.LENGTH_SHORT).show();
            }else{
                count_num--;
                dataList.get(position).setNum(""+count_num);
                num = dataList.get(position).getNum();
                if (selectMap.containsKey(position)) {
                    selectMap.get(position).setNum(""+count_num);
                    num = selectMap.get(position).getNum();
                    ((ShopCart)context).freshBottomData();
                }
                // Unlike the add listener, the server update sends num, the value read back after
                // the write, instead of bean.getNum().
                notifyDataSetChanged();
                ((ShopCart) context).updateShopCartNum(bean.getId(),num,bean.getCate());
            }

        }
    }
}
