/*
 * Countdown for an SMS-code button. The constructor saves the button and its label and immediately
 * requests a code for phone through GetActionDao.getApi_sms. The countdown itself only runs after
 * the caller calls start(): each tick disables the button and shows whole seconds left, and
 * onFinish() restores it.
 */
package view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import dao.ApiDao.PubResult;
import es.dmoral.toasty.Toasty;
import operation.GetActionDao;

/**
 * 获取短信验证码：创建时向 phone 发送验证码，start() 后按钮不可点并显示剩余秒数，结束后恢复
 */
public class GetBtnCodeView extends CountDownTimer {
    private TextView mBtn;
    //按钮原来的文字（如 "获取验证码"）
    private CharSequence mText;

    public GetBtnCodeView(final Activity activity, TextView btn, long millisInFuture, long countDownInterval, String phone) {
        super(millisInFuture, countDownInterval);
        this.mBtn = btn;
        // Kept so onFinish() can put the label back.
        this.mText = btn.getText();
        new GetActionDao(activity).getApi_sms(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String body, Object gsonBean) {
                PubResult result = (PubResult) gsonBean;
                // errcode 0 is treated as sent.
                if (result.getErrcode() == 0) {
                    Toasty.success(activity, result.getMessage()).show();
                } else {
                    //发送失败，可以马上重新获取
                    Toasty.error(activity, result.getMessage()).show();
                    // cancel() stops any running ticks, and since a cancelled timer does not call
                    // onFinish(), it is called here to re-enable the button at once.
                    cancel();
                    onFinish();
                }
            }
        }, phone);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mBtn.setEnabled(false);
        // Integer division: 59999 ms left shows "59s".
        mBtn.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mBtn.setEnabled(true);
        mBtn.setText(mText);
    }
}
