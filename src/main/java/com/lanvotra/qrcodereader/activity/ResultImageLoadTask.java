package com.lanvotra.qrcodereader.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.n_2;

import app.result.BarcodeBitmapTask;
import app.result.ScanUtils;

import w4.g_2;

/**
 * Encodes imagePath as barcode content in activity.codeFormat and shows the result. When
 * logoEnabled is set, a logo is drawn over it.
 */
public final class ResultImageLoadTask implements Runnable {

	public final String imagePath;
	public final ResultCreateActivity activity;

	public ResultImageLoadTask(ResultCreateActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public final void run() {
		String format = ScanUtils.barcodeFormatName(activity.codeFormat);
		BarcodeBitmapTask task = new BarcodeBitmapTask(imagePath, format);
		task.bitmapCallback = new BarcodeBitmapTask.BitmapCallback(){

			@Override
			public final void onBitmapReady(Bitmap bitmap) {
				// A null bitmap leaves the previous image and logo untouched and shows no message.
				if (bitmap != null) {
					activity.sourceBitmap = bitmap;
					activity.outputImage.setImageBitmap(bitmap);
					if (activity.logoEnabled) {
						activity.logoView.setVisibility(View.VISIBLE);
						// A user-picked logoUri is loaded through Glide with its background view
						// shown. Otherwise the built-in logoResId is used without the background.
						if (activity.logoUri != null) {
							activity.logoBackgroundView.setVisibility(View.VISIBLE);
							com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.c(activity).c(activity);
							Uri logoUri = activity.logoUri;
							Context context = requestManager.b;
							com.bumptech.glide.b_2 glide = requestManager.a_4;
							new n_2<>(glide, requestManager, Drawable.class, context).z(logoUri).u(
									g_2.t()).x(activity.logoView);
						} else {
							activity.logoView.setImageResource(activity.logoResId);
						}
					}
				}
			}
			
		};
		task.execute();
	}

}
