/*
 * Shows a form for changing the stored mobile number and password, then returns to the device info
 * screen. onCreate binds the two text fields and the buttons. The update button reads both fields
 * and rejects the case where both are empty. Otherwise it passes them to update, which builds a
 * ContentValues holding only the non-empty values and hands it to DataBaseHelper.update for the
 * device_info table. The close button and a finished update both start ViewDeviceInfo.
 */
package com.pririnex.lostsimtracker;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class UpdateDeviceInfo extends AppCompatActivity {

    private Button updateButton;
    private Button closeButton;
    private EditText passwordEditText;
    private EditText mobileNumberEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        updateButton = findViewById(R.id.update_update_device_info_button);
        closeButton = findViewById(R.id.update_close_button);
        passwordEditText = findViewById(R.id.update_device_info_password);
        mobileNumberEditText = findViewById(R.id.update_device_info_mobile_number);

        // Held in a final local so the anonymous listeners below can build intents with this
        // activity as their context.
        final Context context = this;
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewDeviceInfo.class);
                startActivity(intent);
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEditText.getText().toString();
                String mobileNumber = mobileNumberEditText.getText().toString();
                // Only the case where both fields are empty is rejected. If one field is filled,
                // update runs with the other left out: a blank password with number "5550100"
                // changes only mobile_no.
                if(PririnexUtil.isEmpty(password) && PririnexUtil.isEmpty(mobileNumber)){
                    Toast.makeText(UpdateDeviceInfo.this, "Please provide mobile number or password.",Toast.LENGTH_LONG).show();
                } else {
                    // update returns nothing, so the success toast and the move to ViewDeviceInfo
                    // follow whenever this branch is taken.
                    update(password, mobileNumber, context);
                    Toast.makeText(UpdateDeviceInfo.this, "Device Info updated successfully.",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, ViewDeviceInfo.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Each column goes into contentValues only when its field is non-empty, so the update names
     * only the columns the user actually filled.
     */
    private void update(String password, String mobileNumber, Context context) {

        ContentValues contentValues = new ContentValues();

        if(!PririnexUtil.isEmpty(mobileNumber)){
            contentValues.put("mobile_no", mobileNumber);
        }

        if(!PririnexUtil.isEmpty(password)){
            // The password is stored in its PririnexUtil.transfromString form, not as typed.
            String newPassword = PririnexUtil.transfromString(password);
            contentValues.put("password", newPassword);
        }

        // The selection and its arguments are both null, so no row filter is passed to the helper.
        DataBaseHelper.update("device_info", contentValues,null, null ,
                context);
    }

}
