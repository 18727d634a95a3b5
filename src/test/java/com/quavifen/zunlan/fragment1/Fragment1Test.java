/*
 * Exercises the home tab of the main screen opened signed out: lists loaded from the server, the
 * city picker, and clicks that start other activities. It also covers the customer-service dialog
 * with and without service data, and checks that one GetListDao sends each reply back to the
 * request that asked for it. PubData.CITY and PubData.CITYID are static state that picking a city
 * changes, so setUp saves them and tearDown writes them back. Some tests also read or clear
 * GetInitializeData's static city lists and service data, which start-up fills.
 */
package com.quavifen.zunlan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment2.VehicleParticularsActivity;

import config.PubData;
import config.Urls;

import dao.ApiDao.ApiCurrencyCitylist;
import dao.ApiDao.ApiCurrencyCusservice;

import open.tbs.WebCoreActivity;

import operation.GetInitializeData;
import operation.GetListDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab as the main screen shows it, signed out, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment1Test {

    /**
     * These hold the PubData values as they stood before each test.
     */
    private String city;
    private int cityId;

    @Before
    public void setUp() {
        TestSupport.server();
        city = PubData.CITY;
        cityId = PubData.CITYID;
    }

    @After
    public void tearDown() {
        // A new process starts from the defaults again.
        PubData.CITY = city;
        PubData.CITYID = cityId;
    }

    /** Starts the main screen and waits until the home page has its lists from the server. */
    private static MainFragmentActivity startHome() {
        // A null login opens the main screen signed out.
        final MainFragmentActivity activity = TestUsers.main(null);
        // rv_hot is null until the home fragment's view exists, so it is checked for null before
        // its children are counted.
        TestSupport.waitFor(() -> hot(activity) != null && hot(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView hot(MainFragmentActivity activity) {
        return activity.findViewById(R.id.rv_hot);
    }

    @Test
    public void homeIsFilledFromServer() {
        MainFragmentActivity activity = startHome();
        View car = hot(activity).getChildAt(0);
        // The first hot car row shows the current city, so the list was loaded for PubData.CITY.
        assertEquals(PubData.CITY, text(car, R.id.tv_cityname));
        assertTrue(text(car, R.id.tv_name).length() > 0);
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv_club)).getAdapter().getItemCount() > 0);
        assertEquals("用车城市：" + PubData.CITY, text(activity.getWindow().getDecorView(), R.id.tv_city));
    }

    @Test
    public void pickedCityReloadsHomeAndIsKeptAfterRestart() {
        // The controller is kept so this first activity can be destroyed later, as though the app
        // were restarted.
        ActivityController<MainFragmentActivity> first = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        final MainFragmentActivity activity = first.get();
        // This also waits for mCityList, because the picker dialog lists those names.
        TestSupport.waitFor(() -> hot(activity) != null && hot(activity).getChildCount() > 0
                && GetInitializeData.mCityList != null);
        TestSupport.click(activity.findViewById(R.id.tv_city));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The first city other than the current one.
        int which = GetInitializeData.mCityDataBean.get(0).getId() == PubData.CITYID ? 1 : 0;
        // mCityList and mCityDataBean are read at the same index, so the name picked here belongs
        // to the id that was compared.
        final String picked = GetInitializeData.mCityList.get(which);
        // The dialog's rows are laid out later, so the test waits until the chosen row exists.
        TestSupport.waitFor(() -> dialog.getRecyclerView().getChildCount() > which);
        TestSupport.click(dialog.getRecyclerView().getChildAt(which));
        TestSupport.waitFor(() -> hot(activity).getChildCount() > 0
                && picked.equals(text(hot(activity).getChildAt(0), R.id.tv_cityname)));
        assertEquals("用车城市：" + picked, text(activity.getWindow().getDecorView(), R.id.tv_city));

        // The first activity is destroyed and the statics are reset to their saved values, so only
        // a stored choice can bring the picked city back.
        first.pause().stop().destroy();
        PubData.CITY = city;
        PubData.CITYID = cityId;
        MainFragmentActivity again = startHome();
        // Showing the picked city after the restart proves the choice outlives the PubData
        // statics.
        assertEquals(picked, text(hot(again).getChildAt(0), R.id.tv_cityname));
        assertEquals("用车城市：" + picked, text(again.getWindow().getDecorView(), R.id.tv_city));
    }

    @Test
    public void hotCarClubAndNewsOpen() {
        MainFragmentActivity activity = startHome();
        TestSupport.click(hot(activity).getChildAt(0));
        Intent car = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleParticularsActivity.class.getName(), car.getComponent().getClassName());
        // The car row passes a positive "id" extra to the details screen.
        assertTrue(car.getIntExtra("id", 0) > 0);

        TestSupport.click(((RecyclerView) activity.findViewById(R.id.rv_club)).getChildAt(0));
        Intent club = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), club.getComponent().getClassName());
        // The club row opens the web page with a club address in "inputurl".
        assertTrue(club.getStringExtra("inputurl").contains("wap_club"));

        TestSupport.click(activity.findViewById(R.id.img_news_pic));
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals("新闻资讯", news.getStringExtra("title"));
        assertTrue(news.getStringExtra("inputurl").contains("wap_news"));
    }

    @Test
    public void datingAndWeddingTilesOpenThePagesOfTheirTitles() {
        MainFragmentActivity activity = startHome();
        TestSupport.click(activity.findViewById(R.id.ll_yhbb));
        Intent dating = shadowOf(activity).getNextStartedActivity();
        assertEquals("约会表白", dating.getStringExtra("title"));
        // Each tile's title and exact address are taken from the Urls constants.
        assertEquals(Urls.URL_DATING_TO_VINDICATE, dating.getStringExtra("inputurl"));

        TestSupport.click(activity.findViewById(R.id.ll_hczh));
        Intent wedding = shadowOf(activity).getNextStartedActivity();
        assertEquals("婚车组队", wedding.getStringExtra("title"));
        assertEquals(Urls.URL_THE_CAR_TEAM, wedding.getStringExtra("inputurl"));
    }

    @Test
    public void servicePhoneRowDialsBeforeTheServiceDataHasComeIn() {
        MainFragmentActivity activity = startHome();
        // This lets the start-up replies land first, so they cannot refill the service data after
        // it is cleared below.
        TestSupport.settle();
        // as on a screen opened before the start-up reply with the service data came in
        GetInitializeData.mServiceData = null;
        TestSupport.click(activity.findViewById(R.id.img_service));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_phone));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // With no service data, the dial intent carries an empty number ("tel:") rather than
        // failing.
        assertEquals("tel:", dial.getDataString());
    }

    @Test
    public void oneListDaoHandsEachReplyToItsOwnRequest() {
        GetListDao dao = new GetListDao(RuntimeEnvironment.getApplication());
        // There is one slot per request, and each callback writes only its own slot.
        final Object[] replies = new Object[2];
        dao.getApi_currencyCitylist((s, bean) -> replies[0] = bean);
        dao.getApi_currencyCusservice((s, bean) -> replies[1] = bean);
        // Both replies are awaited, and the type checks show that neither callback received the
        // other request's bean.
        TestSupport.waitFor(() -> replies[0] != null && replies[1] != null);
        assertTrue(replies[0] instanceof ApiCurrencyCitylist);
        assertTrue(replies[1] instanceof ApiCurrencyCusservice);
    }

    @Test
    public void serviceDialogShowsServicePhone() {
        MainFragmentActivity activity = startHome();
        // The service data must be loaded before the dialog opens, so the shown phone can be
        // compared with kftel.
        TestSupport.waitFor(() -> GetInitializeData.mServiceData != null);
        TestSupport.click(activity.findViewById(R.id.img_service));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(GetInitializeData.mServiceData.getKftel(),
                ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
    }
}
