/*
 * Collects a date and seven text entries on one form screen, checks that all of them are filled,
 * and closes itself once they are. onCreate inflates the layout and init binds every view and
 * listener. Tapping the date field opens datePicker, whose callback fills both the visible date
 * and date1. Submit runs validateFields, which checks date1 first and then the seven trimmed texts
 * in order, stopping at the first gap with a toast. The back icon only finishes this screen, while
 * the home icon makes Home2Activity the sole screen of a fresh task; the submit path sends the
 * entered values nowhere.
 */
package com.dalvivel.Activity.PTAFiveScreen;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class PTALinkThreeActivity extends SuperActivity {

    ImageView iv_back_button;
    ImageView iv_home_button;
    /**
     * Both are assigned only inside ApiCall.
     */
    HashMap<String, String> urlParameter;
    VollyApiActivity vollyApiActivity;
    /**
     * two to eight are overwritten with the trimmed field texts on every validateFields call.
     */
    String one = "";
    String two = "";
    String three = "";
    String four = "";
    String five = "";
    String six = "";
    String seven = "";
    String eight = "";
    /**
     * Selected date as zero-padded MM-dd-yyyy, written only by the picker callback; while it is
     * empty, validateFields reports that no date was chosen.
     */
    String date1 = "";
    Date dateObj;
    /**
     * Today's year, zero-based month and day, captured in datePicker so the dialog opens on the
     * current date.
     */
    int year;
    int month;
    int day;
    Calendar cc;
    EditText et_date;
    EditText et_two;
    EditText et_three;
    EditText et_four;
    EditText et_five;
    EditText et_six;
    EditText et_seven;
    EditText et_eight;
    Button b_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up in init, or findViewById returns null and the
        // listener setup fails.
        setContentView(R.layout.activity_ptalink_five_three);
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
        // Finishing returns to whatever screen launched this one, and discards all entries.
        iv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK wipes the current back stack, so Home2Activity
                // becomes the root and Back from it does not return here.
                Intent intent = new Intent(PTALinkThreeActivity.this, Home2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                // Zero animation resources make the switch to home happen without a transition.
                overridePendingTransition(0,0);
            }
        });
        b_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting only closes the screen; a false result leaves it open with the toast
                // already shown by validateFields.
                if(validateFields())
                {
                    finish();
                }
            }
        });
        // Text typed into et_date never reaches date1; only a date chosen in the picker counts for
        // validation.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker("Date");
            }
        });
    }

    /**
     * Builds an empty parameter map and a new VollyApiActivity with this screen as context and
     * callback, using the LOGIN path and id.
     */
    private void ApiCall()
    {
        urlParameter = new HashMap<>();
        vollyApiActivity = null;
        vollyApiActivity = new VollyApiActivity(PTALinkThreeActivity.this, this, urlParameter, SoapServicePath.LOGIN, SoapServicePath.LOGIN_ID);
    }

    /**
     * Returns true only when a date was picked and all seven fields hold non-blank text; otherwise
     * it shows one toast, for the first missing item in top-to-bottom order, and returns false.
     */
    public boolean validateFields()
    {
        boolean validation = false;
        // Trimming makes input of only spaces count as empty, so "   " in et_two fails with
        // "Please enter text".
        two = et_two.getText().toString().trim();
        three = et_three.getText().toString().trim();
        four = et_four.getText().toString().trim();
        five = et_five.getText().toString().trim();
        six = et_six.getText().toString().trim();
        seven = et_seven.getText().toString().trim();
        eight = et_eight.getText().toString().trim();
        if(date1.length() == 0 || date1 == null || date1.equalsIgnoreCase(""))
        {
            Toast.makeText(PTALinkThreeActivity.this,"Please select date",Toast.LENGTH_SHORT).show();
        }
        else if(two.length() == 0 || two == null || two.equalsIgnoreCase(""))
        {
            Toast.makeText(PTALinkThreeActivity.this,"Please enter text",Toast.LENGTH_SHORT).show();
        }
        else if(three.length() == 0 || three == null || three.equalsIgnoreCase(""))
        {
            Toast.makeText(PTALinkThreeActivity.this,"Please enter text",Toast.LENGTH_SHORT).show();
        }
        else if(four.length() == 0 || four == null || four.equalsIgnoreCase(""))
        {
            Toast.makeText(PTALinkThreeActivity.this,"Please enter text",Toast.LENGTH_SHORT).show();
        }
        else if(five.length() == 0 || five == null || five.equalsIgnoreCase(""))
        {
            Toast.makeText(PTALinkThreeActivity.this,"Please enter text",Toast.LENGTH_SHORT).show();
        }
        else if(six.length() == 0 || six == null || six.equalsIgnoreCase(""))
        {
            Toast.makeText(PTALinkThreeActivity.this,"Please enter text",Toast.LENGTH_SHORT).show();
        }
        else if(seven.length() == 0 || seven == null || seven.equalsIgnoreCase(""))
        {
            Toast.makeText(PTALinkThreeActivity.this,"Please enter text",Toast.LENGTH_SHORT).show();
        }
        else if(eight.length() == 0 || eight == null || eight.equalsIgnoreCase(""))
        {
            Toast.makeText(PTALinkThreeActivity.this,"Please enter text",Toast.LENGTH_SHORT).show();
        }
        else
        {
            validation = true;
        }
        return validation;
    }
    /**
     * Callback required by SuperActivity; its empty body means any response handed to it is
     * dropped.
     */
    @Override
    public void getFinalLogger(JSONObject jsonObject, int service_ID) {

    }
    /**
     * Opens a date dialog starting at today; valueFor selects which field receives the result, and
     * only "Date" updates anything.
     */
    public void datePicker(final String valueFor) {

        cc = Calendar.getInstance();
        year = cc.get(Calendar.YEAR);
        month = cc.get(Calendar.MONTH);
        day = cc.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(PTALinkThreeActivity.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // monthOfYear is zero-based, so 2 with day 5 gives "3-5-Y", which the MM-dd-yyyy
                // parser accepts without padding.
                String input = monthOfYear + 1 + "-" + dayOfMonth + "-" + year;
                Date dateObj = new Date();
                SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
                // If parsing throws, dateObj keeps the current time from new Date(), and the
                // formatted parts below describe now.
                try {
                    dateObj = inFormat.parse(input);
                } catch (Exception ignore) {
                }
                String dayName = (String) android.text.format.DateFormat.format("EEEE", dateObj);
                String month2 = (String) android.text.format.DateFormat.format("MMM", dateObj);
                String monthInt = (String) android.text.format.DateFormat.format("MM", dateObj);
                String year2 = (String) android.text.format.DateFormat.format("yyyy", dateObj);
                String date = (String) android.text.format.DateFormat.format("dd", dateObj);

                if (valueFor.equalsIgnoreCase("Date")) {
                    // The shown text uses the short month name, e.g. "Mar/05/Y", while date1 gets
                    // the numeric "03-05-Y" built from the same parsed date.
                    et_date.setText(month2 + "/" + date + "/" + year);
                    date1 = monthInt + "-" + date + "-" + year2;
                }
            }
        }, year, month, day);
        // The minimum is the current instant, so earlier days cannot be selected and today stays
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

}
