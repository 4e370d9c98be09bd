/*
 * Shows a form that collects a future date from a picker and two text entries, then submits them
 * with the device's GPS position and a stored name. Picking a date fills the visible field and the
 * date1 field that is actually sent. Submit first runs validateFields, and only then reads GPS and
 * builds the request in ApiCall. getFinalLogger, an override from the superclass, reads the
 * reply's status and message.
 */
package com.dalvivel.Activity.PTASixScreen;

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
import com.dalvivel.Utils.CommonUtility;
import com.dalvivel.network.GPSTracker;
import com.dalvivel.network.SuperActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class PTALinkOneActivity extends SuperActivity  {

    Button b_submit;
    ImageView iv_back_button,iv_home_button;
    EditText et_date,et_two,et_three;
    /**
     * date1 stays empty until a date is picked, and then holds yyyy-MM-dd. two and three are
     * refreshed from the text fields on each validation.
     */
    String one="",two="",three="",date1="";

    Date dateObj;
    Calendar cc;
    /**
     * datePicker sets these to today and passes them as the dialog's initial selection. The
     * onDateSet parameters of the same names shadow them.
     */
    int year, month, day;

    GPSTracker gpsTracker;
    /**
     * Filled only on a submit that passes validation.
     */
    double lantitude, longtitude;

    String curruntLocation = "";
    VollyApiActivity vollyApiActivity;
    HashMap<String, String> urlParameter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptalink_six_one);
        init();
    }

    private void init(){
        iv_back_button = (ImageView) findViewById(R.id.iv_back_button);
        iv_home_button = (ImageView) findViewById(R.id.iv_home_button);

        et_date = (EditText) findViewById(R.id.et_date);
        et_two = (EditText) findViewById(R.id.et_two);
        et_three = (EditText) findViewById(R.id.et_three);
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
                Intent intent=new Intent(PTALinkOneActivity.this,Home2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Together these flags start Home2Activity as the root of a fresh task, clearing
                // this screen and everything below it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        b_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateFields()) {
                    // A new tracker is created on every valid submit. Latitude 12.5 and longitude
                    // 77.25 give the string "12.5,77.25".
                    gpsTracker = new GPSTracker(getApplicationContext());
                    lantitude = gpsTracker.getLatitude();
                    longtitude = gpsTracker.getLongitude();
                    curruntLocation = lantitude + "," + longtitude;
                    ApiCall();
                }
            }
        });
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker("Date");
            }
        });

    }

    private void ApiCall() {
        urlParameter = new HashMap<>();
        // Prefixing with "" turns any null value into the text "null" rather than leaving the map
        // entry null.
        urlParameter.put("date",""+date1);
        urlParameter.put("subject",""+two);
        urlParameter.put("support_type",""+three);
        urlParameter.put("location",""+curruntLocation);
        urlParameter.put("name",""+CommonUtility.getGlobalString(this, "name"));
        vollyApiActivity = null;
        // Building the VollyApiActivity with this activity, the parameter map and the PTA_6 path
        // and id is the only submit step taken here. The instance is stored in the field and
        // nothing else is called on it.
        vollyApiActivity = new VollyApiActivity(this, this, urlParameter, SoapServicePath.PTA_6, SoapServicePath.PTA_6_ID);

    }

    /**
     * Checks run in order: date, then subject, then support type. The first empty one shows a
     * toast and returns false. Because of the trim, whitespace-only input counts as empty.
     */
    public boolean validateFields() {
        boolean flag = false;
        two = et_two.getText().toString().trim();
        three = et_three.getText().toString().trim();
        if (date1.length() == 0 || date1 == null || date1.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkOneActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (two.length() == 0 || two == null || two.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkOneActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else if (three.length() == 0 || three == null || three.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkOneActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Only the value "Date" writes the result anywhere. Any other valueFor still shows the dialog,
     * but the chosen date is dropped.
     */
    public void datePicker(final String valueFor) {
        cc = Calendar.getInstance();
        year = cc.get(Calendar.YEAR);
        month = cc.get(Calendar.MONTH);
        day = cc.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(PTALinkOneActivity.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month argument is zero-based, so a third-month pick arrives as 2 and is
                // written as 3. Unpadded values such as "3-5-..." still parse with the MM-dd-yyyy
                // pattern.
                String date = (month + 1) + "-" + dayOfMonth + "-" + year;
                Date dateObj = new Date();
                SimpleDateFormat curFormater = new SimpleDateFormat("MM-dd-yyyy");
                try {
                    dateObj = curFormater.parse(date);
                } catch (Exception ex) {
                }
                String dayName = (String) android.text.format.DateFormat.format("EEEE", dateObj);
                String stringMonth = (String) android.text.format.DateFormat.format("MMM", dateObj);
                String intMonth = (String) android.text.format.DateFormat.format("MM", dateObj);
                String year1 = (String) android.text.format.DateFormat.format("yyyy", dateObj);
                String day = (String) android.text.format.DateFormat.format("dd", dateObj);
                if (valueFor.equalsIgnoreCase("Date")) {
                    // The field shows the abbreviated month, the padded day and the year joined by
                    // slashes. date1 uses the zero-padded numeric month for the request.
                    et_date.setText(stringMonth + "/" + day + "/" + year);
                    date1=year1 + "-" + intMonth + "-" + day;
                }

            }
        }, year, month, day);
        // The minimum is the current moment, so earlier days cannot be chosen and today stays
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());/******** no past dates *******/
        datePickerDialog.show();
    }


    @Override
    public void getFinalLogger(JSONObject jsonObject, int service_ID) {
        // optString returns "" for a missing key, so a reply without status goes to the else
        // branch and may show an empty toast. Only status "1" closes the screen. service_ID is not
        // consulted.
        String mssg=jsonObject.optString("message");
        if (jsonObject.optString("status").equalsIgnoreCase("1")){
            Toast.makeText(getApplicationContext(),""+mssg,Toast.LENGTH_SHORT).show();
            finish();
        }else {
            Toast.makeText(getApplicationContext(),""+mssg,Toast.LENGTH_SHORT).show();
        }
    }

}
