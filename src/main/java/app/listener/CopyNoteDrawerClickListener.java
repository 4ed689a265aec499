/*
 * Holds a type code and an untyped target, and on every click casts the target to the class that
 * type needs, so a mismatched pair fails with ClassCastException only when clicked. The note
 * branch builds a new dialog on each click, sizes it from the display, and wires Ok to
 * NoteSaveListener and Cancel to DismissClickListener. The drawer branch goes by the fragment's
 * isDrawerOpen flag instead of asking the layout.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.view.DrawerRightLayout;
import app.generate.HistoryFragment;
import app.result.ScanUtils;

/**
 * type 0 copies the barcode result's text, 1 opens the edit-note dialog of a scan result, and anything
 * else opens or closes the right drawer of the history fragment.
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
				// The copied text is the activity's displayText field, read at click time.
				barcodeActivity.copyToClipboard(barcodeActivity.displayText);
				break;
			case 1:
				ResultScanActivity resultActivity = (ResultScanActivity) target;

				// A new dialog is created per click, so no dialog state carries over from an
				// earlier edit.
				Dialog noteDialog = new Dialog(resultActivity.contextRef);
				// The no-title feature has to be requested before setContentView.
				noteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				if (noteDialog.getWindow() != null)
				{
					// A transparent background lets the layout's own shape show.
					noteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				}

				// getSize fills size with the display's width and height in pixels.
				Display display = resultActivity.getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);

				// Inflated with a null parent, so the root's own layout attributes are not applied
				// and the params given to setContentView decide its size.
				View rootView = LayoutInflater.from(resultActivity.contextRef).inflate(R.layout.dialog_edit_note, null);
				// The width is the screen width minus 100 px, so a 1080 px screen gives 980.
				noteDialog.setContentView(rootView,
						new LinearLayout.LayoutParams(size.x - 100, LinearLayout.LayoutParams.WRAP_CONTENT));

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

				// Cleared so the keyboard can show
				noteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				noteDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

				confirmButton.setTextColor(resultActivity.titleColor);
				// Ok gets the activity, the dialog and the input field; Cancel gets only the
				// dialog.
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
				// For example, with isDrawerOpen false the END drawer opens; with it true,
				// closeDrawers is called.
				if (!parent.isDrawerOpen)
				{
					View drawerView = drawer.findDrawer(Gravity.END);
					// An END drawer must exist, or this click throws.
					if (drawerView == null)
					{
						throw new IllegalArgumentException("No drawer view found with gravity " + DrawerRightLayout.gravityToString(Gravity.END));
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

	/**
	 * Values other than 0 and 1 all take the drawer branch.
	 */
	public final int type;
	/**
	 * Must be a BarcodeResultActivity for type 0, a ResultScanActivity for 1 and a HistoryFragment
	 * otherwise.
	 */
	public final Object target;
}
