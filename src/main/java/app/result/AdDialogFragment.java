/*
 * Dialog fragment that shows the open-ad overlay layout as a normal dialog, with the ad theme set
 * in onCreate before any view is built.
 */
package app.result;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lanvotra.qrcodereader.R;

public class AdDialogFragment extends DialogFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // normal dialog style with the ad theme
        setStyle(STYLE_NORMAL, R.style.AdTheme);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not an AppCompatActivity, so this
        // fragment can only be attached to one.
        AppCompatActivity activity = (AppCompatActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_overlay_open_ad, viewGroup, false);
    }
}
