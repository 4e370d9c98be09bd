/*
 * Checks the home screen's buttons and every form's two header buttons. BUTTONS and FORMS are
 * parallel: the button at index i must start the form at index i. FormValidationTest also reads
 * FORMS by index, so the order of both arrays matters.
 */
package com.dalvivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvivel.Activity.Home2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Same order as FORMS. Adding a form means adding to both arrays at the same index.
     */
    static final int[] BUTTONS = {R.id.b_pta_one_one, R.id.b_pta_one_two, R.id.b_pta_five_one,
            R.id.b_pta_five_two, R.id.b_pta_five_three, R.id.b_pta_five_four, R.id.b_pta_six};
    static final Class<?>[] FORMS = {
            com.dalvivel.Activity.PTAOneScreen.PTALinkOneActivity.class,
            com.dalvivel.Activity.PTAOneScreen.PTALinkTwoActivity.class,
            com.dalvivel.Activity.PTAFiveScreen.PTALinkOneActivity.class,
            com.dalvivel.Activity.PTAFiveScreen.PTALinkTwoActivity.class,
            com.dalvivel.Activity.PTAFiveScreen.PTALinkThreeActivity.class,
            com.dalvivel.Activity.PTAFiveScreen.PTALinkFourActivity.class,
            com.dalvivel.Activity.PTASixScreen.PTALinkOneActivity.class};

    @Test
    public void homeOpensEachForm() {
        Home2Activity home = Robolectric.setupActivity(Home2Activity.class);
        for (int i = 0; i < BUTTONS.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            home.findViewById(BUTTONS[i]).performClick();
            assertEquals(FORMS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void formBackClosesItAndHomeOpensHomeWithTheTaskCleared() {
        for (Class<?> form : FORMS) {
            // Two separate instances are used, because each button finishes the activity it is on.
            Activity back = Robolectric.setupActivity((Class<Activity>) form);
            back.findViewById(R.id.iv_back_button).performClick();
            assertTrue(form.getName(), back.isFinishing());

            Activity home = Robolectric.setupActivity((Class<Activity>) form);
            home.findViewById(R.id.iv_home_button).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Home2Activity.class.getName(), intent.getComponent().getClassName());
            // Masking keeps only these two flags, so other flags on the intent don't matter. Both
            // must be set for the assertion to pass.
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            assertEquals(form.getName(), flags, intent.getFlags() & flags);
            // The form must also finish itself after starting home.
            assertTrue(home.isFinishing());
        }
    }
}
