/*
 * Opens a car's detail screen for different users and checks what it shows and which screen each
 * tap starts. A helper waits until the title is filled from the server reply. Another reads which
 * drawable resource the favourite icon was loaded from, so the toggle can be checked against the
 * two icon ids. Booking goes to login when signed out and to the identity check for an unverified
 * user. A verified owner reaches the order form for that car, and an out-of-stock car has its
 * booking button disabled. A car whose detail is refused starts no app screen when booking is
 * tapped.
 */
package com.quavifen.zunlan.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A car's detail: what it shows, the favourite toggle and where booking leads.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleParticularsActivityTest {

    /** Opens a car's detail and waits until its reply has filled the screen. */
    private static VehicleParticularsActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleParticularsActivity.class).putExtra("id", id);
        VehicleParticularsActivity detail = Robolectric.buildActivity(VehicleParticularsActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.car_brand_tv);
        // The title is set only when the detail reply arrives, so a non-empty title means the
        // other fields are filled too.
        TestSupport.waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    private static int icon(VehicleParticularsActivity detail) {
        ImageView iv = detail.findViewById(R.id.vehicle_collection_iv);
        // Robolectric records the resource id a drawable was created from, which lets the test
        // compare the icon to R.mipmap ids.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    private static String next(VehicleParticularsActivity detail) {
        return TestSupport.nextStarted(detail).getComponent().getClassName();
    }

    @Test
    public void showTheCarAndAddAndRemoveItAsAFavourite() {
        TestUsers.mainSignedIn(TestUsers.register("车友"));
        VehicleParticularsActivity detail = open(104);
        assertEquals("保时捷 911 Carrera", ((TextView) detail.findViewById(R.id.car_brand_tv)).getText().toString());
        assertEquals("2800/日", ((TextView) detail.findViewById(R.id.rental_tv)).getText().toString());
        assertEquals("立即预订", ((TextView) detail.findViewById(R.id.book_immediately_tv)).getText().toString());
        // A newly registered user starts with the car not marked as a favourite.
        assertEquals(R.mipmap.icon_collection, icon(detail));

        TestSupport.click(detail.findViewById(R.id.collection_ll));
        // The toggle goes through the server, so the test waits for the icon to swap and then
        // checks the toast.
        TestSupport.waitFor(() -> icon(detail) == R.mipmap.icon_collection1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        TestSupport.click(detail.findViewById(R.id.collection_ll));
        TestSupport.waitFor(() -> icon(detail) == R.mipmap.icon_collection);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutAFavouriteGoesToLogin() {
        // Passing null leaves no user signed in.
        TestUsers.main(null);
        VehicleParticularsActivity detail = open(101);
        TestSupport.click(detail.findViewById(R.id.collection_ll));
        assertEquals(LoginActivity.class.getName(), next(detail));
        // Sending a signed-out user to login also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bookingACarWhoseDetailDidNotComeInDoesNothing() {
        TestUsers.mainSignedIn(TestUsers.OWNER);
        // a car no longer offered: its detail is refused
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleParticularsActivity.class).putExtra("id", 999);
        VehicleParticularsActivity detail = Robolectric.buildActivity(VehicleParticularsActivity.class, intent).setup().get();
        // There is no title to wait for, so the test settles pending work to let the refused reply
        // be handled.
        TestSupport.settle();
        TestSupport.click(detail.findViewById(R.id.book_immediately_tv));
        // Every started intent is drained, and none may name a component, so no screen of the app
        // was opened.
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
        assertFalse(detail.isFinishing());
    }

    @Test
    public void bookingGoesByStockAndIdentity() {
        // Four cases in a row, each on a new detail screen: signed out, registered but unverified,
        // verified owner, and the out-of-stock car 105.
        TestUsers.main(null);
        VehicleParticularsActivity detail = open(101);
        TestSupport.click(detail.findViewById(R.id.book_immediately_tv));
        assertEquals(LoginActivity.class.getName(), next(detail));
        assertTrue(detail.isFinishing());

        TestUsers.mainSignedIn(TestUsers.register("车友"));
        detail = open(101);
        TestSupport.click(detail.findViewById(R.id.book_immediately_tv));
        // An unverified user is sent to the identity check, not to the order form.
        assertEquals(IdentityActivity.class.getName(), next(detail));

        TestUsers.mainSignedIn(TestUsers.OWNER);
        detail = open(101);
        TestSupport.click(detail.findViewById(R.id.book_immediately_tv));
        Intent order = TestSupport.nextStarted(detail);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // The order form gets the same car id the detail was opened with.
        assertEquals(101, order.getIntExtra("id", 0));

        detail = open(105);
        TextView book = detail.findViewById(R.id.book_immediately_tv);
        assertEquals("该车已租完", book.getText().toString());
        // For the car that is out of stock, the button shows the rented-out text and cannot be
        // tapped.
        assertFalse(book.isEnabled());
    }
}
