/*
 * Tests for the club page, a Fragment4 inside ClubActivity, reached from the home page's club
 * tile. A new user sees the join button and background image with the web content hidden, and
 * joining turns the button into "审核中". Leaving before the join reply arrives shows no toast. Once
 * the server approves the user, a fresh sign-in loads the club list URL with the city id. A second
 * request while under review shows the server's message and leaves the button as it was. openClub
 * follows the intent the tile starts and builds ClubActivity itself.
 */
package com.quavifen.zunlan.fragment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import open.tbs.WebPage;
import com.quavifen.zunlan.fragment5.ClubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import config.PubData;
import dao.ApiDao.ApiMemberLogin;

@RunWith(RobolectricTestRunner.class)
public class Fragment4Test {

    /** The club page opened from the home page's club tile. */
    private Fragment4 openClub(ApiMemberLogin login) {
        MainFragmentActivity main = TestUsers.main(login);
        main.findViewById(R.id.img_zjcy).performClick();
        // Clicking the tile only records the intent. The test checks its target and then builds
        // ClubActivity from that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClubActivity.class.getName(), next.getComponent().getClassName());
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class, next).setup().get();
        // The club page is the fragment placed in the R.id.fragment container.
        return (Fragment4) club.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void aNonMemberAsksToJoinAndSeesUnderReview() {
        TestSupport.server();
        // A freshly registered user is not yet a member, so the join button is shown.
        String phone = TestUsers.register("入会");
        Fragment4 club = openClub(TestSupport.signIn(phone, "123456"));
        final Button join = club.btnClick;
        assertEquals("我要加入俱乐部", join.getText().toString());
        assertEquals(View.VISIBLE, club.imgBg.getVisibility());
        assertEquals(View.GONE, club.tbsContent.getVisibility());

        join.performClick();
        // The join reply arrives later, so the test waits for the button text before checking that
        // the button is no longer clickable and the toast has appeared.
        TestSupport.waitFor(() -> "审核中".equals(join.getText().toString()));
        assertFalse(join.isClickable());
        assertEquals("申请已提交，等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheJoinReplyComesIn() {
        TestSupport.server();
        MainFragmentActivity main = TestUsers.main(TestSupport.signIn(TestUsers.register("离开"), "123456"));
        main.findViewById(R.id.img_zjcy).performClick();
        ActivityController<ClubActivity> club = Robolectric.buildActivity(ClubActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Toasts are cleared so the count below only covers what follows the join tap.
        ShadowToast.reset();
        ((Fragment4) club.get().getSupportFragmentManager().findFragmentById(R.id.fragment)).btnClick.performClick();
        // The screen is destroyed while the join request is still outstanding.
        club.pause().stop().destroy();
        // the reply finds the screen gone and shows nothing (no "ERROR:1001解析异常！")
        TestSupport.settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aMembersClubPageLoads() {
        TestSupport.server();
        String phone = TestUsers.register("会员");
        final Button join = openClub(TestSupport.signIn(phone, "123456")).btnClick;
        join.performClick();
        TestSupport.waitFor(() -> "审核中".equals(join.getText().toString()));
        // The server approves the club request, and approveClub must report success.
        assertTrue(TestSupport.server().approveClub(phone));

        // Signs in again, because only a new login carries member data with the club list. The
        // earlier login object would still say "not a member".
        ApiMemberLogin member = TestSupport.signIn(phone, "123456");
        Fragment4 club = openClub(member);
        assertEquals(View.VISIBLE, club.tbsContent.getVisibility());
        assertEquals(View.GONE, club.btnClick.getVisibility());
        // The loaded URL is the login's club list with "&cityid=" and the current PubData.CITYID
        // appended.
        assertEquals(member.getData().getClublist() + "&cityid=" + PubData.CITYID, WebPage.lastUrl(club.tbsContent));
    }

    @Test
    public void askingAgainWhileUnderReviewShowsTheServersAnswerAndKeepsTheButton() {
        TestSupport.server();
        ApiMemberLogin login = TestSupport.signIn(TestUsers.register("再申请"), "123456");
        final Button first = openClub(login).btnClick;
        first.performClick();
        TestSupport.waitFor(() -> "审核中".equals(first.getText().toString()));

        // the same sign-in still says "not a member"
        final Button again = openClub(login).btnClick;
        // The second request gets the server's answer as a toast. The button keeps its join text
        // and stays clickable.
        again.performClick();
        TestSupport.waitFor(() -> "申请审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("我要加入俱乐部", again.getText().toString());
        assertTrue(again.isClickable());
    }
}
