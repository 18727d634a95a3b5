/*
 * Drives tab 2's car list on a main screen opened signed out. setUp counts the list adapter's
 * onChanged calls in loads, switches to tab 2, and expects the default city's five cars. Tests
 * cover browsing, the brand filter, search by a typed or hot word, pull-to-refresh, and paging,
 * which are judged by loads and the adapter's item count. One test watches EventBus for exceptions
 * thrown by Fragment2's subscribers during a reload. Another sets PubData.CITYID to 2 and puts
 * back 1 in a finally block.
 */
package com.quavifen.zunlan.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import config.PubData;

import view.TrademarkDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tab 2's car list on the main screen: browsing, brand filter, search, refresh and paging.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {

    private MainFragmentActivity main;
    private RecyclerView list;
    /** Counts the car list's reloads (each reply replaces or appends rows and notifies). */
    private int loads;

    @Before
    public void setUp() {
        main = TestUsers.main(null);
        // The list is created along with the main screen's fragments, so the test waits until it
        // can be found.
        TestSupport.waitFor(() -> main.findViewById(R.id.trademark_rcl) != null);
        list = main.findViewById(R.id.trademark_rcl);
        // The observer is registered before the tab switch, so every reload from then on is
        // counted.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads++;
            }
        });
        TestSupport.click(main.findViewById(R.id.main_tab2_ll));
        TestSupport.settle();
        assertEquals(5, titles().size());
    }

    /** The titles of the car rows on screen. */
    private List<String> titles() {
        // Running the main looper's pending tasks first lets the rows reflect the adapter's latest
        // data.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.car_model_name)).getText().toString());
        }
        // rows below the screen are counted too
        for (int i = list.getChildCount(); i < list.getAdapter().getItemCount(); i++) {
            out.add("");
        }
        return out;
    }

    private void showOnly(String title) {
        TestSupport.settle();
        // A size of 1 means the filter left exactly one car.
        assertEquals(1, titles().size());
        assertEquals(title, titles().get(0));
    }

    @Test
    public void browseTheCarList() {
        TextView price = list.getChildAt(0).findViewById(R.id.car_model_price);
        assertEquals("宝马5系 530Li", titles().get(0));
        assertEquals("580", price.getText().toString());

        TestSupport.click(list.getChildAt(0));
        Intent next = TestSupport.nextStarted(main);
        assertEquals(VehicleParticularsActivity.class.getName(), next.getComponent().getClassName());
        // The first car's id, 101, is passed to the details screen as "id".
        assertEquals(101, next.getIntExtra("id", 0));
    }

    @Test
    public void filterByBrand() {
        RecyclerView brands = main.findViewById(R.id.rv_brand);
        // Six brand chips are expected, and the second one narrows the list to a single car.
        TestSupport.waitFor(() -> brands.getChildCount() == 6);
        TestSupport.click(brands.getChildAt(1));
        showOnly("奔驰E级 E300L");
    }

    @Test
    public void searchByATypedWordThenClearItByTheTitle() {
        Dialog dialog = openSearch();
        ((EditText) dialog.findViewById(R.id.trademark_dialog_edt)).setText("特斯拉");
        TestSupport.click(dialog.findViewById(R.id.trademark_dialog_tv));
        showOnly("特斯拉 Model 3");

        // Tapping the title clears the search and brings back all five cars.
        TestSupport.click(main.findViewById(R.id.circle_travel_title));
        TestSupport.settle();
        assertEquals(5, titles().size());
    }

    @Test
    public void searchByAHotWord() {
        Dialog dialog = openSearch();
        RecyclerView words = dialog.findViewById(R.id.trademark_dialog_rcl);
        // Six hot words are expected, and the fifth is SUV.
        TestSupport.waitFor(() -> words.getChildCount() == 6);
        TextView suv = words.getChildAt(4).findViewById(R.id.trademark_dialog_item_tv);
        assertEquals("SUV", suv.getText().toString());
        TestSupport.click(suv);
        // Tapping a hot word only fills the box; the search button then runs the search.
        assertEquals("SUV", ((EditText) dialog.findViewById(R.id.trademark_dialog_edt)).getText().toString());

        TestSupport.click(dialog.findViewById(R.id.trademark_dialog_tv));
        showOnly("奥迪 Q7 SUV");
    }

    @Test
    public void pullToRefreshReloadsAndTheLastPageIsNotAskedAgain() {
        SwipeRefreshLayout refresh = main.findViewById(R.id.trademark_sfl);
        int before = loads;
        TestSupport.pullToRefresh(refresh);
        assertFalse(refresh.isRefreshing());
        TestSupport.settle();
        // The refresh causes exactly one onChanged.
        assertEquals(before + 1, loads);
        assertEquals(5, titles().size());

        // the city's five cars are one page (isend): settling at the bottom asks for no more
        list.smoothScrollBy(0, 5000);
        // The scroll is far past the end, and two seconds let it settle at the bottom.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(list.canScrollVertically(1));
        // A further second gives a load-more request time to arrive; loads and the item count stay
        // unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before + 1, loads);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void theNextPageIsAddedAtTheBottom() {
        // 北京 has more cars than a page of 20, as a city picked on the home page
        PubData.CITYID = 2;
        try {
            TestSupport.pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.trademark_sfl));
            TestSupport.settle();
            // The first page holds 20 cars.
            assertEquals(20, list.getAdapter().getItemCount());

            list.smoothScrollBy(0, 50000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TestSupport.settle();
            // Scrolling to the bottom fetches the next page, which adds one car for 21 in all.
            assertEquals(21, list.getAdapter().getItemCount());
        } finally {
            // CITYID is set back to a fixed 1, not to a saved value.
            PubData.CITYID = 1;
        }
    }

    /** What the car list's subscribers threw; the bus only logs it. */
    public static class Thrown {
        final List<Throwable> errors = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            // Only exceptions from Fragment2's subscribers are kept; other failures on the bus are
            // ignored.
            if (event.causingSubscriber instanceof Fragment2) {
                errors.add(event.throwable);
            }
        }
    }

    @Test
    public void aReloadWithNoBrandSpinnerOpenThrowsNothing() {
        Thrown thrown = new Thrown();
        // The collector is removed in finally, so it does not stay on the default bus for other
        // tests.
        EventBus.getDefault().register(thrown);
        try {
            TestSupport.pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.trademark_sfl));
            TestSupport.settle();
        } finally {
            EventBus.getDefault().unregister(thrown);
        }
        // Comparing with an empty list makes a failure print the throwables that were caught.
        assertEquals(new ArrayList<Throwable>(), thrown.errors);
    }

    @Test
    public void searchDialogBuiltWithItsThemeOpens() {
        // The dialog is built directly with the DialogBottom theme, apart from the search button.
        TrademarkDialog dialog = new TrademarkDialog(main, R.style.DialogBottom);
        dialog.show();
        assertTrue(dialog.findViewById(R.id.trademark_dialog_edt).isShown());
    }

    private Dialog openSearch() {
        TestSupport.click(main.findViewById(R.id.travel_search));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
