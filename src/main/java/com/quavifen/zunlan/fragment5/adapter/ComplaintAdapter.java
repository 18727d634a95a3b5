/*
 * Loads the user's complaint records page by page from the server and shows each one in a
 * RecyclerView row with its title, date, content, reply and two feedback buttons. The constructor
 * fetches the first page at once. getData(0) reloads from page 1 and replaces the list; any other
 * type appends the next page until the server reports the end. Tapping either feedback button
 * sends a solution code for that record, and on success the list reloads from page 1, so the
 * highlighted button shows the server's stored state.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;

import dao.ApiDao.ApiOrderComlist;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetActionDao;
import operation.GetOrderListDao;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ViewHolder> {

    /**
     * Sent as the list type on every getMyEvaluateList request.
     */
    private final int TYPE = 2;

    /**
     * Next page to request; reset to 1 on a reload and advanced only after a successful reply.
     */
    private int page = 1;
    private int pagesize = 20;

    private Context mContext;
    private List<ApiOrderComlist.DataBean> mList = new ArrayList<>();
    private GetOrderListDao getOrderListDao;

    /**
     * Taken from the server's last reply; once true, append requests are skipped until a reload.
     */
    boolean isend = false;

    public ComplaintAdapter(Context context) {
        mContext = context;
        getOrderListDao = new GetOrderListDao(mContext);
        // The first page is requested here, so the list stays empty until that request's success
        // callback runs.
        getData(0);
    }

    /**
     * type 0 reloads and any other value loads the next page. After two successful loads page is
     * 3: getData(1) asks for page 3 and appends, while getData(0) resets page to 1 and replaces
     * the list.
     */
    public void getData(final int type) {
        if (type == 0) {
            page = 1;
        }
        // A reload always goes ahead, even after the last page, so the user can still refresh.
        if (isend && type != 0) {
            return;
        }
        getOrderListDao.getMyEvaluateList(TYPE, page, pagesize, new GetOrderListDao.OkGoFinishListener<ApiOrderComlist>() {
            @Override
            public void onSuccess(String tag, ApiOrderComlist bean) {
                // A non-zero errcode changes nothing: page is not advanced, so the same page is
                // requested again next time.
                if (bean.getErrcode() == 0) {
                    if (type == 0) {
                        // Takes the reply's list itself rather than copying into the current one,
                        // so later appends go into that list.
                        mList = bean.getData();
                    } else {
                        mList.addAll(bean.getData());
                    }
                    isend = bean.getIsend();
                    notifyDataSetChanged();
                    page++;
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.complaint_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ApiOrderComlist.DataBean mBean = mList.get(position);

        holder.tvCarName.setText(mBean.getTitle());
        holder.tvData.setText(mBean.getAddtime());
        holder.tvContent.setText(mBean.getContent());
        holder.tvReply.setText(mBean.getReplynote());
        // issolve picks the highlighted button: 1 marks the problem button, 2 marks the solved
        // button, and 0 leaves both gray. Any other value sets nothing, so a recycled row keeps
        // its previous look.
        int issolve = mBean.getIssolve();


        if (issolve == 0) {//未处理
            holder.imgYes.setImageResource(R.mipmap.icon_zan4);//有问题
            holder.imgNo.setImageResource(R.mipmap.icon_zan2);//已解决
            holder.tvYes.setTextColor(ContextCompat.getColor(mContext, R.color.dimgray));
            holder.tvNo.setTextColor(ContextCompat.getColor(mContext, R.color.dimgray));
        }
        if (issolve == 1) {
            holder.imgYes.setImageResource(R.mipmap.icon_zan3);//有问题
            holder.imgNo.setImageResource(R.mipmap.icon_zan2);//已解决
            holder.tvYes.setTextColor(ContextCompat.getColor(mContext, R.color._EF6824));
            holder.tvNo.setTextColor(ContextCompat.getColor(mContext, R.color.dimgray));
        }
        if (issolve == 2) {
            holder.imgYes.setImageResource(R.mipmap.icon_zan4);//有问题
            holder.imgNo.setImageResource(R.mipmap.icon_zan1);//已解决
            holder.tvYes.setTextColor(ContextCompat.getColor(mContext, R.color.dimgray));
            holder.tvNo.setTextColor(ContextCompat.getColor(mContext, R.color._EF6824));
        }

        //有问题
        holder.llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends solution code 1 for this record's id. On success the list reloads from
                // page 1, so the new issolve value comes from the server.
                new GetActionDao(mContext).getApi_myorderOrdersolution(new GetActionDao.OkGoFinishListener() {
                    @Override
                    public void onSuccess(String tag, Object object) {
                        PubResult result = (PubResult) object;
                        if (result.getErrcode() == 0) {
                            getData(0);
                            notifyDataSetChanged();
                            Toasty.success(mContext, result.getMessage()).show();
                        } else {
                            Toasty.error(mContext, result.getMessage()).show();
                        }
                    }
                }, mBean.getId(), 1);
            }
        });
        //已解决
        holder.llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the problem button, but sends solution code 2.
                new GetActionDao(mContext).getApi_myorderOrdersolution(new GetActionDao.OkGoFinishListener() {
                    @Override
                    public void onSuccess(String tag, Object object) {
                        PubResult result = (PubResult) object;
                        if (result.getErrcode() == 0) {
                            getData(0);
                            notifyDataSetChanged();
                            Toasty.success(mContext, result.getMessage()).show();
                        } else {
                            Toasty.error(mContext, result.getMessage()).show();
                        }
                    }
                }, mBean.getId(), 2);
            }
        });

    }

    @Override
    public int getItemCount() {
        // mList is replaced wholesale on each reload, so a null list is treated as empty.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_data)
        TextView tvData;//日期
        @BindView(R.id.tv_car_name)
        TextView tvCarName;//车名
        @BindView(R.id.tv_content)
        TextView tvContent;//内容
        @BindView(R.id.tv_reply)
        TextView tvReply;//回复
        @BindView(R.id.img_yes)
        ImageView imgYes;//有问题图标
        @BindView(R.id.tv_yes)
        TextView tvYes;//有问题文字
        @BindView(R.id.ll_yes)
        LinearLayout llYes;//有问题
        @BindView(R.id.img_no)
        ImageView imgNo;//已解决图标
        @BindView(R.id.tv_no)
        TextView tvNo;//已解决文字
        @BindView(R.id.ll_no)
        LinearLayout llNo;//已解决

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through
            // ComplaintAdapter$ViewHolder_ViewBinding, which assigns them directly, so they must
            // not be private.
            ButterKnife.bind(this, itemView);
        }
    }
}
