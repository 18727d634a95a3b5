/*
 * Shows a rental order form for one car, loads its prices from the server, and lets the user
 * choose delivery or pickup, cities, rental and return times, payment mode, insurance and a points
 * option before submitting the order. onCreate binds the views and builds the loading dialog.
 * initView then reads the intent extras, sets up the date pickers and calls getData, whose reply
 * fills the price fields. Every price-affecting choice writes a shared field and then calls
 * calculation, so total tracks the latest state. Submission validates those fields, posts them
 * through GetTravelDao and hands the result to PayOrderActivity.
 */
package com.quavifen.zunlan.fragment2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.AddressManagerActivity;
import com.quavifen.zunlan.pub.dialog.ServiceDialog;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import config.PubData;
import config.Urls;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import open.tbs.WebCoreAction;

import operation.GetInitializeData;
import operation.GetTravelDao;

import tool.ToastUtil;

import view.CustomDatePicker;

public class OrderDetailsActivity extends AppCompatActivity {
    @BindView(R.id.orderdetail_back_ic)
    ImageView orderdetailBackIc;
    @BindView(R.id.order_car_icon)
    ImageView orderCarIcon;
    @BindView(R.id.order_car_name)
    TextView orderCarName;
    @BindView(R.id.order_car_rental)
    TextView orderCarRental;
    @BindView(R.id.order_cash_deposit)
    TextView orderCashDeposit;
    @BindView(R.id.orden_deposit)
    TextView ordenDeposit;
    @BindView(R.id.order_home_delivery)
    TextView orderHomeDelivery;
    @BindView(R.id.order_pick_car)
    TextView orderPickCar;
    @BindView(R.id.order_address_ll)
    LinearLayout orderAddressLl;
    @BindView(R.id.order_fare_ll)
    LinearLayout orderFareLl;
    @BindView(R.id.order_subscriber_name)
    TextView orderSubscriberName;
    @BindView(R.id.order_subscriber_phone)
    TextView orderSubscriberPhone;
    @BindView(R.id.order_rent_city)
    TextView orderRentCity;
    @BindView(R.id.order_rent_start)
    TextView orderRentStart;
    @BindView(R.id.order_return_city)
    TextView orderReturnCity;
    @BindView(R.id.order_rent_returncar)
    TextView orderRentReturncar;
    @BindView(R.id.order_full_pay)
    RadioButton orderFullPay;
    @BindView(R.id.order_deposit_rb)
    RadioButton orderDepositRb;
    @BindView(R.id.order_full_pay_tv)
    TextView orderFullPayTv;
    @BindView(R.id.order_deposit_tv)
    TextView orderDepositTv;
    @BindView(R.id.order_total_time)
    TextView orderTotalTime;
    @BindView(R.id.order_sendacar_address)
    TextView orderSendacarAddress;
    @BindView(R.id.order_fare)
    TextView orderFare;
    @BindView(R.id.order_tatle_crash)
    TextView orderTatleCrash;
    @BindView(R.id.order_xieyi_cb)
    CheckBox orderXieyiCb;
    @BindView(R.id.order_xieyi_tv)
    TextView orderXieyiTv;
    @BindView(R.id.order_insurance_cb)
    CheckBox orderInsuranceCb;
    @BindView(R.id.order_insurance_tv)
    TextView orderInsuranceTv;
    @BindView(R.id.order_subscriber_cb2)
    CheckBox orderSubscriberCb2;
    @BindView(R.id.order_subscriber_ll1)
    LinearLayout orderSubscriberLl1;
    @BindView(R.id.order_subscriber_ll)
    LinearLayout orderSubscriberLl;
    @BindView(R.id.order_subscriber_cb)
    CheckBox orderSubscriberCb;
    @BindView(R.id.order_xieyi_ll)
    LinearLayout orderXieyiLl;
    @BindView(R.id.order_full_pay_ll)
    LinearLayout orderFullPayLl;
    @BindView(R.id.order_deposit_ll)
    LinearLayout orderDepositLl;
    @BindView(R.id.order_insurance_ll)
    LinearLayout orderInsuranceLl;
    @BindView(R.id.order_detail_customer_service)
    ImageView orderDetailCustomerService;
    @BindView(R.id.order_detail_commite)
    TextView orderDetailCommite;
    @BindView(R.id.tv_self_driving)
    TextView tvSelfDriving;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    /**
     * When the intent carries a positive zcyt, initView overwrites this and hides the checkboxes,
     * so the user cannot change the purpose.
     */
    private int carPurpose = 2;//用车目的 1上班族   2自驾游
    /**
     * Both cities start at PubData.CITYID and change only through the city picker dialogs in
     * onClick.
     */
    private int startCity = PubData.CITYID;
    private int backCity = PubData.CITYID;
    private int getCarType = 1;//送车方式 1 送车  0提车
    private int payType = 2;// 1全款  2定金
    private int addressid = 0;//送车地址id
    private int insuranceflag = 0;//保险 0无 1有
    /**
     * Whole calendar days between the start and return dates, set only by the date pickers. It
     * multiplies rent in calculation when paying in full.
     */
    private Long day = 0L;//天数
    private GetTravelDao travelDao;
    /**
     * Item id taken from the launching intent; getData sends it to fetch the order detail.
     */
    private int id;
    /**
     * startTime and backTime begin as the same Date object. Both pickers read these to compute
     * day, and onClick formats them to set each picker's initial position.
     */
    private Date startTime;
    private Date backTime;

