/*
 * Exercises the identity check under Robolectric, reading each outcome from the latest toast or
 * from the next intent the screen starts. Every test first puts a user on the main screen through
 * TestUsers and then opens IdentityActivity. A registered but unverified user sees a toast when
 * the screen loads. After that, a valid submission finishes the screen and opens a web page of
 * type 1. Bad input only raises toasts. A user who is already verified never fills the form: the
 * screen closes by itself and opens the credit page.
 */
package com.quavifen.zunlan.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment5.MyCreditActivity;

import open.tbs.WebCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The identity check: name and 18-character ID number, and the credit page for a verified user.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityActivityTest {

    /**
     * Builds the activity through create, start and resume with an explicit intent, so whatever
     * the screen loads on start is already requested when the test reads it.
     */
    private static IdentityActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityActivity.class);
        return Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
    }

    /**
     * Both fields are filled before the tap, because the screen reads them when the submit view is
     * clicked.
     */
    private static void submit(IdentityActivity check, String name, String idcard) {
        ((EditText) check.findViewById(R.id.edt_realname)).setText(name);
        ((EditText) check.findViewById(R.id.edt_idcard)).setText(idcard);
        TestSupport.click(check.findViewById(R.id.tv_click));
    }

    @Test
    public void checkAnIdentityByNameAndIdNumber() {
        TestUsers.mainSignedIn(TestUsers.register("车友"));
        IdentityActivity check = open();
        // Waiting for this toast shows that the screen's first reply, the not-yet-verified one,
        // has been handled before anything is submitted.
        TestSupport.waitFor(() -> "尚未完成身份认证".equals(ShadowToast.getTextOfLatestToast()));

        // A valid number has 18 characters: 17 digits and a trailing X.
        submit(check, "王五", "31010119900101001X");
        TestSupport.waitFor(check::isFinishing);
        Intent page = TestSupport.nextStarted(check);
        assertEquals(WebCoreActivity.class.getName(), page.getComponent().getClassName());
        // The default of 0 means a missing extra fails this check instead of passing it.
        assertEquals(1, page.getIntExtra("type", 0));
        assertTrue(page.getStringExtra("body").contains("wap_face"));
    }

    @Test
    public void aWrongIdLengthOrNoNameIsRefused() {
        TestUsers.mainSignedIn(TestUsers.register("车友"));
        IdentityActivity check = open();
        TestSupport.waitFor(() -> "尚未完成身份认证".equals(ShadowToast.getTextOfLatestToast()));
        // 17 characters, one short of 18.
        submit(check, "王五", "31010119900101001");
        assertEquals("身份证位数不正确", ShadowToast.getTextOfLatestToast());
        // 19 characters, one over; both wrong lengths give the same toast.
        submit(check, "王五", "3101011990010100111");
        assertEquals("身份证位数不正确", ShadowToast.getTextOfLatestToast());
        // The ID number here is valid, so only the empty name can cause this toast.
        submit(check, "", "31010119900101001X");
        assertEquals("真实姓名不为空", ShadowToast.getTextOfLatestToast());
        // None of the three refusals closed the screen.
        assertFalse(check.isFinishing());
    }

    @Test
    public void aVerifiedUserIsShownTheCreditPage() {
        TestUsers.mainSignedIn(TestUsers.OWNER);
        IdentityActivity check = open();
        // The verified owner submits nothing; the screen finishes as soon as its first reply shows
        // the user is verified.
        TestSupport.waitFor(check::isFinishing);
        Intent credit = TestSupport.nextStarted(check);
        assertEquals(MyCreditActivity.class.getName(), credit.getComponent().getClassName());
        // The credit value travels as the string "0", not as a number.
        assertEquals("0", credit.getStringExtra("val"));
    }
}
