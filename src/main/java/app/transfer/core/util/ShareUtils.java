/*
 * Sends one app-wide broadcast carrying a device type's string form and the receiver flag, for any
 * registered listener of that action to act on.
 */
package app.transfer.core.util;

import android.content.Context;
import android.content.Intent;

import app.ui.deviceoption.DeviceOptionFragment;

public class ShareUtils {
    // Hands the device type on in the fragment's own broadcast, marked as a receiver's connection
    public static void connectDevice(Context context, boolean isReceiver, DeviceOptionFragment.DeviceType type) {
        // A null type throws NullPointerException at toString before anything is sent.
        context.sendBroadcast(new Intent("ACTION_ADD_TO_SHARE_VIA_BROWSER")
                .putExtra("extraType", type.toString())
                .putExtra("extraIsReceiver", isReceiver));
    }
}