    private CustomDatePicker customDatePicker1, customDatePicker2;
    /**
     * Non-empty startTimeStr is the marker that a rental time has been chosen. The return picker,
     * submission validation and the start picker's branch choice all test it.
     */
    private String startTimeStr, backTimeStr;
    /**
     * rent, deposit, dingjin, dispatchfee, insurance and stock come from the server in getData.
     * orderId is the server's id for this order and is sent back on submit. zcyt comes from the
     * intent.
     */
    private int rent, deposit, dingjin, dispatchfee, insurance, orderId = 0, zcyt, stock;
    /**
     * Non-cancelable loading spinner, shown for the whole time a submit request is in flight.
     */
    private Dialog selectorDialog;
    /**
     * Last value computed by calculation; the pickup branch of submission rejects zero or negative
     * totals.
     */
    private int total;
    /**
     * Holds the confirmation dialog shown when submit returns errcode 1, so its button listener
     * can dismiss it.
     */
    private AlertDialog dialog;
    @BindView(R.id.cb_jifendikou)
    CheckBox cbJifendikou;
    /**
     * Keeps the server dispatch fee while the points checkbox has zeroed dispatchfee, so
     * unchecking can restore it.
     */
    private int tempdispatchfee;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must run before the init calls below, because they all touch the bound views.
        ButterKnife.bind(this);
        initDialog();
        initView();
        initJifendikou();
    }

    /**
     * Turning the points option on removes the delivery fee from the total, and turning it off
     * puts it back. The saved copy must be taken before dispatchfee is zeroed, or the fee would be
     * lost.
     */
    private void initJifendikou() {
        cbJifendikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Example: dispatchfee 50 becomes tempdispatchfee 50 and dispatchfee 0, so a
                    // delivery total drops by 50. Unchecking restores 50.
                    tempdispatchfee = dispatchfee;
                    dispatchfee = 0;
                    calculation();
                }else{
                    dispatchfee = tempdispatchfee;
                    calculation();
                }
            }
        });
    }

    /**
     * Built once and reused on every submit. setCancelable(false) keeps the user from dismissing
     * the spinner while the request runs.
     */
    private void initDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.loading_spinkit, null);
        selectorDialog = new Dialog(this, R.style.CustomDialog);
        selectorDialog.setContentView(dialogView);
        selectorDialog.setCancelable(false);
    }

    private void initView() {
        // The id and zcyt extras both default to 0 when absent. A zcyt of 0 leaves the purpose
        // selectable with its default of 2.
        id = getIntent().getIntExtra("id", 0);
        zcyt = getIntent().getIntExtra("zcyt", 0);
        if (zcyt > 0) {
            carPurpose = zcyt;
            orderSubscriberCb.setVisibility(View.GONE);
            orderSubscriberCb2.setVisibility(View.GONE);
            // Only the values 1 and 2 show a purpose label. Any other positive value hides both
            // checkboxes and changes neither label.
            if (zcyt == 1) {
                tvSelfDriving.setVisibility(View.GONE);
                tvBusiness.setVisibility(View.VISIBLE);
            }
            if (zcyt == 2) {
                tvSelfDriving.setVisibility(View.VISIBLE);
                tvBusiness.setVisibility(View.GONE);
            }
        }
        // The DAO and the date pickers must exist before getData and any picker click use them.
        travelDao = new GetTravelDao(this);
        initDatePicker();
        // Starts in delivery mode, matching the getCarType default of 1, and payment starts as
        // deposit, matching the payType default of 2.
        selectTab(true);
        orderFullPay.setChecked(false);
        orderDepositRb.setChecked(true);
        orderSubscriberCb.setChecked(true);
        orderSubscriberCb2.setChecked(false);
        SpannableString spannableString = new SpannableString("同意《星海租车协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new WebCoreAction(OrderDetailsActivity.this, Urls.URL_CAR_RENTAL_AGREEMENT);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1355e7"));
                ds.setUnderlineText(false);
            }
        }, 3, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        orderXieyiTv.setText(spannableString);
        orderXieyiTv.setMovementMethod(LinkMovementMethod.getInstance());
        orderRentCity.setText(PubData.CITY);
        orderReturnCity.setText(PubData.CITY);
        // Price fields stay zero until this asynchronous reply arrives, so any total shown before
        // then leaves out the server prices.
        getData();
    }

    public void getData() {
        // The reply lambda runs with the order detail. Errcode 0 fills the form; any other code
        // shows the server message in a dialog that closes the activity.
        travelDao.getOrderDetail(id, MainFragmentActivity.mainBean.getData().getUserkey(), zcyt, (s, apiOrderDetail) -> {
            if (apiOrderDetail.getErrcode() == 0) {
                int color = getResources().getColor(R.color._EF6824);
                // The fields are assigned first, because the locals declared below shadow rent,
                // deposit, dingjin and insurance. After that point the fields are reachable only
                // through this.
                orderId = apiOrderDetail.getData().getId();
                rent = apiOrderDetail.getData().getRent();
                deposit = apiOrderDetail.getData().getDeposit();
                dingjin = apiOrderDetail.getData().getDingjin();
                dispatchfee = apiOrderDetail.getData().getDispatchfee();
                insurance = apiOrderDetail.getData().getInsurance();
                stock = apiOrderDetail.getData().getStock();
                SpannableString rent = new SpannableString(this.rent + "/日");
                // Colors only the number and not the trailing two-character unit. For rent 200 the
                // text "200/日" has length 5, so indexes 0 to 2 are colored.
                rent.setSpan(new ForegroundColorSpan(color), 0, rent.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                orderCarRental.setText(rent);
                SpannableString deposit = new SpannableString(apiOrderDetail.getData().getDeposit() + "");
                deposit.setSpan(new ForegroundColorSpan(color), 0, deposit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                orderCashDeposit.setText(deposit);
                SpannableString dingjin = new SpannableString(apiOrderDetail.getData().getDingjin() + "");
                dingjin.setSpan(new ForegroundColorSpan(color), 0, dingjin.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ordenDeposit.setText(dingjin);
                orderSubscriberName.setText(apiOrderDetail.getData().getRealname());
                orderSubscriberPhone.setText(apiOrderDetail.getData().getPhone());
                orderFare.setText(this.dispatchfee + "元");
                // Points already chosen keep covering the fee, which unchecking puts back.
                if (cbJifendikou.isChecked()) {
                    tempdispatchfee = this.dispatchfee;
                    this.dispatchfee = 0;
                }
                orderCarName.setText(apiOrderDetail.getData().getTitle());
                SpannableString insurance = new SpannableString("支付保险金：" + this.insurance + "元");
                // The fixed prefix is 6 characters, so the span colors only the amount and leaves
                // the final unit character plain. For insurance 30 the length is 9 and indexes 6
                // to 7 are colored.
                insurance.setSpan(new ForegroundColorSpan(color), 6, insurance.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                orderInsuranceTv.setText(insurance);
                // An addressid of 0 means no saved delivery address. Submission in delivery mode
                // blocks on that value until the address picker returns one.
                if (apiOrderDetail.getData().getAddressid() != 0) {
                    addressid = apiOrderDetail.getData().getAddressid();
                    orderSendacarAddress.setText(apiOrderDetail.getData().getAddress());
                } else {
                    addressid = 0;
                    orderSendacarAddress.setText("请选择送车地址");
                }

                // The points checkbox can be used only when the server reports isscore 1.
                // Disabling it does not change its checked state.
                if (apiOrderDetail.getData().getIsscore() == 1) {
                    cbJifendikou.setEnabled(true);
                } else {
                    cbJifendikou.setEnabled(false);
                }

                // Recomputes with the fresh prices. initCarHave comes after the form is filled, so
                // a sold-out car still shows its details behind the blocking dialog.
                calculation();
                Picasso.with(this).load(apiOrderDetail.getData().getThumbpic()).into(orderCarIcon);
                initCarHave();
            } else {
                new MaterialDialog.Builder(OrderDetailsActivity.this)
                        .title("温馨提示")
                        .content(apiOrderDetail.getMessage())
                        .positiveText("确定")
                        .cancelable(false)
                        .onPositive((dialog, which) -> {
                            finish();
                        })
                        .show();
            }
        });
    }

    /**
     * A stock of zero means the car is fully rented. The non-cancelable dialog leaves the activity
     * as the only way out.
     */
    private void initCarHave() {
        Logger.d("stock>>>" + stock);
        if (stock == 0) {
            new MaterialDialog.Builder(OrderDetailsActivity.this)
                    .title("温馨提示")
                    .content("该车已租完，点击确定返回")
                    .positiveText("确定")
                    .cancelable(false)
                    .onPositive((dialog, which) -> {
                        finish();
                    })
                    .show();
        }
    }

    @OnClick({R.id.orderdetail_back_ic, R.id.order_home_delivery, R.id.order_pick_car,
            R.id.order_rent_start, R.id.order_rent_returncar, R.id.order_address_ll,
            R.id.order_full_pay_ll, R.id.order_detail_commite, R.id.order_rent_city,
            R.id.order_return_city, R.id.order_xieyi_cb, R.id.order_deposit_ll,
            R.id.order_insurance_ll, R.id.order_subscriber_ll, R.id.order_subscriber_ll1,
            R.id.order_detail_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderdetail_back_ic:
                finish();
                break;
            // Switching mode changes which fees the labels mention and whether dispatchfee counts
            // in calculation. The recompute must follow the getCarType change.
            case R.id.order_home_delivery://送车
                selectTab(true);
                getCarType = 1;
                orderFullPayTv.setText("租金/押金/送车费");
                orderDepositTv.setText("定金/送车费");
                calculation();
                break;
            case R.id.order_pick_car://提车上门
                selectTab(false);
                getCarType = 0;
                orderFullPayTv.setText("租金和押金");
                orderDepositTv.setText("定金");
                calculation();
                break;
            case R.id.order_rent_city://租车城市
                // The item position indexes both mCityList for the label and mCityDataBean for the
                // id, so the two lists must stay in the same order.
                new MaterialDialog.Builder(this)
                        .items(GetInitializeData.mCityList)
                        .itemsCallback((dialog, itemView, position, text) -> {
                            startCity = GetInitializeData.mCityDataBean.get(position).getId();
                            orderRentCity.setText(GetInitializeData.mCityList.get(position) + "             ▼");
                        })
                        .show();
                break;
            case R.id.order_return_city://还车城市
                new MaterialDialog.Builder(this)
                        .items(GetInitializeData.mCityList)
                        .itemsCallback((dialog, itemView, position, text) -> {
                            backCity = GetInitializeData.mCityDataBean.get(position).getId();
                            orderReturnCity.setText(GetInitializeData.mCityList.get(position) + "             ▼");
                        })
                        .show();

                break;
            case R.id.order_rent_start://租车时间
                // Opens the picker at the current start time, which is the moment initDatePicker
                // ran until a start is chosen.
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(startTime);
                // 调用show方法显示时间选择器
                customDatePicker1.show(now);
                break;
            case R.id.order_rent_returncar://还车时间
                // A return time is meaningful only against a chosen start, because the return
                // picker measures days from startTime.
                if (TextUtils.isEmpty(startTimeStr)) {
                    ToastUtil.show(this, "租车时间未选");
                    return;
                }
                String now1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(backTime);
                // 调用show方法显示时间选择器
                customDatePicker2.show(now1);
                break;
            case R.id.order_address_ll://送车地址
                Intent addressIntent = new Intent(this, AddressManagerActivity.class);
                addressIntent.putExtra("isSel", true);
                // Request code 1021 must match the check in onActivityResult, which reads the
                // chosen address id and text.
                startActivityForResult(addressIntent, 1021);
                break;
            case R.id.order_full_pay_ll://全款
                orderFullPay.setChecked(true);
                orderDepositRb.setChecked(false);
                payType = 1;
                calculation();
                break;
            case R.id.order_deposit_ll://定金
                orderFullPay.setChecked(false);
                orderDepositRb.setChecked(true);
                payType = 2;
                calculation();
                break;
            case R.id.order_xieyi_cb://同意协议

                // The checkbox's own toggle and this one both run on a tap. The net effect depends
                // on how the layout routes the click, so check the layout before changing this.
                orderXieyiCb.setChecked(!orderXieyiCb.isChecked());
                break;
            case R.id.order_insurance_ll://租车保险

                // Toggles the checkbox here because the tap lands on the row; insuranceflag
                // mirrors the new state before recomputing.
                orderInsuranceCb.setChecked(!orderInsuranceCb.isChecked());
                insuranceflag = orderInsuranceCb.isChecked() ? 1 : 0;
                calculation();
                break;
            case R.id.order_subscriber_ll://自驾游
                orderSubscriberCb.setChecked(true);
                orderSubscriberCb2.setChecked(false);
                carPurpose = 2;
                break;
            case R.id.order_subscriber_ll1://上班族
                orderSubscriberCb.setChecked(false);
                orderSubscriberCb2.setChecked(true);
                carPurpose = 1;
                break;
            case R.id.order_detail_customer_service://客服
                new ServiceDialog(this);
                break;
            case R.id.order_detail_commite://提交
                // Checks run in a fixed order, and the first failure wins because the branches are
                // nested: stock, then times, then the address or agreement checks for delivery, or
                // the agreement then a positive total for pickup.
                if (stock == 0) {
                    ToastUtil.show(this, "车辆已租完");
                    return;
                }
                String hint = "";
                if (TextUtils.isEmpty(startTimeStr)) {
                    hint = "租车和还车时间未填写";
                } else {
                    if (getCarType == 1) {//送车上门
                        if (addressid == 0) {
                            hint = "未填写送车地址";
                        } else {
                            if (!orderXieyiCb.isChecked()) {
                                hint = "需要同意星海租车协议";
                            }
                        }
                    } else {//提车上门
                        if (!orderXieyiCb.isChecked()) {
                            hint = "需要同意星海租车协议";
                        } else {
                            // Pickup mode alone rejects a non-positive total. In delivery mode the
                            // address and agreement are the last checks applied.
                            if (total <= 0) {
                                hint = "订单不能小于0元";
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(hint)) {
                    ToastUtil.show(this, hint);
                    return;
                }
                // The spinner and the button text are restored at the top of the reply callback
                // for every errcode.
                selectorDialog.show();
                orderDetailCommite.setText("提交中...");
                // Reads the checkbox directly, so a state left checked while the box is hidden in
                // pickup mode is still sent.
                int jifendikou = cbJifendikou.isChecked()?1:0;
                travelDao.commitOrder(jifendikou,orderId, carPurpose, MainFragmentActivity.mainBean.getData().getUserkey()
                        , getCarType, addressid, startTimeStr, backTimeStr, startCity, backCity, payType, insuranceflag, (s, dataBean) -> {
                            selectorDialog.dismiss();
                            orderDetailCommite.setText("提交");
                            // Errcode 0 goes straight to payment and closes this screen. Errcode 1
                            // first shows the server note and the amount actually payable, and
                            // that button opens payment while this activity stays open. Any other
                            // code only toasts the message.
                            if (dataBean.getErrcode() == 0) {
                                Logger.d("直接进入下一步");
                                Intent intent = new Intent(getApplicationContext(), PayOrderActivity.class);
                                Bundle bundle = new Bundle();
                                // PayOrderActivity receives the returned order data serialized
                                // under the key "bean".
                                bundle.putSerializable("bean", dataBean.getData());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            } else if (dataBean.getErrcode() == 1) {
                                Logger.d("弹窗后进入下一步");
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setCancelable(false);
                                View dialogView = getLayoutInflater().inflate(R.layout.order_dialog_layout, null);
                                TextView order_dialog_tv1 = (TextView) dialogView.findViewById(R.id.order_dialog_tv1);
                                TextView order_dialog_tv2 = (TextView) dialogView.findViewById(R.id.order_dialog_tv2);
                                TextView order_dialog_tv3 = (TextView) dialogView.findViewById(R.id.order_dialog_tv3);
                                order_dialog_tv1.setText(dataBean.getData().getNote());
                                order_dialog_tv2.setText("实付金额：" + dataBean.getData().getTotalprice() + " 元");
                                order_dialog_tv3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getApplicationContext(), PayOrderActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", dataBean.getData());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                                builder.setView(dialogView);
                                dialog = builder.show();
                            } else {
                                Toasty.info(this, dataBean.getMessage()).show();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * isLeft true selects delivery. Pickup hides the address row, the fee row and the points
     * checkbox, and the selected tab gets the accent color.
     */
    public void selectTab(boolean isLeft) {
        orderHomeDelivery.setSelected(isLeft);
        orderPickCar.setSelected(!isLeft);
        int _EF6824 = getResources().getColor(R.color._EF6824);
        int _404040 = getResources().getColor(R.color._404040);
        orderHomeDelivery.setTextColor(isLeft ? _EF6824 : _404040);
        orderPickCar.setTextColor(isLeft ? _404040 : _EF6824);
        orderAddressLl.setVisibility(isLeft ? View.VISIBLE : View.GONE);
        orderFareLl.setVisibility(isLeft ? View.VISIBLE : View.GONE);
        cbJifendikou.setVisibility(isLeft ? View.VISIBLE : View.GONE);
    }

    /**
     * Both pickers run from the current moment to a fixed far bound. Each handler reparses dates
     * at day precision, so day counts calendar days rather than elapsed 24-hour periods.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        startTime = new Date();
        backTime = startTime;
        String now = sdf.format(startTime);

        // Return picker. It counts days from midnight of the start date to midnight of the chosen
        // date and rejects fewer than 1, so a return on the start day or earlier leaves everything
        // unchanged.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                SimpleDateFormat daySdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar ca = Calendar.getInstance();
                try {
                    Date date = sdf.parse(time);
                    ca.setTime(daySdf.parse(daySdf.format(startTime)));
                    long startDayMillis = ca.getTimeInMillis();
                    ca.setTime(daySdf.parse(daySdf.format(date)));
                    long backDayMillis = ca.getTimeInMillis();
                    // Example: a start at 23:00 and a return at 01:00 two calendar days later both
                    // truncate to midnight, giving 2 days even though only 26 hours pass.
                    long days = (backDayMillis - startDayMillis) / (1000 * 3600 * 24);
                    if (days < 1) {
                        ToastUtil.show(OrderDetailsActivity.this, "租车时间未满一天");
                        return;
                    }
                    day = days;
                    backTime = date;
                    backTimeStr = time;
                    orderRentReturncar.setText(time);
                    orderTotalTime.setText("总计时间：" + String.valueOf(day) + "天");
                    calculation();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, now, "2200-01-01 00:00");
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动

        // Start picker. On the first pick it sets the return to exactly one day later. On later
        // picks it keeps the return and checks that at least one calendar day still separates the
        // two dates.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                SimpleDateFormat daySdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar ca = Calendar.getInstance();
                try {
                    Date date = sdf.parse(time);
                    if (!TextUtils.isEmpty(startTimeStr)) {
                        ca.setTime(daySdf.parse(daySdf.format(date)));
                        long startDayMillis = ca.getTimeInMillis();
                        ca.setTime(daySdf.parse(daySdf.format(backTime)));
                        long backDayMillis = ca.getTimeInMillis();
                        long days = (backDayMillis - startDayMillis) / (1000 * 3600 * 24);
                        // A new start on or after the return date is rejected. Both times stay as
                        // they were, and the user must move the return first.
                        if (days < 1) {
                            ToastUtil.show(OrderDetailsActivity.this, "租车时间未满一天");
                            return;
                        }
                        day = days;
                        startTime = date;
                        startTimeStr = time;
                        orderRentStart.setText(time);
                        orderTotalTime.setText("总计时间：" + String.valueOf(day) + "天");
                        calculation();
                    } else {
                        // First choice: Calendar adds one day to the chosen moment, so a start at
                        // 10:30 gives a return at 10:30 the next day with day fixed at 1.
                        startTime = date;
                        ca.setTime(date);
                        ca.add(Calendar.DAY_OF_YEAR, 1);
                        backTime = ca.getTime();
                        backTimeStr = sdf.format(backTime);
                        startTimeStr = time;
                        orderRentStart.setText(time);
                        orderRentReturncar.setText(backTimeStr);
                        day = 1L;
                        orderTotalTime.setText("总计时间：" + String.valueOf(day) + "天");
                        calculation();
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, now, "2200-01-01 00:00");
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动
    }

    /**
     * Delivery adds dispatchfee, and insurance adds its fee. Full payment adds day times rent plus
     * deposit, while deposit payment adds only dingjin. Example: delivery 50, insurance 30, 3 days
     * at 200, deposit 3000 paid in full totals 3680; paying by deposit with dingjin 500 instead
     * totals 580.
     */
    public void calculation() {
        total = (getCarType == 1 ? dispatchfee : 0) + (insuranceflag == 1 ? insurance : 0) + (payType == 1 ? (int) (day * rent) : 0)
                + (payType == 1 ? deposit : 0) + (payType != 1 ? dingjin : 0);
        orderTatleCrash.setText("共计：" + total + "元");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // no data comes back when the address picker is left without a selection
        if (requestCode == 1021 && data != null && data.getExtras() != null) {
            Bundle b = data.getExtras();
            // Missing keys fall back to 0 and an empty string. An id of 0 leaves delivery
            // submission blocked, as it is before any choice.
            addressid = b.getInt("addressId", 0);
            orderSendacarAddress.setText(b.getString("addressStr", ""));
        }
    }

}
