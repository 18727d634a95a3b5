/*
 * Tests the contacts screen, whose list shows friends, follows or fans depending on the int "type"
 * extra. The first test has a second user follow the signed-in one and follows back from the fans
 * list. It then checks that the pair appears as friends and that the friend row starts
 * ChatActivity for the other user's phone. Finally it unfollows from the follows list and confirms
 * on the server that the list is empty. The second test binds one view holder first to a contact
 * with a car logo and then to one without, and checks that the logo is cleared. Rows are always
 * found by nickname, so no list order is assumed.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.CircleData;

import open.huanxin.ChatActivity;

import operation.ParameterBean.ApiMyuserinfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Friends, follows and fans: follow back, chat with a friend, unfollow. */
@RunWith(RobolectricTestRunner.class)
public class SocialcontactTest {

    @After
    public void tearDown() {
        MeBackend.release();
    }

    /** The list of SocialcontactActivity for a type (1 friends, 2 follows, 3 fans). */
    private static RecyclerView list(int type) {
        // The same activity serves all three lists; only the extra differs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialcontactActivity.class);
        intent.putExtra("type", type);
        return MeBackend.open(SocialcontactActivity.class, intent).get().findViewById(R.id.social_contact_rcl);
    }

    /** The bound row of the person named, or null while the list does not show them. */
    private static View row(RecyclerView list, String nickname) {
        // Binds each position through MeBackend.row and matches the nickname text; name != null
        // skips rows without a nickname view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = MeBackend.row(list, i);
            TextView name = row.findViewById(R.id.contact_nickname_tv);
            if (name != null && nickname.equals(name.getText().toString())) {
                return row;
            }
        }
        // Null lets the waits poll until the loaded list contains the person.
        return null;
    }

    private static String click(View row) {
        // A missing row gives "" so the waits can compare labels without a null check.
        return row == null ? "" : ((TextView) row.findViewById(R.id.contact_click)).getText().toString();
    }

    @Test
    public void followBackChatWithTheFriendThenUnfollow() {
        String me = TestUsers.verified("车友甲"), fan = TestUsers.verified("车友乙");
        // Following with the fan's key and my user id, taken from logging in as me, puts the fan
        // in my fans list (type 3).
        MeBackend.act("api_circle", "act", "getfollow", "userkey", MeBackend.userkey(fan), "userid", MeBackend.login(me).get("id").getAsString());
        final String fanName = "车友乙";
        TestSupport.signIn(me, TestUsers.PASSWORD);

        final RecyclerView fans = list(3);
        TestSupport.waitFor(() -> row(fans, fanName) != null);
        // Before following back, the row offers the follow action; after the dialog is confirmed,
        // the label turns to the mutual one.
        assertEquals("+加关注", click(row(fans, fanName)));
        row(fans, fanName).findViewById(R.id.contact_click).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> "⇌互相关注".equals(click(row(fans, fanName))));

        final RecyclerView friends = list(1);
        TestSupport.waitFor(() -> row(friends, fanName) != null);
        assertEquals("聊天", click(row(friends, fanName)));
        // Tapping a friend row starts the chat through the application, so the intent is read from
        // the application's shadow, with the friend's phone as userId.
        row(friends, fanName).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(fan, chat.getStringExtra("userId"));

        final RecyclerView follows = list(2);
        TestSupport.waitFor(() -> row(follows, fanName) != null);
        row(follows, fanName).findViewById(R.id.contact_click).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The row disappears once unfollowed, and the server's follows list (typeid 2) then has no
        // entries.
        TestSupport.waitFor(() -> row(follows, fanName) == null);
        assertEquals(0, MeBackend.act("api_circle", "act", "friendorfanslist", "userkey", MeBackend.userkey(me), "typeid", "2")
                .getAsJsonArray("data").size());
    }

    @Test
    public void aRecycledRowOfAContactWithoutALogoShowsNoLogo() {
        String me = TestUsers.verified("车友丙"), owner = TestUsers.verified("有车标的车友");
        // A car-owner application with brand 1 and four images is filed through the DAO and then
        // approved for owner, which gives that contact a brand logo.
        final ApiMyuserinfo.Friendsdel car = new ApiMyuserinfo.Friendsdel();
        car.setBrandid(1);
        car.setIs_brandid(1);
        car.setCartitle("Model 3");
        car.setCarnumber("沪A12345");
        car.setDircertpic(CircleData.image("licence.png"));
        car.setCarpic(CircleData.image("car.png"));
        car.setCarda(CircleData.image("front.png"));
        car.setCardb(CircleData.image("back.png"));
        CircleData.call(l -> CircleData.dao().getApi_myuserinfoCfcarowneradd(l, car, new Dialog(RuntimeEnvironment.getApplication())));
        TestSupport.server().approveCarOwner(owner);
        String plain = TestUsers.verified("无车标的车友"), key = MeBackend.userkey(me);
        // Me follows both users, so the follows list must show exactly two rows.
        for (String other : new String[]{owner, plain}) {
            MeBackend.act("api_circle", "act", "getfollow", "userkey", key, "userid", MeBackend.login(other).get("id").getAsString());
        }
        TestSupport.signIn(me, TestUsers.PASSWORD);

        final RecyclerView follows = list(2);
        TestSupport.waitFor(() -> follows.getAdapter().getItemCount() == 2);
        // Row order is not fixed, so the logo contact's position is read from row 0; logo is 0 or
        // 1, and 1 - logo is the other contact.
        int logo = "有车标的车友".equals(TestSupport.text(MeBackend.row(follows, 0), R.id.contact_nickname_tv)) ? 0 : 1;
        // One holder created and bound by hand reuses the same ImageView for both contacts, as a
        // recycled row would.
        RecyclerView.ViewHolder holder = follows.getAdapter().createViewHolder(follows, 0);
        follows.getAdapter().bindViewHolder(holder, logo);
        final ImageView logoView = holder.itemView.findViewById(R.id.contact_logo_iv);
        // The logo arrives asynchronously, so the test waits for it before rebinding.
        TestSupport.waitFor(() -> logoView.getDrawable() != null);
        follows.getAdapter().bindViewHolder(holder, 1 - logo); // the row recycled for the contact without one
        // Settling gives any load still pending from the first binding time to land before the
        // check.
        TestSupport.settle();
        assertNull(logoView.getDrawable());
    }
}
