/*
 * Feeds a RecyclerView with a paged contact list fetched through GetCircleDao, and lets each row
 * open a profile, start a chat, or follow and unfollow. The constructor fixes the list mode and
 * starts the first load. getData's callback fills mList and calls notifyDataSetChanged, after
 * which onBindViewHolder reads rows from mList. The mode decides both which list is requested and
 * which action the row button offers. A successful follow or unfollow reloads from page 1 and
 * posts a MessageEvent on the default EventBus.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.MyCircleInfo2Activity;
import com.squareup.picasso.Picasso;

import dao.ApiDao.GetContactList;
import dao.ApiDao.PubResult;
import dao.EventBusDao.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import open.huanxin.ChatAction;

import operation.GetCircleDao;

import org.greenrobot.eventbus.EventBus;

import tool.CircleTransform;
import tool.ToastUtil;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    private Context mContext;
    private GetCircleDao getcircledao;
    /**
     * List mode, sent with every request and read in onBindViewHolder: 1 gives a chat button, 2 an
     * unfollow button, and any other value a follow or unfollow button chosen per row.
     */
    private int mType;
    /**
     * page is the next page to request: a reload resets it to 1 and each successful reply advances
     * it, so a reload asks for page 1 and leaves page at 2 for the next append.
     */
    private int page = 1, pagesize = 20;

    /**
     * Copied from the server's isend flag; once true, appends return without a request until a
     * reload runs.
     */
    private boolean isend = false;
    private List<GetContactList.DataBean> mList = new ArrayList<>();

    public ContactAdapter(Context mContext, int mtype) {
        this.mContext = mContext;
        getcircledao = new GetCircleDao(mContext);
        this.mType = mtype;
        // Loading starts at once; rows appear only when the reply arrives and calls
        // notifyDataSetChanged.
        getData(0);
    }

    /**
     * Type 0 reloads from page 1; any other type loads the next page unless the end was reported.
     * The reset comes before the end check, so a reload still runs after the last page.
     */
    public void getData(final int type) {
        page = type == 0 ? 1 : page;
        if (isend && type != 0) {
            return;
        }
        // mList, isend and page change only inside this listener, so they keep their old values
        // until the reply arrives.
        getcircledao.getContactList(mType, page, pagesize, new GetCircleDao.OkGoFinishListener<GetContactList>() {
            @Override
            public void onSuccess(String t, GetContactList data) {
                if (data.getErrcode() == 0) {
                    if (type == 0) {
                        // On reload the list becomes the server's own list object (an empty one
                        // when the reply has none), so later appends write into that object.
                        mList = data.getData() == null ? new ArrayList<GetContactList.DataBean>() : data.getData();
                    } else {
                        mList.addAll(data.getData());
                    }
                    isend = data.getIsend();
                    // Advancing only on success means a failed append asks for the same page again
                    // next time.
                    page++;
                } else if (type == 0) {
                    // A failed reload empties the list; a failed append keeps the loaded pages.
                    mList.clear();
                }

                // Runs on every reply, including a failed append where the rows did not change.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the item's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.contact_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click listeners below capture mBean, so each one acts on the row it was bound with.
        final GetContactList.DataBean mBean = mList.get(position);

        // Picasso crops the avatar with CircleTransform as it loads it into contactIv.
        Picasso.with(mContext)
                .load(mBean.getPhoto())
                .transform(new CircleTransform())
                .into(holder.contactIv);
        // Tapping the avatar opens MyCircleInfo2Activity with the row's id as userid and its
        // username as phone.
        holder.contactIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCircleInfo2Activity.class);
                intent.putExtra("userid", mBean.getId());
                intent.putExtra("phone", mBean.getUsername());
                mContext.startActivity(intent);
            }
        });
        holder.contactNicknameTv.setText(mBean.getNickname());
        // Joins the two values with a bar, so values A and B show as A|B.
        holder.contactAddressTv.setText(mBean.getArenow() + "|" + mBean.getUsertype());

        // Each branch resets text, color, background and click listener, since a recycled holder
        // keeps these from its earlier row. mType is the same for every row, so only the last
        // branch varies per row.
        if (mType == 1) {
            holder.contactClick.setText("聊天");
            holder.contactClick.setTextColor(mContext.getResources().getColor(R.color.dimgray));
            holder.contactClick.setBackgroundResource(R.drawable.block_tv_bg);
            // In chat mode both the whole row and the button open the chat with the row's
            // username, nickname and photo.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ChatAction(mContext, mBean.getUsername(), mBean.getNickname(), mBean.getPhoto());
                }
            });
            holder.contactClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ChatAction(mContext, mBean.getUsername(), mBean.getNickname(), mBean.getPhoto());
                }
            });
        } else if (mType == 2) {
            holder.contactClick.setText("√已关注");
            holder.contactClick.setTextColor(mContext.getResources().getColor(R.color.dimgray));
            holder.contactClick.setBackgroundResource(R.drawable.block_tv_bg);

            // Confirming the dialog sends an unfollow; cancelling only dismisses it.
            holder.contactClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(mContext)
                            .content("确定取消关注此人")
                            .positiveText("同意")
                            .negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {

                            // When the user confirms, the id is read from mList at the bound
                            // position and the user key from the static mainBean on
                            // MainFragmentActivity. On success the list reloads from page 1 and
                            // the EventBus event is posted. Whatever the result, the dialog closes
                            // and the server message is shown.
                            getcircledao.cancleFollow(mList.get(position).getId(), MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                                @Override
                                public void onSuccess(String t, PubResult data) {
                                    if (data.getErrcode() == 0) {
                                        getData(0);
                                        EventBus.getDefault().post(new MessageEvent("new", "刷新"));
                                    }
                                    dialog.dismiss();
                                    ToastUtil.show(mContext, data.getMessage());
                                }
                            });
                        }
                    }).show();
                }
            });

        } else {
            // An isfriend value of 1 shows a mutual-follow button that unfollows; any other value
            // shows a follow button.
            if (mBean.getIsfriend()==1) {
                holder.contactClick.setText("⇌互相关注");
                holder.contactClick.setTextColor(mContext.getResources().getColor(R.color.dimgray));
                holder.contactClick.setBackgroundResource(R.drawable.block_tv_bg);

                holder.contactClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog.Builder(mContext)
                                .content("确定取消关注此人")
                                .positiveText("同意")
                                .negativeText("取消")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {

                                // Same unfollow request, reload and event as in mode 2.
                                getcircledao.cancleFollow(mList.get(position).getId(), MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                                    @Override
                                    public void onSuccess(String t, PubResult data) {
                                        if (data.getErrcode() == 0) {
                                            getData(0);
                                            EventBus.getDefault().post(new MessageEvent("new", "刷新"));
                                        }
                                        dialog.dismiss();
                                        ToastUtil.show(mContext, data.getMessage());
                                    }
                                });
                            }
                        }).show();
                    }
                });
            } else {

                // The follow button uses the blue color and background, unlike the gray ones in
                // the other modes.
                holder.contactClick.setText("+加关注");
                holder.contactClick.setTextColor(mContext.getResources().getColor(R.color._1355E7));
                holder.contactClick.setBackgroundResource(R.drawable.bg_block_blue);

                holder.contactClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog.Builder(mContext)
                                .content("确定关注此人")
                                .positiveText("同意")
                                .negativeText("取消")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {

                                // followCircle sends the follow; on success the list reloads and
                                // the same event is posted as after an unfollow.
                                getcircledao.followCircle(mList.get(position).getId(), MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                                    @Override
                                    public void onSuccess(String t, PubResult data) {
                                        if (data.getErrcode() == 0) {
                                            getData(0);
                                            EventBus.getDefault().post(new MessageEvent("new", "刷新"));
                                        }
                                        dialog.dismiss();

                                        ToastUtil.show(mContext, data.getMessage());
                                    }
                                });
                            }
                        }).show();
                    }
                });
            }
        }

        // The logo is only loaded when a URL is present. Without one, the recycled holder's
        // earlier logo (and any load still on its way) is cleared.
        if (!TextUtils.isEmpty(mBean.getUserlogo())) {
            Picasso.with(mContext)
                    .load(mBean.getUserlogo())
                    .into(holder.contactLogoIv);
        } else {
            Picasso.with(mContext).cancelRequest(holder.contactLogoIv);
            holder.contactLogoIv.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A reload with null data leaves an empty list, so this null check is only a fallback.
        if (mList == null) return 0;
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_iv)
        ImageView contactIv;
        @BindView(R.id.contact_nickname_tv)
        TextView contactNicknameTv;
        @BindView(R.id.contact_address_tv)
        TextView contactAddressTv;
        @BindView(R.id.contact_logo_iv)
        ImageView contactLogoIv;
        @BindView(R.id.contact_click)
        TextView contactClick;
        /**
         * Keeps the whole row so that chat mode can set a click listener on it.
         */
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            // ButterKnife.bind finds ContactAdapter$ViewHolder_ViewBinding from this class's name
            // and fills the annotated fields; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
