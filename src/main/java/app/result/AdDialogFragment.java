package app.result;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.n_2;

import com.lanvotra.qrcodereader.R;

public class AdDialogFragment extends n_2 {

    @Override
    public final void I(Bundle bundle) {
        super.I(bundle);
        if (g0_2.I(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132017152");
        }
        // normal dialog style with the ad theme
        t0 = 0;
        u0 = R.style.AdTheme;
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        // Throws ClassCastException unless the host context is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) context;
    }

    @Override
    public final View J(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false: the view is returned for the caller to attach rather than added
        // to viewGroup here.
        return layoutInflater.inflate(R.layout.dialog_overlay_open_ad, viewGroup, false);
    }
}
