/*
 * Tests car-owner certification against the test server, with a new user registered and signed in
 * before each test. A shared helper adds one certification through the user centre: it picks the
 * first brand, fills model and plate, answers four picture pickers with small test images and
 * submits. The list helpers wait until the first row is bound. Editing opens the form from that
 * row's edit tap and waits for its data. The tests cover adding, the guard when owner info is
 * missing, approval, editing, the ID card rows, deleting and the logo show/hide choice.
 */
package com.quavifen.zunlan.fragment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.zunlan.TestSupport.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;
import com.quavifen.zunlan.fragment3.activity.CertificationCaruserListActivity;
import com.quavifen.zunlan.fragment5.Fragment5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Car-owner certification: adding one (brand, car pictures, ID cards), the list, editing,
 * deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationCaruserActivityTest {

    /**
     * The name returned by register is kept, because the server's approval step needs it.
     */
    private String me;

    @Before
    public void setUp() {
        // The test server is obtained before the user is registered.
        TestSupport.server();
        me = TestUsers.register("新车主");
        TestSupport.signIn(me, "123456");
    }

    /** Taps a picture slot and answers the picker with a small picture. */
    private static void pick(Activity activity, int slot, String name) {
        TestSupport.click(activity.findViewById(slot));
        // Tapping a slot starts a picker for a result. Its intent is answered with RESULT_OK and a
        // file Uri of a small test image, as a picker would return.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(CircleData.image(name))));
    }

    /** From the user centre: a brand, the car, the plate, four pictures, submitted. */
    private void addCertification() {
        final UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // its data is a static field that an earlier test's screen may have filled: wait for this user's reply
        TestSupport.settle();
        // Tapping the car row starts the form, and that started intent is used to build the form.
        TestSupport.click(center.findViewById(R.id.ll_user_car));
        final CertificationCaruserActivity form = Robolectric.buildActivity(CertificationCaruserActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        // A new owner has no stored ID cards, so the card row is shown.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_card).getVisibility());

        // The brand list may not have loaded yet, so the tap is repeated until it opens a
        // MaterialDialog.
        TestSupport.waitFor(() -> {
            TestSupport.click(form.findViewById(R.id.tv_car_name));
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog;
        });
        ListView brands = (ListView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.lv_main);
        // Picks the first brand in the dialog's list.
        brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
        ((EditText) form.findViewById(R.id.edt_car_type)).setText("Model 3");
        ((EditText) form.findViewById(R.id.edt_car_number)).setText("沪A12345");
        // Two car pictures and the two sides of the ID card; all four slots are filled before
        // submitting.
        pick(form, R.id.img_pic1, "licence.png");
        pick(form, R.id.img_pic2, "car.png");
        pick(form, R.id.img_card1, "front.png");
        pick(form, R.id.img_card2, "back.png");

        TestSupport.click(form.findViewById(R.id.tv_click));
        TestSupport.waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    /** The certification list, once its rows are in. */
    private static CertificationCaruserListActivity list() {
        final CertificationCaruserListActivity list = Robolectric.buildActivity(CertificationCaruserListActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_main);
        // Both conditions are needed. The data arrives before the RecyclerView lays out and binds
        // row 0, which row() reads.
        TestSupport.waitFor(() -> !((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty()
                && rows.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static View row(Activity list) {
        // Every row action in these tests goes to the first row, the certification just added.
        return ((RecyclerView) list.findViewById(R.id.rv_main)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Opens the edit form of the first certification and waits for its data. */
    private static CertificationCaruserActivity edit(CertificationCaruserListActivity list) {
        TestSupport.click(row(list).findViewById(R.id.tv_edit));
        // The edit tap starts the form without building it, so the started intent is built here.
        return editForm(shadowOf(list).getNextStartedActivity());
    }

    /** Opens the edit form the intent names and waits for its data. */
    private static CertificationCaruserActivity editForm(Intent intent) {
        final CertificationCaruserActivity form = Robolectric.buildActivity(CertificationCaruserActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> text(form, R.id.edt_car_type).length() > 0);
        return form;
    }

    @Test
    public void addsACertification() {
        addCertification();
    }

    @Test
    public void addingWaitsForTheOwnerInfo() {
        Fragment5.ownerInfo = null; // the me tab has not loaded the owner info
        CertificationCaruserListActivity list = Robolectric.buildActivity(CertificationCaruserListActivity.class).setup().get();
        TestSupport.click(list.findViewById(R.id.tv_click_add));
        // With no owner info, tapping add starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void listsEditsAndDeletesCertifications() {
        addCertification();
        CertificationCaruserListActivity list = list();
        assertEquals("审核中", ((TextView) row(list).findViewById(R.id.tv_status_name)).getText().toString());
        // The approval happens on the server, so the list is opened again to show the new status.
        TestSupport.server().approveCarOwner(me);
        list = list();
        assertEquals("已认证", ((TextView) row(list).findViewById(R.id.tv_status_name)).getText().toString());

        CertificationCaruserActivity form = edit(list);
        assertEquals("沪A12345", text(form, R.id.edt_car_number));
        assertEquals(View.GONE, form.findViewById(R.id.ll_card).getVisibility()); // the ID cards are stored
        ((EditText) form.findViewById(R.id.edt_car_type)).setText("Model Y");
        TestSupport.click(form.findViewById(R.id.tv_click));
        TestSupport.waitFor(form::isFinishing);
        list = list();
        // Opening the edit form again shows the model saved by the previous submit.
        assertEquals("Model Y", text(edit(list), R.id.edt_car_type));

        TestSupport.click(row(list).findViewById(R.id.tv_del));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_main);
        TestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row leaves the adapter's data only after the success toast.
        TestSupport.waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty());
    }

    @Test
    public void editingWithTheIdCardRowsShownSendsThePickedCards() {
        addCertification();
        CertificationCaruserListActivity list = list();
        TestSupport.click(row(list).findViewById(R.id.tv_edit));
        // the cardflag the list hands on before its first load has succeeded
        CertificationCaruserActivity form = editForm(shadowOf(list).getNextStartedActivity().putExtra("cardflag", 0));
        // With cardflag 0 the ID card rows are shown even though the cards are stored, so new
        // pictures can be picked.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_card).getVisibility());
        pick(form, R.id.img_card1, "front.png");
        pick(form, R.id.img_card2, "back.png");
        TestSupport.click(form.findViewById(R.id.tv_click));
        TestSupport.waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoShowOrHideChoiceIsKept() {
        addCertification();
        CertificationCaruserActivity form = edit(list());
        assertEquals("隐藏", text(form, R.id.tv_click_hide)); // shown, as added

        // Tapping flips the choice to hidden, and submitting saves it. Reopening the form then
        // offers the show label instead.
        TestSupport.click(form.findViewById(R.id.tv_click_hide));
        TestSupport.click(form.findViewById(R.id.tv_click));
        TestSupport.waitFor(form::isFinishing);
        assertEquals("显示", text(edit(list()), R.id.tv_click_hide));
    }
}
