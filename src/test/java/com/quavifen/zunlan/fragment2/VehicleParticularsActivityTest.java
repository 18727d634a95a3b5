package com.quavifen.zunlan.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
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
        TestSupport.waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    private static int icon(VehicleParticularsActivity detail) {
        ImageView iv = detail.findViewById(R.id.vehicle_collection_iv);
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    private static String next(VehicleParticularsActivity detail) {
        return CarsBackend.next(detail).getComponent().getClassName();
    }

    @Test
    public void showTheCarAndAddAndRemoveItAsAFavourite() {
        CarsBackend.signIn(CarsBackend.newUser());
        VehicleParticularsActivity detail = open(104);
        assertEquals("保时捷 911 Carrera", ((TextView) detail.findViewById(R.id.car_brand_tv)).getText().toString());
        assertEquals("2800/日", ((TextView) detail.findViewById(R.id.rental_tv)).getText().toString());
        assertEquals("立即预订", ((TextView) detail.findViewById(R.id.book_immediately_tv)).getText().toString());
        assertEquals(R.mipmap.icon_collection, icon(detail));

        CarsBackend.click(detail.findViewById(R.id.collection_ll));
        TestSupport.waitFor(() -> icon(detail) == R.mipmap.icon_collection1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        CarsBackend.click(detail.findViewById(R.id.collection_ll));
        TestSupport.waitFor(() -> icon(detail) == R.mipmap.icon_collection);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutAFavouriteGoesToLogin() {
        CarsBackend.signedOut();
        VehicleParticularsActivity detail = open(101);
        CarsBackend.click(detail.findViewById(R.id.collection_ll));
        assertEquals(LoginActivity.class.getName(), next(detail));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bookingGoesByStockAndIdentity() {
        CarsBackend.signedOut();
        VehicleParticularsActivity detail = open(101);
        CarsBackend.click(detail.findViewById(R.id.book_immediately_tv));
        assertEquals(LoginActivity.class.getName(), next(detail));
        assertTrue(detail.isFinishing());

        CarsBackend.signIn(CarsBackend.newUser());
        detail = open(101);
        CarsBackend.click(detail.findViewById(R.id.book_immediately_tv));
        assertEquals(IdentityActivity.class.getName(), next(detail));

        CarsBackend.signIn(CarsBackend.OWNER);
        detail = open(101);
        CarsBackend.click(detail.findViewById(R.id.book_immediately_tv));
        Intent order = CarsBackend.next(detail);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(101, order.getIntExtra("id", 0));

        detail = open(105);
        TextView book = detail.findViewById(R.id.book_immediately_tv);
        assertEquals("该车已租完", book.getText().toString());
        assertFalse(book.isEnabled());
    }
}
