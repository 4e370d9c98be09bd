/*
 * Signs a user in. If the stored USER_LOGIN flag is "Yes", the user goes straight to
 * Home2Activity. Otherwise the submit button validates the user ID and password and passes them,
 * with the time the screen opened, to VollyApiActivity for the login service. getFinalLogger reads
 * the JSON reply; on status "1" it saves the flag and the returned name through CommonUtility and
 * opens Home2Activity, so later launches skip this screen. On API 23 or later, each resume asks
 * for fine location access if it is not yet granted.
 */
package com.dalvivel.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvivel.ApiCalling.SoapServicePath;
import com.dalvivel.ApiCalling.VollyApiActivity;
import com.dalvivel.R;
import com.dalvivel.Utils.CommonUtility;
import com.dalvivel.network.SuperActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends SuperActivity {

    EditText et_1, et_2;
    Button b_submit;
    HashMap<String, String> urlParameter;
    VollyApiActivity vollyApiActivity;
    /**
     * validateFields fills these just before ApiCall reads them; date_time is set once in
     * onCreate.
     */
    String user_id = "", password = "", date_time = "", name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // finish() only schedules teardown, so onCreate still runs to the end and binds the views
        // below even when the user is being forwarded.
        if (CommonUtility.getGlobalString(LoginActivity.this, "USER_LOGIN").equalsIgnoreCase("Yes")) {
            Intent i = new Intent(LoginActivity.this, Home2Activity.class);
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        }

        et_1 = (EditText) findViewById(R.id.et_1);
        et_2 = (EditText) findViewById(R.id.et_2);
        b_submit = (Button) findViewById(R.id.b_submit);

        // This is captured once when the screen is created, so starttime reports when the login
        // screen opened, not when submit was tapped. The pattern gives a four-digit year,
        // two-digit month and day, then a 24-hour time with seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date_time = sdf.format(new Date());

        b_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateFields()) {
                    ApiCall();
                }
            }
        });
    }

    private void ApiCall() {

        // A new map is built on every attempt, so no value from an earlier try is kept.
        urlParameter = new HashMap<>();
        urlParameter.put("user_name", "" + user_id);
        urlParameter.put("password", "" + password);
        urlParameter.put("starttime", "" + date_time);
        urlParameter.put("name", "" + name);

        vollyApiActivity = null;
        // The whole request, with the LOGIN path and LOGIN_ID, is passed to the VollyApiActivity
        // constructor; nothing else is called on it here.
        vollyApiActivity = new VollyApiActivity(LoginActivity.this, LoginActivity.this, urlParameter, SoapServicePath.LOGIN, SoapServicePath.LOGIN_ID);

    }

    @Override
    public void getFinalLogger(JSONObject jsonObject, int service_ID) {

        // optString returns an empty string when a key is absent. A reply with no status therefore
        // takes the failure branch, and a missing message shows an empty toast.
        String mssg = jsonObject.optString("message");
        if (jsonObject.optString("status").equalsIgnoreCase("1")) {
            // Storing this flag is what makes onCreate forward later launches to Home2Activity;
            // the returned name is saved under the key name.
            CommonUtility.setGlobalString(getApplicationContext(), "USER_LOGIN", "Yes");
            CommonUtility.setGlobalString(getApplicationContext(), "name", jsonObject.optString("name"));
            Toast.makeText(getApplicationContext(), "" + mssg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getApplicationContext(), Home2Activity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "" + mssg, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean validateFields() {

        boolean valid = false;
        // Because the input is trimmed, text made only of spaces counts as empty and is rejected.
        user_id = et_1.getText().toString().trim();
        password = et_2.getText().toString().trim();
        // The typed user ID is also sent as the name parameter.
        name = user_id;
        // Only the first missing field is reported, and the user ID is checked before the
        // password.
        if (user_id.length() == 0 || user_id == null || user_id.equalsIgnoreCase("")) {

            Toast.makeText(LoginActivity.this, "Please enter user ID", Toast.LENGTH_SHORT).show();
        } else if (password.length() == 0 || password == null || password.equalsIgnoreCase("")) {

            Toast.makeText(LoginActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
        } else {

            valid = true;
        }
        return valid;
    }

    private final String[] LOCATION_PERMS={
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };
    private final int INITIAL_REQUEST = 250;
    /**
     * 250 + 3 gives 253, the request code that onRequestPermissionsResult matches.
     */
    private final int LOCATION_REQUEST = INITIAL_REQUEST + 3;

    private boolean canAccessLocation() {
        return(hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /**
     * Returns true only when ContextCompat reports PERMISSION_GRANTED for the given permission.
     */
    private boolean hasPermission(String perm) {
        return(PackageManager.PERMISSION_GRANTED==ContextCompat.checkSelfPermission(this,
                perm));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST:
                if (canAccessLocation()) {

                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 23) {
                // Runtime permission requests exist from API 23 on
                if (!canAccessLocation()) {
                    // This runs on every resume while access is missing, so a refused request is
                    // asked again whenever the screen comes back.
                    requestPermissions(LOCATION_PERMS, LOCATION_REQUEST);
                }
        }
    }

}
