/*
 * Robolectric tests for the fourth main tab and its web page. The first test checks the URL the
 * page loads, which is built from the user key and the city id current when the tab is chosen. It
 * also checks the progress bar and title as the page starts and finishes. The second test checks
 * that a JavaScript alert from the page is answered with an app alert dialog. The two chooseTab4
 * overloads let a test start from a login or reuse a main screen it has already set up.
 */
package com.quavifen.zunlan.fragment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import open.tbs.WebPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import config.PubData;
import config.Urls;
import dao.ApiDao.ApiMemberLogin;

@RunWith(RobolectricTestRunner.class)
public class Fragment41Test {

    /**
     * Builds the signed-in main screen from the login, then picks the tab through the overload
     * below.
     */
    private Fragment41 chooseTab4(ApiMemberLogin login) {
        return chooseTab4(TestUsers.main(login));
    }

    /**
     * Taps the tab's layout and returns the Fragment41 instance the main screen now holds.
     */
    private Fragment41 chooseTab4(MainFragmentActivity main) {
        TestSupport.click(main.findViewById(R.id.main_tab4_ll));
        return TestUsers.tab(main, Fragment41.class);
    }

    @Test
    public void tab4LoadsTheExplorePageWithKeyAndCityAndShowsTitleAndProgress() throws Exception {
        TestSupport.server();
        ApiMemberLogin login = TestSupport.signIn("13800000000", "123456");
        MainFragmentActivity main = TestUsers.main(login);
        // a city chosen on the home page after the tabs were built
        PubData.CITYID = 3;
        Fragment41 tab;
        // CITYID is a shared static. The finally block sets it back to 1 even if choosing the tab
        // throws, so other tests see the default city.
        try {
            tab = chooseTab4(main);
        } finally {
            PubData.CITYID = 1;
        }
        assertTrue(tab.isVisible());

        // The URL is compared as one string, so the parameter order counts: typeid=1, then the
        // userkey, then cityid=3 (the value set after the main screen was built), then
        // leisure_explode=1.
        assertEquals(Urls.URL_PROBE + "&typeid=1&userkey=" + login.getData().getUserkey() + "&cityid=3&leisure_explode=1",
                WebPage.lastUrl(tab.tbsContent));
        ProgressBar bar = tab.getView().findViewById(R.id.pb_bar);
        // Starting the page shows the bar at progress 10. Finishing it sets the title from the
        // page and hides the bar.
        WebPage.start(tab.tbsContent);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(10, bar.getProgress());
        WebPage.finish(tab.tbsContent);
        assertEquals("星海租车", ((TextView) tab.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aPagesJsAlertShowsAsTheAppsDialog() {
        TestSupport.server();
        Fragment41 tab = chooseTab4(TestSupport.signIn("13800000000", "123456"));
        // A one-element array lets the lambda record whether the dialog confirmed the JsResult.
        final boolean[] confirmed = {false};
        // Calls the web view's chrome client directly, as the page would when it raises an alert.
        boolean handled = shadowOf(WebPage.inner(tab.tbsContent)).getWebChromeClient().onJsAlert(WebPage.inner(tab.tbsContent),
                WebPage.lastUrl(tab.tbsContent), "报名成功", new android.webkit.JsResult(result -> confirmed[0] = result.getResult()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // All three must hold: the alert was handled, the result was confirmed, and the dialog is
        // showing.
        assertTrue(handled && confirmed[0] && dialog.isShowing());
        assertEquals("报名成功", shadowOf(dialog).getMessage().toString());
    }
}
