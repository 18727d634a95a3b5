/*
 * Shows one circle post and its comments, identified by the "id" extra. onCreate binds the views
 * and initView builds the comment adapter. initTop inflates the post body as the comment list's
 * header, then getData fetches the post and fills that header and the bottom bar. Like, collect,
 * follow and delete each call a GetCircleDao endpoint and, on errcode 0, either re-run getData or
 * patch the label and mBean in place. zanStatus, cllstatus and mBean hold the last server state
 * that the click handlers branch on, and the comment area switches between a tab bar and a
 * keyboard panel with an emoji grid.
 */
package com.quavifen.zunlan.fragment3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.add.VideoViewFullActivity;
import com.quavifen.zunlan.fragment3.activity.ChoiceFriendActivity;
import com.quavifen.zunlan.fragment3.adapter.CommentAdapter;
import com.quavifen.zunlan.fragment3.adapter.PraiseAdapter;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.wx.goodview.GoodView;

import dao.ApiDao.ApiCircleDetail;
import dao.ApiDao.GetContactList;
import dao.ApiDao.PubResult;
import dao.EventBusDao.MessageEvent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

import org.greenrobot.eventbus.EventBus;

import tool.CircleTransform;
import tool.Dialog.PubDialogLoading;
import tool.EmotionUtils;
import tool.Enum.EnumPubDialogLoading;
import tool.PUB;
import tool.SpanStringUtils;
import tool.ToastUtil;

import view.NineGridTestLayout;
import view.PDVFullscreenActivity;

/**
 * 朋友圈详情
 */

public class CircleDetailActivity extends AppCompatActivity {

    /**
     * Comment list whose header is the post body from initTop. Its adapter is asked for the first
     * page with getData(0) on pull-to-refresh and for more with getData(1) when the list reaches
     * the bottom.
     */
    @BindView(R.id.circle_detail_comment)
    FamiliarRecyclerView circleDetailComment;
    @BindView(R.id.circle_detail_commenttv)
    TextView circleDetailCommenttv;
    /**
     * Like count, written from zanNum each time getData succeeds.
     */
    @BindView(R.id.circle_detail_num)
    TextView circleDetailNum;
    @BindView(R.id.circle_detail_num_fx)
    TextView circleDetailNumFx;
    /**
     * Collection count, written from cllNum each time getData succeeds.
     */
    @BindView(R.id.circle_detail_scnum)
    TextView circleDetailScnum;
    /**
     * Like icon; its image reflects zanStatus after each load.
     */
    @BindView(R.id.circle_detail_zanicon)
    ImageView circleDetailZanicon;
    @BindView(R.id.circle_detail_scico)
    ImageView circleDetailScico;
    @BindView(R.id.circle_detail_sc)
    LinearLayout circleDetailSc;
    @BindView(R.id.circle_comment_sfl)
    SwipeRefreshLayout circleCommentSfl;
    /**
     * Comment input; its focusability is switched off while the emoji panel is open so a tap
     * reaches onViewClicked instead of raising the keyboard.
     */
    @BindView(R.id.circle_comment_edt)
    EditText circleCommentEdt;
    /**
     * Keyboard panel, shown in place of circleCommentTab; the two are always switched together,
     * and onBackPressed reads this one's visibility.
     */
    @BindView(R.id.circle_comment_keybord)
    LinearLayout circleCommentKeybord;
    @BindView(R.id.circle_comment_tab)
    LinearLayout circleCommentTab;
    /**
     * Emoji grid inside the keyboard panel, toggled by img_expression.
     */
    @BindView(R.id.ll_expression)
    LinearLayout llExpression;
    /**
     * Header view inflated in initTop; every private header widget below is looked up from it, so
     * initTop must run before any getData callback touches them.
     */
    private View headerView;
    private TextView detailFollow;
    private RecyclerView circleDetaiLZan;
    private ImageView detailicon;
    private TextView detailnick;
    private TextView addtime;
    private TextView detailContent;
    private TextView detailDelete;
    private NineGridTestLayout nineGrid;
    private RelativeLayout videorl;
    private ImageView videoThumb;
    private ImageView logo;
    private ImageView detailPlay;
    private TextView detailZan;
    private ImageView userLogo;
    private TextView tvAddress;
    private LinearLayout llAddress;
    /**
     * Post id from the "id" extra, used for the detail fetch, likes, comments, the adapter and
     * delete.
     */
    private int id;

