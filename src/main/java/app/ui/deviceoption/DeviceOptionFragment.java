/*
 * Shows a screen of device cards and turns each tap into either a fragment-switch request or a
 * share action. onCreate copies the hosting activity's receive flag into receiver. onViewCreated
 * uses that flag to pick the header text, and shareVia uses it to decide between connecting
 * directly and broadcasting a browser-share request. The Android card does not share; it asks the
 * activity to switch to the options tab.
 */
package app.ui.deviceoption;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.itsharefile.transferwithwifi.R;
import com.itsharefile.transferwithwifi.activity.ConnectionManagerActivity;

import app.transfer.core.util.ShareUtils;

public class DeviceOptionFragment extends Fragment {
    // True when the hosting activity was opened to receive rather than send
    public boolean receiver = false;

    /**
     * Broadcasts only when hosted by ConnectionManagerActivity and a context exists; otherwise the
     * call does nothing. The tab travels as its enum name, so the listener must parse the same
     * constant names.
     */
    public final void changeFragment(ConnectionManagerActivity.FragmentType tab) {
        if (getActivity() instanceof ConnectionManagerActivity && getContext() != null)
            getContext().sendBroadcast(new Intent("com.example.intent.action.CONNECTION_MANAGER_CHANGE_FRAGMENT")
                    .putExtra("extraFragmentEnum", tab.toString()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; under any other host, receiver stays false and the fragment
        // behaves as a sender.
        if (getActivity() instanceof ConnectionManagerActivity)
            receiver = ((ConnectionManagerActivity) getActivity()).isReceiver;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework, so the inflated
        // layout itself is returned.
        return inflater.inflate(R.layout.fragment_device_option
                , container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Relies on onCreate having already set receiver, which it does because onCreate runs
        // before view creation.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_top_header)).
                setText(getString(receiver ?
                        R.string.device_option_receiver_header :
                        R.string.device_option_sender_header));

        view.findViewById(R.id.cv_android).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOptions();
                    }
                });
        view.findViewById(R.id.cv_iphone).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToIphone();
                    }
                });
        view.findViewById(R.id.cv_windows).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToWindows();
                    }
                });
        view.findViewById(R.id.cv_pc).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToLaptop();
                    }
                });
        view.findViewById(R.id.cv_android_browser).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareViaAndroidWeb();
                    }
                });
    }

    public final void showOptions() {
        changeFragment(ConnectionManagerActivity.FragmentType.Options);
    }
    public final void shareViaAndroidWeb(){
        shareVia(DeviceType.Android_WEB);
    }

    public final void shareToLaptop() {
        shareVia(DeviceType.LAPTOP);
    }

    public final void shareToWindows() {
        shareVia(DeviceType.WINDOWS);
    }

    public final void shareToIphone() {
        shareVia(DeviceType.IPHONE);
    }

    public final void shareVia(DeviceType type) {
        // As a receiver, the chosen type goes to ShareUtils.connectDevice with true. As a sender,
        // tapping the iPhone card, for example, broadcasts extraType "IPHONE".
        if (receiver)
            ShareUtils.connectDevice(getContext(), true, type);
        else
            getContext().sendBroadcast(new Intent(
                    "ACTION_ADD_TO_SHARE_VIA_BROWSER")
                    .putExtra("extraType", type.toString()));
    }

    /**
     * Constants leave this class as their toString names, so renaming one changes the string that
     * listeners receive.
     */
    public enum DeviceType {
        WEB_SHARE,
        ANDROID,
        IPHONE,
        WINDOWS,
        LAPTOP,Android_WEB
    }
}
