/*
 * Opens ChatActivity for a one-to-one chat with the given user id and passes nickname and avatar
 * as extras. One constructor uses a supplied avatar. The other first asks the server for the
 * user's profile through GetActionDao and starts the chat only when errcode is 0, using the
 * returned photo.
 */
package open.huanxin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;

import config.PubData;

import dao.ApiDao.ApiMyuserinfoGetuser;

import es.dmoral.toasty.Toasty;

import operation.GetActionDao;

import tool.ToastUtil;

//进入聊天页面的跳转
public class ChatAction {
    //已知对方头像时直接进入聊天
    public ChatAction(Context context, final String userid, final String userNick, final String avatar) {
        // userid must not be null, because trim runs before the emptiness check. A blank id shows
        // a toast, while a non-blank id is passed on untrimmed.
        if (!TextUtils.isEmpty(userid.trim())) {
            // 进入聊天页面需要
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("userId", userid);//聊天对方环信号
            intent.putExtra("chatType", EMMessage.ChatType.Chat);
            intent.putExtra(PubData.HX_TO_NICKNAME, userNick);    //得到对方的昵称
            intent.putExtra(PubData.HX_TO_AVATAR, avatar);    //得到对方的头像
            context.startActivity(intent);
        } else {
            ToastUtil.show(context, "请输入要聊天的对方的账号");
        }
    }

    //先获取对方头像再进入聊天
    public ChatAction(final Context context, final String userid, final String userNick) {
        if (!TextUtils.isEmpty(userid.trim())) {
            // The activity is started from the asynchronous reply, so context must still be able
            // to start activities when that reply arrives.
            new GetActionDao(context).getApi_myuserinfoGetuser(new GetActionDao.OkGoFinishListener() {
                @Override
                public void onSuccess(String body, Object object) {
                    ApiMyuserinfoGetuser user = (ApiMyuserinfoGetuser) object;
                    if (user.getErrcode() == 0) {
                        String photo = user.getData().getPhoto();
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("userId", userid);//聊天对方环信号
                        intent.putExtra("chatType", EMMessage.ChatType.Chat);
                        intent.putExtra(PubData.HX_TO_NICKNAME, userNick);    //得到对方的昵称
                        intent.putExtra(PubData.HX_TO_AVATAR, photo);    //得到对方的头像
                        context.startActivity(intent);
                    } else {
                        // A nonzero errcode shows the server's message and opens no chat.
                        Toasty.error(context, user.getMessage()).show();
                    }
                }
            }, userid);
        } else {
            ToastUtil.show(context, "请输入要聊天的对方的账号");
        }
    }
}