    /**
     * 0 means the server reports the current user has not liked the post; the like tap picks add
     * or cancel from it, and only getData updates it.
     */
    private int zanStatus = 0;
    private int zanNum;

    /**
     * 0 means not collected; it selects which icon the collect animation shows, and only getData
     * updates it.
     */
    private int cllstatus = 0;
    private int cllNum;
    private GetCircleDao getCircleDao;
    /**
     * Last post data from the server; null until the first successful getData, which is why the
     * collect tap returns early while it is null.
     */
    private ApiCircleDetail.DataBean mBean;
    /**
     * Full-screen loading dialog shown before the first fetch and dismissed in every getData
     * success callback.
     */
    PubDialogLoading loading;
    private InputMethodManager mInputManager;
    private CommentAdapter mAdapter;
    /**
     * Author id and phone from the intent extras; phone is compared with the logged-in username to
     * choose delete or follow, and both must be non-empty for the avatar tap to work.
     */
    String userid;
    String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the fields, and initView uses those
        // bound fields, so this order is required.
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_circle_detail);
            ButterKnife.bind(this);
            initView();

    }

    /**
     * Reads the extras, wires refresh and paging on the comment list, builds the header, then
     * shows the loading dialog and starts the first fetch.
     */
    private void initView() {
        // The extras must contain "id" as an Integer; the cast unboxes it, so a missing key fails
        // here.
        id = (int) getIntent().getExtras().get("id");
        userid = (String) getIntent().getExtras().get("userid");
        phone = (String) getIntent().getExtras().get("phone");
        // The screen opens with the tab bar, not the keyboard panel.
        circleCommentKeybord.setVisibility(View.GONE);
        //输入法管理
        mInputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        //评论列表adapter
        mAdapter=new CommentAdapter(this,id);
        //刷新
        circleCommentSfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the first comment page and stops the spinner at once, without waiting
                // for the adapter's request to finish.
                mAdapter.getData(0);
                circleCommentSfl.setRefreshing(false);
            }
        });
        //刷新加载更多
        circleDetailComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑到底部加载更多
                if (!recyclerView.canScrollVertically(1)) {
                    mAdapter.getData(1);
                }
            }
        });
        // The adapter is attached before the header, and the header exists only after initTop.
        circleDetailComment.setAdapter(mAdapter);

        // initTop creates headerView, so it has to run before addHeaderView.
        initTop();
        circleDetailComment.addHeaderView(headerView);
        // The DAO is created here; the header click handlers set up in initTop use it only when
        // tapped, after this line has run.
        getCircleDao = new GetCircleDao(this);
        loading = new PubDialogLoading(this, EnumPubDialogLoading.全屏显示);
        loading.show();
        getData();
    }
/**
 * mentionedIds gathers ids of friends still mentioned in the text at send time; pickedFriends
 * holds every friend returned by the picker.
 */
