/*
 * Shows an order received by intent and lets the user pick one of four payment types, then submits
 * payment. onCreate sets up the title bar and a loading dialog, loads the order from the "bean"
 * extra and fills in the order id, title and total price. Taps on the radio buttons or their rows
 * go through onClick to initSetRbStatus, which stores paytype and keeps one button checked.
 * Submitting shows the loading dialog and branches on paytype: types 1 and 2 call the select-pay
 * API, type 3 calls the balance API, and type 4 hands the order id and dialog to
 * GetAlipayParameter.
 */
package com.quavifen.zunlan.fragment2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.MyOrderActivity;
import com.quavifen.zunlan.pub.BaseInterface;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiMyorderSelectpay;
import dao.ApiDao.OrderBackBean;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import open.pay.GetAlipayParameter;
import open.tbs.WebCoreAction;

import operation.GetActionDao;

public class PayOrderActivity extends AppCompatActivity implements BaseInterface{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_orderinfo)
    TextView tvOrderinfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rb_yibao)
    RadioButton rbYibao;
    @BindView(R.id.ll_yibao)
    LinearLayout llYibao;
    @BindView(R.id.rb_juhe)
    RadioButton rbJuhe;
    @BindView(R.id.ll_juhe)
    LinearLayout llJuhe;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;

    /**
     * Set once in Init() and read by InitViewDataSet and by every submit path. It must be loaded
     * before InitViewDataSet runs.
     */
    private OrderBackBean.DataBean mData;
    /**
     * Created in SetTitleBar, shown on submit, and dismissed in the success callbacks of ActionYue
     * and ActionSelectpay. For type 4 it is passed to GetAlipayParameter instead.
     */
    private Dialog selectorDialog;

    //支付方式  1表示易宝，2表示聚合，3表示余额，4支付宝
    private int paytype=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);

        // The order matters. SetTitleBar builds selectorDialog, and Init loads mData before
        // InitViewDataSet reads it.
        SetTitleBar();

        Init();

        InitViewDataSet();
    }


    @Override
    public void SetTitleBar() {
        tvTitle.setText("支付订单");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Inflated without a parent because the layout becomes the dialog's whole content. The
        // dialog is non-cancelable, so only code can close it.
        View view = getLayoutInflater().inflate(R.layout.loading_spinkit, null);
        selectorDialog = new Dialog(PayOrderActivity.this, R.style.CustomDialog);//加载自定义样式
        selectorDialog.setContentView(view);//自定义布局应用
        selectorDialog.setCancelable(false);//是否可取消
    }

    @Override
    public void Init() {
        // Expects an OrderBackBean.DataBean stored under the key "bean". Any other Serializable
        // type there makes this cast throw ClassCastException.
        mData = (OrderBackBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void InitViewDataSet() {
        tvOrderid.setText(mData.getOrderid());
        tvOrderinfo.setText(mData.getTitle());
        // String concatenation turns the total into text, so the CharSequence overload of setText
        // is used.
        tvPrice.setText(mData.getTotalprice() + "");
    }

    @OnClick({R.id.rb_yibao, R.id.ll_yibao, R.id.rb_juhe, R.id.ll_juhe, R.id.rb_yue, R.id.ll_yue, R.id.rb_alipay, R.id.ll_alipay,R.id.tv_click})
    public void onClick(View view) {
        // Each radio button and its surrounding row map to the same paytype, so tapping either one
        // gives the same selection.
        switch (view.getId()) {
            case R.id.rb_yibao:
                Logger.i("易宝");
                initSetRbStatus(1);
                break;
            case R.id.ll_yibao:
                Logger.i("易宝");
                initSetRbStatus(1);
                break;
            case R.id.rb_juhe:
                Logger.i("聚合");
                initSetRbStatus(2);
                break;
            case R.id.ll_juhe:
                Logger.i("聚合");
                initSetRbStatus(2);
                break;
            case R.id.rb_yue:
                Logger.i("余额");
                initSetRbStatus(3);
                break;
            case R.id.ll_yue:
                Logger.i("余额");
                initSetRbStatus(3);
                break;
            case R.id.rb_alipay:
                Logger.i("支付宝");
                initSetRbStatus(4);
                break;
            case R.id.ll_alipay:
                Logger.i("支付宝");
                initSetRbStatus(4);
                break;
            case R.id.tv_click:
                Logger.i("提交");
                // The dialog is shown before dispatch and is non-cancelable, so it stays up until
                // a success callback dismisses it or, for type 4, until GetAlipayParameter handles
                // it.
                selectorDialog.show();
                // Types 1 and 2 share ActionSelectpay, which sends the current paytype along with
                // the order id to tell them apart.
                if(paytype==1) ActionSelectpay();
                if(paytype==2) ActionSelectpay();
                if(paytype==3) ActionYue();
                if(paytype==4){
                    new GetAlipayParameter(PayOrderActivity.this,mData.getOrderid(),selectorDialog);
                }
                break;
        }
    }

    //余额支付
    private void ActionYue() {
        String orderid = mData.getOrderid();
        // On errcode 0 this dismisses the loader and shows a non-cancelable dialog with the server
        // message. Confirming it opens MyOrderActivity with position 0 and closes this screen. Any
        // other errcode shows an error toast and leaves the screen open so the user can retry.
        new GetActionDao(PayOrderActivity.this).getApi_orderpayPay(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String result, Object t) {
                selectorDialog.dismiss();
                PubResult bean = (PubResult) t;
                if(bean.getErrcode()==0){
                    //成功
                    new MaterialDialog.Builder(PayOrderActivity.this)
                            .title("温馨提醒")
                            .content(bean.getMessage() )
                            .cancelable(false)
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Logger.d("打开原生订单界面[order]");
                                    Intent orderIntent = new Intent(getApplicationContext(), MyOrderActivity.class)
                                            .putExtra("position", 0);
                                    startActivity(orderIntent);
                                    finish();
                                }
                            })
                            .show();
                }else{
                    Toasty.error(PayOrderActivity.this.getApplicationContext(),bean.getMessage()).show();
                }
            }
        },orderid);
    }

    //支付订单
    private void ActionSelectpay() {
        String orderid = mData.getOrderid();
        // On errcode 0 with a non-empty callback value, this passes that value to WebCoreAction,
        // shows the server message and finishes. An empty callback or a non-zero errcode shows an
        // error toast and keeps the screen open.
        new GetActionDao(PayOrderActivity.this).getApi_myorderSelectpay(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String result, Object t) {
                selectorDialog.dismiss();
                ApiMyorderSelectpay bean = (ApiMyorderSelectpay) t;
                if(bean.getErrcode()==0){
                    //成功
                    if(bean.getCallbak().equals("")){
                        Toasty.error(PayOrderActivity.this.getApplicationContext(),"URL异常").show();
                    }else{
                        //对接H5
                        new WebCoreAction(PayOrderActivity.this,bean.getCallbak());
                        Toasty.success(PayOrderActivity.this.getApplicationContext(),bean.getMessage()).show();
                        finish();
                    }
                }else{
                    Toasty.error(PayOrderActivity.this.getApplicationContext(),bean.getMessage()).show();
                }
            }
        },orderid,paytype);
    }
    /**
     * The parameter shadows the field, so this.paytype is needed to store it. All four buttons are
     * unchecked first and then only the matching one is checked. For example, 3 leaves only rbYue
     * checked, while a value outside 1–4 leaves none checked.
     */
    private void initSetRbStatus(int paytype) {
        this.paytype=paytype;
        rbYibao.setChecked(false);
        rbJuhe.setChecked(false);
        rbYue.setChecked(false);
        rbAlipay.setChecked(false);
        if(paytype==1) rbYibao.setChecked(true);
        if(paytype==2) rbJuhe.setChecked(true);
        if(paytype==3) rbYue.setChecked(true);
        if(paytype==4) rbAlipay.setChecked(true);
    }
}
