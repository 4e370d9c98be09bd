/*
 * Runs each job that posts to the API against a TestServer and checks the request path and the
 * exact set of fields sent. @Before stores a user name and a GPS last-known position, which every
 * report is expected to carry. The report tests share submitRefusedThenAccepted: a refused reply
 * must keep the form filled, and an accepted one must close it.
 */
package com.dalvivel;

import static com.dalvivel.FormHelper.pickDate;
import static com.dalvivel.FormHelper.pickTime;
import static com.dalvivel.FormHelper.type;
import static com.dalvivel.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalvivel.Activity.Home2Activity;
import com.dalvivel.Activity.LoginActivity;
import com.dalvivel.Utils.CommonUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The jobs that post to the API, against a server of the test's own on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Status "1" is the accepted reply and "0" the refused one. The refused message is what the
     * first submit's toast must show.
     */
    static final String OK = "{\"status\":\"1\",\"message\":\"Report submitted\"}";
    static final String REFUSED = "{\"status\":\"0\",\"message\":\"Missing field: station\"}";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Formatted the way the date fields are expected to be sent, for the date that pickDate
     * accepts.
     */
    final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void storedNameAndLocation() {
        CommonUtility.setGlobalString(app, "name", "Demo User");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.5);
        location.setLongitude(77.25);
        // GPSTracker reads this last-known GPS position, and fields() expects it back as
        // "12.5,77.25".
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void loginSendsItsFieldsStoresTheUserAndOpensHome() throws Exception {
        try (TestServer server = new TestServer("{\"status\":\"1\",\"message\":\"Login successful\",\"name\":\"Demo User\"}")) {
            // The stored name is cleared first, so the name read back at the end can only have
            // come from the server's reply.
            CommonUtility.setGlobalString(app, "name", "");
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            type(login, R.id.et_1, "demo");
            type(login, R.id.et_2, "demo123");
            login.findViewById(R.id.b_submit).performClick();
            await(login::isFinishing);

            Map<String, String> form = server.lastForm();
            assertEquals("/api/pta_login", server.paths.get(0));
            assertEquals("demo", form.get("user_name"));
            assertEquals("demo123", form.get("password"));
            // The login form sends the typed user ID again under "name".
            assertEquals("demo", form.get("name"));
            // Only the shape of starttime is checked, for example 2-digit hour, minute and second
            // after the date, since its value depends on the clock.
            assertTrue(form.get("starttime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            assertEquals("Yes", CommonUtility.getGlobalString(app, "USER_LOGIN"));
            assertEquals("Demo User", CommonUtility.getGlobalString(app, "name"));
            assertEquals(Home2Activity.class.getName(),
                    shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        try (TestServer server = new TestServer("{\"status\":\"0\",\"message\":\"Wrong user ID or password\"}")) {
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            type(login, R.id.et_1, "demo");
            type(login, R.id.et_2, "wrong");
            login.findViewById(R.id.b_submit).performClick();
            await(() -> "Wrong user ID or password".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(login.isFinishing());
            assertEquals("", CommonUtility.getGlobalString(app, "USER_LOGIN"));
        }
    }

    @Test
    public void ptaOneOneSendsItsFields() throws Exception {
        // The server, and with it pta.domain, is started only inside submitRefusedThenAccepted,
        // after the form is filled and before submit is pressed.
        Activity form = Robolectric.setupActivity(com.dalvivel.Activity.PTAOneScreen.PTALinkOneActivity.class);
        pickDate(form);
        pickTime(form, R.id.et_time, 9, 30);
        // Position 2 of spinner_1 is expected to be sent as "Station 3", and later position 1 of
        // spinner_2 as "High".
        select(form, R.id.spinner_1, 2);
        type(form, R.id.et_three, "T100");
        // The picked hour 14 with minute 5 is expected in 12-hour form as "02:05 PM".
        pickTime(form, R.id.et_time_leave, 14, 5);
        type(form, R.id.et_five, "4");
        select(form, R.id.spinner_2, 1);
        type(form, R.id.et_six, "On time");
        submitRefusedThenAccepted(form, "/api/pta11", fields("date", today, "station", "Station 3",
                "visit_time", "09:30 AM", "travel_no", "T100", "leaving_time", "02:05 PM",
                "passengers_count", "4", "comments", "On time", "pricing", "High"));
    }

    @Test
    public void ptaOneTwoSendsItsFields() throws Exception {
        Activity form = Robolectric.setupActivity(com.dalvivel.Activity.PTAOneScreen.PTALinkTwoActivity.class);
        pickDate(form);
        pickTime(form, R.id.et_time, 9, 30);
        select(form, R.id.spinner_1, 1);
        type(form, R.id.et_three, "T200");
        // et_time1 is expected under arriving_time1 and et_time2 under arriving_time.
        pickTime(form, R.id.et_time1, 11, 0);
        pickTime(form, R.id.et_time2, 12, 15);
        type(form, R.id.et_six, "Late");
        submitRefusedThenAccepted(form, "/api/pta12", fields("date", today, "station", "Station 2",
                "visit_time", "09:30 AM", "travel_no", "T200", "arriving_time1", "11:00 AM",
                "arriving_time", "12:15 PM", "comments", "Late"));
    }

    @Test
    public void ptaSixSendsItsFields() throws Exception {
        Activity form = Robolectric.setupActivity(com.dalvivel.Activity.PTASixScreen.PTALinkOneActivity.class);
        pickDate(form);
        type(form, R.id.et_two, "Broken seat");
        type(form, R.id.et_three, "Repair");
        submitRefusedThenAccepted(form, "/api/pta6",
                fields("date", today, "subject", "Broken seat", "support_type", "Repair"));
    }

    static void select(Activity form, int spinnerId, int position) {
        ((Spinner) form.findViewById(spinnerId)).setSelection(position);
        // Idling runs the selection callback the spinner posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Map<String, String> fields(String... pairs) {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        fields.put("location", "12.5,77.25");
        fields.put("name", "Demo User");
        return fields;
    }

    /** Status "0" shows the message and keeps the form filled; status "1" closes it. */
    static void submitRefusedThenAccepted(Activity form, String path, Map<String, String> expected) throws Exception {
        // The first reply refuses. The same server then accepts, so each test makes exactly two
        // requests.
        try (TestServer server = new TestServer(REFUSED)) {
            form.findViewById(R.id.b_submit).performClick();
            await(() -> "Missing field: station".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(form.isFinishing());
            // A refusal must leave the entered data in place, and the date field is the sample
            // checked.
            assertFalse(((EditText) form.findViewById(R.id.et_date)).getText().toString().isEmpty());

            // reply is volatile, so the server thread sees the new reply on the next request.
            server.reply = OK;
            form.findViewById(R.id.b_submit).performClick();
            await(form::isFinishing);
            // Index 1 is the second, accepted request. Index 0 was the refused one.
            assertEquals(path, server.paths.get(1));
            // Comparing whole maps fails on any extra, missing or changed field.
            assertEquals(expected, server.lastForm());
        }
    }
}
