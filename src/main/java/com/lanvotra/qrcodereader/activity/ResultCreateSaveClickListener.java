/*
 * Saves the created barcode image to the gallery when its button is tapped. On API 23 through 28
 * it first checks read-storage permission. If that is missing, it asks for read and write through
 * Dexter and saves only if both are granted. On other versions, or when permission is already
 * held, it saves at once. Before each save, unless isViewCode is set, it records that an image was
 * saved and requests the back-from-create interstitial ad.
 */
package com.lanvotra.qrcodereader.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanvotra.qrcodereader.R;

import ads.AdsManager;
import ads.InterstitialAdConfig;

import java.util.List;

import app.prefs.PreferenceHelper;
import app.result.ScanUtils;

public final class ResultCreateSaveClickListener implements View.OnClickListener {

	public final ResultCreateActivity activity;

	public ResultCreateSaveClickListener(ResultCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Defaults to true, so below API 23 and from API 29 up no permission check runs.
		boolean hasReadPermission = true;
		// storage permission is only needed below Android 10
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			hasReadPermission = ContextCompat.checkSelfPermission(activity.activity,
					Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		}
		if(!hasReadPermission) {
			Dexter.withActivity(activity.activity)
					.withPermissions(
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.withListener(new MultiplePermissionsListener() {
						@Override
						public final void onPermissionsChecked(MultiplePermissionsReport report) {
							// Only when every requested permission is granted does the save run. A
							// partial grant falls to the denied branch.
							if (report.areAllPermissionsGranted()) {
								if (!activity.isViewCode) {
									PreferenceHelper.getInstance(activity).putBoolean("is_save_image_qr",true);
									AdsManager adManager = AdsManager.getInstance(activity);
									InterstitialAdConfig adConfig = adManager.config;
									adManager.requestInterstitial(adConfig.backResultCreateType ,adConfig.backResultCreateId);
								}
								ResultCreateActivity.saveImageToGallery(activity);
							} else if (report.getDeniedPermissionResponses().size() > 0) {
								// Only the first denied response decides the outcome. If it is
								// permanently denied, showPermissionDialog is called; otherwise a
								// short toast appears.
								PermissionDeniedResponse response = report.getDeniedPermissionResponses().get(0);
								if (response.isPermanentlyDenied()) {
									ScanUtils.showPermissionDialog(activity.activity, true);
								} else {
									Toast.makeText(activity.appContext, activity.getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
								}
							}
						}

						@Override
						public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
							// Continuing lets the system prompt appear again without first showing
							// any rationale.
							token.continuePermissionRequest();
						}
					}).check();
		} else {
			// These steps repeat the granted branch above, so a change to one path must be made in
			// both.
			if (!activity.isViewCode) {
				PreferenceHelper.getInstance(activity).putBoolean("is_save_image_qr",true);
				AdsManager adManager = AdsManager.getInstance(activity);
				InterstitialAdConfig adConfig = adManager.config;
				adManager.requestInterstitial(adConfig.backResultCreateType ,adConfig.backResultCreateId);
			}
			ResultCreateActivity.saveImageToGallery(activity);
		}
	}
}
