/*
 * Hosts the connection screens in one activity: it opens on the device-option tab, then swaps tabs
 * whenever a broadcast with the change-fragment action names one. The receiver is registered in
 * onCreate and unregistered in onDestroy, so it only lives as long as the activity. The public
 * isReceiver flag comes from the launching Intent.
 */
package com.itsharefile.transferwithwifi.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.ui.deviceoption.DeviceOptionFragment;

public class ConnectionManagerActivity extends Activity {
    // Opened to receive rather than send: the Intent's boolean extra "extraIsReceiver"
    public boolean isReceiver;

    private final BroadcastReceiver changeFragmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // valueOf needs an exact enum name; a missing extra throws NullPointerException and an
            // unknown name throws IllegalArgumentException.
            showFragment(FragmentType.valueOf(intent.getStringExtra("extraFragmentEnum")));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, which may restore the fragment that reads it
        isReceiver = getIntent().getBooleanExtra("extraIsReceiver", false);
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("com.example.intent.action.CONNECTION_MANAGER_CHANGE_FRAGMENT");
        // From API 33 the export flag can be given; not exported keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= 33)
            registerReceiver(changeFragmentReceiver, filter, RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(changeFragmentReceiver, filter);
        // This runs on every create, recreation included, so the tab starts at DeviceOption.
        showFragment(FragmentType.DeviceOption);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(changeFragmentReceiver);
        super.onDestroy();
    }

    // Shows the tab under its name. The Options tab has no content of its own yet.
    public final void showFragment(FragmentType tab) {
        setTitle(tab.toString());
        // replace keeps a single fragment in the content view, and commit applies it later, not at
        // once.
        getFragmentManager().beginTransaction().replace(android.R.id.content,
                tab == FragmentType.Options ? new Fragment() : new DeviceOptionFragment()).commit();
    }

    /**
     * The constant names are the strings the broadcast extra and the title use.
     */
    public enum FragmentType {
        DeviceOption,
        Options
    }
}
