/*
 * Screen that collects one form entry (a date, a station picked from a spinner, three times, a
 * travel number and comments) and submits it with the device location and a stored name. The date
 * and time dialogs and the spinner listener fill string fields as the user picks. The submit
 * button reads them through validateFields and then ApiCall. Those string fields are the only
 * state shared between the callbacks, and they start as empty strings, so an untouched picker
 * fails validation. ApiCall hands the map to VollyApiActivity, and the reply comes back through
 * getFinalLogger, which closes the screen on success.
 */
package com.dalvivel.Activity.PTAOneScreen;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dalvivel.Activity.Home2Activity;
import com.dalvivel.ApiCalling.SoapServicePath;
import com.dalvivel.ApiCalling.VollyApiActivity;
import com.dalvivel.R;
import com.dalvivel.Utils.CommonUtility;
import com.dalvivel.network.GPSTracker;
import com.dalvivel.network.SuperActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PTALinkTwoActivity extends SuperActivity {

    ImageView iv_back_button,iv_home_button;
    /**
     * et_date and the three time fields are filled only by picker dialogs when they are tapped.
     * et_three and et_six are typed into, and their text is read only when submit is pressed.
     */
    EditText et_date,et_time,et_three,et_time1,et_time2,et_six;
    Button b_submit;


    /**
     * Scratch values overwritten on each datePicker or timePicker call to seed the dialog with the
     * current date or time. They do not hold the user's choice.
     */
    Calendar cc;
    int year;
    int month;
    int day;
    int hour;
    int minutes;
    int amPm;

    Date dateObj;
    private static int pos1 = 0;


    RelativeLayout relative_1;
    Spinner spinner_1;

    /**
     * two is the text of the selected spinner item, three is the travel number and six is the
     * comments. ApiCall sends them as station, travel_no and comments.
     */
    String two="", three="", six="";
    /**
     * date1 holds the picked date as yyyy-MM-dd. time1 to time3 hold times such as "01:05 PM".
     * curruntLocation is "latitude,longitude" from the last submit.
     */
    String date1 ="",time1="",time2="",time3="",curruntLocation ="";

    VollyApiActivity vollyApiActivity;
    HashMap<String, String> urlParameter;
    GPSTracker gpsTracker;
    double lantitude, longtitude;
    ArrayAdapter adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptalink_one_two);
        // Listeners and the spinner adapter are attached only after setContentView, because
        // findViewById needs the inflated layout.
        init();
    }

    private void init() {

        iv_back_button = (ImageView) findViewById(R.id.iv_back_button);
        iv_home_button = (ImageView) findViewById(R.id.iv_home_button);
        et_date = (EditText) findViewById(R.id.et_date);
        et_time = (EditText) findViewById(R.id.et_time);
        et_three = (EditText) findViewById(R.id.et_three);
        et_time1= (EditText) findViewById(R.id.et_time1);
        et_time2= (EditText) findViewById(R.id.et_time2);
        et_six= (EditText) findViewById(R.id.et_six);
        relative_1 = (RelativeLayout)findViewById(R.id.relative_1);
        spinner_1 = (Spinner) findViewById(R.id.spinner_1);
        b_submit = (Button) findViewById(R.id.b_submit);

        iv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PTALinkTwoActivity.this, Home2Activity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                // Home2Activity becomes the root and back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                // Passing zero for both animations makes the switch to the home screen happen with
                // no transition.
                overridePendingTransition(0, 0);
            }
        });

        b_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateFields()) {
                    // A new tracker is built on each valid submit, so the location reflects the
                    // moment of sending rather than screen creation. Invalid input never touches
                    // GPS.
                    gpsTracker = new GPSTracker(getApplicationContext());

                    lantitude = gpsTracker.getLatitude();
                    longtitude = gpsTracker.getLongitude();
                    // String concatenation of the two doubles gives a value such as "12.5,77.25".
                    // This is the location parameter sent by ApiCall.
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

        et_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("time1");
            }
        });

        et_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("time2");
            }
        });

        et_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("time3");
            }
        });

        spinner1();

    }

    /**
     * Every value is taken from fields as they stand at call time. Submit calls it only after
     * validateFields has passed and refreshed three and six from their EditTexts. two comes from
     * the spinner listener.
     */
    private void ApiCall() {

        // A fresh map is built on each call, so nothing from an earlier submit carries over.
        urlParameter = new HashMap<>();

        urlParameter.put("date", date1+"");
        urlParameter.put("station", two+"");
        urlParameter.put("visit_time", time1+"");
        urlParameter.put("travel_no", three+"");
        urlParameter.put("arriving_time1", time2+"");
        urlParameter.put("arriving_time", time3+"");
        urlParameter.put("comments", six+"");
        urlParameter.put("location", curruntLocation+"");
        // The name comes from the app's globally stored strings rather than from this form.
        // Appending "" turns a null result into the text "null" instead of a null value.
        urlParameter.put("name", CommonUtility.getGlobalString(this, "name") + "");



        vollyApiActivity = null;
        // Building the VollyApiActivity starts the request to PTA_12. This activity is passed as
        // the listener, so the response arrives in getFinalLogger with PTA_12_ID.
        vollyApiActivity = new VollyApiActivity(this, this, urlParameter, SoapServicePath.PTA_12, SoapServicePath.PTA_12_ID);
    }

    public boolean validateFields() {

        // Stays false unless every check below passes.
        boolean isValidate = false;

        // Trimming means a field holding only spaces counts as empty and fails its check.
        three = et_three.getText().toString().trim();
        six = et_six.getText().toString().trim();



        // The checks run in on-screen order, and only the first empty field shows its toast. For
        // example, if the date is set but the first time is not, only "Please select time" appears
        // and the remaining checks are skipped.
        if (date1.length() == 0 || date1 == null || date1.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkTwoActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
        }else if (time1.length() == 0 || time1 == null || time1.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkTwoActivity.this, "Please select time", Toast.LENGTH_SHORT).show();
        }else if (three.length() == 0 || three == null || three.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkTwoActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        }else if (time2.length() == 0 || time2 == null || time2.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkTwoActivity.this, "Please select time", Toast.LENGTH_SHORT).show();
        }else if (time3.length() == 0 || time3 == null || time3.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkTwoActivity.this, "Please select time", Toast.LENGTH_SHORT).show();
        }else if (six.length() == 0 || six == null || six.equalsIgnoreCase("")) {
            Toast.makeText(PTALinkTwoActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
        }else
        {
            isValidate = true;
        }

        return isValidate;
    }


    /**
     * valueFor picks which field receives the result. Only "Date" is handled, so any other value
     * shows the dialog but stores nothing.
     */
    public void datePicker(final String valueFor)
    {
        // Get Current Date
        cc = Calendar.getInstance();
        year = cc.get(Calendar.YEAR);
        month = cc.get(Calendar.MONTH);
        day = cc.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // monthOfYear is zero-based, so index 2 with day 5 becomes "3-5-" plus the
                        // year, matching the MM-dd-yyyy parse below.
                        String input = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year;
                        Date date = new Date();
                        SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
                        // If parsing fails, date keeps the current moment it was created with, and
                        // the fields below are formatted from today.
                        try {
                            date = inFormat.parse(input);
                        } catch (Exception e) {

                        }
                    String dayName = (String) android.text.format.DateFormat.format("EEEE", date); // day name
                    String stringMonth = (String) android.text.format.DateFormat.format("MMM", date); // short month name
                    String intMonth = (String) android.text.format.DateFormat.format("MM", date); // month number
                    String  year1      = (String) android.text.format.DateFormat.format("yyyy", date); // year
                    String  day      = (String) android.text.format.DateFormat.format("dd", date); // day of month

                    if (valueFor.equalsIgnoreCase("Date")) {
                        // The visible text uses the short month name and the picked year, for
                        // example month index 2, day 5 shows "Mar/05/" then the year.
                        et_date.setText(stringMonth+"/"+day+"/"+year);
                        // The value sent to the server is ISO-style year-month-day with two-digit
                        // month and day, such as year-03-05 for the example above.
                        date1 = year1+"-"+intMonth+"-"+day;


                    }

                    }
                }, year, month, day);
        // Setting the minimum to now greys out every earlier day, so only today or later can be
        // picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();


    }

    /**
     * valueFor selects which of the three time fields is set: "time1" goes to et_time, "time2" to
     * et_time1 and "time3" to et_time2.
     */
    public void timePicker(final String valueFor)
    {

        // Get Current Time
        cc = Calendar.getInstance();
        // The dialog opens at the current hour and minute. The last constructor argument false
        // gives a 12-hour dial, but onTimeSet still receives a 0 to 23 hour.
        hour = cc.get(Calendar.HOUR_OF_DAY);
        minutes = cc.get(Calendar.MINUTE);
        amPm = cc.get(Calendar.AM_PM);

            // Launch Time Picker Dialog
            TimePickerDialog mTimePicker = new TimePickerDialog(this, R.style.DialogTheme,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            Log.v("vishnu", "Time-Hour : " + selectedHour + " Minuts : " + selectedMinute);
                            // Converts the 24-hour value to 12-hour form. For example, 13 becomes
                            // 1 PM, 0 becomes 12 AM, 12 stays 12 PM, and 1 to 11 stay AM.
                            String timeSet="AM";
                            if (selectedHour >12) {
                                selectedHour = selectedHour - 12;
                                timeSet = "PM";
                            } else if (selectedHour == 0) {
                                selectedHour = selectedHour + 12;
                                timeSet = "AM";
                            } else if (selectedHour == 12) {
                                timeSet = "PM";
                            }else{
                                timeSet = "AM";
                            }
                            Log.v("tushar", "Time-Formated : " + selectedHour + " timeSet : " + timeSet);

                            // After the conversion selectedHour is in 1 to 12, so only "1" to "9"
                            // get the leading zero below. 10 to 12 pass through unchanged.
                            String aTime = "" + selectedHour;
                            String aMnt = "" + selectedMinute;

                            aTime = aTime.trim();
                            // Zero-pads a single-digit hour to two characters, so hour 1 becomes
                            // "01".
                            if(aTime.equalsIgnoreCase("0"))
                            {
                                aTime = "00";
                            }else  if(aTime.equalsIgnoreCase("1"))
                            {
                                aTime = "01";
                            }  else  if(aTime.equalsIgnoreCase("2"))
                            {
                                aTime = "02";
                            }  else  if(aTime.equalsIgnoreCase("3"))
                            {
                                aTime = "03";
                            }  else  if(aTime.equalsIgnoreCase("4"))
                            {
                                aTime = "04";
                            }  else  if(aTime.equalsIgnoreCase("5"))
                            {
                                aTime = "05";
                            }  else  if(aTime.equalsIgnoreCase("6"))
                            {
                                aTime = "06";
                            }  else  if(aTime.equalsIgnoreCase("7"))
                            {
                                aTime = "07";
                            }  else  if(aTime.equalsIgnoreCase("8"))
                            {
                                aTime = "08";
                            }  else  if(aTime.equalsIgnoreCase("9"))
                            {
                                aTime = "09";
                            }

                            // Minutes 0 to 9 are padded the same way, and 10 to 59 are left as is.
                            // For example, 13:05 ends up as "01:05 PM".
                            aMnt = aMnt.trim();
                            if(aMnt.equalsIgnoreCase("0"))
                            {
                                aMnt = "00";
                            }else  if(aMnt.equalsIgnoreCase("1"))
                            {
                                aMnt = "01";
                            }  else  if(aMnt.equalsIgnoreCase("2"))
                            {
                                aMnt = "02";
                            }  else  if(aMnt.equalsIgnoreCase("3"))
                            {
                                aMnt = "03";
                            }  else  if(aMnt.equalsIgnoreCase("4"))
                            {
                                aMnt = "04";
                            }  else  if(aMnt.equalsIgnoreCase("5"))
                            {
                                aMnt = "05";
                            }  else  if(aMnt.equalsIgnoreCase("6"))
                            {
                                aMnt = "06";
                            }  else  if(aMnt.equalsIgnoreCase("7"))
                            {
                                aMnt = "07";
                            }  else  if(aMnt.equalsIgnoreCase("8"))
                            {
                                aMnt = "08";
                            }  else  if(aMnt.equalsIgnoreCase("9"))
                            {
                                aMnt = "09";
                            }

                            // Each branch stores the formatted string in the field read by
                            // validateFields and ApiCall, and echoes it into the matching
                            // EditText.
                            if (valueFor.equalsIgnoreCase("time1")) {
                                time1 = aTime+":"+aMnt+" "+timeSet;
                                et_time.setText(time1);
                            }
                            else
                             if (valueFor.equalsIgnoreCase("time2")) {
                             time2 = aTime+":"+aMnt+" "+timeSet;
                             et_time1.setText(time2);
                             }
                             else
                             if (valueFor.equalsIgnoreCase("time3")) {
                             time3 = aTime+":"+aMnt+" "+timeSet;
                             et_time2.setText(time3);
                             }

                        }
                    }, hour, minutes, false);

        // The dialog returns at once. The fields change only later, when the user confirms and
        // onTimeSet runs.
        mTimePicker.show();

    }

    public void spinner1() {

        // The spinner entries come from the one_two string array resource, copied into a mutable
        // list for the adapter.
        String[] id_type = getResources().getStringArray(R.array.one_two);

        List<String> idTypeList = new ArrayList<String>(Arrays.asList(id_type));

        // The anonymous adapter overrides only enabling and drop-down colour. The closed spinner
        // still uses spinner_item.
        adapter1 = new ArrayAdapter(this, R.layout.spinner_item, idTypeList) {

            @Override
            public boolean isEnabled(int position) {
                // Returning true for every position leaves each row selectable, including position
                // 0.
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Both branches set black, so every drop-down row has black text whatever its
                // position.
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        // Open list rows use the platform's simple_list_item_1 layout, whose root is a TextView,
        // so the cast in getDropDownView holds.
        adapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);

        spinner_1.setAdapter(adapter1);
        spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // pos1 is static, so the last selected index is shared by every instance of this
                // activity.
                pos1 = position;
                // Stores the item text, not the index, and this text is what goes out as station.
                two = (String) spinner_1.getSelectedItem();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    @Override
    public void getFinalLogger(JSONObject jsonObject, int service_ID) {

        // optString returns an empty string when message is missing, so the toast can be blank but
        // never throws.
        String mssg = jsonObject.optString("message");

        // Only a status of "1" counts as success and closes the form. service_ID is not checked,
        // so any reply routed here is treated the same way.
        if (jsonObject.optString("status").equalsIgnoreCase("1")) {
            Toast.makeText(getApplicationContext(), mssg + "", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            // On failure the message is shown and the screen stays open with its fields intact, so
            // the user can submit again.
            Toast.makeText(getApplicationContext(), mssg + "", Toast.LENGTH_SHORT).show();
        }
    }
}
