/*
 * Binds explore-feed post cards for BaseQuickAdapter: text, nickname, collect count, avatar,
 * thumbnail and, for typeid "1" posts, a play button. The taps on a card open the poster's
 * profile, play the video, open the detail screen for a result, add a collect, or show a popup.
 * The popup actions follow or unfollow, hide or report, all through GetCircleDao with the
 * logged-in user key from MainFragmentActivity. mItem links the tapped card to the popup and the
 * follow callbacks, so it must be set before initdialog runs. Hide and report successes reach the
 * host through the optional CallBack, and follow changes go out on EventBus.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.add.VideoPlayAction;
import com.quavifen.zunlan.fragment3.CircleDetailActivity;
import com.quavifen.zunlan.fragment3.MyCircleInfo2Activity;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.tzg.popwindow.PopItemAction;
import com.tzg.popwindow.PopWindow;
import com.wx.goodview.GoodView;

import dao.ApiDao.ApiCircleExplore;
import dao.ApiDao.PubResult;
import dao.EventBusDao.MessageEvent;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetCircleDao;

import org.greenrobot.eventbus.EventBus;

import tool.CircleTransform;

public class FindAdapter extends BaseQuickAdapter<ApiCircleExplore.DataBean, BaseViewHolder> {
    /**
     * Holds the card last bound or clicked. initdialog reads it, and the follow calls take it at
     * the tap for their callbacks to write.
     */
    private ApiCircleExplore.DataBean mItem;
    private GetCircleDao getCircleDao = new GetCircleDao(mContext);

    /**
     * Optional; when it is null, hide and report results only show a toast.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public FindAdapter(@Nullable List<ApiCircleExplore.DataBean> data) {
        super(R.layout.item_find, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiCircleExplore.DataBean item) {
        // Every bind overwrites mItem, so outside a tap it holds the last card bound, not the one
        // the user is looking at.
        mItem = item;
        // A new ButterKnife-bound holder is built over the recycled item view on each bind.
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tvTitle.setText(item.getContent());
        holder.tvName.setText(item.getNickname());
        holder.tvCollectNum.setText(item.getZannum() + "");//收藏数
        if (!TextUtils.isEmpty(item.getPhoto()))
            Picasso.with(mContext).load(item.getPhoto()).transform(new CircleTransform()).into(holder.imgUserHead);
        holder.imgUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCircleInfo2Activity.class);
                // userid is a string that must parse as an integer, or Integer.valueOf throws. It
                // goes out as an int extra here, while the detail screen below gets it as a
                // string.
                intent.putExtra("userid", Integer.valueOf(item.getUserid()));
                intent.putExtra("phone", item.getUsername());
                mContext.startActivity(intent);
            }
        });
        if (!TextUtils.isEmpty(item.getThumbpic())) {
            Picasso.with(mContext).load(item.getThumbpic()).error(R.color.white).into(holder.imgPic);
        } else {
            // No path to load: the card shows white, and a recycled view's pending image is dropped.
            Picasso.with(mContext).load((String) null).placeholder(R.color.white).into(holder.imgPic);
        }

        // Only typeid "1" gets a visible, clickable play button. Other types use GONE so the
        // button takes no space, which also hides it on a recycled view that last showed a video
        // card.
        if (item.getTypeid().equals("1")) {
            holder.imgPlay.setVisibility(View.VISIBLE);
            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItem = item;
                    // An empty video path shows an error toast and a log line instead of starting
                    // playback.
                    if (!TextUtils.isEmpty(item.getVideo()))
                        new VideoPlayAction(mContext, item.getVideo());
                    else {
                        Toasty.error(mContext, "视频路径存在问题").show();
                        Logger.e("视频路径存在问题>>>" + item.getVideo());
                    }
                }
            });
        } else {
            holder.imgPlay.setVisibility(View.GONE);
        }
        holder.imgBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItem = item;
                // The popup acts on the poster's user id, not the post id, and reads the follow
                // flag from the mItem set just above.
                initdialog(Integer.valueOf(item.getUserid()));
            }
        });
        final GoodView goodView = new GoodView(mContext);
        holder.imgCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation plays at once, before the server answers, so it shows even when
                // the collect fails.
                goodView.setImage(ContextCompat.getDrawable(mContext, R.mipmap.ico_shoucang));
                goodView.show(view);
                mItem = item;
                //收藏加1
                getCircleDao.addFabulous(item.getId(), MainFragmentActivity.mainBean.getData().getUserkey(), 0, new GetCircleDao.OkGoFinishListener<PubResult>() {
                    @Override
                    public void onSuccess(String msg, PubResult obj) {
                        if (obj.getErrcode() == 0) {
                            // The count is held as a string and must parse as an integer after
                            // trimming. Example: "12 " becomes 13 and is stored back as "13".
                            int num = Integer.parseInt(item.getZannum().trim()) + 1;
                            item.setZannum(num + "");
                            // Only this card's count view is updated; the list is not redrawn.
                            holder.tvCollectNum.setText(item.getZannum());
                        }
                        Toasty.normal(mContext, obj.getMessage()).show();
                    }
                });
            }
        });
        holder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("item.getId()=" + item.getId());
                Intent intent = new Intent(mContext, CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                bundle.putString("userid", item.getUserid());
                bundle.putString("phone", item.getUsername());
                intent.putExtras(bundle);
                ((Activity) mContext).startActivityForResult(intent, 1001);
            }
        });

    }

    /**
     * The fields are filled by FindAdapter$ViewHolder_ViewBinding, which throws on a missing or
     * mistyped view.
     */
    static class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_bottom)
        ImageView imgBottom;
        @BindView(R.id.ll_center)
        LinearLayout llCenter;
        @BindView(R.id.img_user_head)
        ImageView imgUserHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_collect)
        ImageView imgCollect;
        @BindView(R.id.tv_collect_num)
        TextView tvCollectNum;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initdialog(final int id) {
        // Any non-zero is_follow counts as followed.
        boolean isfollow = mItem.getIs_follow() == 0 ? false : true;
        new PopWindow.Builder((Activity) mContext)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction(isfollow ? "取消关注" : "关注", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (isfollow) {
                            initCancleFollow(id);
                        } else {
                            initFollowCircle(id);
                        }
                    }
                }))
                .addItemAction(new PopItemAction("不感兴趣，减少此类推荐", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        initDefriend(id);
                    }
                }))
                .addItemAction(new PopItemAction("举报", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        initComplaint(id);
                    }
                }))
                .create()
                .show();
    }

    /**
     * Sends the report for the user id. On errcode 0 the host callback, if set, is told, and the
     * server message is toasted either way.
     */
    private void initComplaint(int id) {

        getCircleDao.complaintCircle(id, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
            @Override
            public void onSuccess(String msg, PubResult obj) {
                if (obj.getErrcode() == 0) {
                    if (mCallBack != null)
                        mCallBack.onSuccess();
                }
                Toasty.normal(mContext, obj.getMessage()).show();
            }
        });
    }

    /**
     * Same flow as initComplaint, but it sends the reFriend request for the not-interested item.
     */
    private void initDefriend(int id) {

        getCircleDao.reFriend(id, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
            @Override
            public void onSuccess(String msg, PubResult obj) {
                if (obj.getErrcode() == 0) {
                    if (mCallBack != null)
                        mCallBack.onSuccess();
                }
                Toasty.normal(mContext, obj.getMessage()).show();
            }
        });

    }

    /**
     * On success the card mItem held at the tap is marked followed, and an EventBus message asks
     * other screens to refresh. The card itself is not redrawn here.
     */
    private void initFollowCircle(int id) {
        // Copying mItem pins the card, so a bind that moves mItem before the reply arrives does
        // not change which card gets updated.
        final ApiCircleExplore.DataBean item = mItem;
        getCircleDao.followCircle(id, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
            @Override
            public void onSuccess(String msg, PubResult obj) {
                if (obj.getErrcode() == 0) {
                    item.setIs_follow(1);
                    EventBus.getDefault().post(new MessageEvent("关注后刷新", ""));
                }
                Toasty.normal(mContext, obj.getMessage()).show();
            }
        });
    }

    /**
     * The reverse of initFollowCircle: it clears the follow flag on the card mItem held at the
     * tap and posts its own refresh message.
     */
    private void initCancleFollow(int id) {
        final ApiCircleExplore.DataBean item = mItem;
        getCircleDao.cancleFollow(id, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
            @Override
            public void onSuccess(String msg, PubResult obj) {
                if (obj.getErrcode() == 0) {
                    item.setIs_follow(0);
                    EventBus.getDefault().post(new MessageEvent("取关后刷新", ""));
                }
                Toasty.normal(mContext, obj.getMessage()).show();
            }
        });
    }

    /**
     * The host implements this to hear of a successful hide or report. It carries no data on which
     * card was affected.
     */
    public interface CallBack {
        void onSuccess();
    }
}
