/*
 * Works on the same ApiMyOrder.DataBean list and my_order_item row layout as MyOrderAdapter, but
 * getView only inflates a row or reuses one along with its ViewHolder. It sets no text, image or
 * listener, so each row shows the layout's own content. The row count follows the size of the list
 * that was passed in. The constructor logs that size once when the adapter is created.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiMyOrder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderLvAdapter extends BaseAdapter {

    private Context mContext;
    private List<ApiMyOrder.DataBean> mList = new ArrayList<>();

    public MyOrderLvAdapter(Context mContext, List<ApiMyOrder.DataBean> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
        // Calls size() directly, so this constructor needs a non-null list, even though getCount
        // accepts null.
        Logger.d("size>>>" + mList.size());
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and given a ViewHolder in its tag; a recycled row takes its holder
        // back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.my_order_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Logs on every row bind, including every scroll-driven rebind.
        Logger.d("getView>1111" + mList.size());
        return view;
    }

    /**
     * Has the same layout as MyOrderAdapter.ViewHolder: the row root plus twelve widgets found by
     * id, looked up once when a row is first inflated.
     */
    public class ViewHolder {
        public View view;
        public TextView orderno;
        public TextView orderTag;
        public ImageView orderImg;
        public TextView orderTitle;
        public TextView orderDeposit;
        public TextView orderDingjin;
        public TextView orderDispatchfee;
        public TextView orderTime;
        public TextView orderTotal;
        public LinearLayout orderCar;
        public TextView orderCancle;
        public TextView orderSure;

        public ViewHolder(View v) {
            this.view = v;
            this.orderno = view.findViewById(R.id.my_order_no);
            this.orderTag = view.findViewById(R.id.my_order_tag);
            this.orderImg = view.findViewById(R.id.my_order_img);
            this.orderTitle = view.findViewById(R.id.my_order_title);
            this.orderDeposit = view.findViewById(R.id.my_order_deposit);
            this.orderDingjin = view.findViewById(R.id.my_order_dingjin);
            this.orderDispatchfee = view.findViewById(R.id.my_order_dispatchfee);
            this.orderTime = view.findViewById(R.id.my_order_time);
            this.orderTotal = view.findViewById(R.id.my_order_total);
            this.orderCar = view.findViewById(R.id.my_order_cardetail);
            this.orderCancle = view.findViewById(R.id.my_order_cancle);
            this.orderSure = view.findViewById(R.id.my_order_sure);
        }
    }
}
