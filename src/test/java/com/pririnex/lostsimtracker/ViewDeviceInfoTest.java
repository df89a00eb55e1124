/*
 * Checks that the launcher opens the device info screen with the seeded row's values, and that its
 * update button works even on an empty table.
 */
package com.pririnex.lostsimtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewDeviceInfoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherShowsTheRowTheDatabaseCreated() {
        // Resolving the launch intent proves the manifest makes ViewDeviceInfo the entry screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ViewDeviceInfo.class.getName(), launch.getComponent().getClassName());
        ViewDeviceInfo activity = Robolectric.buildActivity(ViewDeviceInfo.class, launch).setup().get();

        // created_date comes from datetime('now') at creation, so the expected text is read back
        // rather than written literally.
        Cursor row = DataBaseHelper.getCursor("SELECT created_date FROM device_info", null, context);
        row.moveToFirst();
        assertEquals(Build.MODEL, ((TextView) activity.findViewById(R.id.deviceName)).getText().toString());
        assertEquals(row.getString(0), ((TextView) activity.findViewById(R.id.createdDate)).getText().toString());
    }

    @Test
    public void updateButtonOpensUpdateScreenEvenWithoutARow() {
        // Removing the seeded row shows the update button does not depend on any stored data.
        new DataBaseHelper(context).getWritableDatabase().delete("device_info", null, null);
        ViewDeviceInfo activity = Robolectric.buildActivity(ViewDeviceInfo.class).setup().get();

        activity.findViewById(R.id.update_button).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateDeviceInfo.class.getName(), started.getComponent().getClassName());
    }
}
