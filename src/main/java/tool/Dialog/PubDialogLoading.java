/*
 * Wraps one Dialog used as a loading indicator. Each constructor stores the activity and options
 * in fields, then builds the dialog once from them. show and dismiss act only when the dialog
 * exists and its showing state calls for it. The style picks the layout and theme, the cancelable
 * flag decides whether back closes it, and the delay flag postpones closing.
 */
package tool.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.quavifen.zunlan.R;

import java.util.Timer;
import java.util.TimerTask;

import tool.Enum.EnumPubDialogLoading;

/**
 * @desc 进度框
 */
public class PubDialogLoading {
    //是否延迟关闭
    private boolean mIsDelayed;

    //是否可以点击关闭
    private boolean mIsCancelable = false;

    //进度框
    private Dialog mLoadingDialog;

    //样式类型
    private EnumPubDialogLoading mEnumPubDialogLoading = EnumPubDialogLoading.全屏显示;

    private Activity mActivity;

    /**
     * 构造函数
     *
     * @param _Activity 控件
     */
    public PubDialogLoading(Activity _Activity) {
        this.mActivity = _Activity;
        PubDialogLoadingDo();
    }

    /**
     * 构造函数
     *
     * @param _Activity             控件
     * @param _EnumPubDialogLoading 样式类型
     */
    public PubDialogLoading(Activity _Activity, EnumPubDialogLoading _EnumPubDialogLoading) {
        this.mActivity = _Activity;
        this.mEnumPubDialogLoading = _EnumPubDialogLoading;

        PubDialogLoadingDo();
    }

    /**
     * 构造函数
     *
     * @param _Activity             控件
     * @param _EnumPubDialogLoading 样式类型
     * @param _IsCancelable         是否可以点击关闭
     */
    public PubDialogLoading(Activity _Activity, EnumPubDialogLoading _EnumPubDialogLoading, boolean _IsCancelable) {
        this.mActivity = _Activity;
        this.mIsCancelable = _IsCancelable;
        this.mEnumPubDialogLoading = _EnumPubDialogLoading;
        PubDialogLoadingDo();
    }

    /**
     * 构造函数
     *
     * @param _Activity  控件
     * @param _IsDelayed 是否延迟关闭
     */
    public PubDialogLoading(Activity _Activity, boolean _IsDelayed) {
        this.mActivity = _Activity;
        this.mEnumPubDialogLoading = EnumPubDialogLoading.覆盖显示;
        this.mIsDelayed = _IsDelayed;
        // This constructor always uses 覆盖显示 and is the only one that sets mIsDelayed; as in the
        // others, the fields are set before PubDialogLoadingDo because it reads them.
        PubDialogLoadingDo();
    }

    //初始化
    private void PubDialogLoadingDo() {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view;
        // The switch has no default, so for any style other than these two cases mLoadingDialog
        // stays null, and show and dismiss then do nothing.
        switch (mEnumPubDialogLoading) {
            case 全屏显示:
                view = inflater.inflate(R.layout.loading_full, null);

                mLoadingDialog = new Dialog(mActivity, R.style.AppTheme);
                mLoadingDialog.setContentView(view);
                mLoadingDialog.setCancelable(mIsCancelable);
                // The window is stretched to match the parent in both directions so the
                // loading_full layout covers the whole screen; the 覆盖显示 branch keeps the theme's
                // own window size.
                mLoadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                mLoadingDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
                mLoadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                break;
            case 覆盖显示:
                view = inflater.inflate(R.layout.loading_spinkit, null);
                mLoadingDialog = new Dialog(mActivity, R.style.CustomDialog);
                mLoadingDialog.setContentView(view);
                mLoadingDialog.setCancelable(mIsCancelable);
                break;
        }
    }

    /**
     * 显示
     */
    public void show() {
        // The isShowing check makes repeated show calls harmless, so overlapping requests open
        // only one dialog.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // Delayed mode closes the dialog 500 ms later from a new Timer's background thread;
            // the showing check is made only at call time.
            if (mIsDelayed) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                    }
                }, 500);
            } else {
                mLoadingDialog.dismiss();
            }
        }
    }
}
