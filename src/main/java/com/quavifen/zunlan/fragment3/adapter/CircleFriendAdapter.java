/*
 * Loads a social feed page by page through GetCircleDao and binds each post to one row layout.
 * isFollow chooses the followed-users feed or the general feed. getData(0) reloads from page 1 and
 * replaces the list, while any other type appends the next page until the server reports the end.
 * Row actions (follow, unfollow, block, complain, like) call GetCircleDao and then either reload,
 * rebind or patch the row in place. Each post bean also stores the collapse state of its text, so
 * the state outlives view recycling.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.add.VideoPlayAction;
import com.quavifen.zunlan.fragment3.CircleDetailActivity;
import com.quavifen.zunlan.fragment3.MyCircleInfo2Activity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCircleList;
import dao.ApiDao.PubResult;
import dao.EventBusDao.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

import org.greenrobot.eventbus.EventBus;

import tool.CircleTransform;
import tool.ToastUtil;

import view.NineGridTestLayout;
import view.PDVFullscreenActivity;

public class CircleFriendAdapter extends RecyclerView.Adapter<CircleFriendAdapter.ImageViewHolder> {

    /**
     * Sent only with the followed-feed request; the general feed request does not take it.
     */
    private int mPageType;//传类型给接口，展示不同的朋友圈列表

    /**
     * 最大行数
     */
    final int MAX_LINE_COUNT = 3;
    /**
     * UNKOWN状态值,判断还没有判断多少行
     */
    final int STATE_UNKNOW = -1;
    /**
     * not_overflow状态值，内容不超过最大行数，不显示全文
     */
    final int STATE_NOT_OVERFLOW = 1;
    /**
     * collapsed状态值，合并,代表TextView的最大行数是3行的状态
     */
    final int STATE_COLLAPSED = 2;
    /**
     * expanded状态值，展开，代表TextView设置了MaxLines(Integer.MAX_VALUE)
     */
    final int STATE_EXPANDED = 3;

    /**
     * Starts empty, so getItemCount is 0 until the first response arrives. A refresh swaps in the
     * server's own list object.
     */
    private List<ApiCircleList.DataBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * page is the next page to request. A refresh resets it to 1 and each successful response adds
     * one, so after a refresh it holds 2.
     */
    private int page = 1, pagesize = 20;
    /**
     * Copied from the server's isend flag. Once true, load-more calls return without a request,
     * but a refresh still runs.
     */
    private boolean isend = false;
    private boolean isFollow = false;
    private final GetCircleDao getCircleDao;
    /**
     * Holds the last follow dialog shown; the option callbacks dismiss this field rather than a
     * local copy.
     */
    MaterialDialog dialog = null;
    private int mPosition = 0;

    /**
     * The constructor already starts the first request, so MainFragmentActivity.mainBean must hold
     * its data before the adapter is created. Rows appear when the response calls
     * notifyDataSetChanged.
     */
    public CircleFriendAdapter(Context mContext, boolean isFollow, int mPageType) {
        this.mContext = mContext;
        getCircleDao = new GetCircleDao(mContext);
        this.isFollow = isFollow;
        this.mPageType = mPageType;
        getData(0);
    }

    /**
     * Switching feeds always reloads from page 1 of the newly chosen feed.
     */
    public void setIsFollow(boolean isFollow) {

        this.isFollow = isFollow;
        getData(0);
    }

    /**
     * type 0 means refresh, and any other value means load the next page. For example, after two
     * successful loads page is 3, so a load-more asks for page 3. A refresh first sets page to 1,
     * and its response moves page to 2.
     */
    public void getData(final int type) {

        page = type == 0 ? 1 : page;
        // A load-more after the last page is a no-op, so callers can ask for more on every scroll.
        // A refresh ignores isend.
        if (isend && type != 0) {
            return;
        }
        if (isFollow) {
            // The two DAO calls take page, pagesize and the user key in different orders.
            getCircleDao.getfollowCircle(page, pagesize, MainFragmentActivity.mainBean.getData().getUserkey(),
                    mPageType, new GetCircleDao.OkGoFinishListener<ApiCircleList>() {
                        @Override
                        public void onSuccess(String messege, ApiCircleList bean) {

                            if (bean.getErrcode() == 0) {
                                if (type == 0) {
                                    // A refresh replaces the list with the server's own list
                                    // object, or an empty one when the server sends no data.
                                    mList = bean.getData() != null ? bean.getData() : new ArrayList<ApiCircleList.DataBean>();
                                } else {
                                    // Load-more appends to the current rows. A null page adds
                                    // nothing but still advances page.
                                    if (bean.getData() != null)
                                        mList.addAll(bean.getData());
                                }
                                // Read from every successful response, so a refresh can clear an
                                // end flag set earlier.
                                isend = bean.getIsend();
                                // page advances only when errcode is 0, so a failed load-more asks
                                // for the same page next time.
                                page++;
                            } else if (type == 0) {
                                // A non-zero errcode empties the list on a refresh; a failed
                                // load-more keeps the rows shown.
                                mList.clear();
                            }

                            // Runs on every response, error or not, so a cleared refresh is also
                            // redrawn.
                            notifyDataSetChanged();
                        }
                    });

        } else {
            getCircleDao.getCircleList(MainFragmentActivity.mainBean.getData().getUserkey(), page, pagesize,
                    new GetCircleDao.OkGoFinishListener<ApiCircleList>() {
                        @Override
                        public void onSuccess(String messege, ApiCircleList bean) {

                            // Same handling as the followed-feed branch above.
                            if (bean.getErrcode() == 0) {
                                if (type == 0) {
                                    mList = bean.getData() != null ? bean.getData() : new ArrayList<ApiCircleList.DataBean>();
                                } else {
                                    if (bean.getData() != null)
                                        mList.addAll(bean.getData());
                                }
                                isend = bean.getIsend();
                                page++;
                            } else if (type == 0) {
                                mList.clear();
                            }

                            notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every post uses this single layout. Post type is handled in onBindViewHolder by showing
        // or hiding views.
        View view = LayoutInflater.from(mContext).inflate(R.layout.circle_friend_item, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {

        // Holders are recycled, so each branch below resets the views it leaves unused (play icon,
        // images, listeners). A row never shows an earlier post's content.
        final ApiCircleList.DataBean mBean = mList.get(position);
        // The play icon stays hidden until a video frame finishes loading.
        holder.friendPlay.setVisibility(View.GONE);
        // typeid 0 is a plain image post and 2 a post with a product. Any other value is treated
        // as a video.
        if (mBean.getTypeid() == 0) {
            //纯图文显示九宫格
            holder.ninegridlayout.setVisibility(View.VISIBLE);
            holder.friendVideo.setVisibility(View.GONE);
            holder.ninegridlayout.setIsShowAll(false);
            holder.ninegridlayout.setUrlList(mBean.getThumbpic());
            // The listener's position parameter shadows the row position; it is the index of the
            // tapped image in the grid.
            holder.ninegridlayout.setListener(new NineGridTestLayout.OnClickImageListener() {
                @Override
                public void onClickImage(int position, String url, List<String> urls) {

                    //全屏查看列表大图
                    Intent intent = new Intent(mContext, PDVFullscreenActivity.class);
                    Bundle bundle = new Bundle();
                    // The grid shows thumbnails, but the full-screen viewer gets getBigpic. The
                    // tapped index selects an entry there, so the two lists match by index.
                    // mContext must be an Activity for the casts below.
                    bundle.putStringArrayList("urls", (ArrayList<String>) mBean.getBigpic());
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    ((Activity) mContext).startActivityForResult(intent, 1002);
                    ((Activity) mContext).overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
            });
            // Clears any video frame left in this holder by an earlier video post.
            holder.friendIv.setImageDrawable(null);
        } else if (mBean.getTypeid() == 2) {
            //带商品图文
            holder.ninegridlayout.setVisibility(View.VISIBLE);
            holder.friendVideo.setVisibility(View.GONE);
            holder.ninegridlayout.setIsShowAll(false);
            holder.ninegridlayout.setUrlList(mBean.getThumbpic());
            // No full-size view for product posts; a recycled holder drops the earlier post's.
            holder.ninegridlayout.setListener(null);
            holder.friendIv.setImageDrawable(null);
        } else {
            //视频，显示第一帧图片
            holder.ninegridlayout.setVisibility(View.GONE);
            holder.friendVideo.setVisibility(View.VISIBLE);
            // A video post with no thumbnail gets neither a frame nor a click handler; a recycled
            // holder drops the earlier post's.
            if (mBean.getThumbpic().size() > 0) {
                // RGB_565 stores each pixel in half the memory of ARGB_8888 and drops alpha, which
                // suits an opaque video frame.
                Picasso.with(mContext)
                        .load(mBean.getThumbpic().get(0))
                        .config(Bitmap.Config.RGB_565)
                        .into(holder.friendIv, new Callback() {
                            @Override
                            public void onSuccess() {
                                // On a successful load the play icon appears. onError does
                                // nothing, so the icon stays hidden.
                                holder.friendPlay.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                // Tapping the frame plays getVideo(); this listener is set only when a thumbnail
                // exists.
                holder.friendIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到视频播放界面
                        //显示网络视频
                        new VideoPlayAction(mContext, mBean.getVideo());
                    }
                });
            } else {
                holder.friendIv.setImageDrawable(null);
                holder.friendIv.setOnClickListener(null);
            }
        }

        //判断关注
        if (mBean.getFollowstatus() == 0) {
            // Any follow status other than 0 or 2 is shown as already followed.
            holder.friendFoll.setVisibility(View.VISIBLE);
            holder.friendFoll.setText("+关注");
            holder.friendFoll.setTextColor(mContext.getResources().getColor(R.color._1355E7));
        } else if (mBean.getFollowstatus() == 2) {
            //本人的
            holder.friendFoll.setVisibility(View.GONE);
        } else {
            holder.friendFoll.setVisibility(View.VISIBLE);
            holder.friendFoll.setText("√已关注");
            holder.friendFoll.setTextColor(mContext.getResources().getColor(R.color.dimgray));
        }
        // TextUtils.isEmpty covers both null and "". Either clears the logo so a recycled row
        // keeps no other post's image.
        if (!TextUtils.isEmpty(mBean.getUserlogo())) {

            Picasso.with(mContext)
                    .load(mBean.getUserlogo())
                    .into(holder.logo);
        } else {
            holder.logo.setImageBitmap(null);
        }
        //跳转帖子详情
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到列表详情
                Intent intent = new Intent(mContext, CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                // userid is turned into a String here. The avatar click below passes getUserid()
                // without converting it.
                bundle.putInt("id", mBean.getId());
                bundle.putString("userid", mBean.getUserid() + "");
                bundle.putString("phone", mBean.getUsername());
                intent.putExtras(bundle);
                ((Activity) mContext).startActivityForResult(intent, 1001);
            }
        });

        //设置名字
        holder.friendName.setText(mBean.getNickname());

        //点击关注显示dialog选项
        holder.friendFoll.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mPosition = position;
                try {
                    dialog = new MaterialDialog.Builder(mContext)
                            .customView(R.layout.dialog_custome_view, true)
                            .show();
                } catch (Exception e) {

                }
                // The tap ends here when no dialog could be created.
                if (dialog == null) {
                    return;
                }
                // The three option views come from dialog_custome_view. Their handlers are bound
                // anew for each dialog, using this row's mBean.
                View customView = dialog.getCustomView();

                TextView tvComplaint = (TextView) customView.findViewById(R.id.dialog_complaint);
                TextView tvDefriend = (TextView) customView.findViewById(R.id.dialog_defriend);
                TextView tvFollow = (TextView) customView.findViewById(R.id.dialog_follow);
                //0关注,1已关注,2本人

                if (mBean.getFollowstatus() == 0) {
                    //点击关注
                    tvFollow.setText("关注");
                    tvFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A successful follow reloads from page 1, which updates the badge on
                            // every post by the same author, and posts an EventBus event for other
                            // subscribers. The server message is toasted either way, and the
                            // dialog stays open on failure.
                            getCircleDao.followCircle(mBean.getUserid(), MainFragmentActivity.mainBean.getData().getUserkey(),
                                    new GetCircleDao.OkGoFinishListener<PubResult>() {
                                        @Override
                                        public void onSuccess(String messege, PubResult bean) {

                                            if (bean.getErrcode() == 0) {
                                                dialog.dismiss();
                                                getData(0);
                                                //通知关注后刷新
                                                EventBus.getDefault().post(new MessageEvent("关注后刷新", ""));

                                            }
                                            ToastUtil.show(mContext, bean.getMessage());
                                        }
                                    });
                        }
                    });
                } else {
                    //取消关注
                    tvFollow.setText("取消关注");
                    tvFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Handled like follow: on errcode 0 it reloads, posts an event and
                            // closes the dialog. The message is shown in all cases.
                            getCircleDao.cancleFollow(mBean.getUserid(), MainFragmentActivity.mainBean.getData().getUserkey(),
                                    new GetCircleDao.OkGoFinishListener<PubResult>() {
                                        @Override
                                        public void onSuccess(String messege, PubResult bean) {

                                            if (bean.getErrcode() == 0) {
                                                getData(0);
                                                //通知取关刷新
                                                EventBus.getDefault().post(new MessageEvent("取关后刷新", ""));
                                                dialog.dismiss();
                                            }
                                            ToastUtil.show(mContext, bean.getMessage());
                                        }
                                    });
                        }
                    });
                }
                //点击屏蔽
                tvDefriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Block and complaint both toast the server message and close the dialog
                        // whatever the errcode. notifyDataSetChanged only rebinds the rows; mList
                        // is not changed here.
                        getCircleDao.reFriend(mBean.getId(), MainFragmentActivity.mainBean.getData().getUserkey(),
                                new GetCircleDao.OkGoFinishListener<PubResult>() {
                                    @Override
                                    public void onSuccess(String messege, PubResult bean) {
                                        ToastUtil.show(mContext, bean.getMessage());
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
                //点击投诉
                tvComplaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCircleDao.complaintCircle(mBean.getId(), MainFragmentActivity.mainBean.getData().getUserkey(),
                                new GetCircleDao.OkGoFinishListener<PubResult>() {
                                    @Override
                                    public void onSuccess(String messege, PubResult bean) {
                                        ToastUtil.show(mContext, bean.getMessage());
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                });
                    }
                });

            }
        });
        //显示点赞数
        holder.zanNum.setText(mBean.getZannum() + "");
        //点赞
        holder.btnZanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On errcode 0 the count goes up by one on the bean and on the label, with no
                // reload. Any other code only shows the server message.
                getCircleDao.addFabulous(mBean.getId(), MainFragmentActivity.mainBean.getData().getUserkey(), mBean.getUsertype(),
                        new GetCircleDao.OkGoFinishListener<PubResult>() {
                            @Override
                            public void onSuccess(String messege, PubResult bean) {

                                if (bean.getErrcode() == 0) {
                                    mBean.setZannum(mBean.getZannum() + 1);
                                    holder.zanNum.setText(mBean.getZannum() + "");
                                } else {
                                    ToastUtil.show(mContext, bean.getMessage());
                                }
                            }
                        });
            }
        });

        //设置userlogo
        if (mBean.getUsertype() == 1) {
            holder.userLogo.setImageResource(R.mipmap.icon_m);
            holder.userLogo.setVisibility(View.VISIBLE);

        } else if (mBean.getUsertype() == 3) {
            //官方
            holder.userLogo.setImageResource(R.mipmap.icon_guan);
            holder.userLogo.setVisibility(View.VISIBLE);
        } else {
            holder.userLogo.setVisibility(View.GONE);
        }
        //设置主贴内容
        holder.friendContent.setText(mBean.getContent());
        //设置时间
        holder.friendTime.setText(mBean.getAddtime());
        //加载头像
        Picasso.with(mContext)
                .load(mBean.getPhoto())
                .transform(new CircleTransform())
                .resize(100, 100)
                .into(holder.friendIcon);
        //设置转发,评论的数量
        holder.forwardNum.setText(mBean.getForward() + "");
        // Numbers are turned into text with + "" because setText with an int would be read as a
        // string resource id.
        holder.commentNum.setText(mBean.getComment() + "");
        //跳转到动态个人信息页面
        holder.friendIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile with startActivity, so unlike the detail screen no
                // result comes back.
                Intent intent = new Intent(mContext, MyCircleInfo2Activity.class);
                intent.putExtra("userid", mBean.getUserid());
                intent.putExtra("phone", mBean.getUsername());
                mContext.startActivity(intent);
            }
        });
        //根据状态判断是否设置全文
        if (mBean.getState() == STATE_UNKNOW) {
            //绘制前得到行数，再决定是否折叠
            holder.friendContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Line count is known only after layout, so the check runs just before the
                    // first draw and removes itself so it runs once. Text laid out in 5 lines
                    // gives 5 > 3: it is cut to 3 lines, shows [全文] and is saved as COLLAPSED.
                    // Text in 2 lines is saved as NOT_OVERFLOW and hides the toggle. Returning
                    // true lets that draw go ahead.
                    holder.friendContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    int lineCount = holder.friendContent.getLineCount();
                    if (lineCount > MAX_LINE_COUNT) {
                        //大于3行设置
                        holder.friendContent.setMaxLines(MAX_LINE_COUNT);
                        holder.tvAll.setVisibility(View.VISIBLE);
                        holder.tvAll.setText("[全文]");
                        mBean.setState(STATE_COLLAPSED);
                    } else {
                        //小于3行隐藏
                        holder.tvAll.setVisibility(View.GONE);
                        mBean.setState(STATE_NOT_OVERFLOW);
                    }
                    return true;

                }
            });
        } else {
            // A stored state skips measuring on rebind and restores the max lines and toggle label
            // directly.
            switch (mBean.getState()) {
                case STATE_NOT_OVERFLOW:
                    holder.tvAll.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    holder.friendContent.setMaxLines(MAX_LINE_COUNT);
                    holder.tvAll.setVisibility(View.VISIBLE);
                    holder.tvAll.setText("[全文]");
                    break;
                case STATE_EXPANDED:
                    holder.friendContent.setMaxLines(Integer.MAX_VALUE);
                    holder.tvAll.setVisibility(View.VISIBLE);
                    holder.tvAll.setText("[收起]");
                    break;
            }
        }
        //设置全文和收起
        holder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only COLLAPSED and EXPANDED toggle; a tap in any other state does nothing. The
                // new state goes on the bean so later binds keep it.
                int state = mBean.getState();
                if (state == STATE_COLLAPSED) {
                    holder.friendContent.setMaxLines(Integer.MAX_VALUE);
                    holder.tvAll.setText("[收起]");
                    mBean.setState(STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    holder.friendContent.setMaxLines(MAX_LINE_COUNT);
                    holder.tvAll.setText("[全文]");
                    mBean.setState(STATE_COLLAPSED);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A refresh that returns no data sets an empty list, not null.
        if (null == mList) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Returns the default, so every row shares one view type and one holder class.
     */
    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Finds every row view once, when the holder is created, so a bind only sets content and
     * listeners.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView friendIcon;
        public ImageView logo;
        //九宫格
        public NineGridTestLayout ninegridlayout;
        //单个视频布局
        public RelativeLayout friendVideo;
        //视频第一帧图片
        public ImageView friendIv;
        public TextView friendTime;
        public TextView friendContent;
        public TextView friendName;
        public TextView friendType;
        public TextView friendFoll;
        public TextView forwardNum;
        public TextView zanNum;
        public TextView commentNum;
        public ImageView friendPlay;
        public View view;
        private final ImageView userLogo;
        public TextView tvAll;
        private final LinearLayout btnZanNum;


        public ImageViewHolder(View contentView) {
            super(contentView);
            view = contentView;
            btnZanNum = (LinearLayout) contentView.findViewById(R.id.ll_zan_num);
            ninegridlayout = (NineGridTestLayout) contentView.findViewById(R.id.layout_nine_grid);
            friendIcon = (ImageView) contentView.findViewById(R.id.circle_friend_icon);
            friendVideo = (RelativeLayout) contentView.findViewById(R.id.circle_friend_video);
            friendIv = (ImageView) contentView.findViewById(R.id.circle_friend_videoiv);
            friendTime = (TextView) contentView.findViewById(R.id.circle_friend_time);
            friendContent = (TextView) contentView.findViewById(R.id.circle_friend_content);
            friendName = (TextView) contentView.findViewById(R.id.circle_friend_name);
            friendType = (TextView) contentView.findViewById(R.id.circle_friend_type);
            friendFoll = (TextView) contentView.findViewById(R.id.circle_friend_follow);
            forwardNum = (TextView) contentView.findViewById(R.id.circle_forwrad_num);
            zanNum = (TextView) contentView.findViewById(R.id.circle_zan_num);
            commentNum = (TextView) contentView.findViewById(R.id.circle_comment_num);
            friendPlay = (ImageView) contentView.findViewById(R.id.circle_friend_play);
            logo = (ImageView) contentView.findViewById(R.id.circle_friend_logo);
            userLogo = (ImageView) contentView.findViewById(R.id.circle_friend_userlogo);
            tvAll = (TextView) contentView.findViewById(R.id.tv_all);
        }
    }
}
