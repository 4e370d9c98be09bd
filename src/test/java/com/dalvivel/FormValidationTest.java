/*
 * Checks that each form refuses to submit, showing a toast, while a required field is missing. It
 * also checks that the four PTA five forms close once the date and seven texts are filled, and
 * that the PTA one time pickers open on the current hour. Fields are filled the way a person
 * would, through FormHelper.
 */
package com.dalvivel;

import static com.dalvivel.FormHelper.assertSubmitRefused;
import static com.dalvivel.FormHelper.pickDate;
import static com.dalvivel.FormHelper.pickTime;
import static com.dalvivel.FormHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormValidationTest {
    /**
     * The seven text fields every PTA five form requires besides the date.
     */
    static final int[] FIVE_TEXTS = {R.id.et_two, R.id.et_three, R.id.et_four, R.id.et_five,
            R.id.et_six, R.id.et_seven, R.id.et_eight};

    @Test
    @SuppressWarnings("unchecked")
    public void ptaFiveClosesOnceDateAndSevenTextsAreFilled() {
        // Indexes 2 to 5 of NavigationTest.FORMS are the four PTAFiveScreen forms, so this loop
        // depends on that array's order.
        for (int i = 2; i <= 5; i++) {
            Class<?> form = NavigationTest.FORMS[i];
            Activity five = Robolectric.setupActivity((Class<Activity>) form);
            five.findViewById(R.id.b_submit).performClick();
            // With nothing filled, the date is the first check to fail.
            assertEquals("Please select date", ShadowToast.getTextOfLatestToast());

            pickDate(five);
            for (int id : FIVE_TEXTS) {
                // et_eight gets a single space, so the next toast shows that whitespace alone
                // counts as empty.
                type(five, id, id == R.id.et_eight ? " " : "text");
            }
            five.findViewById(R.id.b_submit).performClick();
            assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
            // The refused form must stay open. The form name is the assertion message, so a
            // failure names the form.
            assertFalse(form.getName(), five.isFinishing());

            type(five, R.id.et_eight, "text");
            five.findViewById(R.id.b_submit).performClick();
            // Finishing is the only sign of acceptance checked here.
            assertTrue(form.getName(), five.isFinishing());
        }
    }

    @Test
    public void ptaOneFormsWithAnEmptyFieldShowItsToastAndSendNothing() {
        Activity one = Robolectric.setupActivity(com.dalvivel.Activity.PTAOneScreen.PTALinkOneActivity.class);
        // With every field empty, the date toast comes before any other.
        assertSubmitRefused(one, "Please select date");
        pickDate(one);
        pickTime(one, R.id.et_time, 9, 30);
        pickTime(one, R.id.et_time_leave, 10, 0);
        type(one, R.id.et_five, "4");
        type(one, R.id.et_six, "comment");
        // Everything but et_three is filled, so the text toast is the one left.
        assertSubmitRefused(one, "Please enter text");

        Activity two = Robolectric.setupActivity(com.dalvivel.Activity.PTAOneScreen.PTALinkTwoActivity.class);
        pickDate(two);
        pickTime(two, R.id.et_time, 9, 30);
        type(two, R.id.et_three, "T1");
        pickTime(two, R.id.et_time1, 10, 0);
        type(two, R.id.et_six, "comment");
        // Here et_time2 is the only field left unset, so the refusal is the time toast.
        assertSubmitRefused(two, "Please select time");
    }

    @Test
    public void ptaOneTimePickersOpenOnTheHourOfTheDay() {
        Activity[] forms = {
                Robolectric.setupActivity(com.dalvivel.Activity.PTAOneScreen.PTALinkOneActivity.class),
                Robolectric.setupActivity(com.dalvivel.Activity.PTAOneScreen.PTALinkTwoActivity.class)};
        for (Activity form : forms) {
            // The hour is read both before and after the click, so a picker that opens across an
            // hour boundary still passes. For example, before 9, after 10 and picker 10 passes.
            int before = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            form.findViewById(R.id.et_time).performClick();
            int after = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int opened = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay();
            assertTrue(opened == before || opened == after);
        }
    }

    @Test
    public void ptaSixWithAMissingFieldShowsItsToastAndSendsNothing() {
        Activity six = Robolectric.setupActivity(com.dalvivel.Activity.PTASixScreen.PTALinkOneActivity.class);
        type(six, R.id.et_two, "subject");
        type(six, R.id.et_three, "support");
        assertSubmitRefused(six, "Please select date");

        pickDate(six);
        // After the date is picked, clearing et_two alone must bring back the text toast. The next
        // block does the same for et_three.
        type(six, R.id.et_two, "");
        assertSubmitRefused(six, "Please enter text");

        type(six, R.id.et_two, "subject");
        type(six, R.id.et_three, "");
        assertSubmitRefused(six, "Please enter text");
    }
}
