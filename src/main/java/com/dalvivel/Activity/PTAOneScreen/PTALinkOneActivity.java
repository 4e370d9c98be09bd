/*
 * Collects a visit record on one form (a date, a visit time, a leaving time, three free-text
 * fields and two spinner choices) and submits it with the device location as one parameter map.
 * Picker dialogs and spinner listeners write their results into the activity's string fields, and
 * validateFields reads the remaining EditTexts into the same fields. Submit runs validateFields,
 * then reads the GPS position, then calls ApiCall to build the map from those fields.
 * getFinalLogger receives a JSON reply and closes the screen only when its status is "1". All
 * values pass through shared fields, so pickers and spinners must have fired before submit for
 * their values to be sent.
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

/**
 * Extends SuperActivity and overrides its getFinalLogger hook below to handle the JSON reply
 * together with a service id.
 */
public class PTALinkOneActivity extends SuperActivity {
    ImageView iv_back_button, iv_home_button;
    RelativeLayout relative_1, relative_2;
    EditText et_date, et_time, et_three, et_time_leave, et_five, et_six;
    Button b_submit;
    VollyApiActivity vollyApiActivity;
    HashMap<String, String> urlParameter;
    ArrayAdapter adapter1, adapter2;
    Spinner spinner_1, spinner_2;
    /**
     * Static, so every instance of this activity shares the last selected spinner positions.
     */
    private static int pos1, pos2;
    /**
     * Form values in the exact form they are sent: date1, time1 and time2 come only from picker
     * callbacks, three, five and six are refreshed in validateFields, and two and seven come from
     * the spinner listeners.
     */
    String two = "", three = "", five = "", six = "", seven = "", date1 = "", time1 = "", time2 = "";
    /**
     * Today's date and the current time are stored here each time a picker opens, to serve as the
     * dialog's starting values.
     */
    int year;
    int month;
    int day;
    int hour;
    int minutes;
    int amPm;
    Calendar cc;
    Date dateObj;
    GPSTracker gpsTracker;
    String curruntLocation = "";
    double lantitude, longtitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptalink_one_one);
        // Must follow setContentView, because init looks up every view in that layout.
        init();
    }

    private void init() {
        iv_back_button = (ImageView) findViewById(R.id.iv_back_button);
        iv_home_button = (ImageView) findViewById(R.id.iv_home_button);
        et_date = (EditText) findViewById(R.id.et_date);
        et_time = (EditText) findViewById(R.id.et_time);
        et_three = (EditText) findViewById(R.id.et_three);
        et_time_leave = (EditText) findViewById(R.id.et_time_leave);
        et_five = (EditText) findViewById(R.id.et_five);
        et_six = (EditText) findViewById(R.id.et_six);
        relative_1 = (RelativeLayout) findViewById(R.id.relative_1);
        relative_2 = (RelativeLayout) findViewById(R.id.relative_2);
        spinner_1 = (Spinner) findViewById(R.id.spinner_1);
        spinner_2 = (Spinner) findViewById(R.id.spinner_2);
        b_submit = (Button) findViewById(R.id.b_submit);
        // Created once here but queried only on submit, so the location sent is the one at submit
        // time.
        gpsTracker = new GPSTracker(PTALinkOneActivity.this);

        iv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PTALinkOneActivity.this, Home2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        b_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result has already shown a toast for the first missing value, so nothing
                // is sent and the form keeps its contents.
                if (validateFields()) {
                    // The location is read once the fields pass, so it reflects where the user is
                    // then. curruntLocation looks like "12.5,77.25".
                    lantitude = gpsTracker.getLatitude();
                    longtitude = gpsTracker.getLongitude();
                    curruntLocation = (lantitude + "," + longtitude);
                    ApiCall();
                }
            }
        });

        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key selects which field the callback fills; datePicker writes only when it
                // is "Date".
                datePicker("Date");
            }
        });


        et_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timePicker fills the visit time only for "time1" and treats every other key,
                // such as "time2" below, as the leaving time.
                timePicker("time1");
            }
        });

        et_time_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker("time2");
            }
        });

        spinner1();
        spinner2();
    }

    /**
     * This sends the current form state as request parameters. Submit calls it only after
     * validateFields has passed and refreshed three, five and six from their EditTexts.
     */
    private void ApiCall() {
        // A fresh map on each submit, so values from an earlier attempt cannot linger in the
        // request.
        urlParameter = new HashMap<>();
        urlParameter.put("date", date1 + "");
        // The spinner_1 choice is sent as station, while seven from spinner_2 goes out below as
        // pricing.
        urlParameter.put("station", two + "");
        urlParameter.put("visit_time", time1 + "");
        urlParameter.put("travel_no", three + "");
        urlParameter.put("leaving_time", time2 + "");
        urlParameter.put("passengers_count", five + "");
        urlParameter.put("comments", six + "");
        urlParameter.put("pricing", seven + "");
        urlParameter.put("location", curruntLocation + "");
        // The user's name is read from CommonUtility's global string store under the key "name".
        urlParameter.put("name", CommonUtility.getGlobalString(PTALinkOneActivity.this, "name") + "");
        vollyApiActivity = null;
        // The request is built from these parameters, the PTA_11 path and its id; the reply is
        // handled in getFinalLogger.
        vollyApiActivity = new VollyApiActivity(PTALinkOneActivity.this, this, urlParameter, SoapServicePath.PTA_11, SoapServicePath.PTA_11_ID);
    }


    /**
     * Returns true only when every value is non-empty, checking in this order: date, visit time,
     * three, leaving time, five, six. The first empty one gets its own toast.
     */
    public boolean validateFields() {
        boolean flag = false;
        // Trimming means a field holding only spaces counts as empty. Because these assignments
        // come before the checks, ApiCall sends the trimmed text.
        three = et_three.getText().toString().trim();
        five = et_five.getText().toString().trim();
        six = et_six.getText().toString().trim();
        if (date1.length() != 0 && date1 != null && !date1.equalsIgnoreCase("")) {
            if (time1.length() != 0 && time1 != null && !time1.equalsIgnoreCase("")) {
                if (three.length() != 0 && three != null && !three.equalsIgnoreCase("")) {
                    if (time2.length() != 0 && time2 != null && !time2.equalsIgnoreCase("")) {
                        if (five.length() != 0 && five != null && !five.equalsIgnoreCase("")) {
                            if (six.length() != 0 && six != null && !six.equalsIgnoreCase("")) {
                                flag = true;
                            } else {
                                Toast.makeText(PTALinkOneActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PTALinkOneActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PTALinkOneActivity.this, "Please select time", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PTALinkOneActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PTALinkOneActivity.this, "Please select time", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PTALinkOneActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    public void datePicker(final String valueFor) {
        // A new Calendar on each open, so the dialog starts on today's date.
        cc = Calendar.getInstance();

        year = cc.get(Calendar.YEAR);
        month = cc.get(Calendar.MONTH);
        day = cc.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so monthOfYear 2 with dayOfMonth 5 gives the input
                // "3-5-" followed by the year, which matches the MM-dd-yyyy pattern below.
                String input = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year;
                String dayName;
                String stringMonth;
                String intMonth;
                String year1;
                String day;
                Date date = new Date();
                SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
                // If parsing fails, date keeps the current time from new Date(), and the fields
                // below are formatted from that.
                try {
                    date = inFormat.parse(input);
                } catch (Exception ignored) {
                }
                dayName = (String) DateFormat.format("EEEE", date);
                stringMonth = (String) DateFormat.format("MMM", date);
                intMonth = (String) DateFormat.format("MM", date);
                year1 = (String) DateFormat.format("yyyy", date);
                day = (String) DateFormat.format("dd", date);

                if (valueFor.equalsIgnoreCase("Date")) {
                    // The display and the sent value differ: monthOfYear 2 and dayOfMonth 5 show
                    // "Mar/05/" plus the year, while date1 becomes the year followed by "-03-05".
                    et_date.setText(stringMonth + "/" + day + "/" + year);
                    date1 = year1 + "-" + intMonth + "-" + day;
                }
            }
        }, year, month, day);
        // Earlier days cannot be picked; today is the first selectable day.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Fills time1 or time2 with a 12-hour string such as "02:05 PM", and shows it in the matching
     * EditText.
     */
    public void timePicker(final String valueFor) {
        cc = Calendar.getInstance();
        hour = cc.get(Calendar.HOUR_OF_DAY);
        minutes = cc.get(Calendar.MINUTE);
        amPm = cc.get(Calendar.AM_PM);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Log.v("alder", "Time-Hour : " + hourOfDay + " Minuts : " + minute);
                String timeSet = "";
                // Converts the 24-hour value: 14 becomes 2 PM, 0 becomes 12 AM, 12 stays 12 PM,
                // and 9 stays 9 AM.
                if (hourOfDay > 12) {
                    hourOfDay -= 12;
                    timeSet = "PM";
                } else if (hourOfDay == 0) {
                    hourOfDay += 12;
                    timeSet = "AM";
                } else if (hourOfDay == 12)
                    timeSet = "PM";
                else
                    timeSet = "AM";
                Log.v("brenn", "Time-Formated : " + hourOfDay + " timeSet : " + timeSet);

                // Pad single-digit hour and minute with a leading zero
                String aTime = "" + hourOfDay;
                aTime = aTime.trim();
                if (aTime.equalsIgnoreCase("0")) {
                    aTime = "00";
                } else if (aTime.equalsIgnoreCase("1")) {
                    aTime = "01";
                } else if (aTime.equalsIgnoreCase("2")) {
                    aTime = "02";
                } else if (aTime.equalsIgnoreCase("3")) {
                    aTime = "03";
                } else if (aTime.equalsIgnoreCase("4")) {
                    aTime = "04";
                } else if (aTime.equalsIgnoreCase("5")) {
                    aTime = "05";
                } else if (aTime.equalsIgnoreCase("6")) {
                    aTime = "06";
                } else if (aTime.equalsIgnoreCase("7")) {
                    aTime = "07";
                } else if (aTime.equalsIgnoreCase("8")) {
                    aTime = "08";
                } else if (aTime.equalsIgnoreCase("9")) {
                    aTime = "09";
                }

                // Same padding for minutes: minute 5 becomes "05", and values 10 to 59 pass
                // through unchanged.
                String aMnt = "" + minute;
                aMnt = aMnt.trim();
                if (aMnt.equalsIgnoreCase("0")) {
                    aMnt = "00";
                } else if (aMnt.equalsIgnoreCase("1")) {
                    aMnt = "01";
                } else if (aMnt.equalsIgnoreCase("2")) {
                    aMnt = "02";
                } else if (aMnt.equalsIgnoreCase("3")) {
                    aMnt = "03";
                } else if (aMnt.equalsIgnoreCase("4")) {
                    aMnt = "04";
                } else if (aMnt.equalsIgnoreCase("5")) {
                    aMnt = "05";
                } else if (aMnt.equalsIgnoreCase("6")) {
                    aMnt = "06";
                } else if (aMnt.equalsIgnoreCase("7")) {
                    aMnt = "07";
                } else if (aMnt.equalsIgnoreCase("8")) {
                    aMnt = "08";
                } else if (aMnt.equalsIgnoreCase("9")) {
                    aMnt = "09";
                }

                // With hour 14 and minute 5, the string stored and shown is "02:05 PM".
                if (valueFor.equalsIgnoreCase("time1")) {
                    time1 = aTime + ":" + aMnt + " " + timeSet;
                    et_time.setText(time1);
                } else {
                    time2 = aTime + ":" + aMnt + " " + timeSet;
                    et_time_leave.setText(time2);
                }
            }
        }, hour, minutes, false);
        mTimePicker.show();
    }


    public void spinner1() {
        // Entries come from the string array resource one_one, copied into a list the adapter can
        // hold.
        String[] id_type = getResources().getStringArray(R.array.one_one);
        List<String> idTypeList = new ArrayList<>(Arrays.asList(id_type));

        adapter1 = new ArrayAdapter(this, R.layout.spinner_item, idTypeList) {
            @Override
            public boolean isEnabled(int position) {
                // Every entry can be selected, the first one included, so position 0 is a valid
                // choice that gets sent.
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Drop-down rows are drawn in black whatever their position.
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        // The open list uses the platform's simple list row, while the closed spinner uses
        // spinner_item.
        adapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner_1.setAdapter(adapter1);

        spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pos1 = position;
                // two stays "" until this listener fires. Android normally reports the initial
                // selection once the adapter is attached, so two usually holds the first entry
                // even if the user never touches the spinner.
                two = (String) spinner_1.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    public void spinner2() {
        // Same setup as spinner1, using the one_one2 array, with the choice stored in seven and
        // sent as pricing.
        String[] id_type = getResources().getStringArray(R.array.one_one2);
        List<String> idTypeList = new ArrayList<>(Arrays.asList(id_type));

        adapter2 = new ArrayAdapter(this, R.layout.spinner_item, idTypeList) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter2.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner_2.setAdapter(adapter2);

        spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pos2 = position;
                // seven keeps its last value until another selection is reported.
                seven = (String) spinner_2.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void getFinalLogger(JSONObject jsonObject, int service_ID) {
        String mssg = jsonObject.optString("message");
        // status is compared as text, so the "1" must arrive as a string or as a value whose text
        // is "1". Any other status leaves the form open with its values intact, so the user can
        // edit and submit again.
        if (jsonObject.optString("status").equalsIgnoreCase("1")) {
            Toast.makeText(getApplicationContext(), "" + mssg, Toast.LENGTH_SHORT).show();
            this.finish();
        } else {
            Toast.makeText(getApplicationContext(), "" + mssg, Toast.LENGTH_SHORT).show();
        }
    }
}
