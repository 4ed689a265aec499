/*
 * Builds the create screen's barcode bitmap from the given content and writes the outcome back
 * into ResultCreateActivity fields. The bitmap is stored in sourceBitmap and shown in outputImage.
 */
package com.lanvotra.qrcodereader.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.result.BarcodeBitmapTask;
import app.result.ScanUtils;

/**
 * Encodes content as a barcode in activity.codeFormat and shows the result. When
 * hasLogo is set, a logo is drawn over it.
 */
public final class ResultImageLoadTask implements Runnable {

	public final String content;
	public final ResultCreateActivity activity;

	public ResultImageLoadTask(ResultCreateActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final void run() {
		String format = ScanUtils.barcodeFormatName(activity.codeFormat);
		BarcodeBitmapTask task = new BarcodeBitmapTask(content, format);
		task.callback = new BarcodeBitmapTask.BitmapCallback(){

			@Override
			public final void onBitmapReady(Bitmap bitmap) {
				// A null bitmap is ignored without any message, so the previous image and logo
				// views stay as they were.
				if (bitmap != null) {
					activity.sourceBitmap = bitmap;
					activity.outputImage.setImageBitmap(bitmap);
					if (activity.hasLogo) {
						activity.logoView.setVisibility(View.VISIBLE);
						// A picked logoUri takes precedence over the built-in logoResId and is
						// loaded with Glide, which also makes the logo background visible. The
						// resource path leaves that background view unchanged.
						if (activity.logoUri != null) {
							activity.logoBackgroundView.setVisibility(View.VISIBLE);
							Uri logoUri = activity.logoUri;
							Glide.with(activity).load(logoUri).apply(new RequestOptions()).into(activity.logoView);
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
