/*
 * Binds one circle post per row of a feed list: either a nine-image grid or a video cover, then
 * the follow label, like count, user badge, avatar and text fields. Tapping the follow label opens
 * a dialog whose follow, unfollow, remove and complaint actions go through the shared
 * GetCircleDao. Each of them sends the stored userid with the signed-in user's key from
 * MainFragmentActivity.mainBean. A successful follow or unfollow posts a MessageEvent, and the
 * attention and find fragments answer it by reloading their lists; remove and complaint only
 * redraw this adapter. The img_open view is registered as a child click, so whoever sets the
 * adapter's child-click listener handles it.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.add.VideoPlayAction;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCircleHistory;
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

/**
 * - 功能简述：好友点赞等
 */

public class UserCircleFriendAdapter extends BaseQuickAdapter<ApiCircleHistory.DataBean, BaseViewHolder> {
    /**
     * Id of the user that the follow, unfollow, remove and complaint requests act on; it is the
     * same for every row and is not taken from the item.
     */
    int userid;
    /**
     * One request helper, created once in the constructor and shared by all rows and dialogs.
     */
    GetCircleDao getCircleDao;


    public UserCircleFriendAdapter(@Nullable List<ApiCircleHistory.DataBean> data, int userid) {
        super(R.layout.circle_friend_item, data);
        this.userid = userid;
        getCircleDao = new GetCircleDao(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiCircleHistory.DataBean item) {

        // Views are fetched from the holder on each bind; the ones used inside listeners are final
        // so the anonymous classes can capture them.
        final ImageView play = helper.getView(R.id.circle_friend_play);

        final NineGridTestLayout nineGrid = helper.getView(R.id.layout_nine_grid);

        RelativeLayout videoLayout = helper.getView(R.id.circle_friend_video);

        final ImageView friendIv = helper.getView(R.id.circle_friend_videoiv);

        final TextView followTv = helper.getView(R.id.circle_friend_follow);

        ImageView logoIv = helper.getView(R.id.circle_friend_logo);

        final TextView zanNum = helper.getView(R.id.circle_zan_num);

        LinearLayout zanLayout = helper.getView(R.id.ll_zan_num);

        //用户标签
        ImageView userLogoIv = helper.getView(R.id.circle_friend_userlogo);
        //用户头像
        ImageView iconIv = helper.getView(R.id.circle_friend_icon);

        ImageView openIv = helper.getView(R.id.img_open);

        // The play icon is hidden for every row, video rows included.
        play.setVisibility(View.GONE);
        //类型 图片0，其余为视频
        if (item.getTypeid() == 0) {
            nineGrid.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);

            nineGrid.setIsShowAll(false);
            nineGrid.setUrlList(item.getThumbpic());
            // The tapped index i is reused against the big-picture list, so thumbnail i and big
            // picture i must be the same image; tapping the third thumbnail opens the viewer at
            // position 2 of getBigpic.
            nineGrid.setListener(new NineGridTestLayout.OnClickImageListener() {
                @Override
                public void onClickImage(int i, String url, List<String> urlList) {
                    Intent intent = new Intent(mContext, PDVFullscreenActivity.class);

                    Bundle data = new Bundle();
                    // The cast needs getBigpic to return an ArrayList, since a Bundle only stores
                    // string lists as ArrayList.
                    data.putStringArrayList("urls", (ArrayList<String>) item.getBigpic());
                    data.putInt("position", i);
                    intent.putExtras(data);
                    ((Activity) mContext).startActivityForResult(intent, 1002);
                    ((Activity) mContext).overridePendingTransition(R.anim.anim_in, R.anim.anim_out);

                }
            });
            //清除图片
            friendIv.setImageDrawable(null);
        } else {
            nineGrid.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            // With an empty thumbnail list the cover is not loaded and no click listener is set;
            // a recycled row drops its old cover and click.
            if (item.getThumbpic().size() > 0) {
                // Only the first thumbnail is used as the cover; RGB_565 stores 2 bytes per pixel
                // instead of the 4 of ARGB_8888, halving cover memory at the cost of transparency.
                Picasso.with(mContext).load(item.getThumbpic().get(0)).config(Bitmap.Config.RGB_565).into(friendIv, new Callback() {
                    @Override
                    public void onSuccess() {

                        // The cover is made visible only after a successful load; on error nothing
                        // changes, so the view keeps whatever visibility it had.
                        friendIv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {

                    }
                });

                friendIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap creates a new VideoPlayAction with the item's video, and the
                        // object is not kept.
                        new VideoPlayAction(mContext, item.getVideo());
                    }
                });
            } else {
                friendIv.setImageDrawable(null);
                friendIv.setOnClickListener(null);
            }

        }
        //关注状态 0未关注，2不显示关注按钮而显示私信，其余为已关注

        if (item.getFollowstatus() == 0) {
            // Status 0 shows the blue label, 2 swaps the label for the img_open view, and any
            // other value shows the gray label; each branch sets both views, so a recycled row
            // shows no leftover state.
            followTv.setVisibility(View.VISIBLE);
            openIv.setVisibility(View.GONE);
            followTv.setText("+关注");
            followTv.setTextColor(mContext.getResources().getColor(R.color._1355E7));

        } else if (item.getFollowstatus() == 2) {
            followTv.setVisibility(View.GONE);
            openIv.setVisibility(View.VISIBLE);
        } else {
            followTv.setVisibility(View.VISIBLE);
            openIv.setVisibility(View.GONE);
            followTv.setText("√已关注");
            followTv.setTextColor(mContext.getResources().getColor(R.color.dimgray));

        }

        // The listener is attached in all three cases, but with status 2 the label is GONE and
        // cannot be tapped.
        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_custome_view, true).show();

                View view = dialog.getCustomView();
                TextView complaintTv = (TextView) view.findViewById(R.id.dialog_complaint);
                TextView removeTv = (TextView) view.findViewById(R.id.dialog_defriend);
                // This local followTv hides the row's label of the same name and refers to the
                // dialog's own button.
                TextView followTv = (TextView) view.findViewById(R.id.dialog_follow);


                // The status is read when the label is tapped, not at bind time; 0 offers follow
                // and any other value offers unfollow.
                if (item.getFollowstatus() == 0) {
                    followTv.setText("关注");
                    followTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCircleDao.followCircle(userid, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                                @Override
                                public void onSuccess(String msg, PubResult bean) {

                                    // On errcode 0 the dialog closes and the refresh event goes
                                    // out; the server message is toasted either way. The row's own
                                    // followstatus is left as is.
                                    if (bean.getErrcode() == 0) {
                                        dialog.dismiss();

                                        // This text must match the case label in the fragments'
                                        // Event methods exactly, or no list reloads.
                                        EventBus.getDefault().post(new MessageEvent("关注后刷新", ""));

                                    }
                                    ToastUtil.show(mContext, bean.getMessage());

                                }
                            });

                        }
                    });

                } else {
                    followTv.setText("取消关注");
                    followTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            getCircleDao.cancleFollow(userid, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                                @Override
                                public void onSuccess(String msg, PubResult bean) {


                                    if (bean.getErrcode() == 0) {
                                        // The unfollow event text must likewise match the
                                        // fragments' case labels.
                                        EventBus.getDefault().post(new MessageEvent("取关后刷新", ""));
                                        dialog.dismiss();
                                    }
                                    ToastUtil.show(mContext, bean.getMessage());


                                }
                            });



                        }
                    });
                }

                removeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Remove and complaint toast, redraw and close the dialog whatever the
                        // errcode; nothing is taken out of the adapter's list here.
                        getCircleDao.reFriend(userid, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                            @Override
                            public void onSuccess(String msg, PubResult bean) {


                                ToastUtil.show(mContext, bean.getMessage());
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });

                    }
                });

                complaintTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getCircleDao.complaintCircle(userid, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                            @Override
                            public void onSuccess(String msg, PubResult bean) {

                                ToastUtil.show(mContext, bean.getMessage());
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });

                    }
                });


            }
        });


        //点赞数
        zanNum.setText(item.getZannum() + "");
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the dialog actions, liking sends the post's id and its usertype rather
                // than userid.
                getCircleDao.addFabulous(item.getId(), MainFragmentActivity.mainBean.getData().getUserkey(), item.getUsertype(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                    @Override
                    public void onSuccess(String msg, PubResult bean) {
                        if (bean.getErrcode() == 0) {
                            // The count is raised locally instead of reloading: a row showing 5
                            // shows 6 after one accepted like, and each further accepted response
                            // adds one more. A rejected like only toasts the message.
                            item.setZannum(item.getZannum() + 1);
                            zanNum.setText(item.getZannum() + "");
                        } else {
                            ToastUtil.show(mContext, bean.getMessage());
                        }


                    }
                });
            }
        });

        //用户类型标签：1、3显示标签，其余隐藏
        if (item.getUsertype() == 1) {
            // Usertypes 1 and 3 get different badge images; every branch sets visibility, which
            // clears a badge left on a recycled row.
            userLogoIv.setImageResource(R.mipmap.icon_m);
            userLogoIv.setVisibility(View.VISIBLE);
        } else if (item.getUsertype() == 3) {
            userLogoIv.setImageResource(R.mipmap.icon_guan);
            userLogoIv.setVisibility(View.VISIBLE);
        } else {
            userLogoIv.setVisibility(View.GONE);
        }
        //用户的头像
        Picasso.with(mContext).load(item.getPhoto()).transform(new CircleTransform()).resize(100, 100).into(iconIv);


        // String concatenation turns each value into text; a null object would appear as the word
        // null.
        helper.setText(R.id.circle_forwrad_num, item.getForward() + "");
        helper.setText(R.id.circle_comment_num, item.getComment() + "");
        //用户的昵称
        helper.setText(R.id.circle_friend_name, item.getNickname() + "");

        //朋友圈内容
        helper.setText(R.id.circle_friend_content, item.getContent() + "");
        //发表时间
        helper.setText(R.id.circle_friend_time, item.getAddtime() + "");


        // This only registers img_open as a child-click target; the action runs in the
        // OnItemChildClickListener that the adapter's owner sets.
        helper.addOnClickListener(R.id.img_open);

    }
}
