/*
 * Builds the user's "my" screen from two asynchronous server requests and routes its taps to other
 * screens. Init requests the index data into the static mData and then fills the header, badges
 * and identity sections in initViewShow; getOwnerInfo separately loads the static ownerInfo and
 * fills the name, user type and social counts in initUserKindShow. Owners (typeid 0) also get a
 * paged, horizontally scrolling collection list and a browsing-history list, and drivers (typeid
 * 1) can start LocationService for an order. Init runs again on every resume after the first and
 * when a matching sticky EventBus message arrives. The EventBus registration in onCreate is paired
 * with the unregistration in onDestroy.
 */
package com.quavifen.zunlan.fragment5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.CertificationCaruserActivity;
import com.quavifen.zunlan.fragment3.MsgActivity;
import com.quavifen.zunlan.fragment3.MyCircleInfoActivity;
import com.quavifen.zunlan.fragment3.MyHistoryActivity;
import com.quavifen.zunlan.fragment3.MyPhotoActivity;
import com.quavifen.zunlan.fragment3.MyVideoActivity;
import com.quavifen.zunlan.fragment3.UserCenterActivity;
import com.quavifen.zunlan.fragment3.UserNoticeActivity;
import com.quavifen.zunlan.fragment5.Activity.PersonalHomePageActivity;
import com.quavifen.zunlan.fragment5.adapter.CollectAdapter;
import com.quavifen.zunlan.fragment5.adapter.RecordAdapter;
import com.quavifen.zunlan.pub.dialog.ServiceDialog;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import config.Service.LocationService;

import dao.ApiDao.ApiMyuserinfoCfcarownerinfo;
import dao.ApiDao.ApiMyuserinfoMyfavlist;
import dao.ApiDao.ApiMyuserinfoMyindex;
import dao.EventBusDao.MessageEvent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import open.tbs.WebCoreAction;

import operation.GetActionDao;
import operation.GetCircleDao;
import operation.GetListDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.CircleTransform;

