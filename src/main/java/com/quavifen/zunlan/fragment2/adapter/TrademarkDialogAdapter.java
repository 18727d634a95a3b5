/*
 * Starts the hot-tag request through GetTravelDao in its constructor. When the response has
 * errcode 0 and data, it replaces the list and refreshes all rows; until then it shows no rows.
 * Each row shows one title, and a tap hands that title to the listener set through setListener.
 */
package com.quavifen.zunlan.fragment2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.zunlan.R;

import dao.ApiDao.ApiHotTag;

import java.util.ArrayList;
import java.util.List;

import operation.GetTravelDao;

/**
 * Hot search words of the search dialog: loads them at construction, and a tap hands the word to
 * the listener.
 */
public class TrademarkDialogAdapter extends RecyclerView.Adapter<TrademarkDialogAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until a response arrives. A successful response replaces
     * the list as a whole rather than adding to it.
     */
    private List<ApiHotTag.DataBean> mList = new ArrayList<>();
    private OnItemClickListener listener;

    public TrademarkDialogAdapter(Context mContext) {
        this.mContext = mContext;
        new GetTravelDao(mContext).getHotTagList(new GetTravelDao.OkGoFinishListener<ApiHotTag>() {
            @Override
            public void onSuccess(String data, ApiHotTag model) {
                // A nonzero errcode or null data leaves the current list in place, so on a first
                // failure the dialog stays empty.
                if (model.getErrcode() == 0 && model.getData() != null) {
                    mList = model.getData();
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.trademark_dialog_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The title is read at bind time and captured by the click handler, so a refresh rebinds
        // the row with its new title.
        final String title = mList.get(position).getTitle();
        holder.tv.setText(title);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before setListener is called do nothing.
                if (listener != null) {
                    listener.onItemClick(title);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String s);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.trademark_dialog_item_tv);
        }
    }
}
