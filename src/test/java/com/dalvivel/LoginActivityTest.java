/*
 * Covers the login screen without a network: the order of its empty-field toasts, skipping
 * straight to home when a login is stored, and asking for fine location only while it is not
 * granted.
 */
package com.dalvivel;

import static com.dalvivel.FormHelper.assertSubmitRefused;
import static com.dalvivel.FormHelper.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dalvivel.Activity.Home2Activity;
import com.dalvivel.Activity.LoginActivity;
import com.dalvivel.Utils.CommonUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyUserIdThenEmptyPasswordShowTheirToastsAndSendNothing() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // An empty user ID is checked before the password.
        assertSubmitRefused(login, "Please enter user ID");

        type(login, R.id.et_1, "user1");
        // A password of spaces only counts as empty.
        type(login, R.id.et_2, "   ");
        assertSubmitRefused(login, "Please enter password");
    }

    @Test
    public void storedLoginOpensHome() {
        // Storing "Yes" under USER_LOGIN stands for a past login. Only create() runs, so the jump
        // to home must happen in onCreate.
        CommonUtility.setGlobalString(RuntimeEnvironment.getApplication(), "USER_LOGIN", "Yes");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertEquals(Home2Activity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void resumeAsksForFineLocationOnlyWhileNotGranted() {
        // The first launch has no grant, so it must request exactly ACCESS_FINE_LOCATION and
        // nothing else.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(login).getLastRequestedPermission().requestedPermissions);

        // The grant is made on the application's shadow, so it holds for activities created after
        // it. That is why a fresh LoginActivity is built instead of resuming the first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity granted = Robolectric.setupActivity(LoginActivity.class);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
