// Stand-in for PopWindow (com.tzg.popwindow.PopWindow): an action sheet rising from the bottom of
// the screen, one row per PopItemAction; a tap closes it and runs that row's action, a tap outside
// just closes it.
package com.tzg.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopWindow {

    public enum PopWindowStyle {
        PopUp
    }

    private final Dialog dialog;

    private PopWindow(Activity activity, List<PopItemAction> actions) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        float density = activity.getResources().getDisplayMetrics().density;
        for (final PopItemAction action : actions) {
            TextView row = new TextView(activity);
            row.setText(action.text);
            row.setTextSize(16);
            row.setTextColor(Color.DKGRAY);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (action.listener != null) action.listener.onClick();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private final List<PopItemAction> actions = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The style is dropped and every sheet is built as a bottom sheet, as the library's PopUp
         * style does, and no alert or drop-down layout is offered.
         */
        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            actions.add(action);
            return this;
        }

        public PopWindow create() {
            return new PopWindow(activity, actions);
        }
    }
}
