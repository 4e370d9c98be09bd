/*
 * Builds the home screen from activity_home2 and ties each of its seven buttons to the report form
 * it starts, through one helper that captures the target class in a click listener. The screen
 * sends no request, so the reply hook it must override from SuperActivity has an empty body.
 */
package com.dalvivel.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvivel.R;
import com.dalvivel.network.SuperActivity;

import org.json.JSONObject;

/**
 * The home screen that login opens: one button for each report form.
 */
public class Home2Activity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        openOnClick(R.id.b_pta_one_one, com.dalvivel.Activity.PTAOneScreen.PTALinkOneActivity.class);
        openOnClick(R.id.b_pta_one_two, com.dalvivel.Activity.PTAOneScreen.PTALinkTwoActivity.class);
        openOnClick(R.id.b_pta_five_one, com.dalvivel.Activity.PTAFiveScreen.PTALinkOneActivity.class);
        openOnClick(R.id.b_pta_five_two, com.dalvivel.Activity.PTAFiveScreen.PTALinkTwoActivity.class);
        openOnClick(R.id.b_pta_five_three, com.dalvivel.Activity.PTAFiveScreen.PTALinkThreeActivity.class);
        openOnClick(R.id.b_pta_five_four, com.dalvivel.Activity.PTAFiveScreen.PTALinkFourActivity.class);
        openOnClick(R.id.b_pta_six, com.dalvivel.Activity.PTASixScreen.PTALinkOneActivity.class);
    }

    /**
     * Must run after setContentView, because findViewById only searches the inflated layout. Each
     * call captures its own form class, so each button keeps its own target.
     */
    private void openOnClick(int buttonId, final Class<?> form) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home2Activity.this is needed because inside the anonymous listener "this" is the
                // listener, not a Context.
                startActivity(new Intent(Home2Activity.this, form));
            }
        });
    }

    @Override
    public void getFinalLogger(JSONObject results, int responseID) {
    }
}
