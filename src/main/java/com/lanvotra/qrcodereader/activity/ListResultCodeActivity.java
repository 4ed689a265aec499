/*
 * Shows a list of scan results and keeps the stored result strings in step with edits made on a
 * detail screen. In continuous-scan mode the results come from preferences, otherwise from the
 * launching intent's extras. onCreate parses each stored string with its date into the results
 * list given to the RecyclerView adapter, then wires the toolbar buttons and the export spinner.
 * When a detail screen returns through resultLauncher with a changed favorite or note, the entry
 * at selectedIndex and every matching stored string are rewritten. updateEmptyState switches the
 * action buttons and empty view by list size, and onBackPressed saves both lists back to
 * preferences in continuous-scan mode.
 */
package com.lanvotra.qrcodereader.activity;

import app.listener.ActionBarClickListener;
import app.listener.DialogActionClickListener;
import app.listener.GeneralClickListener;
import app.listener.ListSpinnerCallback;
import app.listener.GeneratePrintSettingsClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ResultListAdapter;
import app.adapter.ExportSpinnerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.utility.CustomSpinner;

import app.prefs.PreferenceHelper;

import java.util.ArrayList;

import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;

public class ListResultCodeActivity extends AppCompatActivity {
    public boolean itemRestored = false;
    public Context appContext;
    public TextView emptyView, titleView;
    public ImageView deleteAllButton, printButton;
    public FrameLayout shareButton;
    public RecyclerView recyclerView;
    /**
     * Parsed entries, the same list passed to the adapter in onCreate; resultLauncher writes into
     * it by index before notifying the adapter.
     */
    public ArrayList<Object> results;
    public ResultListAdapter resultAdapter;
    public ExportSpinnerAdapter spinnerAdapter;
    public CardView deleteAllCard;
    /**
     * Raw stored JSON strings. Index i pairs with scannedDates at i, and with results at i when
     * every entry parsed.
     */
    public ArrayList<String> scannedResults;
    public ArrayList<String> scannedDates;
    /**
     * Index into results of the row whose detail screen was opened; resultLauncher overwrites that
     * slot, so it must be set before the launch.
     */
    public int selectedIndex;
    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent resultIntent;

                    // A cancelled return, or one without data, changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        resultIntent = result.getData();
                        if (resultIntent != null) {
                            Bundle extras = resultIntent.getExtras();
                            int newFavorite = extras.getInt("newFavorite");
                            String newNoteValue = extras.getString("newNoteValue");
                            ScanResult dataObject = extras.getParcelable("dataObject");

                            // Only a real change triggers the rewrite. For example, favorite 0
                            // returned as 0 with the same note skips storage and redraw.
                            if (newFavorite != dataObject.favorite || !newNoteValue.equals(dataObject.noteValue)) {
                                dataObject.favorite = newFavorite;
                                dataObject.noteValue = newNoteValue;

                                results.set(selectedIndex, dataObject);

                                // Compares case-insensitively against the object's original JSON.
                                // Every matching entry is replaced, so duplicate scans of the same
                                // content all receive the edit.
                                for (int i = 0; i < scannedResults.size(); i++) {
                                    String stored = scannedResults.get(i);
                                    if (stored.equalsIgnoreCase(dataObject.resultJson)) {
                                        // rebuild the stored entry with the new favorite and note
                                        String updatedResult = "{ \"typeValue\" : \"" + dataObject.typeValue + "\", \"value\" : \"" + ScanUtils.jsonText(dataObject.value) + "\", \"rawValue\" : \"" + ScanUtils.jsonText(dataObject.rawValue) + "\", \"valueFormat\" : \"" + dataObject.valueFormat + "\", \"favorite\" : \"" + newFavorite + "\", \"displayValue\" : \"" + ScanUtils.jsonText(dataObject.displayValue) + "\", \"noteValue\" : \"" + ScanUtils.jsonText(newNoteValue) + "\"}";
                                        scannedResults.set(i, updatedResult);
                                    }
                                }

                                // The whole list is stored under one key, so a single edit
                                // rewrites every entry. onBackPressed uses the same null-then-list
                                // pair of writes, and like it writes only in continuous-scan mode,
                                // where the list is the batch (else it came from the extras).
                                if (PreferenceHelper.getInstance(appContext).getBoolean("is_scan_continuously", false)) {
                                    PreferenceHelper.getInstance(appContext).putList("many_result_list_of_scanned", null);
                                    PreferenceHelper.getInstance(appContext).putList("many_result_list_of_scanned", scannedResults);
                                }

                                // Redraws every row, though only the entry at selectedIndex
                                // changed.
                                resultAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });

    /**
     * Counts above one use the plural label, otherwise the singular one, so 0 and 1 both use
     * text_toolbar_result_1. For example, 3 items gives "3 " followed by text_toolbar_result_2.
     */
    @SuppressLint("SetTextI18n")
    public void updateTitle(ArrayList<Object> list) {
        String title = "";
        if (list.size() > 1) {
            title = list.size() + " " + getString(R.string.text_toolbar_result_2);
        } else {
            title = list.size() + " " + getString(R.string.text_toolbar_result_1);
        }
        titleView.setText(title);
    }

