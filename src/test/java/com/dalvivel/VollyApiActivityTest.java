/*
 * Drives VollyApiActivity directly, with a lambda as the JsonResponce that records the reply and
 * service ID into fields. The tests cover no active network, replies that are not JSON or carry an
 * error status code, how the form map is sent, and that two constructor forms deliver through one
 * shared request queue.
 */
package com.dalvivel;

import static com.dalvivel.FormHelper.assertNothingSent;
import static com.dalvivel.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalvivel.ApiCalling.VollyApiActivity;
import com.dalvivel.Interface.JsonResponce;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VollyApiActivityTest {
    static final String OOPS = "Oops ! - server not responding, please try after some time.";
    /**
     * Written by the listener on the main looper and read by await's condition. Tests reset them
     * to null before awaiting a new reply.
     */
    JSONObject received;
    int receivedId;

    @Test
    public void withNoActiveNetworkOnlyAToastTellsSo() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network stands for being offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The constructor alone starts the request, so no method call follows it.
        new VollyApiActivity(app, (results, id) -> received = results, new HashMap<>(), "pta6", 13);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internet connection is not available.", ShadowToast.getTextOfLatestToast());
        // No loader dialog means no request was made, and the listener was never called.
        assertNothingSent();
        assertNull(received);
    }

    @Test
    public void aReplyThatIsNotJsonOrAServerErrorOnlyShowsOops() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        try (TestServer server = new TestServer("<html>not json</html>")) {
            new VollyApiActivity(activity, (results, id) -> received = results, new HashMap<>(), "pta6", 13);
            await(() -> OOPS.equals(ShadowToast.getTextOfLatestToast()));
            assertNull(received);

            // Reset, so the next await can't pass on the toast the first request left behind.
            ShadowToast.reset();
            // Status 500 with a valid JSON body must still give only the error toast, so the
            // status code is checked, not just the body.
            server.code = 500;
            server.reply = "{\"status\":\"1\"}";
            new VollyApiActivity(activity, (results, id) -> received = results, new HashMap<>(), "pta6", 13);
            await(() -> OOPS.equals(ShadowToast.getTextOfLatestToast()));
            assertNull(received);
        }
    }

    @Test
    public void theFormGoesInTheBodyAloneAndANullMapStillPosts() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        try (TestServer server = new TestServer("{\"status\":\"1\"}")) {
            HashMap<String, String> form = new HashMap<>();
            form.put("password", "demo123");
            new VollyApiActivity(activity, (results, id) -> received = results, form, "pta_login", 1);
            await(() -> received != null);
            assertEquals("demo123", server.lastForm().get("password"));
            // The form must travel in the body alone. The password appears in the parsed form but
            // not as a header.
            assertNull(server.headers.get(0).getFirst("password"));

            received = null;
            // A null map must still post and reach the listener.
            new VollyApiActivity(activity, (results, id) -> received = results, null, "pta6", 13);
            await(() -> received != null);
        }
    }

    /**
     * Counts live threads whose class is in Volley's package, which are the threads a request
     * queue starts.
     */
    static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith("com.android.volley.")).count();
    }

    @Test
    public void listenerConstructorsHandTheReplyAndServiceIdOverThroughOneQueue() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        try (TestServer server = new TestServer("{\"status\":\"1\",\"message\":\"done\"}")) {
            JsonResponce listener = (results, id) -> {
                received = results;
                receivedId = id;
            };
            new VollyApiActivity(activity, listener, new HashMap<>(), "pta6", 13);
            await(() -> received != null);
            assertEquals("done", received.optString("message"));
            assertEquals(13, receivedId);
            // The thread count after the first request is the baseline for the second.
            long threads = volleyThreads();

            received = null;
            // The six-argument constructor must also hand over the reply and its own service ID, 3
            // here.
            new VollyApiActivity(activity, listener, new HashMap<>(), "pta12", 3, false);
            await(() -> received != null);
            assertEquals("1", received.optString("status"));
            assertEquals(3, receivedId);
            // An unchanged thread count shows that the second request went through the existing
            // queue rather than a new one.
            assertEquals(threads, volleyThreads());
        }
    }
}
