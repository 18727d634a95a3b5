/*
 * Shows the details of one order. The order id comes from the Intent's "orderId" extra, and
 * getData asks GetOrderListDao for that order using the user key held by
 * MainFragmentActivity.mainBean. When the response's errcode is 0, initData writes the image,
 * prices, cities, times and day count into the bound views. bind must run before initView, because
 * the response fills those views.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.pub.dialog.ServiceDialog;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiOrderDe;

import operation.GetOrderListDao;

public class MyOrderDetailActivity extends AppCompatActivity {

    @BindView(R.id.my_orderdetail_back_ic)
    ImageView myOrderdetailBackIc;
    @BindView(R.id.my_orderdetail_customer)
    ImageView myOrderdetailCustomer;
    @BindView(R.id.my_order_img)
    ImageView myOrderImg;
    @BindView(R.id.order_detail_num)
    TextView orderDetailNum;
    @BindView(R.id.order_detail_title)
    TextView orderDetailTitle;
    @BindView(R.id.order_detail_no)
    TextView orderDetailNo;
    @BindView(R.id.order_detail_dingjin)
    TextView orderDetailDingjin;
    @BindView(R.id.order_detail_deposit)
    TextView orderDetailDeposit;
    @BindView(R.id.order_detail_dispatchfare)
    TextView orderDetailDispatchfare;
    @BindView(R.id.order_detail_total)
    TextView orderDetailTotal;
    @BindView(R.id.order_detail_getCity)
    TextView orderDetailGetCity;
    @BindView(R.id.order_detail_backCity)
    TextView orderDetailBackCity;
    @BindView(R.id.order_detail_startTime)
    TextView orderDetailStartTime;
    @BindView(R.id.order_detail_backTime)
    TextView orderDetailBackTime;
    @BindView(R.id.order_detail_totalTime)
    TextView orderDetailTotalTime;
    /**
     * Created in initView and reused for every getData call.
     */
    private GetOrderListDao getOrderListDao;
    /**
     * Read from the Intent; it is null when the extra is absent and is passed on to the request as
     * it stands.
     */
    private String orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orderdetail);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        getOrderListDao=new GetOrderListDao(this);
        orderId = getIntent().getStringExtra("orderId");
        // Starts the request as soon as setup is done; the result arrives later through the
        // listener.
        getData();

    }

    /**
     * Each call reads the current user key from the static MainFragmentActivity.mainBean, which
     * must already hold its data.
     */
    public void getData() {
        getOrderListDao.getOrderDetail(MainFragmentActivity.mainBean.getData().getUserkey(), orderId, new GetOrderListDao.OkGoFinishListener<ApiOrderDe>() {
            @Override
            public void onSuccess(String s, ApiOrderDe orderDe) {
                // Only errcode 0 fills the screen. Any other code leaves the views as they were
                // laid out and shows no message.
                if(orderDe.getErrcode()==0){
                    initData(orderDe);
                }
            }
        });
    }

    /**
     * Every value comes from orderDe.getData(). The four prices get a "￥" prefix, and the day
     * count is used twice, once as the quantity line and once with a suffix in the total-time
     * view.
     */
    private void initData(ApiOrderDe orderDe) {
        // Picasso fetches the thumbnail URL in the background and places it into myOrderImg when
        // the fetch completes.
        Picasso.with(this).load(orderDe.getData().getThumbpic()).into(myOrderImg);
        orderDetailNum.setText("订单号:"+orderDe.getData().getOrderid());
        // protitle is read as a field directly, while the other values use getters.
        orderDetailTitle.setText("型     号："+orderDe.getData().protitle);
        orderDetailNo.setText("数    量："+orderDe.getData().getDays());
        orderDetailDingjin.setText("￥"+orderDe.getData().getDingjin());
        orderDetailDeposit.setText("￥"+orderDe.getData().getDeposit());
        orderDetailDispatchfare.setText("￥"+orderDe.getData().getDispatchfee());
        orderDetailTotal.setText("￥"+orderDe.getData().getTotalprice());
        orderDetailGetCity.setText(orderDe.getData().getRentalcitystr());
        orderDetailBackCity.setText(orderDe.getData().getReturncitystr());
        orderDetailStartTime.setText(orderDe.getData().getStime());
        orderDetailBackTime.setText(orderDe.getData().getEtime());
        orderDetailTotalTime.setText(orderDe.getData().getDays()+"天");

    }

    @OnClick({R.id.my_orderdetail_back_ic, R.id.my_orderdetail_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_orderdetail_back_ic:
                finish();
                break;
            case R.id.my_orderdetail_customer:
                new ServiceDialog(this);
                break;
        }
    }
}
