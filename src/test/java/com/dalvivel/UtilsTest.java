/*
 * Tests the timestamp formatters of Utils with times built relative to the current clock in
 * "yyyy-MM-dd HH:mm:ss". Each offset sits inside a range rather than on its edge, so a slow run
 * does not change the label. A last test checks that showDialog titles its dialog with the app
 * name.
 */
package com.dalvivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalvivel.constant.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Durations in milliseconds, with the long suffix keeping the products from overflowing int.
     */
    static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * A negative argument gives a time in the future.
     */
    static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void timeAgoNamesEachRange() {
        // A time in the future gives null rather than a label.
        assertNull(Utils.getTimeAgo(ago(-HOUR)));
        assertEquals("just now", Utils.getTimeAgo(ago(10 * 1000)));
        assertEquals("a minute ago", Utils.getTimeAgo(ago(90 * 1000)));
        // Ten minutes plus 5 s keeps the count at 10 even if the test runs a few seconds late.
        assertEquals("10 minutes ago", Utils.getTimeAgo(ago(10 * MINUTE + 5000)));
        assertEquals("an hour ago", Utils.getTimeAgo(ago(60 * MINUTE)));
        assertEquals("3 hours ago", Utils.getTimeAgo(ago(3 * HOUR + MINUTE)));
        // 30 hours ago is expected to read "yesterday", not a count of hours.
        assertEquals("yesterday", Utils.getTimeAgo(ago(30 * HOUR)));
        assertEquals("5 days ago", Utils.getTimeAgo(ago(5 * DAY + HOUR)));
        Date old = new Date(System.currentTimeMillis() - 40 * DAY);
        // At 40 days the label falls back to the full date in "dd MMM yyyy hh:mm a".
        assertEquals(new SimpleDateFormat("dd MMM yyyy hh:mm a").format(old), Utils.getTimeAgo(ago(40 * DAY)));
        // Text that doesn't parse comes back unchanged.
        assertEquals("not a date", Utils.getTimeAgo("not a date"));
    }

    @Test
    public void chatScreenTimeIsTodayYesterdayOrTheDate() {
        SimpleDateFormat clock = new SimpleDateFormat("hh:mm a");
        Date now = new Date();
        // Now gives "Today" with the 12-hour clock time, and one day back gives "Yesterday".
        assertEquals("Today " + clock.format(now), Utils.getFormattedDateTimeStringForChatScreen(ago(0)));
        Date yesterday = new Date(now.getTime() - DAY);
        assertEquals("Yesterday " + clock.format(yesterday), Utils.getFormattedDateTimeStringForChatScreen(ago(DAY)));
        Date older = new Date(now.getTime() - 3 * DAY);
        // Three days back gives the full date with no word in front.
        assertEquals(new SimpleDateFormat("dd MMM yyyy hh:mm a").format(older),
                Utils.getFormattedDateTimeStringForChatScreen(ago(3 * DAY)));
        String future = ago(-HOUR);
        // A future time comes back unchanged, the same as unparseable text.
        assertEquals(future, Utils.getFormattedDateTimeStringForChatScreen(future));
        assertEquals("not a date", Utils.getFormattedDateTimeStringForChatScreen("not a date"));
    }

    @Test
    public void showDialogIsTitledWithTheAppName() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Passing null as the third argument must still build the dialog.
        Utils.showDialog(activity, "message", null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.app_name), dialog.getTitle());
        assertEquals("message", dialog.getMessage());
    }
}
