/*
 * Drives ConnectionManagerActivity under Robolectric: each test launches it with the receiver
 * flag, checks the header, clicks device cards and reads the broadcasts the application recorded.
 * Sender cards should share their type via browser, a receiver card should carry the flag, and the
 * Android card should change the title.
 */
package com.itsharefile.transferwithwifi.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.itsharefile.transferwithwifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch(boolean receiver, int header) {
        Activity activity = Robolectric.buildActivity(ConnectionManagerActivity.class,
                new Intent(app, ConnectionManagerActivity.class).putExtra("extraIsReceiver", receiver)).setup().get();
        // A wrong mode fails here, before any card is clicked.
        assertEquals(app.getString(header), ((TextView) activity.findViewById(R.id.tv_top_header)).getText().toString());
        return activity;
    }

    private List<Intent> click(Activity activity, int... cards) {
        for (int card : cards)
            activity.findViewById(card).performClick();
        // Idling runs work the clicks posted to the main looper, such as broadcast delivery and
        // fragment transactions, before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds every broadcast the app sent, in order, so index 0 is the first click's.
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void senderCardsShareTheirTypeViaBrowser() {
        String types = "";
        // Clicks run in this order, so the intents come back in it too.
        for (Intent intent : click(launch(false, R.string.device_option_sender_header),
                R.id.cv_iphone, R.id.cv_windows, R.id.cv_pc, R.id.cv_android_browser)) {
            assertEquals("ACTION_ADD_TO_SHARE_VIA_BROWSER", intent.getAction());
            types += intent.getStringExtra("extraType") + " ";
        }
        // Each name is followed by a space; the PC card maps to LAPTOP and the Android browser
        // card to Android_WEB.
        assertEquals("IPHONE WINDOWS LAPTOP Android_WEB ", types);
    }

    @Test
    public void receiverCardConnectsToItsType() {
        Intent intent = click(launch(true, R.string.device_option_receiver_header), R.id.cv_windows).get(0);
        assertEquals("WINDOWS", intent.getStringExtra("extraType"));
        assertTrue(intent.getBooleanExtra("extraIsReceiver", false));
    }

    @Test
    public void androidCardSwitchesToOptionsTab() {
        Activity activity = launch(false, R.string.device_option_sender_header);
        click(activity, R.id.cv_android);
        // The title is the FragmentType name, so "Options" shows showFragment(Options) ran.
        assertEquals("Options", activity.getTitle().toString());
    }
}
