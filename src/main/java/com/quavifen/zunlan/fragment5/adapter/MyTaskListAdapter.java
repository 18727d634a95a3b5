/*
 * Shows the user's dispatch tasks in a list and loads them page by page from the server through
 * GetListDao. Each row shows an order's details and offers one action for its dispatch state:
 * start the dispatch or confirm delivery. setLastItemVisible is the one entry point for loading.
 * With false it resets to page 1 and replaces the rows; with true it fetches the next page and
 * appends it. The constructor calls it with false, so the first page is requested as soon as the
 * adapter exists. After a confirmed action succeeds, GetActionDao's callback starts or stops
 * LocationService for that order and reloads from page 1.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.orhanobut.logger.Logger;

import config.Service.LocationService;

import dao.ApiDao.ApiMyorderMycforderlist;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetActionDao;
import operation.GetListDao;

public class MyTaskListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount and getView work before the first response arrives. A page-1
     * response replaces this reference outright instead of filling it.
     */
    private List<ApiMyorderMycforderlist.DataBean> mDataList =new ArrayList<>();
    /**
     * Passed unchanged to every list request as its last argument.
     */
    private int mType;
    /**
     * 1-based page number sent with each request. pagesize sets how many rows one request asks
     * for.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Records whether the latest load was a next-page load. The response callback reads it to
     * choose between appending and replacing.
     */
    private boolean mLastItemVisible = false;
    /**
     * Set from the server's isend value. While true, InitSet sends no request, so scrolling past
     * the last page does nothing.
     */
    private boolean isEnd = false;
    public MyTaskListAdapter(Context mContext, int mType) {
        this.mContext = mContext;
        this.mType = mType;
        Logger.d("mType>>>" + mType);
        setLastItemVisible(false);
    }

    /**
     * Example: the first load requests page 1. A call with true moves to page 2 and the response
     * rows are appended after the first 10. A later call with false puts page back to 1, clears
     * isEnd and reloads, so the list shows only fresh page-1 rows.
     */
    public void setLastItemVisible(boolean lastItemVisible) {
        mLastItemVisible = lastItemVisible;
        if (mLastItemVisible) {
            Logger.d("page++");
            page++;
        } else {
            Logger.d("page = 1");
            page = 1;
            // isEnd is cleared before InitSet runs, so a refresh always reaches the server even
            // after the last page was reached.
            isEnd = false;
        }
        InitSet(mType, page);

    }

    /**
     * 初始化数据
     */
    private void InitSet(int mType, int page) {
        // The page and mType parameters shadow the fields of the same name, so the request uses
        // exactly the values passed in.
        if (!isEnd) {
            Logger.d("请求数据");
            // On a page-1 load the old rows are cleared and redrawn at once, so stale tasks are
            // not shown while the request is in flight.
            if (page == 1) {
                if (mDataList != null) {
                    mDataList.clear();
                    notifyDataSetChanged();
                }
            }
            // The listener runs when the request finishes, not during this call.
            new GetListDao(mContext).getApi_myorderMycforderlist(new GetListDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String tag, Object response) {
                    ApiMyorderMycforderlist mycforderlist = (ApiMyorderMycforderlist) response;// 接收反馈的数据
                    // A nonzero errcode is only logged. The rows and isEnd stay as they were.
                    if (mycforderlist.getErrcode() == 0) {
                        Logger.d(mycforderlist.getMessage());
                        isEnd = Boolean.valueOf(mycforderlist.getIsend());
                        Logger.d("isEnd>>>" + isEnd);
                        // mLastItemVisible is read when the response arrives. A next-page response
                        // grows the existing list; any other response becomes the list itself.
                        if (mLastItemVisible) {
                            mDataList.addAll(mycforderlist.getData());
                        } else {
                            mDataList = mycforderlist.getData();
                        }
                        notifyDataSetChanged();
                    } else {
                        Logger.e(mycforderlist.getMessage());
                    }
                }
            }, page, pagesize, mType);
        } else {
            Logger.d("加载结束");
        }
    }


    @Override
    public int getCount() {
        // The row count comes straight from mDataList, so it drops to 0 the moment a page-1 reload
        // clears the list.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return placeholders; rows are read from mDataList by position
        // only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds or reuses a row. Recycled rows keep their ViewHolder in the view's tag, so each field
     * is found only once per row view.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated with a null parent, so it is not attached here; the ListView
            // attaches it after getView returns.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_task, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (mDataList != null) {
            final ApiMyorderMycforderlist.DataBean dataBean = mDataList.get(position);
            viewHolder.tvOrderid.setText(dataBean.getOrderid());
            viewHolder.tvProtitle.setText(dataBean.getProtitle());
            viewHolder.tvAddtime.setText(dataBean.getAddtime());
            viewHolder.tvAddress.setText(dataBean.getAddress());
            viewHolder.tvCarNo.setText(dataBean.getCarnumber());
            // Concatenating with an empty string turns the fee value into its text form before it
            // is set.
            viewHolder.tvDispatchfee.setText("" + dataBean.getDispatchfee());
            // Flag 0 is not started, 1 is in progress and 2 is finished. Each state sets the state
            // label and the action button, so a recycled row is overwritten for these three
            // values. When finished, the button is hidden.
            final int dispatchflag = dataBean.getDispatchflag();
            if (dispatchflag == 0) {
                viewHolder.tvStateName.setText("开始派车");
                viewHolder.tvClick.setText("开始派车");
                viewHolder.tvClick.setVisibility(View.VISIBLE);
            }
            if (dispatchflag == 1) {
                viewHolder.tvStateName.setText("正在派车");
                viewHolder.tvClick.setText("确认送达");
                viewHolder.tvClick.setVisibility(View.VISIBLE);
            }
            if (dispatchflag == 2) {
                viewHolder.tvStateName.setText("已完成");
                viewHolder.tvClick.setVisibility(View.GONE);
            }

            // orderid and dispatchflag are captured per bind. A new listener replaces the old one
            // each time, so a recycled row never acts on the order it showed before.
            final String orderid = dataBean.getOrderid();
            viewHolder.tvClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flag 0 asks for confirmation first. Only the positive button calls the
                    // dispatch API for this order; the negative callback does nothing and the
                    // dialog just closes.
                    if (dispatchflag == 0) {
                        new MaterialDialog.Builder(mContext)
                                .title("温馨提醒")
                                .content("请再次确认是否“开始派车”")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        new GetActionDao(mContext).getApi_myorderDispatch(new GetActionDao.OkGoFinishListener() {
                                            @Override
                                            public void onSuccess(String tag, Object response) {
                                                PubResult pubResult = (PubResult) response;
                                                if (pubResult.getErrcode() == 0) {
                                                    Logger.d("执行数据定位上传服务");
                                                    //启动数据定位上传服务
                                                    Toasty.success(mContext, pubResult.getMessage()).show();
                                                    // LocationService receives the order id as the
                                                    // "orderid" extra.
                                                    Intent startIntent = new Intent(mContext, LocationService.class);
                                                    startIntent.putExtra("orderid", orderid);
                                                    mContext.startService(startIntent);
                                                    // Reloads from page 1 so the row redraws with the
                                                    // state the server now reports.
                                                    setLastItemVisible(false);
                                                } else {
                                                    Toasty.error(mContext, pubResult.getMessage()).show();
                                                }
                                            }
                                        }, orderid);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .show();
                        // Ends the click so the flag-1 branch is not checked. A click with any
                        // flag other than 0 or 1 does nothing.
                        return;
                    }
                    // Flag 1 follows the same confirm, call and reload pattern, using the
                    // delivery-confirmation API.
                    if (dispatchflag == 1) {
                        new MaterialDialog.Builder(mContext)
                                .title("温馨提醒")
                                .content("请再次确认是否“确认送达”")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        new GetActionDao(mContext).getApi_myorderDricmok(new GetActionDao.OkGoFinishListener() {

                                            @Override
                                            public void onSuccess(String tag, Object response) {
                                                PubResult pubResult = (PubResult) response;
                                                if (pubResult.getErrcode() == 0) {
                                                    Toasty.success(mContext, pubResult.getMessage()).show();
                                                    // The list reload is requested before the service is
                                                    // stopped. Both follow only a zero errcode.
                                                    setLastItemVisible(false);
                                                    //关闭数据定位上传服务
                                                    Intent stopIntent = new Intent(mContext, LocationService.class);
                                                    stopIntent.putExtra("orderid", orderid);
                                                    // stopService acts on the LocationService component
                                                    // named in the intent. The orderid extra does not
                                                    // choose which work is stopped.
                                                    mContext.stopService(stopIntent);
                                                } else {
                                                    Toasty.error(mContext, pubResult.getMessage()).show();
                                                }
                                            }
                                        }, orderid);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .show();
                        return;
                    }
                }
            });

        }


        return convertView;
    }

    /**
     * Row view holder. ButterKnife.bind fills these fields through the matching ViewBinding class,
     * which needs every id below to be present in item_my_task.
     */
    static class ViewHolder {
        @BindView(R.id.tv_orderid)
        TextView tvOrderid;
        @BindView(R.id.tv_state_name)
        TextView tvStateName;
        @BindView(R.id.tv_protitle)
        TextView tvProtitle;
        @BindView(R.id.tv_addtime)
        TextView tvAddtime;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_dispatchfee)
        TextView tvDispatchfee;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_click)
        TextView tvClick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
