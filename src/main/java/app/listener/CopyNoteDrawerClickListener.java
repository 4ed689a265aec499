package app.listener;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.view.DrawerRightLayout;
import app.generate.HistoryFragment;
import app.result.ScanUtils;

/**
 * type 0 shares contact info, 1 opens the edit-note dialog, and anything else opens or handles the
 * right drawer of the history fragment.
 */
public final class CopyNoteDrawerClickListener implements View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		switch (type)
		{
			case 0:
				BarcodeResultActivity barcodeActivity = (BarcodeResultActivity) target;
				barcodeActivity.copyToClipboard(barcodeActivity.displayText);
				break;
			case 1:
				ResultScanActivity resultActivity = (ResultScanActivity) target;

				Dialog noteDialog = new Dialog(resultActivity.contextRef);
				// 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
				noteDialog.requestWindowFeature(1);
				if (noteDialog.getWindow() != null)
				{
					// A transparent background lets the layout's own shape show.
					noteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				}

				Display display = resultActivity.getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);

				View rootView = LayoutInflater.from(resultActivity.contextRef).inflate(R.layout.dialog_edit_note, null);
				// The width is the screen width minus 100 px, so a 1080 px screen gives 980. -2 is
				// WRAP_CONTENT.
				noteDialog.setContentView(rootView,
						new LinearLayout.LayoutParams(size.x - 100, -2));

				Button confirmButton = rootView.findViewById(R.id.ok);
				EditText noteInput = rootView.findViewById(R.id.editText);

				// When matchesResultType is false, the note is editable text. When it is true, the
				// note is only a hint and the field starts empty.
				if (!ScanUtils.matchesResultType(resultActivity.activityRef, resultActivity.resultItem.typeValue, resultActivity.noteText))
				{
					noteInput.setText(resultActivity.noteText);
				} else
				{
					noteInput.setHint(resultActivity.noteText);
				}

				noteInput.requestFocus();
				// Puts the cursor after any prefilled text.
				noteInput.setSelection(noteInput.getText().length());

				// FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM, so the keyboard can show
				noteDialog.getWindow().clearFlags(131080);
				// 4 is SOFT_INPUT_STATE_ALWAYS_VISIBLE.
				noteDialog.getWindow().setSoftInputMode(4);

				confirmButton.setTextColor(resultActivity.titleColor);
				confirmButton.setOnClickListener(new NoteSaveListener(resultActivity, noteDialog, noteInput));

				Button cancelButton = rootView.findViewById(R.id.cancel);
				cancelButton.setTextColor(resultActivity.titleColor);
				cancelButton.setOnClickListener(new DismissClickListener(noteDialog));

				// Back and outside taps don't close the dialog; only Ok or Cancel does.
				noteDialog.setCancelable(false);
				noteDialog.show();
				break;
			default:
				HistoryFragment parent = (HistoryFragment) target;
				DrawerRightLayout drawer = parent.drawerLayout;
				if (!parent.isRefreshing)
				{
					// 8388613 is Gravity.END
					View drawerView = drawer.findDrawer(8388613);
					// An END drawer must exist, or this click throws.
					if (drawerView == null)
					{
						throw new IllegalArgumentException("No drawer view found with gravity " + DrawerRightLayout.gravityToString(8388613));
					}
					drawer.openDrawer(drawerView);
				} else
				{
					drawer.closeDrawers();
				}
				break;
		}
	}

	public CopyNoteDrawerClickListener(int type, Object target)
	{
		this.type = type;
		this.target = target;
	}

	public final int type;
	public final Object target;
}
