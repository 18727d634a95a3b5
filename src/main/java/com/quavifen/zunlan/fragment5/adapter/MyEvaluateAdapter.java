/*
 * Feeds a RecyclerView with the user's evaluated orders, 20 per page, fetched through
 * GetOrderListDao. The constructor starts the first load. getData's callback replaces or extends
 * mList and calls notifyDataSetChanged, and onBindViewHolder then shows each entry's content,
 * time, daily rent and thumbnail. page and isend carry the paging state from one call to the next.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiOrderComlist;

import java.util.ArrayList;
import java.util.List;

import operation.GetOrderListDao;

public class MyEvaluateAdapter extends RecyclerView.Adapter<MyEvaluateAdapter.ViewHolder> {

    /**
     * Fixed value, sent as the first argument of every getMyEvaluateList request.
     */
    private final int TYPE = 1;
    private Context mContext;
    /**
     * Next page to request: a reload resets it to 1 and each successful reply advances it, so a
     * reload leaves it at 2.
     */
    private int page = 1, pagesize = 20;

    private List<ApiOrderComlist.DataBean> mList=new ArrayList<>();
    private GetOrderListDao getOrderListDao;
    /**
     * Copied from the server reply; once true, appends return without a request.
     */
    boolean isend = false;

    public MyEvaluateAdapter(Context mContext) {
        this.mContext = mContext;
        getOrderListDao = new GetOrderListDao(mContext);
        getData(0);
    }

    /**
     * A type of 0 reloads from page 1 and replaces the list; any other value appends, unless the
     * server already reported the end. A failed reload clears the list; a failed append keeps it.
     */
    public void getData(final int type) {
        page = type == 0 ? 1 : page;
        if (isend && type != 0) {
            return;
        }

        getOrderListDao.getMyEvaluateList(TYPE, page, pagesize, new GetOrderListDao.OkGoFinishListener<ApiOrderComlist>() {
            @Override
            public void onSuccess(String t, ApiOrderComlist data) {
                if (data.getErrcode() == 0) {
                    if (type == 0) {
                        mList = data.getData() == null ? new ArrayList<ApiOrderComlist.DataBean>() : data.getData();
                    } else {
                        mList.addAll(data.getData());
                    }
                    isend = data.getIsend();
                    // A failed append does not advance page, so the next append asks for the same
                    // page again.
                    page++;
                } else if (type == 0) {
                    mList.clear();
                }

                // Runs on every reply, including a failed append where the rows did not change.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_evaluate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ApiOrderComlist.DataBean bean = mList.get(position);
        holder.orderListContent.setText(bean.getContent());
        holder.orderListTime.setText(bean.getAddtime());
        // The rent gets the daily suffix, so a rent of 80 shows as 80/日.
        holder.orderListRent.setText(bean.getRent()+"/日");
        Picasso.with(mContext)
                .load(bean.getThumbpic())
                .into(holder.orderListImg);
    }

    @Override
    public int getItemCount() {
        // A reload with null data leaves an empty list, so this null check is only a fallback.
        if(mList==null)return 0;
         return mList.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        @BindView(R.id.order_list_time)
        TextView orderListTime;
        @BindView(R.id.order_list_content)
        TextView orderListContent;
        @BindView(R.id.order_list_img)
        ImageView orderListImg;
        @BindView(R.id.order_list_title)
        TextView orderListTitle;
        @BindView(R.id.order_list_rent)
        TextView orderListRent;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            // ButterKnife.bind finds MyEvaluateAdapter$ViewHolder_ViewBinding from this class's
            // name and fills the annotated fields.
            ButterKnife.bind(this, view);
        }
    }
}
