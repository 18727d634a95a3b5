/*
 * Shows the recommended cars of a car detail response as rows with a thumbnail and a title;
 * tapping a row opens VehicleParticularsActivity for that car's id. The list is kept as the same
 * reference the caller passed, and each row is inflated from car_recommend_item, with its views
 * bound through ButterKnife.
 */
package com.quavifen.zunlan.fragment2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.VehicleParticularsActivity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCarDetail;

import java.util.List;

/**
 * <p>推荐车型的Adapter</p>
 */
public class RecommendCarAdapter extends RecyclerView.Adapter<RecommendCarAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<ApiCarDetail.DataBean.RecomcarBean> mList;

    public RecommendCarAdapter(Context context, List<ApiCarDetail.DataBean.RecomcarBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params are not taken from the
        // RecyclerView.
        View view = View.inflate(mContext, R.layout.car_recommend_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.carModelName.setText(mList.get(position).getTitle());
        holder.carModelPrice.setText(mList.get(position).getRent());
        // The rent is set and then hidden, so the price view takes no space in the row.
        holder.carModelPrice.setVisibility(View.GONE);
        // RGB_565 uses two bytes per pixel instead of four. The two memory policies skip both
        // reading from and writing to Picasso's memory cache, so every bind loads the image again.
        Picasso.with(mContext).load(mList.get(position).getThumbpic()).config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.carModelIv);
        //设置点击事件
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VehicleParticularsActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.car_model_iv)
        ImageView carModelIv;
        @BindView(R.id.car_model_price)
        TextView carModelPrice;
        @BindView(R.id.car_model_name)
        TextView carModelName;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView; a view that is missing or of the
            // wrong type throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
