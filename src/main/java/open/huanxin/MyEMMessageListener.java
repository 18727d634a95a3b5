/*
 * Turns incoming Hyphenate chat messages into system notifications. onMessageReceived formats only
 * the first message of each batch with getDisplayedText and posts it in a Bundle to MyHandler,
 * which strips the sender prefix and calls NotificationUtils. Command messages, read and delivery
 * receipts and status changes are only logged.
 */
package open.huanxin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavifen.zunlan.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import tool.NotificationUtils;

public class MyEMMessageListener implements EMMessageListener {
    private Activity mActivity;
    /**
     * Created during construction, so the no-argument Handler delivers on the looper of the thread
     * that builds the listener.
     */
    private MyHandler myHandler = new MyHandler();
    private int messageId=1;//消息id
    public MyEMMessageListener(Activity activity) {
        this.mActivity=activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        //收到消息
        messageId++;
        // Further messages in the same batch are not shown, and an empty list would throw here.
        String msgText = getDisplayedText(messages.get(0));

        String id=messages.get(0).getFrom();
        String username=messages.get(0).getUserName();
        Message msg=new Message();
        Bundle bundle=new Bundle();
        bundle.putString("msg",msgText);
        bundle.putString("userid",id);
        bundle.putString("username",username);
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        //收到透传消息
        Logger.d("收到透传消息:" + messages.toString());
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        //收到已读回执
        Logger.d("收到已读回执:" + messages.toString());
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        //收到已送达回执
        Logger.d("收到已送达回执:" + messages.toString());
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        //消息状态变动
        Logger.d("消息状态变动:" + change.toString());
    }




   class MyHandler extends Handler{
        public MyHandler() {
        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text=msg.getData().getString("msg");
            //去掉"昵称: "前缀，只保留消息内容
            try {
                // For example, "Tom: hi" splits into "Tom" and "hi", which leaves "hi", and "Tom:
                // a: b" leaves only "a". Text without ": " throws, is logged and is shown
                // unchanged.
                text=text.split(": ")[1].trim();
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
            NotificationUtils.showNotifictionIcon(mActivity,text);
        }
    }

    public String getDisplayedText(EMMessage message) {
        // 设置内容
        String digest = EaseCommonUtils.getMessageDigest(message, mActivity);
        if (message.getType() == EMMessage.Type.TXT) {
            // Text digests have bracketed runs of two or three characters replaced, so "ok[ab]"
            // becomes "ok[表情]" while "[a]" and "[abcd]" stay as they are.
            digest = digest.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
        // The sender's nickname is used when EaseUserUtils knows the user, and otherwise the raw
        // sender id. Messages that mention the user use the at_your_in_group format string instead
        // of the "name: digest" form.
        if(user != null){
            //设置昵称
            if(EaseAtMessageHelper.get().isAtMeMsg(message)){
                return String.format(mActivity.getString(R.string.at_your_in_group), user.getNick());
            }
            return user.getNick() + ": " + digest;
        }else{
            if(EaseAtMessageHelper.get().isAtMeMsg(message)){
                return String.format(mActivity.getString(R.string.at_your_in_group), message.getFrom());
            }
            return message.getFrom() + ": " + digest;
        }
    }



}
