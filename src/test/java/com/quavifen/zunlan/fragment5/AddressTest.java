/*
 * Tests for adding, editing, defaulting, deleting and picking delivery addresses, with the results
 * checked directly against MeBackend. setUp gives each test a new verified user and its userkey,
 * and tearDown calls MeBackend.release. addresses() reads the server's list for that key.
 * addAddress creates an address on the server and looks up its id by street. form opens
 * AddAddressActivity for a given addressId: the add test passes 0 and gets an empty form. Both
 * list screens are opened through MeBackend.open.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.suke.widget.SwitchButton;

import operation.GetInitializeData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * phone and key are set again before every test, so no test sees another's addresses.
     */
    private String phone, key;

    @Before
    public void setUp() {
        phone = TestUsers.verified("地址车友");
        key = MeBackend.userkey(phone);
    }

    @After
    public void tearDown() {
        MeBackend.release();
    }

    private JsonArray addresses() {
        // Returns the "data" array of the list reply. The tests read its street, cityid and id
        // fields.
        return MeBackend.act("api_address", "act", "list", "userkey", key).getAsJsonArray("data");
    }

    /**
     * The add call sends default "0" and ignores its reply. The new id is then found by scanning
     * the list for the street, so streets must be unique within a test. If no entry matches, an
     * AssertionError naming the street is thrown.
     */
    private int addAddress(String street, int cityid) {
        MeBackend.act("api_address", "act", "add", "userkey", key, "fullname", "王五", "phone", "13700001111",
                "cityid", String.valueOf(cityid), "street", street, "default", "0");
        for (JsonElement a : addresses()) {
            if (street.equals(a.getAsJsonObject().get("street").getAsString())) {
                return a.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError(street);
    }

    private static AddAddressActivity form(int addressId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        // The form reads the address to edit from the "addressId" extra.
        intent.putExtra("addressId", addressId);
        return MeBackend.open(AddAddressActivity.class, intent).get();
    }

    /**
     * The view with the given id must be an EditText, or the cast fails.
     */
    private static void fill(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addIsRefusedWithoutACityThenSavedWithTheCityPicked() {
        // Opening the signed-in main screen is what loads the city list the form's picker uses, so
        // the test waits for mCityList before opening the form.
        TestUsers.mainSignedIn(phone);
        TestSupport.waitFor(() -> GetInitializeData.mCityList != null);
        AddAddressActivity form = form(0);
        fill(form, R.id.edt_name, "王五");
        fill(form, R.id.edt_phone, "13700002222");
        fill(form, R.id.edt_address_detail, "天河路1号");
        TestSupport.click(form.findViewById(R.id.save_address));
        // Saving without a city only shows "请选择城市", and the server list stays empty.
        TestSupport.waitFor(() -> "请选择城市".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, addresses().size());

        // Tapping the city row opens a MaterialDialog list. Picking row 2 must save the id at
        // index 2 of mCityDataBean, so picker rows and that list share indexes.
        TestSupport.click(form.findViewById(R.id.address_add_ll));
        TestSupport.clickRow(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 2);
        TestSupport.click(form.findViewById(R.id.save_address));
        // After a successful save the form finishes itself, so waiting for isFinishing means the
        // save is done.
        TestSupport.waitFor(form::isFinishing);
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals(GetInitializeData.mCityDataBean.get(2).getId(), saved.get("cityid").getAsInt());
        assertEquals("天河路1号", saved.get("street").getAsString());
    }

    @Test
    public void editedAddressKeepsItsCity() {
        int id = addAddress("中山路2号", 3);
        TestSupport.signIn(phone, TestUsers.PASSWORD);
        final AddAddressActivity form = form(id);
        // The edit is typed only after the loaded street has reached the field, so the typed text
        // is what gets saved.
        TestSupport.waitFor(() -> ((TextView) form.findViewById(R.id.edt_address_detail)).length() > 0);
        fill(form, R.id.edt_address_detail, "中山路8号");
        TestSupport.click(form.findViewById(R.id.save_address));
        TestSupport.waitFor(form::isFinishing);
        JsonObject saved = addresses().get(0).getAsJsonObject();
        // The city stays 3 even though this form never picked one.
        assertEquals(3, saved.get("cityid").getAsInt());
        assertEquals("中山路8号", saved.get("street").getAsString());
    }

    @Test
    public void setDefaultThenDelete() {
        // Two addresses in the same city. The second is made default through the form's switch.
        addAddress("北京路1号", 2);
        int second = addAddress("北京路2号", 2);
        TestSupport.signIn(phone, TestUsers.PASSWORD);
        final AddAddressActivity form = form(second);
        TestSupport.waitFor(() -> ((TextView) form.findViewById(R.id.edt_address_detail)).length() > 0);
        ((SwitchButton) form.findViewById(R.id.swb_defualt)).setChecked(true);
        TestSupport.click(form.findViewById(R.id.save_address));
        TestSupport.waitFor(form::isFinishing);

        AddressManagerActivity manager = MeBackend.open(AddressManagerActivity.class);
        final RecyclerView list = manager.findViewById(R.id.address_rcl);
        // its first start asks for the list twice, and each reply brings a new adapter
        TestSupport.settle();
        // Both addresses are listed. Tapping a row outside selection mode leaves the list in
        // place.
        assertEquals(2, list.getAdapter().getItemCount());
        TestSupport.clickRow(list, 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 holds the address just made default, not the first one added, and it shows the
        // default tag.
        assertEquals("北京 北京路2号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_address_default).getVisibility());

        // The delete icon asks for confirmation. Only after the positive button does the list
        // shrink to one, leaving the first address on the server.
        row.findViewById(R.id.img_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, addresses().size());
        assertEquals("北京路1号", addresses().get(0).getAsJsonObject().get("street").getAsString());
    }

    @Test
    public void pickAnAddressForAnOrder() {
        int id = addAddress("人民路3号", 1);
        TestSupport.signIn(phone, TestUsers.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class);
        // With isSel true, tapping a row finishes the screen with result code 1003. It returns the
        // row's id as addressId and its city-and-street text as addressStr.
        intent.putExtra("isSel", true);
        AddressManagerActivity manager = MeBackend.open(AddressManagerActivity.class, intent).get();
        final RecyclerView list = manager.findViewById(R.id.address_rcl);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TestSupport.clickRow(list, 0);
        assertTrue(manager.isFinishing());
        assertEquals(1003, shadowOf(manager).getResultCode());
        Intent result = shadowOf(manager).getResultIntent();
        assertEquals(id, result.getIntExtra("addressId", 0));
        assertEquals("上海 人民路3号", result.getStringExtra("addressStr"));
    }
}