ArrayList<Integer> mentionedIds=new ArrayList<>();
ArrayList<GetContactList.DataBean> pickedFriends=new ArrayList<>();
    /**
     * Fetches the post with the logged-in user's userkey and, when errcode is 0, fills the header,
     * counts and icons from the result. It runs on open and again after a like, unlike or collect
     * succeeds, so every call redraws the whole header from server state.
     */
    public void getData() {
        getCircleDao.getCircleDetail(id, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<ApiCircleDetail>() {
            @Override
            public void onSuccess(String body, final ApiCircleDetail detail) {
                if (detail.getErrcode() == 0) {
                    mBean = detail.getData();
                    // The play icon stays hidden until a video thumbnail loads.
                    detailPlay.setVisibility(View.GONE);
                    // typeid 0 is shown as an image grid of thumbnails; any other value is treated
                    // as a video that uses the first thumbnail.
                    if (mBean.getTypeid() == 0) {
                        nineGrid.setVisibility(View.VISIBLE);
                        videorl.setVisibility(View.GONE);
                        nineGrid.setUrlList(mBean.getThumbpic());
                        nineGrid.setIsShowAll(false);
                        nineGrid.setListener(new NineGridTestLayout.OnClickImageListener() {
                            @Override
                            public void onClickImage(int i, String url, List<String> urllist) {
                                Intent intent = new Intent(CircleDetailActivity.this, PDVFullscreenActivity.class);
                                Bundle bundle = new Bundle();
                                // The full-screen viewer gets the large pictures plus the tapped
                                // index i, so thumbnail i and big picture i must line up; the cast
                                // requires getBigpic to return an ArrayList.
                                bundle.putStringArrayList("urls", (ArrayList<String>) mBean.getBigpic());
                                bundle.putInt("position", i);
                                intent.putExtras(bundle);
                                CircleDetailActivity.this.startActivity(intent);
                                CircleDetailActivity.this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);

                            }
                        });
                    } else {
                        nineGrid.setVisibility(View.GONE);
                        videorl.setVisibility(View.VISIBLE);
                        // A video post needs at least one thumbnail. RGB_565 takes 2 bytes per
                        // pixel, half of ARGB_8888, and the play icon appears only when the load
                        // succeeds.
                        Picasso.with(CircleDetailActivity.this).load(mBean.getThumbpic().get(0)).config(Bitmap.Config.RGB_565).into(videoThumb, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                detailPlay.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        videorl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CircleDetailActivity.this, VideoViewFullActivity.class);
                                // The video URL reaches the player under the "path" extra.
                                intent.putExtra("path", mBean.getVideo());
                                startActivity(intent);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(mBean.getUserlogo())) {
                        Picasso.with(CircleDetailActivity.this).load(mBean.getUserlogo()).into(logo);
                    }
                    // The like label is hidden when the liker photo list is null or empty.
                    if (mBean.getZanuserphoto() == null || mBean.getZanuserphoto().size() == 0) {
                        detailZan.setVisibility(View.GONE);
                    } else {
                        detailZan.setVisibility(View.VISIBLE);
                    }
                    // usertype 1 and usertype 3 each get their own badge icon; any other value
                    // hides the badge.
                    if (mBean.getUsertype() == 1) {
                        userLogo.setImageResource(R.mipmap.icon_m);
                        userLogo.setVisibility(View.VISIBLE);
                    } else if (mBean.getUsertype() == 3) {
                        userLogo.setImageResource(R.mipmap.icon_guan);
                        userLogo.setVisibility(View.VISIBLE);
                    } else {
                        userLogo.setVisibility(View.GONE);
                    }

                    //点赞用户

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CircleDetailActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    circleDetaiLZan.setLayoutManager(linearLayoutManager);
                    PraiseAdapter adapter = new PraiseAdapter(CircleDetailActivity.this, mBean.getZanuserphoto());
                    circleDetaiLZan.setAdapter(adapter);

                    //点赞数量

                    zanNum = mBean.getCirclezannum();
                    circleDetailNum.setText(zanNum + "");

                    // The server status both sets the icon and decides what the next like tap
                    // sends.
                    zanStatus = mBean.getZanstatus();
                    if (zanStatus == 0) {
                        //未点赞
                        circleDetailZanicon.setImageResource(R.mipmap.ico_dz);
                    } else {
                        //已点赞
                        circleDetailZanicon.setImageResource(R.mipmap.icon_zan3);
                    }


                    cllNum = mBean.getCirclecllnum();
                    circleDetailScnum.setText(cllNum + "");

                    // The address row is made visible whatever the address value is.
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(mBean.getAddress());

                    circleDetailCommenttv.setText(mBean.getComment() + "");
                    circleDetailNumFx.setText(mBean.getForward() + "");

                    // Collection state from the server; 0 shows the hollow star icon.
                    cllstatus = mBean.getCllstatus();
                    if (cllstatus == 0) {
                        circleDetailScico.setImageResource(R.mipmap.ico_wjx);
                    } else {
                        circleDetailScico.setImageResource(R.mipmap.ico_sc2);
                    }
                    // The author avatar is cropped by CircleTransform before display.
                    Picasso.with(CircleDetailActivity.this).load(detail.getData().getPhoto()).transform(new CircleTransform()).into(detailicon);

                    detailnick.setText(detail.getData().getNickname());
                    addtime.setText(detail.getData().getAddtime());
                    detailContent.setText(detail.getData().getContent());
                    // followstatus 1 gives the followed label in gray; anything else gives the
                    // follow label in blue, the same pair that initFollowCircle and
                    // initCancleFollow set.
                    detailFollow.setText(detail.getData().getFollowstatus() == 1 ? "√已关注" : "+关注");
                    detailFollow.setTextColor(getResources().getColor(detail.getData().getFollowstatus() == 1 ? R.color.dimgray : R.color._1355E7));

                }
                // Runs on every success callback, even when errcode is non-zero, so the dialog
                // never stays up after a server reply.
                loading.dismiss();
            }
        });
    }

    /**
     * Inflates against the list for layout params but with attachToRoot false, because
     * addHeaderView attaches it later.
     */
    private void initTop() {
        headerView = LayoutInflater.from(this).inflate(R.layout.circle_detail_top, circleDetailComment, false);
        detailFollow = (TextView) headerView.findViewById(R.id.circle_detail_follow);
        circleDetaiLZan = (RecyclerView) headerView.findViewById(R.id.circle_detaiL_zan);
        nineGrid = (NineGridTestLayout) headerView.findViewById(R.id.layout_nine_grid);
        videoThumb = (ImageView) headerView.findViewById(R.id.circle_friend_videoiv);
        videorl = (RelativeLayout) headerView.findViewById(R.id.circle_friend_video);

        detailicon = (ImageView) headerView.findViewById(R.id.circle_detail_icon);
        detailnick = (TextView) headerView.findViewById(R.id.circle_detail_nick);
        detailDelete = (TextView) headerView.findViewById(R.id.circle_detail_delete);
        addtime = (TextView) headerView.findViewById(R.id.circle_detail_addtime);
        detailContent = (TextView) headerView.findViewById(R.id.circle_detail_content);
        detailPlay = (ImageView) headerView.findViewById(R.id.circle_detail_play);
        logo = (ImageView) headerView.findViewById(R.id.circle_detail_logo);

        detailZan = (TextView) headerView.findViewById(R.id.circle_detail_zan);
        userLogo = (ImageView) headerView.findViewById(R.id.circle_detail_userlogo);
        tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
        llAddress = (LinearLayout) headerView.findViewById(R.id.ll_address);

        // The profile opens only when both extras are non-null and non-empty; userid must be
        // numeric for Integer.valueOf.
        detailicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userid != null && phone != null ) {
                    if (!"".equals(userid)&&!"".equals(phone)) {
                        Intent intent = new Intent(CircleDetailActivity.this, MyCircleInfo2Activity.class);
                        intent.putExtra("userid", Integer.valueOf(userid));
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    }
                }
            }
        });
        // When the viewer's username equals the author phone, the post is their own: delete is
        // shown and follow is hidden; otherwise the reverse.
        if (phone!=null&&phone.equals(MainFragmentActivity.mainBean.getData().getUsername())) {
            detailDelete.setVisibility(View.VISIBLE);
            detailFollow.setVisibility(View.GONE);
        } else {
            detailFollow.setVisibility(View.VISIBLE);
            detailDelete.setVisibility(View.GONE);
        }
        // The delete button opens a confirm dialog for this post's id.
        detailDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDel(id);
            }
        });
        // The prompt and the action both read mBean.getFollowstatus(), so this tap is ignored
        // until getData has set mBean.
        detailFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBean == null) {
                    return;
                }
                // followstatus 0 asks whether to follow; any other value asks whether to unfollow.
                PUB.showNormalDialogOne(CircleDetailActivity.this, "", mBean.getFollowstatus() == 0 ? "是否关注" : "是否取消关注", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The confirm button calls cancel when the status is 1 and follow
                        // otherwise; both update mBean, so the next tap asks the opposite
                        // question.
                        if (mBean.getFollowstatus() == 1) {
                            initCancleFollow(userid);
                        } else {
                            initFollowCircle(userid);
                        }

                    }
                }, null);
            }
        });

    }


    /**
     * Single click dispatcher for the bottom bar, keyboard panel and the 36 emoji buttons. A
     * GoodView is built on every click but used only by the like and collect cases.
     */
    @OnClick({R.id.ll_circle_detail_commenttv, R.id.circle_detail_forward, R.id.circle_detail_sc, R.id.circle_detail_back, R.id.circle_comment_biaoqing1, R.id.circle_comment_biaoqing2,
            R.id.circle_comment_biaoqing3, R.id.circle_comment_biaoqing4, R.id.circle_comment_biaoqing5, R.id.circle_comment_biaoqing6, R.id.circle_comment_biaoqing7,
            R.id.circle_comment_biaoqing8, R.id.circle_comment_biaoqing9, R.id.circle_comment_biaoqing10, R.id.circle_comment_biaoqing11, R.id.circle_comment_biaoqing12,
            R.id.circle_comment_biaoqing13, R.id.circle_comment_biaoqing14, R.id.circle_comment_biaoqing15, R.id.circle_comment_biaoqing16, R.id.circle_comment_biaoqing17,
            R.id.circle_comment_biaoqing18, R.id.circle_comment_biaoqing19, R.id.circle_comment_biaoqing20, R.id.circle_comment_biaoqing21, R.id.circle_comment_biaoqing22,
            R.id.circle_comment_biaoqing23, R.id.circle_comment_biaoqing24, R.id.circle_comment_biaoqing25, R.id.img_friend, R.id.img_expression, R.id.circle_comment_edt,
            R.id.circle_comment_biaoqing26, R.id.circle_comment_biaoqing27, R.id.circle_comment_biaoqing28, R.id.circle_comment_biaoqing29, R.id.circle_comment_biaoqing30,
            R.id.circle_comment_biaoqing31, R.id.circle_comment_biaoqing32, R.id.circle_comment_biaoqing33, R.id.circle_comment_biaoqing34, R.id.circle_comment_biaoqing35,
            R.id.circle_comment_biaoqing36, R.id.circle_comment_commit, R.id.circle_detail_zan})
    public void onViewClicked(View view) {
        GoodView goodView = new GoodView(this);
        switch (view.getId()) {
            case R.id.circle_detail_back://返回
                finish();
                break;
            //点赞
            case R.id.circle_detail_zan:
                // The like tap chooses add or cancel from zanStatus as of the last load.
                if (zanStatus == 0) {
                    //未点赞
                    goodView.setImage(ContextCompat.getDrawable(CircleDetailActivity.this, R.mipmap.icon_zan));
                    goodView.show(circleDetailZanicon);
                    // On errcode 0, getData redraws the count and icon from the server; the server
                    // message is toasted either way.
                    getCircleDao.addFabulous(id, MainFragmentActivity.mainBean.getData().getUserkey(), 0, new GetCircleDao.OkGoFinishListener<PubResult>() {
                        @Override
                        public void onSuccess(String body, PubResult result) {
                            if (result.getErrcode() == 0) {
                                getData();
                            }
                            ToastUtil.show(CircleDetailActivity.this, result.getMessage());
                        }
                    });
                } else {
                    //已点赞
                    goodView.setImage(ContextCompat.getDrawable(CircleDetailActivity.this, R.mipmap.icon_zan3));
                    goodView.show(circleDetailZanicon);
                    // On errcode 0, getData redraws the count and icon from the server; the server
                    // message is toasted either way.
                    getCircleDao.cancleFabulous(id, MainFragmentActivity.mainBean.getData().getUserkey(), 0, new GetCircleDao.OkGoFinishListener<PubResult>() {
                        @Override
                        public void onSuccess(String body, PubResult result) {
                            if (result.getErrcode() == 0) {
                                getData();
                            }
                            ToastUtil.show(CircleDetailActivity.this, result.getMessage());
                        }
                    });
                }
                break;
            //收藏
            case R.id.circle_detail_sc:
                // Collect is ignored until the first load has set mBean.
                if (mBean == null) {
                    return;
                }
                // The pop animation shows the icon for the current cllstatus.
                if (cllstatus == 0) {
                    //未收藏
                    goodView.setImage(ContextCompat.getDrawable(CircleDetailActivity.this, R.mipmap.ico_wjx));
                    goodView.show(circleDetailScico);
                } else {
                    //已收藏
                    goodView.setImage(ContextCompat.getDrawable(CircleDetailActivity.this, R.mipmap.ico_sc2));
                    goodView.show(circleDetailScico);
                }
                // addCollection is called whatever cllstatus is; the new state is read back by
                // getData on errcode 0.
                getCircleDao.addCollection(mBean.getId(), MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                    @Override
                    public void onSuccess(String body, PubResult result) {
                        if (result.getErrcode() == 0) {
                            //刷新
                            getData();
                        }
                        Toasty.normal(getApplicationContext(), result.getMessage()).show();
                    }
                });
                break;
            case R.id.circle_detail_forward:
                // The forward screen receives mBean as a Parcelable under "bean", and mBean is
                // null before the first load.
                Intent forwardIntent=new Intent(this,FollowActivity.class);
                Bundle bundle=new Bundle();
                bundle.putParcelable("bean",mBean);
                forwardIntent.putExtras(bundle);
                startActivity(forwardIntent);
                break;
            //点击键盘
            case R.id.ll_circle_detail_commenttv:
                // Swaps the tab bar for the keyboard panel and focuses the input.
                circleCommentTab.setVisibility(View.GONE);
                circleCommentKeybord.setVisibility(View.VISIBLE);
                showSoftInput();
                break;
            case R.id.img_friend:
                Intent intent = new Intent(this, ChoiceFriendActivity.class);
                // Request code 101 is the one onActivityResult matches to read picked friends.
                startActivityForResult(intent, 101);
                break;
            case R.id.img_expression:
                //切换表情
                if (llExpression.getVisibility() == View.VISIBLE) {
                    llExpression.setVisibility(View.GONE);
                    circleCommentEdt.setFocusable(true);
                    circleCommentEdt.setFocusableInTouchMode(true);
                    //打开键盘
                    showSoftInput();
                } else {
                    llExpression.setVisibility(View.VISIBLE);
                    circleCommentEdt.setFocusable(false);
                    //隐藏键盘
                    PUB.hideSoftKeyboard(this, circleCommentEdt);
                }
                break;
            case R.id.circle_comment_edt:
                //关闭表情
                llExpression.setVisibility(View.GONE);
                circleCommentEdt.setFocusable(true);
                circleCommentEdt.setFocusableInTouchMode(true);
                //打开软键盘
                showSoftInput();
                break;
            //发送
            case R.id.circle_comment_commit:
                // Each picked friend whose "@nickname" still appears in the text adds their id.
                // For example, text "hi @Ann " with pickedFriends holding Ann(5) and Bob(7) adds only 5 to
                // mentionedIds.
                String contents = circleCommentEdt.getText().toString();
                mentionedIds.clear();
                for (int i = 0; i < pickedFriends.size(); i++) {
                    if (contents.contains("@" + pickedFriends.get(i).getNickname())) {
                        mentionedIds.add(pickedFriends.get(i).getId());
                    }
                }
                getCircleDao.commitComment(id, MainFragmentActivity.mainBean.getData().getUserkey(), circleCommentEdt.getText().toString(), mentionedIds, new GetCircleDao.OkGoFinishListener<PubResult>() {
                    @Override
                    public void onSuccess(String body, PubResult result) {
                        if (result.getErrcode() == 0) {
                            // On success the first comment page reloads, the input clears, the
                            // keyboard hides after the post, and the tab bar returns.
                            mAdapter.getData(0);
                            circleCommentEdt.setText("");
                            //隐藏软键盘
                            circleCommentEdt.post(new Runnable() {
                                @Override
                                public void run() {
                                    mInputManager.hideSoftInputFromWindow(circleCommentEdt.getWindowToken(), 0);
                                }
                            });
                            circleCommentTab.setVisibility(View.VISIBLE);
                            circleCommentKeybord.setVisibility(View.GONE);
                        }
                        ToastUtil.show(CircleDetailActivity.this, result.getMessage());
                    }
                });
                break;
            // Button n inserts emoji index n-1 from the type 1 emotion list.
            case R.id.circle_comment_biaoqing1:
                setEmotiontext(0);
                break;
            case R.id.circle_comment_biaoqing2:
                setEmotiontext(1);
                break;
            case R.id.circle_comment_biaoqing3:
                setEmotiontext(2);
                break;
            case R.id.circle_comment_biaoqing4:
                setEmotiontext(3);
                break;
            case R.id.circle_comment_biaoqing5:
                setEmotiontext(4);
                break;
            case R.id.circle_comment_biaoqing6:
                setEmotiontext(5);
                break;
            case R.id.circle_comment_biaoqing7:
                setEmotiontext(6);
                break;
            case R.id.circle_comment_biaoqing8:
                setEmotiontext(7);
                break;
            case R.id.circle_comment_biaoqing9:
                setEmotiontext(8);
                break;
            case R.id.circle_comment_biaoqing10:
                setEmotiontext(9);
                break;
            case R.id.circle_comment_biaoqing11:
                setEmotiontext(10);
                break;
            case R.id.circle_comment_biaoqing12:
                setEmotiontext(11);
                break;
            case R.id.circle_comment_biaoqing13:
                setEmotiontext(12);
                break;
            case R.id.circle_comment_biaoqing14:
                setEmotiontext(13);
                break;
            case R.id.circle_comment_biaoqing15:
                setEmotiontext(14);
                break;
            case R.id.circle_comment_biaoqing16:
                setEmotiontext(15);
                break;
            case R.id.circle_comment_biaoqing17:
                setEmotiontext(16);
                break;
            case R.id.circle_comment_biaoqing18:
                setEmotiontext(17);
                break;
            case R.id.circle_comment_biaoqing19:
                setEmotiontext(18);
                break;
            case R.id.circle_comment_biaoqing20:
                setEmotiontext(19);
                break;
            case R.id.circle_comment_biaoqing21:
                setEmotiontext(20);
                break;
            case R.id.circle_comment_biaoqing22:
                setEmotiontext(21);
                break;
            case R.id.circle_comment_biaoqing23:
                setEmotiontext(22);
                break;
            case R.id.circle_comment_biaoqing24:
                setEmotiontext(23);
                break;
            case R.id.circle_comment_biaoqing25:
                setEmotiontext(24);
                break;
            case R.id.circle_comment_biaoqing26:
                setEmotiontext(25);
                break;
            case R.id.circle_comment_biaoqing27:
                setEmotiontext(26);
                break;
            case R.id.circle_comment_biaoqing28:
                setEmotiontext(27);
                break;
            case R.id.circle_comment_biaoqing29:
                setEmotiontext(28);
                break;
            case R.id.circle_comment_biaoqing30:
                setEmotiontext(29);
                break;
            case R.id.circle_comment_biaoqing31:
                setEmotiontext(30);
                break;
            case R.id.circle_comment_biaoqing32:
                setEmotiontext(31);
                break;
            case R.id.circle_comment_biaoqing33:
                setEmotiontext(32);
                break;
            case R.id.circle_comment_biaoqing34:
                setEmotiontext(33);
                break;
            case R.id.circle_comment_biaoqing35:
                setEmotiontext(34);
                break;
            case R.id.circle_comment_biaoqing36:
                setEmotiontext(35);
                break;
        }
    }

    /**
     * 添加表情
     */
    public void setEmotiontext(int i) {
        Logger.i("setEmotiontext position=" + i);
        ArrayList emotions = EmotionUtils.getEmotionList(1);
        // The cursor offset is read before setText, because setText resets the selection.
        int selectionStart = circleCommentEdt.getSelectionStart();
        StringBuilder builder=new StringBuilder(circleCommentEdt.getText().toString());
        builder.insert(selectionStart,emotions.get(i)+"");
        circleCommentEdt.setText(SpanStringUtils.getEmotionContent(1,this,circleCommentEdt,builder.toString()));
        circleCommentEdt.setSelection(selectionStart + emotions.get(i).toString().length());
    }

    /**
     * 打开软键盘
     */
    private void showSoftInput() {
        circleCommentEdt.setFocusable(true);
        circleCommentEdt.setFocusableInTouchMode(true);
        circleCommentEdt.requestFocus();
        circleCommentEdt.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(circleCommentEdt, 0);
            }
        });
    }

    //返回
    @Override
    public void onBackPressed() {
        if (circleCommentKeybord.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            circleCommentKeybord.setVisibility(View.GONE);
            circleCommentTab.setVisibility(View.VISIBLE);
        }
    }

    //删除朋友圈

    private void initDel( final int id) {
        new MaterialDialog.Builder(this)
                .title("删除确认")
                .content("你确定要删除么？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        GetCircleDao getCircleDao = new GetCircleDao(CircleDetailActivity.this);
                        getCircleDao.ApiCircleDel(new GetCircleDao.OkGoFinishListener<PubResult>() {
                            @Override
                            public void onSuccess(String body, PubResult result) {
                                if (result.getErrcode() == 0) {
                                    finish();
                                    EventBus.getDefault().post(new MessageEvent("删除刷新", "1"));
                                    Toasty.success(CircleDetailActivity.this, result.getMessage()).show();
                                } else {
                                    Toasty.error(CircleDetailActivity.this, result.getMessage()).show();
                                }
                            }
                        }, id);
                    }
                })
                .show();

    }
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK&&requestCode==101) {
        ArrayList<GetContactList.DataBean> picked = (ArrayList<GetContactList.DataBean>) data.getSerializableExtra("Ids");
        pickedFriends.addAll(picked);
        String contents = circleCommentEdt.getText().toString();
        for (int i = 0; i < picked.size(); i++) {
            if (!contents.contains("@" + picked.get(i).getNickname())) {
                contents += "@" + picked.get(i).getNickname()+" ";
            }
        }
        circleCommentEdt.setText(contents);
        circleCommentEdt.setSelection(circleCommentEdt.getText().toString().length());
    }
}
/**
 * Follows the author, then sets the followed label, gray color and followstatus 1 in mBean without
 * refetching, and posts a MessageEvent so other screens can refresh. The message is toasted
 * whatever the errcode.
 */
private void initFollowCircle(String userid){
    getCircleDao.followCircle(userid,MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
        @Override
        public void onSuccess(String body, PubResult result) {
            if (result.getErrcode()==0){
                detailFollow.setTextColor(getResources().getColor(R.color.dimgray));
                detailFollow.setText("√已关注");
                mBean.setFollowstatus(1);
                EventBus.getDefault().post(new MessageEvent("关注后刷新",""));
            }
            Toasty.normal(CircleDetailActivity.this,result.getMessage()).show();
        }
    });
}
/**
 * Unfollows the author, then restores the follow label, blue color and followstatus 0 in mBean
 * without refetching, and posts a MessageEvent. The message is toasted whatever the errcode.
 */
private void initCancleFollow(String userid){
    getCircleDao.cancleFollow(userid, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
        @Override
        public void onSuccess(String body, PubResult result) {
            if (result.getErrcode()==0){
                detailFollow.setTextColor(getResources().getColor(R.color._1355E7));
                detailFollow.setText("+关注");
                mBean.setFollowstatus(0);
                EventBus.getDefault().post(new MessageEvent("取关后刷新",""));
            }
            Toasty.normal(CircleDetailActivity.this,result.getMessage()).show();
        }
    });
}

}
