/*
 * Opens WebCoreActivity from a main-screen banner and from a home tile, then plays the page load
 * with WebPage. Each page must first load the URL it was given, then show the title from the
 * fetched page. For the banner page, a followed link loads in the same view. The first back press
 * then goes back inside the page, and the second one closes the screen.
 */
package open.tbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebCoreActivityTest {

    /**
     * Depth-first search for the first clickable ImageView under v. It gives null while the banner
     * has built no such image, which lets the wait below poll on it.
     */
    private static View bannerImage(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = bannerImage(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aBannerPageShowsItsTitleAndBackGoesBackInThePageFirstThenCloses() throws Exception {
        TestSupport.server();
        MainFragmentActivity main = TestUsers.main(null);
        final View banner = main.findViewById(R.id.banner);
        // Banner images appear only after asynchronous loading, so the test polls until one can be
        // clicked.
        TestSupport.waitFor(() -> bannerImage(banner) != null);
        bannerImage(banner).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), next.getComponent().getClassName());

        WebCoreActivity page = Robolectric.buildActivity(WebCoreActivity.class, next).setup().get();
        // The view must have loaded exactly the URL passed as the "inputurl" extra.
        assertEquals(next.getStringExtra("inputurl"), WebPage.lastUrl(page.tbsContent));
        // start then finish plays one full page load. That enters the URL in the history and
        // passes the fetched page's title to the screen.
        WebPage.start(page.tbsContent);
        WebPage.finish(page.tbsContent);
        assertEquals("活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // a link in the page opens in the same view
        shadowOf(WebPage.inner(page.tbsContent)).getWebViewClient()
                .shouldOverrideUrlLoading(WebPage.inner(page.tbsContent), "http://app.example/?mod=wap_news&id=1");
        // Once the link loads in the same view, a second start pushes a second history entry,
        // which the first back press below relies on.
        WebPage.start(page.tbsContent);
        WebPage.finish(page.tbsContent);
        assertEquals("资讯", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // With two history entries, the first back press calls goBack on the view and leaves the
        // screen open. The second press finishes the activity.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(WebPage.inner(page.tbsContent)).getGoBackInvocations());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aHomeTilePageShowsTheTilesTitle() throws Exception {
        TestSupport.server();
        MainFragmentActivity main = TestUsers.main(null);
        main.findViewById(R.id.ll_syzs).performClick();
        WebCoreActivity page = Robolectric.buildActivity(WebCoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The business tile opens the page at Urls.URL_BUSINESS_SHOW.
        assertEquals(config.Urls.URL_BUSINESS_SHOW, WebPage.lastUrl(page.tbsContent));
        WebPage.start(page.tbsContent);
        WebPage.finish(page.tbsContent);
        assertEquals("商业展示", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