    /**
     * Uses deleteAllButton, deleteAllCard, printButton and shareButton, which onCreate looks up
     * only near its end, so this must not run before onCreate finishes. On an empty list it resets
     * the delete icon tint to white, leaves selection mode and hides every action. On a non-empty
     * list it shows the three action buttons but leaves the delete-all card as it was.
     */
    @SuppressLint("SetTextI18n")
    public void updateEmptyState() {
        if (results.size() == 0) {
            int whiteTextColor = getResources().getColor(R.color.white);
            deleteAllButton.setImageTintList(ColorStateList.valueOf(whiteTextColor));

            resultAdapter.selectionMode = false;
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            deleteAllCard.setVisibility(View.GONE);
            deleteAllButton.setVisibility(View.GONE);
            printButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else {
            deleteAllButton.setVisibility(View.VISIBLE);
            printButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }

        updateTitle(results);
    }

    @Override
    public void onCreate(Bundle instance) {
        // The theme is set before super.onCreate so that views inflated later use it.
        setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(instance);

        ResultUtils resultUtils = ResultUtils.getInstance();
        resultUtils.setLayoutFullscreen(this);

        setContentView(R.layout.activity_list_result_code);
        appContext = getApplicationContext();
        // Continuous-scan mode reads the persisted batch; otherwise the lists come from the
        // launching intent.
        if (PreferenceHelper.getInstance(this).getBoolean("is_scan_continuously", false)) {
            scannedResults = PreferenceHelper.getInstance(ListResultCodeActivity.this).getList("many_result_list_of_scanned");
            scannedDates = PreferenceHelper.getInstance(ListResultCodeActivity.this).getList("many_date_list_of_scanned");
        } else {
            scannedResults = getIntent().getStringArrayListExtra("listResult");
            scannedDates = getIntent().getStringArrayListExtra("listDateResult");
        }
        ArrayList<Object> results = new ArrayList<Object>();
        // The loop runs over scannedResults and reads scannedDates with the same i, so both lists
        // must have equal length and the same order.
        if (scannedResults.size() != 0 || scannedDates.size() != 0) {
            // Any exception, such as a date list shorter than the result list, ends parsing.
            // Entries parsed before it stay, and later ones are not displayed, while
            // scannedResults still holds them.
            try {
                for (int i = 0; i < scannedResults.size(); i++) {
                    Object result = ResultUtils.parseResult(scannedResults.get(i), scannedDates.get(i));
                    results.add(result);
                }
            } catch (Exception ignored) {

            }
        }
        this.results = results;
        int statusBarHeight = ScanUtils.getStatusBarHeight(this);

        // Sizes the placeholder to the measured status bar height so that the app bar content
        // starts below it on every device.
        findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, statusBarHeight));

        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);

        backButton.setOnClickListener(new GeneralClickListener(0, this));
        emptyView = findViewById(R.id.dataNull);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        resultAdapter = new ResultListAdapter(this, results);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(resultAdapter);
        resultAdapter.itemListener = new ListResultSwipeCallback(this);
        CustomSpinner customSpinner = (CustomSpinner) findViewById(R.id.spinner);
        spinnerAdapter = new ExportSpinnerAdapter(this);

        customSpinner.setAdapter(spinnerAdapter);

        spinnerAdapter.selectionListener = new ListSpinnerCallback(this, customSpinner);

        // Runs before the buttons are looked up; updateTitle touches only titleView, which is
        // already bound.
        updateTitle(results);
        deleteAllButton = findViewById(R.id.deleteAll);
        deleteAllCard = (CardView) findViewById(R.id.btn_deleteAll);
        printButton = findViewById(R.id.img_print);
        shareButton = (FrameLayout) findViewById(R.id.share);

        deleteAllButton.setOnClickListener(new DialogActionClickListener(1, this));

        printButton.setOnClickListener(new GeneratePrintSettingsClickListener(1, this));

        deleteAllCard.setCardBackgroundColor(ScanUtils.getAccentColor(this));
        deleteAllCard.setOnClickListener(new ActionBarClickListener(1, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        ResultUtils.applyNavigationBarColor(this);
    }

    @Override
    public void onBackPressed() {
        // Writes both lists back in continuous-scan mode so that edits made here persist, then
        // finishes without calling super.
        if (PreferenceHelper.getInstance(appContext).getBoolean("is_scan_continuously", false)) {
            PreferenceHelper.getInstance(appContext).putList("many_result_list_of_scanned", null);
            PreferenceHelper.getInstance(appContext).putList("many_date_list_of_scanned", null);
            PreferenceHelper.getInstance(appContext).putList("many_result_list_of_scanned", scannedResults);
            PreferenceHelper.getInstance(appContext).putList("many_date_list_of_scanned", scannedDates);
        }
        finish();
    }
}
