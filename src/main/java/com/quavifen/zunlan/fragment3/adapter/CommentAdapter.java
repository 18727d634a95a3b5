/*
 * Shows the comments of one circle post in a RecyclerView and loads them page by page from the
 * server through GetCircleDao. getData(0) reloads from the first page, which the constructor calls
 * at once, and any other argument fetches the next page until the server reports the end. Each row
 * shows a comment's text with emotion spans, avatar, time, nickname and like count. Tapping a row
 * likes that comment and raises the shown count when the server accepts it. page, isend and mList
 * are shared between the requests and the binding code.
 */
package com.quavifen.zunlan.fragment3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCircleComment;
import dao.ApiDao.PubResult;

import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

import tool.CircleTransform;
import tool.SpanStringUtils;
import tool.ToastUtil;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Next page to request; it starts at 1 and moves on only after a successful load.
     */
    private int page = 1;
    private int pagesize = 20;
    private List<ApiCircleComment.DataBean> mList = new ArrayList<>();
    /**
     * Set from the server's last reply; once true, next-page calls return without a request until
     * a reload.
     */
    private boolean isend = false;
    private int id;
    private GetCircleDao getCircleDao;

    public CommentAdapter(Context context, int id) {
        this.mContext = context;
        this.id = id;
        this.getCircleDao = new GetCircleDao(mContext);
        getData(0);
    }

    /**
     * Example: after the first load page is 2, so getData(1) asks for page 2 with pagesize 20 and
     * appends the rows. A reload with type 0 first resets page to 1 and skips the isend check.
     */
    public void getData(final int type) {
        page = type == 0 ? 1 : page;
        if (isend && type != 0) {
            return;
        }
        getCircleDao.getCommentList(id, page, pagesize, MainFragmentActivity.mainBean.getData().getUserkey(), new GetCircleDao.OkGoFinishListener<ApiCircleComment>() {
            @Override
            public void onSuccess(String msg, ApiCircleComment obj) {
                // On a non-zero errcode a reload empties the list and a next page keeps the rows
                // shown, while page and isend keep their values.
                if (obj.getErrcode() == 0) {
                    if (type == 0) {
                        // This replaces the list instead of appending, so a reload drops rows from
                        // earlier pages. No data from the server leaves an empty list.
                        mList = obj.getData() != null ? obj.getData() : new ArrayList<ApiCircleComment.DataBean>();
                    } else {
                        if (obj.getData() != null)
                            mList.addAll(obj.getData());
                    }
                    isend = obj.getIsend();
                    // The counter moves only on errcode 0, so a failed next-page request retries
                    // the same page.
                    page++;
                } else if (type == 0) {
                    mList.clear();
                }
                // Runs in every branch, so a failed reload still redraws the emptied list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.circle_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentAdapter.ViewHolder holder, int position) {
        // mBean is captured at bind time, so a tap acts on the comment this row showed when it was
        // bound.
        final ApiCircleComment.DataBean mBean = mList.get(position);
        holder.content.setText(SpanStringUtils.getEmotionContent(1, mContext, holder.content, mBean.getContent()));
        holder.num.setText(mBean.getZannum() + "");
        Picasso.with(mContext).load(mBean.getPhoto()).transform(new CircleTransform()).into(holder.icon);
        holder.time.setText(mBean.getAddtime());
        holder.commentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third argument here is 1, while FindAdapter passes 0 for posts. The count is
                // raised locally only on errcode 0, and the server message is toasted either way.
                getCircleDao.addFabulous(mBean.getId(), MainFragmentActivity.mainBean.getData().getUserkey(), 1, new GetCircleDao.OkGoFinishListener<PubResult>() {
                    @Override
                    public void onSuccess(String msg, PubResult obj) {
                        if (obj.getErrcode() == 0) {
                            mBean.setZannum(mBean.getZannum() + 1);
                            // Redraws every row, not just the tapped one.
                            notifyDataSetChanged();
                        }
                        ToastUtil.show(mContext, obj.getMessage());
                    }
                });
            }
        });
        holder.commentNick.setText(mBean.getNickname());
    }

    @Override
    public int getItemCount() {
        // A reload without data sets an empty list, not null.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView content;
        public ImageView icon;
        public TextView num;
        public LinearLayout commentLL;
        public TextView time;
        public TextView commentNick;

        public ViewHolder(View view) {
            super(view);
            num = (TextView) view.findViewById(R.id.circle_comment_num);
            content = (TextView) view.findViewById(R.id.circle_comment_content);
            icon = (ImageView) view.findViewById(R.id.circle_comment_icon);
            commentLL = (LinearLayout) view.findViewById(R.id.circle_comment_ll);
            time = (TextView) view.findViewById(R.id.circle_comment_time);
            commentNick = (TextView) view.findViewById(R.id.circle_comment_nick);
        }
    }
}
