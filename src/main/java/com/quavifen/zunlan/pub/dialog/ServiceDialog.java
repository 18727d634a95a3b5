/*
 * Builds and immediately shows a customer-service dialog with two actions: dialing the service
 * phone number and opening a chat with the service account. Both actions read the static service
 * data in GetInitializeData, which may still be null. Chatting also requires
 * MainFragmentActivity.mainBean to report errcode 0.
 */
package com.quavifen.zunlan.pub.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;

import es.dmoral.toasty.Toasty;

import open.huanxin.ChatAction;

import operation.GetInitializeData;

public class ServiceDialog {
    Activity mActivity;

    /**
     * The dialog is shown inside the constructor, so creating an instance is all a caller does.
     * The instance keeps no handle to the dialog.
     */
    public ServiceDialog(Activity activity) {
        this.mActivity = activity;
        DialogShow();
    }

    private void DialogShow() {
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_service, (ViewGroup) mActivity.findViewById(R.id.dialog));
        LinearLayout llPhone = (LinearLayout) view.findViewById(R.id.ll_phone);
        LinearLayout llChat = (LinearLayout) view.findViewById(R.id.ll_chat);
        final TextView phone = (TextView) view.findViewById(R.id.tv_phone);
        // Falls back to an empty number when service data is absent, in which case a tap hands a
        // bare "tel:" URI to the system.
        phone.setText(GetInitializeData.mServiceData != null ? GetInitializeData.mServiceData.getKftel() : "");
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + phone.getText());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mActivity.startActivity(intent);
            }
        });
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Errcode 0 on the shared main bean is treated as logged in; any other code only
                // shows the login prompt.
                if (MainFragmentActivity.mainBean.getErrcode() == 0) {
                    // Without the service data there is no service account to chat with yet.
                    if (GetInitializeData.mServiceData != null) {
                        new ChatAction(mActivity, GetInitializeData.mServiceData.getKfuser(), "客服");
                    }
                } else {
                    Toasty.info(mActivity, "您尚未登录，只有请登录后才可以和客服聊天哦").show();
                }
            }
        });
        new MaterialDialog.Builder(mActivity).customView(view, false).show();
    }
}
