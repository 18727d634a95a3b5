/*
 * Supplies a ListView with the user's orders. Each row shows an ApiMyOrder.DataBean's order
 * number, deposit, down payment, dispatch fee, time, title, total and thumbnail, together with a
 * status tag and up to two action buttons. getView reuses rows through a ViewHolder kept in the
 * tag, then uses the order's status code to choose the tag's text and colour and what the buttons
 * do. For every status that has a case, orderCancle opens the order detail screen. orderSure is
 * either hidden or becomes a map, complaint or review button, depending on the status and the
 * complaint flag. Status codes without a case are logged and shown in an error toast.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.VehicleParticularsActivity;
import com.quavifen.zunlan.fragment5.MapActivity;
import com.quavifen.zunlan.fragment5.MyOrderDetailActivity;
import com.quavifen.zunlan.fragment5.OrderEvaActivity;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiMyOrder;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The adapter keeps the caller's list itself, not a copy; a null list gives zero rows.
     */
    private List<ApiMyOrder.DataBean> mList = null;

    public MyOrderAdapter(Context mContext, List<ApiMyOrder.DataBean> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            // my_order_item is inflated only for a new row. A recycled row comes back with its
            // ViewHolder in the tag, and the code below overwrites that holder's text fields on
            // every bind.
            view = LayoutInflater.from(mContext).inflate(R.layout.my_order_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The labelled money fields are built by string concatenation, so each value appears
        // exactly as its string conversion, after a fixed label.
        final ApiMyOrder.DataBean bean = mList.get(position);
        viewHolder.orderno.setText(bean.getOrderid());
        viewHolder.orderDeposit.setText("保证金：" + bean.getDeposit());
        viewHolder.orderDingjin.setText("定    金：" + bean.getDingjin());
        viewHolder.orderDispatchfee.setText("派车费：" + bean.getDispatchfee());
        viewHolder.orderTime.setText(bean.getAddtime());
        viewHolder.orderTitle.setText(bean.getProtitle());
        viewHolder.orderTotal.setText("总计：" + bean.getTotalprice());
        // No resize is requested, so Picasso loads the image at its decoded size and the
        // ImageView's own scale settings decide how it is displayed.
        Picasso.with(mContext)
                .load(bean.getThumbpic())
                .into(viewHolder.orderImg);

        // The click looks up the entry again by position instead of using bean. Both give the same
        // entry while the list is unchanged. The entry's id goes to VehicleParticularsActivity
        // under the "id" key.
        viewHolder.orderCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VehicleParticularsActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        // Each status case sets the tag and the buttons again, because a recycled row still shows
        // whatever the previous order set. Statuses 0, 1, 3 and 7 hide orderSure. Status 2 and
        // status 5 show it. Status 4 shows it only when comflag is 0.
        switch (bean.getStatus()) {
            case 0://待审核
                viewHolder.orderTag.setText("待审核");
                viewHolder.orderTag.setTextColor(mContext.getResources().getColor(R.color.green));
                viewHolder.orderCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.orderSure.setVisibility(View.GONE);
                viewHolder.orderCancle.setText("订单信息");
                break;
            case 1://待派车
                viewHolder.orderTag.setText("待派车");
                viewHolder.orderTag.setTextColor(mContext.getResources().getColor(R.color.green));
                viewHolder.orderCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.orderSure.setVisibility(View.GONE);
                viewHolder.orderCancle.setText("订单信息");
                break;
            // For this status, orderSure becomes a location button that opens MapActivity. It
            // passes the order number under the lowercase "orderid" key, while the detail screen
            // receives it under "orderId".
            case 2://派车中
                viewHolder.orderSure.setVisibility(View.VISIBLE);
                viewHolder.orderSure.setText("查看位置");
                viewHolder.orderSure.setBackgroundResource(R.drawable.order_btn_bg2);
                viewHolder.orderSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MapActivity.class);
                        intent.putExtra("orderid", bean.getOrderid());
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.orderSure.setTextColor(mContext.getResources().getColor(R.color._fd9055));
                viewHolder.orderCancle.setText("订单信息");
                viewHolder.orderCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        mContext.startActivity(intent);
                    }
                });


                viewHolder.orderTag.setText("派车中");
                viewHolder.orderTag.setTextColor(mContext.getResources().getColor(R.color._fd9055));
                break;
            case 3://进行中
                viewHolder.orderCancle.setText("订单信息");
                viewHolder.orderCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.orderSure.setVisibility(View.GONE);
                viewHolder.orderTag.setText("进行中");
                viewHolder.orderTag.setTextColor(mContext.getResources().getColor(R.color._f42626));
                break;
            case 4://已完成
                viewHolder.orderCancle.setText("订单信息");
                viewHolder.orderCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        mContext.startActivity(intent);
                    }
                });
                // For a completed order, a comflag of 0 shows a complaint button that opens
                // OrderEvaActivity with type 2. Any other comflag hides the button.
                if (bean.getComflag()==0){
                    viewHolder.orderSure.setVisibility(View.VISIBLE);
                    viewHolder.orderSure.setText("投诉");
                    viewHolder.orderSure.setBackgroundResource(R.drawable.order_btn_bg4);
                    viewHolder.orderSure.setTextColor(mContext.getResources().getColor(R.color._008ada));
                    viewHolder.orderSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, OrderEvaActivity.class);
                            intent.putExtra("orderId", bean.getOrderid());
                            intent.putExtra("type", 2);
                            mContext.startActivity(intent);
                        }
                    });

                }else {
                    viewHolder.orderSure.setVisibility(View.GONE);
                }

                viewHolder.orderTag.setText("已完成");
                viewHolder.orderTag.setTextColor(mContext.getResources().getColor(R.color._008ada));
                break;
            case 5://未评价
                viewHolder.orderCancle.setText("订单信息");
                viewHolder.orderCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.orderSure.setVisibility(View.VISIBLE);
                // This opens the same OrderEvaActivity as the complaint button in status 4, but
                // with type 1 instead of type 2.
                viewHolder.orderSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OrderEvaActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        intent.putExtra("type", 1);
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.orderSure.setBackgroundResource(R.drawable.order_btn_bg3);
                // The colour is parsed from a fixed hex string rather than taken from a colour
                // resource, and the tag below uses the same string.
                viewHolder.orderSure.setTextColor(Color.parseColor("#c0211b"));

                viewHolder.orderSure.setText("评价");

                viewHolder.orderTag.setText("未评价");
                viewHolder.orderTag.setTextColor(Color.parseColor("#c0211b"));
                break;
            // Status 6 has no case, so like any other value without a case it goes to default.
            case 7://已驳回
                viewHolder.orderTag.setText("已驳回");
                viewHolder.orderTag.setTextColor(mContext.getResources().getColor(R.color.gray));
                viewHolder.orderCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.orderSure.setVisibility(View.GONE);
                viewHolder.orderCancle.setText("订单信息");
                break;
            // The log line and the error toast both include the status and the order number. Both
            // are produced again each time such a row is bound, for example while the list
            // scrolls.
            default:
                Logger.d("getStatus值存在判断异常，getStatus=" + bean.getStatus() + " 订单号=" + bean.getOrderid());
                Toasty.error(mContext, "getStatus值存在判断异常，getStatus=" + bean.getStatus() + " 订单号=" + bean.getOrderid()).show();
                break;
        }
        return view;
    }

    /**
     * Caches the row's root view and the widgets found by id, once for each inflated row, so
     * getView does not repeat findViewById.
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

        /**
         * findViewById returns null for an id that is not in the inflated layout, and that field
         * then stays null for the whole life of this holder.
         */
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