public class Fragment5 extends Fragment {
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.img_user_grade)
    ImageView imgUserGrade;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_vip)
    TextView tvUserVip;
    @BindView(R.id.tv_num_friend)
    TextView tvNumFriend;
    @BindView(R.id.tv_num_attention)
    TextView tvNumAttention;
    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.tv_partynum)
    TextView tvPartynum;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.img_identity_center1a)
    ImageView imgIdentityCenter1a;
    @BindView(R.id.tv_identity_center1a)
    TextView tvIdentityCenter1a;
    @BindView(R.id.tv_num_identity_center1a)
    TextView tvNumIdentityCenter1a;
    @BindView(R.id.tv_uncommfor)
    TextView tvUncommfor;
    @BindView(R.id.tv_unzancll)
    TextView tvUnzancll;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_identity_order)
    LinearLayout llIdentityOrder;
    @BindView(R.id.ll_identity_pay)
    LinearLayout llIdentityPay;
    @BindView(R.id.ll_identity_bottom)
    LinearLayout llIdentityBottom;
    @BindView(R.id.ll_completed)
    LinearLayout llCompleted;
    @BindView(R.id.ll_party)
    LinearLayout llParty;
    @BindView(R.id.ll_nonpayment)
    LinearLayout llNonpayment;
    @BindView(R.id.tv_num_nonpayment)
    TextView tvNumNonpayment;
    @BindView(R.id.ll_underway)
    LinearLayout llUnderway;
    @BindView(R.id.tv_num_doing)
    TextView tvNumDoing;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_julebu)
    LinearLayout llJulebu;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_center1_a)
    LinearLayout llCenter1A;
    @BindView(R.id.ll_center1_b)
    LinearLayout llCenter1B;
    @BindView(R.id.ll_center1_c)
    LinearLayout llCenter1C;
    @BindView(R.id.ll_center2_a)
    LinearLayout llCenter2A;
    @BindView(R.id.ll_center2_b)
    LinearLayout llCenter2B;
    @BindView(R.id.ll_center2_c)
    LinearLayout llCenter2C;
    @BindView(R.id.tv_num_evaluate)
    TextView tvNumEvaluate;
    @BindView(R.id.tv_num_accomplish)
    TextView tvNumAccomplish;
    @BindView(R.id.ll_my_collect)
    LinearLayout llMyCollect;
    @BindView(R.id.ll_my_record)
    LinearLayout llMyRecord;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.view_my_collect)
    View viewMyCollect;
    @BindView(R.id.view_my_record)
    View viewMyRecord;

    @BindView(R.id.ll_my_community)
    LinearLayout llMyCommunity;

    @BindView(R.id.ll_unvalued)
    LinearLayout llUnvalued;//未评价
    /**
     * Starts true, and the first onResume only flips it to false, so that resume does not repeat
     * the load onCreateView just started. Because the field is static, a fragment instance created
     * later finds it already false, and its first resume calls Init a second time.
     */
    private static Boolean isOpen = true;

    /**
     * A new RecordAdapter is built over the current mHistorylist on each owner load. The old
     * adapter is simply replaced, not updated.
     */
    private RecordAdapter mRecordAdapter;
    private CollectAdapter mCollectAdapter;//我的收藏
    /**
     * mData and ownerInfo are static, so they outlive this fragment and are shared by every instance.
     * Other screens can read the last loaded values.
     */
    public static ApiMyuserinfoMyindex.DataBean mData;//我的首页
    /**
     * Points at the history list inside the latest mData. It is reassigned on each successful load
     * and feeds the RecordAdapter.
     */
    private List<ApiMyuserinfoMyindex.DataBean.HistorylistBean> mHistorylist;//浏览记录集合
    /**
     * Assigned from mData's typeid in initViewShow. Any value other than 0 or 1 leaves the
     * identity sections as the layout declares them, and a tap on ll_center1_a then does nothing.
     */
    private int userIdentity = 0;//0-车主，1-司机，2-等
    private Boolean isLoad = false;//是否数据加载完成

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The subscriber is sticky, so registering also delivers the most recent sticky
        // MessageEvent straight away on the main thread. That can run Init from here.
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout parameters in the XML are not
        // resolved against the container.
        View mView = inflater.inflate(R.layout.fragment5_layout, null);
        // Binding has to come before Init, because the request callbacks write straight into the
        // bound views.
        ButterKnife.bind(this, mView);
        Init();
        return mView;
    }

    /**
     * 初始化
     */
    private void Init() {
        // Nothing is requested unless the shared response held by MainFragmentActivity reports
        // errcode 0. In that case isLoad stays false and the guarded taps do nothing.
        if (MainFragmentActivity.mainBean.getErrcode() == 0) {
            // This request and getOwnerInfo's request are started back to back and may finish in
            // either order. Both callbacks set tvUsername, so the one that completes last decides
            // which nickname is shown.
            new GetActionDao(getActivity()).getApi_myuserinfoMyindex(new GetActionDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String tag, Object data) {
                    ApiMyuserinfoMyindex mBean = (ApiMyuserinfoMyindex) data;
                    // On a non-zero errcode the message is only logged, and any mData left over
                    // from an earlier load stays in place.
                    if (mBean.getErrcode() == 0) {
                        Logger.i(mBean.getMessage());
                        mData = mBean.getData();
                        mHistorylist = mData.getHistorylist();
                        // isLoad gates the balance, rights and recommend clicks, which read
                        // fields of mData. It is never reset to false on a reload.
                        isLoad = true;//数据加载完成
                        initViewShow();//初始化界面
                    } else {
                        Logger.e(mBean.getMessage());
                    }
                }

            });
            //获取车主信息
            getOwnerInfo();

        }
    }

    /**
     * These fields hold the collection paging state and are shared by the request callback and the
     * scroll listener. page is reset to 1 only by onResume's reload, and mList is one list object
     * reused across reloads.
     */
    private boolean isend = false;//是否加载完毕
    private int page = 1;//当前页
    private int pagesize = 10;//每页条数
    private List<ApiMyuserinfoMyfavlist.DataBean> mList = new ArrayList<>();//收藏界面集合

    /**
     * A one-span StaggeredGridLayoutManager in HORIZONTAL orientation lays out a single
     * horizontally scrolling row. It is set up only in the owner branch.
     */
    private void initRecyclerViewBrowse() {
        rvRecord.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rvRecord.setHasFixedSize(true);
        mRecordAdapter = new RecordAdapter(getActivity(), mHistorylist);
        rvRecord.setAdapter(mRecordAdapter);

    }


    /**
     * Requests one page of favourites, using the current page and pagesize. On success, page 1
     * replaces mList and later pages are appended to it; for example, two full pages of 10 leave
     * 20 items. The callback calls notifyDataSetChanged on the adapter that initViewShow attached
     * to mList.
     */
    private void initRecyclerViewCollect() {
        new GetListDao(getActivity()).getApi_myuserinfoMyfavlist(new GetListDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String tag, Object data) {
                ApiMyuserinfoMyfavlist mBean = (ApiMyuserinfoMyfavlist) data;
                if (mBean.getErrcode() == 0) {
                    // The match is exact and case-sensitive, so only the string "true" ends the
                    // paging. Any other value lets the scroll listener keep asking for pages.
                    isend = mBean.getIsend().equals("true");
                    if (page == 1 && mList != null) {
                        mList.clear();
                    }
                    // Appending on pages after the first means the order of arrival decides the
                    // list order. Resetting page to 1 before a reload is what clears out stale
                    // items.
                    mList.addAll(mBean.getData());
                    mCollectAdapter.notifyDataSetChanged();//刷新
                } else {
                    Logger.d(mBean.getMessage());
                }
            }
        }, page, pagesize);
    }

    /**
     * 根据用户类型与数据集合初始化界面
     */
    private void initViewShow() {
        //头像
        String photo = mData.getPhoto();
        // Picasso loads the avatar URL asynchronously and crops it to a circle with
        // CircleTransform before setting it on the head view.
        Picasso.with(getActivity()).load(photo).transform(new CircleTransform()).into(imgUserHead);
        //用户昵称
        tvUsername.setText(mData.getNickname());
        //用户身份标识
        userIdentity = mData.getTypeid();

        // The owner branch shows the order, pay and bottom sections, sets the address icon and
        // text, and fills every owner counter.
        if (userIdentity == 0) {//车主
            llIdentityOrder.setVisibility(View.VISIBLE);
            llIdentityPay.setVisibility(View.VISIBLE);
            llIdentityBottom.setVisibility(View.VISIBLE);

            // 车主：我的地址
            imgIdentityCenter1a.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ico_my5));

            //车主的级别图标显示
            if (mData.getLevel() > 0) {//有星级
                imgUserGrade.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(mData.getLevelimg()).into(imgUserGrade);
            } else {
                imgUserGrade.setVisibility(View.GONE);
            }

            tvIdentityCenter1a.setText("我的地址");//我的地址
            //红点标识
            if (!"0".equals(mData.getInvitation_num())) {
                tvPartynum.setVisibility(View.VISIBLE);
                tvPartynum.setText(mData.getInvitation_num());//INVITATION-我的邀请
            } else {
                tvPartynum.setVisibility(View.INVISIBLE);
            }

            // Each order counter shows its number and is GONE at 0 or below. For example, process
            // = 3 shows "3", while process = 0 leaves an empty slot with no badge.
            tvNumNonpayment.setText(mData.getProcess() + "");
            tvNumNonpayment.setVisibility(mData.getProcess() > 0 ? View.VISIBLE : View.GONE);
            tvNumDoing.setText(mData.getCaring() + "");
            tvNumDoing.setVisibility(mData.getCaring() > 0 ? View.VISIBLE : View.GONE);
            tvNumEvaluate.setText(mData.getNoevaluate() + "");
            tvNumEvaluate.setVisibility(mData.getNoevaluate() > 0 ? View.VISIBLE : View.GONE);
            tvNumAccomplish.setText(mData.getComplete() + "");
            tvNumAccomplish.setVisibility(mData.getComplete() > 0 ? View.VISIBLE : View.GONE);
            // The score and balance are shown with a unit suffix appended, so a balance of 12.5 is
            // displayed as "12.5元".
            tvIntegral.setText(mData.getScore() + "分");
            tvBalance.setText(mData.getBalance() + "元");
            //界面初始化
            initRecyclerViewCollect();//我的收藏
            initRecyclerViewBrowse();//我的浏览

        } else if (userIdentity == 1) {//司机
            llIdentityOrder.setVisibility(View.GONE);
            llIdentityPay.setVisibility(View.GONE);
            llIdentityBottom.setVisibility(View.GONE);

            //我的任务
            imgIdentityCenter1a.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ico_renwu));

            tvIdentityCenter1a.setText("我的任务");
            // The visibility set here is immediately replaced by the next line, which shows the
            // task count only when it is above 0.
            tvNumIdentityCenter1a.setVisibility(View.VISIBLE);
            tvNumIdentityCenter1a.setText(mData.getMymission() + "");
            tvNumIdentityCenter1a.setVisibility(mData.getMymission() > 0 ? View.VISIBLE : View.GONE);

            //定位上传服务
            final String orderid = mData.getOrderid();
            // When the order id is non-empty, LocationService is started with it in the "orderid"
            // extra. This runs on every driver reload, so startService can be called again for the
            // same order.
            if (orderid.length() > 0) {
                Logger.d("执行数据定位上传服务");
                Intent intent = new Intent(getActivity(), LocationService.class);//启动服务
                intent.putExtra("orderid", orderid);
                getActivity().startService(intent);
            }


        }

        //我的收信

        if (mData.getUnread() > 0) {
            tvUnread.setText(mData.getUnread() + "");
            tvUnread.setVisibility(View.VISIBLE);
        } else {
            tvUnread.setVisibility(View.INVISIBLE);
        }

        if (mData.getUncommfor() > 0) {
            tvUncommfor.setText(mData.getUncommfor() + "");
            tvUncommfor.setVisibility(View.VISIBLE);
        } else {
            tvUncommfor.setVisibility(View.INVISIBLE);
        }
        if (mData.getUnzancll() > 0) {
            tvUnzancll.setText(mData.getUnzancll() + "");
            tvUnzancll.setVisibility(View.VISIBLE);
        } else {
            tvUnzancll.setVisibility(View.INVISIBLE);
        }

        //我的收藏
        rvCollect.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rvCollect.setHasFixedSize(true);
        mCollectAdapter = new CollectAdapter(getActivity(), mList);
        rvCollect.setAdapter(mCollectAdapter);

        //设置一个监听器
        // initViewShow runs on every reload, so the previous load's listener is removed first.
        rvCollect.clearOnScrollListeners();
        rvCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /*此方法在RV的滚动状态发生改变时被调用*/
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While isend is false, each scroll-state change that finds the list unable to
                // scroll further right (its end is showing) bumps page and requests again.
                /*未加载完毕且不能继续横向滚动时加载下一页*/
                if (!isend && !recyclerView.canScrollHorizontally(1)) {
                    Logger.d("我的收藏>>>加载下一页");
                    page++;
                    initRecyclerViewCollect();
                }
            }

            /*此方法在RV在水平或竖直方向滚动时被回调*/
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @OnClick({R.id.img_set, R.id.img_service, R.id.ll_party, R.id.ll_num_attention, R.id.ll_num_fans, R.id.ll_num_friend, R.id.ll_my_info, R.id.img_user_head, R.id.ll_nonpayment, R.id.ll_completed, R.id.ll_underway, R.id.ll_unvalued, R.id.ll_video, R.id.ll_photo, R.id.ll_my_record, R.id.ll_my_reply, R.id.ll_my_collect, R.id.ll_my_notice,
            R.id.ll_center1_a, R.id.ll_center1_b, R.id.ll_center1_c, R.id.ll_center2_a, R.id.ll_center2_b, R.id.ll_center2_c, R.id.ll_pay, R.id.ll_integral, R.id.ll_balance, R.id.ll_julebu, R.id.ll_history,R.id.ll_my_community,R.id.ll_my_collect2,R.id.ll_car_Authentication,R.id.img_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_user_head://头像
                Logger.d("点击>>>头像");
                startActivity(new Intent(getActivity(), PersonalHomePageActivity.class));
                break;
            case R.id.img_msg://消息
                Logger.d("消息");
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.img_set://设置
                Logger.d("点击>>>设置");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.img_service://客服
                Logger.d("点击>>>客服");
                new ServiceDialog(getActivity());
                break;
            case R.id.ll_party://party
                Logger.d("点击>>>PARTY");
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                break;

            case R.id.ll_nonpayment://处理中
                Logger.d("点击>>>处理中");
                Intent intentNonpayment = new Intent(getActivity(), MyOrderActivity.class);
                // Each order tile opens MyOrderActivity with a different integer "position" extra:
                // 1 for processing, 3 for underway, 4 for completed and 5 for unvalued.
                intentNonpayment.putExtra("position", 1);
                startActivity(intentNonpayment);
                break;
            case R.id.ll_completed://已完成
                Logger.d("点击>>>已完成");
                Intent intentCompleted = new Intent(getActivity(), MyOrderActivity.class);
                intentCompleted.putExtra("position", 4);
                startActivity(intentCompleted);
                break;
            case R.id.ll_underway://进行中
                Logger.d("点击>>>进行中");
                Intent intentUnderway = new Intent(getActivity(), MyOrderActivity.class);
                intentUnderway.putExtra("position", 3);
                startActivity(intentUnderway);
                break;
            case R.id.ll_unvalued://未评价
                Logger.d("点击>>>未评价");
                Intent intentUnvalued = new Intent(getActivity(), MyOrderActivity.class);
                intentUnvalued.putExtra("position", 5);
                startActivity(intentUnvalued);
                break;
            case R.id.ll_pay://充值
                Logger.d("点击>>>充值");
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.ll_integral://积分
                Logger.d("点击>>>积分");
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;
            case R.id.ll_balance://余额，无内页
                Logger.d("点击>>>余额，无内页");
                // The isLoad guard keeps the tap from reading mData before the first successful
                // load. The balance is passed as a string in the "gold" extra.
                if (isLoad) {
                    Intent intentGold = new Intent(getActivity(), PutForwardActivity.class);
                    intentGold.putExtra("gold", mData.getBalance() + "");
                    startActivity(intentGold);//提现处
                }
                break;
            case R.id.ll_julebu://俱乐部
                Logger.d("点击>>>俱乐部");
                startActivity(new Intent(getActivity(), ClubActivity.class));
                break;
            case R.id.ll_history://我的首页-》历史动态
                Logger.d("历史动态");
                startActivity(new Intent(getActivity(), MyHistoryActivity.class));
                break;
            case R.id.ll_video://我的首页-》我的视频
                Logger.d("我的视频");
                startActivity(new Intent(getActivity(), MyVideoActivity.class));
                break;
            case R.id.ll_photo://我的首页-》我的相册
                Logger.d("我的相册");
                startActivity(new Intent(getActivity(), MyPhotoActivity.class));
                break;
            case R.id.ll_my_record://我的首页-》浏览记录
                Logger.d("点击>>>浏览记录");
                // Switching lists keeps the hidden RecyclerView INVISIBLE, so it still holds its
                // space, while its indicator view is removed with GONE. The my-collect case below
                // does the reverse.
                rvCollect.setVisibility(View.INVISIBLE);
                viewMyCollect.setVisibility(View.GONE);
                rvRecord.setVisibility(View.VISIBLE);
                viewMyRecord.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_my_collect://我的首页-》我的收藏
                Logger.d("点击>>>我的收藏");
                viewMyCollect.setVisibility(View.VISIBLE);
                rvCollect.setVisibility(View.VISIBLE);
                rvRecord.setVisibility(View.INVISIBLE);
                viewMyRecord.setVisibility(View.GONE);
                break;
            case R.id.ll_num_friend://社交联系-->好友列表
                Logger.d("好友");
                Intent intentFriend = new Intent(getActivity(), SocialcontactActivity.class);
                // SocialcontactActivity receives the list kind in the integer "type" extra: 1 for
                // friends, 2 for attention and 3 for fans.
                intentFriend.putExtra("type", 1);
                startActivity(intentFriend);
                break;
            case R.id.ll_num_attention://社交联系-->关注列表
                Logger.d("关注");
                Intent intentAttention = new Intent(getActivity(), SocialcontactActivity.class);
                intentAttention.putExtra("type", 2);
                startActivity(intentAttention);
                break;
            case R.id.ll_num_fans://社交联系-->粉丝列表
                Logger.d("粉丝");
                Intent intentFans = new Intent(getActivity(), SocialcontactActivity.class);
                intentFans.putExtra("type", 3);
                startActivity(intentFans);
                break;
            case R.id.ll_my_info://我的信息
                Logger.d("我的信息");
                Intent intentMyinfo = new Intent(getActivity(), MyCircleInfoActivity.class);
                // The username from the shared main response is passed under the "phone" extra.
                intentMyinfo.putExtra("phone", MainFragmentActivity.mainBean.getData().getUsername());
                startActivity(intentMyinfo);
                break;
            case R.id.ll_my_notice://我的消息-->通告消息
                Intent intentNotice = new Intent(getActivity(), UserNoticeActivity.class);
                // The three notice tiles open the same UserNoticeActivity and differ only in the
                // "tag" string extra.
                intentNotice.putExtra("tag", "通知消息");//通知消息
                startActivity(intentNotice);
                break;
            case R.id.ll_my_reply://我的消息-->评论转发
                Intent intentReply = new Intent(getActivity(), UserNoticeActivity.class);
                intentReply.putExtra("tag", "评论");//评论和转发
                startActivity(intentReply);
                break;
            case R.id.ll_my_collect2://我的消息-->获赞和收藏
                Intent intentCollect = new Intent(getActivity(), UserNoticeActivity.class);
                intentCollect.putExtra("tag", "获赞");//获赞和收藏
                startActivity(intentCollect);
                break;
            case R.id.ll_my_community://我的社区
                Logger.d("点击>>>我的社区");
                startActivity(new Intent(getActivity(), UserCenterActivity.class));
                break;
            case R.id.ll_center1_a://我的地址/我的任务（当用户为司机的时候执行显示为“我的任务”，反之则为“我的地址”）
                Logger.d("点击>>>我的地址/我的任务（当用户为司机的时候执行显示为“我的任务”，反之则为“我的地址”）");
                // The target depends on the identity read at the last load; an identity other than
                // 0 or 1 starts nothing.
                if (userIdentity == 0) {//我的地址
                    startActivity(new Intent(getActivity(), AddressManagerActivity.class));
                } else if (userIdentity == 1) {//我的任务
                    startActivity(new Intent(getActivity(), MyTaskActivity.class));
                }
                break;
            case R.id.ll_center1_b://我的评价
                Logger.d("点击>>>我的评价");
                startActivity(new Intent(getActivity(), MyEvaluateActivity.class));
                break;
            case R.id.ll_center1_c://我的投诉
                Logger.d("点击>>>我的投诉");
                startActivity(new Intent(getActivity(), ComplaintActivity.class));
                break;
            case R.id.ll_center2_a://我的信用
                Logger.d("点击>>>我的信用");

                // The val, date and info extras are always passed as the fixed string "0", never
                // as loaded values.
                Intent intent = new Intent(getActivity(), MyCreditActivity.class);
                intent.putExtra("val", "0");
                intent.putExtra("date", "0");
                intent.putExtra("info", "0");

                startActivity(intent);

                break;
            case R.id.ll_center2_b://我的权益
                Logger.d("点击>>>我的权益");
                if (isLoad) {
                    // Only constructs a WebCoreAction from the activity and mData's interests
                    // value, and keeps no reference to it.
                    new WebCoreAction(getActivity(), mData.getMyinterests());
                }
                break;
            case R.id.ll_center2_c://推荐加入
                Logger.d("点击>>>推荐加入");
                if (isLoad) {
                    // Sends the recommendation text with ACTION_SEND as plain text and lets the
                    // system pick the receiving app.
                    String shareText=mData.getRecomtxt();
                    Intent intentShare = new Intent();
                    intentShare.setAction(Intent.ACTION_SEND);
                    intentShare.setType("text/plain");
                    intentShare.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(intentShare);


                }
                break;

            case R.id.ll_car_Authentication://认证车主
                Logger.d("认证车主");
                // The static owner info is null until getOwnerInfo succeeds; until then the tap does
                // nothing.
                if (ownerInfo != null) {
                    // The integer cardflag from the owner info is forwarded to the certification
                    // screen under the "cardflag" extra.
                    int cardflag= ownerInfo.getCardflag();
                    Intent intentCertification = new Intent(getActivity(), CertificationCaruserActivity.class);
                    intentCertification.putExtra("cardflag",cardflag);
                    startActivity(intentCertification);
                }

                break;
            default:
                Logger.d("点击>>>default");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // page is reset before reloading, so the favourites request replaces mList instead of
        // appending a later page to it.
        if (!isOpen) {
            page = 1;
            Init();

        } else {
            isOpen = false;
        }
    }

    /**
     * Static and shared across instances like mData. It is only assigned on a successful response
     * and never cleared, so a failed reload keeps the previous value.
     */
    public static ApiMyuserinfoCfcarownerinfo.DataBean ownerInfo;
    //请求车主信息
    public void getOwnerInfo() {
        // The owner info is requested by the username taken from the shared main response.
        new GetCircleDao(getActivity()).getApi_myuserinfoCfcarownerinfo(new GetCircleDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String tag, Object data) {
                ApiMyuserinfoCfcarownerinfo cfcarownerinfo = (ApiMyuserinfoCfcarownerinfo) data;
                if (cfcarownerinfo.getErrcode() == 0) {
                    ownerInfo= cfcarownerinfo.getData();//赋值到全局
                    initUserKindShow();//根据身份显示
                } else {
                    Logger.d(cfcarownerinfo.getMessage());
                    // A failure is also shown to the user as a toast carrying the server's
                    // message.
                    Toasty.info(getActivity(),cfcarownerinfo.getMessage()).show();
                }
            }

        },MainFragmentActivity.mainBean.getData().getUsername());

    }

    /**
     * 根据用户身份显示
     */
    private void initUserKindShow() {
        // 用户昵称
        tvUsername.setText(ownerInfo.getNickname());

        // 用户类型
        tvUserVip.setText(ownerInfo.getUsertype());

        // 好友数
        tvNumFriend.setText(ownerInfo.getFriendnum() + "");

        // 关注数
        tvNumAttention.setText(ownerInfo.getFollownum() + "");

        // 粉丝数
        tvNumFans.setText(ownerInfo.getFansnum() + "");
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate. Without it EventBus would
        // keep a reference to this destroyed fragment and still deliver events to it.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    //================================================EventBus============================================================

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Both known messages simply rerun Init, and any other message is ignored. A sticky event
        // stays posted after delivery, so each later registration receives it again and reloads.
        switch (event.message) {
            case "修改成功后刷新":
                Logger.d("修改成功后刷新>>>");
                Init();
                break;
            case "刷新我的界面"://接收信息重新初始化界面
                Logger.d("刷新我的界面>>>");
                Init();
                break;
        }
    }
}
