/*
 * Shows the stored device record and links to the editing screen. onCreate runs a query over
 * device_info through DataBaseHelper.getCursor and reads mobile_no, device_name, imei and
 * created_date from the first row. It logs those values, puts them into four TextViews, and then
 * closes the cursor. The update button opens UpdateDeviceInfo, which starts this activity again
 * after saving or closing.
 */
package com.pririnex.lostsimtracker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ViewDeviceInfo extends AppCompatActivity {

    private Button updateButton;
    TextView phoneNumberEt;
    TextView imeiEt;
    TextView createdDateEt;
    TextView deviceNameEt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_device_info);

        String querystring = "SELECT * FROM device_info";
        Log.d("Select", " View Device Info query: [" + querystring+"]");
        // The query has no placeholders, so an empty argument array is passed.
        String [] args =new String[0];
        Cursor cursor = DataBaseHelper.getCursor(querystring, args, this);
        // Only the first row is shown. If the table is empty, the four TextViews are never looked
        // up or set and keep whatever text the layout gives them.
        if ( cursor.moveToFirst()) {
            String mobileNumber = cursor.getString(cursor.getColumnIndex("mobile_no"));
            String deviceName = cursor.getString(cursor.getColumnIndex("device_name")) ;
            String imei = cursor.getString(cursor.getColumnIndex("imei"));
            String createdDate = cursor.getString(cursor.getColumnIndex("created_date"));
            logDbDeviceDetails(mobileNumber, deviceName, imei, createdDate);

            phoneNumberEt = findViewById(R.id.mobileNumber);
            imeiEt = findViewById(R.id.imei);
            createdDateEt = findViewById(R.id.createdDate);
            deviceNameEt = findViewById(R.id.deviceName);

            phoneNumberEt.setText(mobileNumber);
            imeiEt.setText(imei);
            createdDateEt.setText(createdDate);
            deviceNameEt.setText(deviceName);
        } else {
            Log.d("Table Info","No Data exists for device info ");
        }
        // Closed on both branches, and only after every column has been read.
        cursor.close();

        updateButton = findViewById(R.id.update_button);
        final Context context = this;

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UpdateDeviceInfo.class);
                startActivity(intent);
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Joins the four values into one debug log line under the DeviceInfo tag. String concatenation
     * turns a null column into the text "null" instead of failing.
     */
    private void logDbDeviceDetails(String mobileNumber, String deviceName, String imei, String createdDate) {
        StringBuilder sbDeviceInfo = new StringBuilder();
        sbDeviceInfo.append("DB Details:");
        sbDeviceInfo.append("DB query details: SimNumber:"+createdDate+"deviceName:"+deviceName+"imei:"+imei+"mobile:"+mobileNumber);
        Log.d("DeviceInfo", sbDeviceInfo.toString());
    }

}
