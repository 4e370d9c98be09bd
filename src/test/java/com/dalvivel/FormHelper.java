package com.dalvivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fills the forms as a person would: taps a field, then answers its picker or types. */
public class FormHelper {

    /** Taps the date field and accepts the date its picker opens on (today). */
    public static void pickDate(Activity form) {
        form.findViewById(R.id.et_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePickerDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a time field and sets its picker to hour:minute (hour of the day). */
    public static void pickTime(Activity form, int fieldId, int hour, int minute) {
        form.findViewById(fieldId).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity form, int fieldId, String text) {
        ((EditText) form.findViewById(fieldId)).setText(text);
    }

    /** Submit shows the toast and sends nothing. */
    public static void assertSubmitRefused(Activity form, String toast) {
        form.findViewById(R.id.b_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    /** Every request opens VollyApiActivity's loader first, so none was made while it is absent. */
    public static void assertNothingSent() {
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
