/*
 * Starts the real app path end to end. It runs stubs/PtaApiStub as a separate Java process, reads
 * the address from its first line of output and points pta.domain at it. It then launches
 * whichever activity the manifest marks as launcher, logs in with the sample user, and expects
 * Home2Activity to be started next. The finally block undoes the property and kills the process
 * even when an assertion fails.
 */
package com.dalvivel;

import static com.dalvivel.FormHelper.type;
import static com.dalvivel.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvivel.Activity.Home2Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: stubs/PtaApiStub on a free port of 127.0.0.1, pta.domain pointing at it, and
 * the launcher activity that the manifest names, where the stand-in's sample user logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherActivityLogsTheSampleUserInAgainstTheStandIn() throws Exception {
        // The java launcher compiles and runs a single .java source file in one step. Merging
        // stderr into stdout lets one reader see everything the stub prints.
        Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/PtaApiStub.java", "0")
                .redirectErrorStream(true).start();
        try {
            // Only the first line is read, and it must contain the address. Without it, indexOf
            // gives -1 and substring throws; a stub that prints nothing gives null and a
            // NullPointerException.
            String started = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
            // Everything from the address prefix to the end of the line becomes pta.domain, so any
            // leading text the stub prints is dropped.
            System.setProperty("pta.domain", started.substring(started.indexOf("http://127.0.0.1:")));

            // The launcher is looked up rather than named, so the test follows whatever the
            // manifest declares.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalvivel");
            Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
            Activity login = Robolectric.buildActivity(launcher, launch).setup().get();
            type(login, R.id.et_1, "demo");
            type(login, R.id.et_2, "demo123");
            login.findViewById(R.id.b_submit).performClick();
            // Waits, running the main looper, until the login screen finishes, which happens only
            // after the reply arrives.
            await(login::isFinishing);
            assertEquals(Home2Activity.class.getName(),
                    shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Clearing the property keeps later tests in the same JVM from posting to a port that
            // is about to close.
            System.clearProperty("pta.domain");
            stub.destroy();
        }
    }
}
