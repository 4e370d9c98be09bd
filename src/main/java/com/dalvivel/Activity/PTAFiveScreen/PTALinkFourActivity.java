/*
 * Collects a date and seven text entries on one form screen. Tapping the date field opens a picker
 * that starts at today and allows no earlier day. Its callback shows a readable date in the field
 * and keeps a month-day-year copy in date1. Submit reads the seven fields, checks date1 and then
 * each field in order, and closes the screen only when all are filled. Back just closes the
 * screen; home replaces the whole task with Home2Activity.
 */
package com.dalvivel.Activity.PTAFiveScreen;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalvivel.Activity.Home2Activity;
import com.dalvivel.ApiCalling.SoapServicePath;
import com.dalvivel.ApiCalling.VollyApiActivity;
import com.dalvivel.R;
import com.dalvivel.network.SuperActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class PTALinkFourActivity extends SuperActivity {

    ImageView iv_home_button, iv_back_button;
    EditText et_two, et_three, et_four, et_five, et_six, et_seven, et_eight, et_date;
    Button b_submit;
    HashMap<String, String> urlParameter;
    Date dateObj;
    VollyApiActivity vollyApiActivity;
    Calendar cc;
    int year;
    int month;
    int day;
    /**
     * two through eight hold trimmed copies of the form fields, refreshed by validateFields on
     * each submit.
     */
    String one = "", two = "", three = "", four = "", five = "", six = "", seven = "", eight = "";
    /**
     * Only the date picker callback sets this, in MM-dd-yyyy form. It stays empty until a date is
     * picked, which makes validateFields reject the form.
     */
    String date1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptalink_five_four);

        init();
    }

    private void init() {
        iv_back_button = (ImageView) findViewById(R.id.iv_back_button);
        iv_home_button = (ImageView) findViewById(R.id.iv_home_button);
        et_date = (EditText) findViewById(R.id.et_date);
        et_two = (EditText) findViewById(R.id.et_two);
        et_three = (EditText) findViewById(R.id.et_three);
        et_four = (EditText) findViewById(R.id.et_four);
        et_five = (EditText) findViewById(R.id.et_five);
        et_six = (EditText) findViewById(R.id.et_six);
        et_seven = (EditText) findViewById(R.id.et_seven);
        et_eight = (EditText) findViewById(R.id.et_eight);
        b_submit = (Button) findViewById(R.id.b_submit);


        iv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PTALinkFourActivity.this, Home2Activity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task
                // before Home2Activity starts, so pressing back on the home screen does not return
                // to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                // Called after finish so the screen closes without the default transition
                // animation.
                overridePendingTransition(0, 0);
            }
        });

        b_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure validateFields shows its own toast, so the screen stays open and the
                // entries are kept.
                if (validateFields()) {
                    finish();
                }
            }
        });

        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Date" is the only tag the picker callback acts on.
                datePicker("Date");

            }
        });
    }

    private void ApiCall() {

        urlParameter = new HashMap<>();
        vollyApiActivity = null;
        vollyApiActivity = new VollyApiActivity(PTALinkFourActivity.this, PTALinkFourActivity.this, urlParameter, SoapServicePath.LOGIN, SoapServicePath.LOGIN_ID);
    }

    @Override
    public void getFinalLogger(JSONObject jsonObject, int service_ID) {

    }

    public boolean validateFields() {

        boolean valid = false;
        two = et_two.getText().toString().trim();
        three = et_three.getText().toString().trim();
        four = et_four.getText().toString().trim();
        five = et_five.getText().toString().trim();
        six = et_six.getText().toString().trim();
        seven = et_seven.getText().toString().trim();
        eight = et_eight.getText().toString().trim();
        // The date is checked before any text field, and only the first gap is reported. All seven
        // text fields share one message, so the toast does not say which field is empty.
        if (date1.length() == 0 || date1 == null || date1.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkFourActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (two.length() == 0 || two == null || two.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkFourActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else if (three.length() == 0 || three == null || three.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkFourActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else if (four.length() == 0 || four == null || four.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkFourActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else if (five.length() == 0 || five == null || five.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkFourActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else if (six.length() == 0 || six == null || six.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkFourActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else if (seven.length() == 0 || seven == null || seven.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkFourActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else if (eight.length() == 0 || eight == null || eight.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkFourActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {

            valid = true;
        }

        return valid;
    }

    public void datePicker(final String valueFor) {

        // The dialog opens on today's date; these fields are overwritten each time the picker is
        // shown.
        cc = Calendar.getInstance();
        year = cc.get(Calendar.YEAR);
        month = cc.get(Calendar.MONTH);
        day = cc.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                PTALinkFourActivity.this, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          final int year, final int monthOfYear,
                                          final int dayOfMonth) {
                        String input;

                        // monthOfYear starts at zero, hence the +1. For example, monthOfYear 2,
                        // dayOfMonth 5 and year Y give "3-5-Y", which the MM-dd-yyyy pattern
                        // parses back to the same day.
                        input = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year;
                        // If parsing throws, date keeps the current moment from new Date().
                        Date date = new Date();
                        SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
                        try {
                            date = inFormat.parse(input);
                        } catch (Exception e) {
                        }

                        String weekDay = (String) DateFormat.format("EEEE", date);
                        String stringMonth = (String) DateFormat.format("MMM", date);
                        String intMonth = (String) DateFormat.format("MM", date);
                        String year1 = (String) DateFormat.format("yyyy", date);
                        // This local day String shadows the int field day, and the callback's year
                        // parameter shadows the field year.
                        String day = (String) DateFormat.format("dd", date);
                        if (valueFor.equalsIgnoreCase("Date")) {
                            // The field shows the short month name, the padded day and the year
                            // parameter, such as the locale's short name for March, then /05/,
                            // then the year.
                            et_date.setText(stringMonth + "/" + day + "/" + year);
                            // Formatting pads month and day to two digits: in the example above
                            // intMonth is "03" and day is "05", so date1 becomes "03-05-" followed
                            // by the four-digit year.
                            date1 = intMonth + "-" + day + "-" + year1;
                        }

                    }
                }, year, month, day);
        // Setting the minimum to the current time stops any earlier day from being chosen.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
