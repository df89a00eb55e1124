/*
 * Drives the update screen through its views as a user would, then checks the toast, the next
 * started activity and the stored device_info row. The assertions on null columns expect each test
 * to begin from the freshly seeded row.
 */
package com.pririnex.lostsimtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateDeviceInfoTest {

    private final UpdateDeviceInfo activity = Robolectric.buildActivity(UpdateDeviceInfo.class).setup().get();

    /**
     * An empty string stands for a field the user left blank; both fields are set before the
     * click.
     */
    private void submit(String mobileNumber, String password) {
        ((EditText) activity.findViewById(R.id.update_device_info_mobile_number)).setText(mobileNumber);
        ((EditText) activity.findViewById(R.id.update_device_info_password)).setText(password);
        activity.findViewById(R.id.update_update_device_info_button).performClick();
    }

    /**
     * Reads the first row only, relying on device_info holding the single seeded row.
     */
    private Cursor storedRow() {
        Cursor row = DataBaseHelper.getCursor("SELECT mobile_no, password FROM device_info", null, activity);
        row.moveToFirst();
        return row;
    }

    @Test
    public void mobileNumberAloneIsStoredAndShown() {
        submit("0712345678", "");

        assertEquals("Device Info updated successfully.", ShadowToast.getTextOfLatestToast());
        // Building the started screen from this intent shows that the number reached the database,
        // not just the form.
        Intent started = shadowOf(activity).getNextStartedActivity();
        ViewDeviceInfo view = Robolectric.buildActivity(ViewDeviceInfo.class, started).setup().get();
        assertEquals(ViewDeviceInfo.class.getName(), started.getComponent().getClassName());
        assertEquals("0712345678", ((TextView) view.findViewById(R.id.mobileNumber)).getText().toString());
    }

    @Test
    public void passwordAloneIsStoredHashedAndKeepsTheMobileNumber() {
        submit("0712345678", "");
        // The blank mobile number on the second submit must not overwrite the number saved by the
        // first.
        submit("", "secret");

        Cursor row = storedRow();
        assertEquals("0712345678", row.getString(0));
        // Compares against the hashed form of "secret", so the plain password must never be
        // stored.
        assertEquals("2bb80d537b1da3e38bd30361aa855686bde0eacd7162fef6a25fe97bf527a25b", row.getString(1));
    }

    @Test
    public void bothFieldsEmptyAreRejected() {
        submit("", "");

        assertEquals("Please provide mobile number or password.", ShadowToast.getTextOfLatestToast());
        // A rejected submit starts no activity and, per the checks below, writes neither column.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Cursor row = storedRow();
        assertNull(row.getString(0));
        assertNull(row.getString(1));
    }

    @Test
    public void closeStartsViewDeviceInfo() {
        activity.findViewById(R.id.update_close_button).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewDeviceInfo.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void fabShowsTheSnackbar() {
        activity.findViewById(R.id.fab).performClick();
        // Runs pending main-thread work so the snackbar is showing before its text view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Replace with your own action", text.getText().toString());
    }
}
