/*
 * Shows the saved shipping addresses in a RecyclerView and handles delete, edit and selection for
 * each row. onBindViewHolder fills a row from the shared mDataList and wires its handlers. Delete
 * asks for confirmation, calls the server through GetActionDao, and removes the row only when the
 * reply's errcode is 0. Edit opens AddAddressActivity with the address id. A tap on the whole row
 * depends on mIsSel: in selection mode it returns the chosen address to the caller and finishes
 * the activity; otherwise it opens the editor.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.AddAddressActivity;

import dao.ApiDao.ApiAddressList;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetActionDao;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private Activity mActivity;
    /**
     * The caller's list instance is stored as is, so removals after a delete also show in the
     * caller's list.
     */
    private List<ApiAddressList.DataBean> mDataList = null;
    /**
     * Fixed for the adapter's life and unboxed on every bind, so it must be non-null.
     */
    private Boolean mIsSel;//是否是选择收货地址来的


    public AddressAdapter(Activity activity, List<ApiAddressList.DataBean> dataList, Boolean isSel) {
        mActivity = activity;
        mIsSel = isSel;
        mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the item root's layout attributes have nothing to resolve
        // against, and the RecyclerView's layout manager supplies the row's size.
        View view = View.inflate(mActivity, R.layout.address_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ApiAddressList.DataBean mData = mDataList.get(position);
        // Name and phone share one line, joined by two spaces: name "A" and phone "123" show as "A
        // 123".
        holder.tv_name_info.setText(mData.getFullname() + "  " + mData.getPhone());
        // A default flag of 0 hides the default badge and any other value shows it. Both branches
        // set visibility because holders are recycled between rows.
        if (mData.getDefaultX() == 0) {
            holder.tv_address_default.setVisibility(View.GONE);
        } else {
            holder.tv_address_default.setVisibility(View.VISIBLE);
        }
        holder.tv_address.setText(mData.getAddress());

        // Captured so the edit and row-click listeners open the editor for this row's address.
        final int addressId = mData.getId();

        //删除
        holder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mActivity)
                        .title("温馨提醒")
                        .content("您确认删除该条数据么？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The delete request completes asynchronously. Only errcode 0
                                // removes the item at the bound position and redraws the whole
                                // list; any other code just shows the server's message.
                                new GetActionDao(mActivity).getApi_addressDel(new GetActionDao.OkGoFinishListener() {
                                    @Override
                                    public void onSuccess(String tag, Object object) {
                                        PubResult result = (PubResult) object;
                                        if (result.getErrcode() == 0) {
                                            Toasty.success(mActivity, result.getMessage()).show();
                                            mDataList.remove(position);
                                            notifyDataSetChanged();
                                        } else {
                                            Toasty.info(mActivity, result.getMessage()).show();
                                        }
                                    }
                                }, mData.getId());
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });
        //编辑
        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddAddressActivity.class);
                intent.putExtra("addressId", addressId);
                mActivity.startActivity(intent);
            }
        });

        // Because mIsSel never changes, only one of rl_main or ll_main ever receives a listener
        // from this adapter.
        if (mIsSel) {
            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result carries the address text under "addressStr" and its id under
                    // "addressId", with result code 1003, which the launching activity must check
                    // for.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("addressStr", mDataList.get(position).getAddress());
                    bundle.putInt("addressId", mDataList.get(position).getId());
                    intent.putExtras(bundle);
                    mActivity.setResult(1003, intent);
                    mActivity.finish();
                }
            });
        } else {
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, AddAddressActivity.class);
                    intent.putExtra("addressId", addressId);
                    mActivity.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the count is safe to ask for before data is set.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        ImageView img_edit;
        ImageView img_del;
        TextView tv_name_info;
        TextView tv_address;
        TextView tv_address_default;
        LinearLayout ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_main = itemView.findViewById(R.id.rl_main);
            tv_name_info = itemView.findViewById(R.id.tv_name_info);
            tv_address = itemView.findViewById(R.id.tv_address);
            img_del = itemView.findViewById(R.id.img_del);
            img_edit = itemView.findViewById(R.id.img_edit);
            tv_address_default = itemView.findViewById(R.id.tv_address_default);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
