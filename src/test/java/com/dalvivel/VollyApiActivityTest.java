package com.dalvivel;

import static com.dalvivel.FormHelper.assertNothingSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalvivel.ApiCalling.VollyApiActivity;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VollyApiActivityTest {
    JSONObject received;

    @Test
    public void withNoActiveNetworkOnlyATellsSo() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new VollyApiActivity(app, (results, id) -> received = results, new HashMap<>(), "pta6", 13);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internet connection is not available.", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
        assertNull(received);
    }
}
