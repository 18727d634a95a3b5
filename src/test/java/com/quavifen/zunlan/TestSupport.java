package com.quavifen.zunlan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.lzy.okgo.OkGo;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import dao.ApiDao.ApiMemberLogin;
import okhttp3.Dispatcher;
import operation.GetActionDao;
import server.BackendServer;

/**
 * What the job tests share: the backend stand-in, reached through the JVM's proxy setting as the
 * app's own URLs stay, and a wait that lets the main looper run the callbacks of background requests.
 */
public final class TestSupport {

    private static BackendServer server;

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in once per JVM and points the proxy setting at it. As the tests begin
     * with it, it also re-arms the bound clicks for the new test.
     */
    public static synchronized BackendServer server() {
        clicksEnabled();
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }

    /**
     * Signs in through the app's own login call and holds the reply where the main screen keeps it
     * once LoginActivity has handed it over in the "login" extra.
     */
    public static ApiMemberLogin signIn(String phone, String password) {
        server();
        final ApiMemberLogin[] reply = new ApiMemberLogin[1];
        new GetActionDao(RuntimeEnvironment.getApplication()).getApi_memberLogin(new GetActionDao.OkGoLoginFinishListener() {
            @Override
            public void onSuccess(String object, Object gsonBean) {
                reply[0] = (ApiMemberLogin) gsonBean;
            }

            @Override
            public void onError(String object) {
                throw new AssertionError(object);
            }
        }, phone, password);
        waitFor(() -> reply[0] != null);
        if (reply[0].getErrcode() != 0) {
            throw new AssertionError(reply[0].getMessage());
        }
        MainFragmentActivity.mainBean = reply[0];
        return reply[0];
    }

    /** Sends one request through an act of GetActionDao, waits for its reply and returns it. */
    public static Object call(Consumer<GetActionDao.OkGoFinishListener> request) {
        final Object[] reply = new Object[1];
        request.accept((tag, result) -> reply[0] = result);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds; its clock moves on with
     * the real one, so that delayed work (such as Picasso's batched image delivery) runs too. A
     * condition that throws (a list being refilled, say) counts as not met yet.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time", last);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Re-arms ButterKnife's click debounce: a bound click turns all bound clicks off until the main
     * looper runs its re-enable task, which the end of an earlier test may have dropped.
     */
    public static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until no request is on its way and the main looper has run what their replies posted. A
     * screen that asks twice (AddressManagerActivity on its first start, a list on each filter change
     * or on each scroll state at its end) shows the reply that comes last: a test that goes on before
     * would act on what a late reply then replaces.
     */
    public static void settle() {
        final Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Taps the view as a user does, once the screen has done what is due (a switch's animated change
     * reaches its listener so): re-arms the bound clicks (see clicksEnabled), clicks, and lets the
     * main looper run what the tap posted, ButterKnife's re-enable among it.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        clicksEnabled();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the date in the date picker the screen shows under the tag, as a finger does, and taps OK. */
    public static void pickDate(Activity activity, String tag, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        picker.onDayOfMonthSelected(year, monthOfYear, dayOfMonth);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /** Taps the row at the position of a list that no window lays out (a dialog's list, say): lays the list out first. */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The next screen started, once there is one; what has no component (a permission request) is passed over. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** The text of the text view with the id inside the view. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the screen's text view with the id. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Pulls the list down as a finger does: the layout's refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
