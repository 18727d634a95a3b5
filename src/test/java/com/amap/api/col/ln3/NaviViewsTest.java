/*
 * Checks view classes with short names under Robolectric, hosted by a plain Application. Each test
 * builds one view or dialog and passes it input. It then reads back child counts, the resource ids
 * drawables were created from, or texts found by id. Other tests check a dialog's state after
 * BACK, or an int taken from a ListView laid out in a 100 by 300 px box. The helpers at the end
 * build a 30-row list, force a layout, and pull icons and texts out of child views.
 */
package com.amap.api.col.ln3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.navi.model.InnerNaviInfo;
import com.quavifen.zunlan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The navigation views need nothing of the app: a plain application hosts them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NaviViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void laneStripShowsTheLanesBeforeTheEndMarkerAndMarksTheSelectedOnes() {
        ie.a(context);
        hu strip = new hu(context);
        // type 0 selected, combined type 2 with direction 0 selected, type 1 not selected (15), end, type 3
        strip.a(new byte[]{0, 2, 1, 15, 3}, new byte[]{0, 0, 15, 15, 15});

        // The lane images sit at indexes 0, 2 and 4, so the type 3 after the end marker 15 must
        // add no child.
        assertEquals(5, strip.getChildCount()); // three lanes with a divider between neighbours
        assertEquals(R.drawable.ln3_lane_00_sel00, iconOf(strip.getChildAt(0)));
        assertEquals(R.drawable.ln3_lane_02_sel00, iconOf(strip.getChildAt(2)));
        // The 15 paired with type 1 gives the plain icon, with no _sel suffix.
        assertEquals(R.drawable.ln3_lane_01, iconOf(strip.getChildAt(4)));
    }

    @Test
    public void panelShowsStepDistanceRoadAndRemainingTimeAndDistance() {
        hw panel = new hw(context);
        InnerNaviInfo info = new InnerNaviInfo();
        info.setCurStepRetainDistance(800);
        info.setNextRoadName("中山路");
        info.setPathRetainTime(3900);
        info.setPathRetainDistance(12500);
        info.setIconType(2);
        panel.a(info);

        // Expected texts: 800 stays in metres, 3900 seconds gives 1 hour 5 minutes (3900 / 60 =
        // 65), and 12500 metres gives 12.5 kilometres.
        assertEquals("800米", textOf(panel, R.id.btn_signature));
        assertEquals("中山路", textOf(panel, R.id.btn_tbs));
        assertEquals("1小时5分钟", textOf(panel, R.id.camera));
        assertEquals("12.5公里", textOf(panel, R.id.calendar));
    }

    @Test
    public void updateAfterThePanelIsFreedIsSkipped() {
        hx panel = new hx(context);
        // No assertion follows: the test passes as long as a, called after b, does not throw.
        panel.b();
        InnerNaviInfo info = new InnerNaviInfo();
        info.setIconType(2);
        panel.a(info);
    }

    @Test
    public void loadingDialogSpinsAndCannotBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        hv loading = new hv();
        // Fragment transactions run on the main looper, so it is idled before getDialog can return
        // the dialog.
        loading.show(activity.getFragmentManager(), "loading");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = loading.getDialog();

        // BACK must leave the dialog showing; the spin must be a RotateAnimation that repeats
        // without end.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        Animation spin = dialog.findViewById(R.id.avatar_container).getAnimation();
        assertTrue(spin instanceof RotateAnimation);
        assertEquals(Animation.INFINITE, spin.getRepeatCount());
    }

    @Test
    public void scrollOffsetOfAScrolledList() {
        ListView list = listOf30Rows();
        layOut(list);
        // The first layout gives the list its size and rows, and the second applies the selection.
        // Row 10 sits 20 px above the top, so 10 rows of 50 px plus 20 gives the expected 520.
        list.setSelectionFromTop(10, -20);
        layOut(list);

        assertEquals(10 * 50 + 20, new hy().a(list, true));
    }

    @Test
    public void distanceLeftBelowAListPlacedUnderItsParentsTop() {
        ListView list = listOf30Rows();
        // Placed at top 100 inside its parent: 30 rows of 50 px is 1500, minus the 300 px shown
        // gives the expected 1200, with no part for the 100 px offset.
        list.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        list.layout(0, 100, 100, 400);

        assertEquals(30 * 50 - 300, new hy().a(list, false));
    }

    /** A list of 30 rows, 50 px each, with no dividers. */
    private ListView listOf30Rows() {
        ListView list = new ListView(context);
        list.setDividerHeight(0);
        // The array holds 30 nulls and only its length counts; getView is overridden, so resource
        // id 0 is never inflated, and each row is a bare View 50 px tall and parent-wide (-1).
        list.setAdapter(new ArrayAdapter<String>(context, 0, new String[30]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(context);
                row.setLayoutParams(new AbsListView.LayoutParams(-1, 50));
                return row;
            }
        });
        return list;
    }

    private static int iconOf(View lane) {
        // Robolectric's shadow records the resource id a drawable was created from; the lane icon
        // checks compare this.
        return shadowOf(((ImageView) lane).getDrawable()).getCreatedFromResId();
    }

    private static String textOf(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    private static void layOut(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 300);
    }
}
