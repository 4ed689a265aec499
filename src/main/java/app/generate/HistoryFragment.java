/*
 * Shows the saved scan history as a list and lets the user filter it, import a CSV file into it
 * and edit entries. Stored history is two parallel preference lists, one of JSON strings and one
 * of date strings, kept index for index; the import inserts into both at the same index.
 * refreshItems rebuilds items from both lists through ResultUtils.buildHistoryList with the
 * current selectedFilters, then calls updateSummary, which sets the count, empty state and delete
 * controls from items. Both launchers are registered in the constructor, and their callbacks use
 * activity and context, which onCreate sets.
 */
package app.generate;

import app.adapter.ResultListAdapter;
import app.adapter.ExportSpinnerAdapter;
import app.category.CategoryClickListener;
import app.csv.CsvFormat;
import app.csv.CsvParser;
import app.listener.ChoiceClickListener;
import app.listener.DialogActionClickListener;
import app.listener.CopyNoteDrawerClickListener;
import app.listener.GeneralClickListener;
import app.listener.NavClickListener;
import app.listener.ScanImageOptionListener;
import app.listener.SettingsClickListener;
import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;
import app.prefs.PreferenceHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.utility.CustomSpinner;
import com.lanvotra.qrcodereader.view.DrawerRightLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class HistoryFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Rows shown by listAdapter, rebuilt by refreshItems; it may hold objects other than
     * ScanResult, which updateSummary leaves out of the count.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /** True while the filter drawer is open. */
    public boolean isDrawerOpen = false;
    public FrameLayout filterResultLayout, deleteImageLayout;
    public DrawerRightLayout drawerLayout;
    public NavigationView navigationView;
    public CardView deleteAllButton;
    public ExportSpinnerAdapter spinnerAdapter;

    public ImageView deleteImage, filterResultImage;
    public TextView totalCountText;
    public LinearLayout emptyStateLayout;
    public Button scanButton;

    /**
     * Position the list scrolls back to after an edit that changed the favorite or the note.
     */
    public int scrollPosition;

    /** Set by the undo action of a deleted row, so the stored entry is kept. */
    public boolean deleteUndone = false;
    /**
     * onResume calls updateSummary only while this is true and does not reset it.
     */
    public boolean needsUpdateOnResume = false; // Cờ báo hiệu cần cập nhật

    /**
     * Active type filters: they are passed to ResultUtils.buildHistoryList, and while any are
     * present the filter icon is tinted item_active instead of white.
     */
    public final ArrayList selectedFilters = new ArrayList<>();

    public MainActivity activity;
    public Context context;

    /**
     * Its callback reads a CSV file from the returned URI and merges the rows into the stored
     * history.
     */
    public final ActivityResultLauncher<Intent> importLauncher;
    /**
     * Its callback refreshes the list only when the returned favorite or note differs from the
     * edited ScanResult.
     */
    public final ActivityResultLauncher<Intent> editLauncher;
    /**
     * refreshItems calls this without a null check, so it must be set before that runs;
     * updateSummary does check it for null.
     */
    public ResultListAdapter listAdapter;

    public HistoryFragment() {


        // AndroidX requires activity-result registration before the fragment is created, which is
        // why both launchers are set up in the constructor.
        importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Cancelled results and results without an intent do nothing.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                Uri uri = data.getData();
                                try {
                                    InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                                    InputStreamReader reader = new InputStreamReader(inputStream);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    Locale locale = Locale.getDefault();
                                    CsvFormat format = new CsvFormat(4, locale);
                                    CsvParser csvReader = new CsvParser(bufferedReader, format, true, locale);

                                    LinkedList rows = new LinkedList();
                                    String[] row;
                                    // Loops while the parser reports more input; a null row from
                                    // readNext is dropped and does not stop the loop.
                                    while (csvReader.hasNext) {
                                        if ((row = csvReader.readNext()) != null) {
                                            rows.add(row);
                                        }
                                    }
                                    // Closing the reader closes the file's stream too.
                                    bufferedReader.close();

                                    // Counts only rows actually inserted; skipped, duplicate and
                                    // failing rows are left out, and the toast reports this
                                    // number.
                                    int countImport = 0;
                                    for (int i = 0; i < rows.size(); i++) {
                                        String[] tokens = (String[]) rows.get(i);

                                        // Nếu là dòng title thì sẽ đi qua dòng tiếp theo
                                        if (i == 0) {
                                            // The first row counts as the title when it has
                                            // exactly seven columns and at least one column
                                            // matches its header name ignoring case, because the
                                            // checks are joined by OR. Any other first row, even a
                                            // valid data row, breaks out of the loop, so the file
                                            // imports nothing.
                                            if (tokens.length == 7 && (tokens[0].equalsIgnoreCase("date") || tokens[1].equalsIgnoreCase("time") || tokens[2].equalsIgnoreCase("result") || tokens[3].equalsIgnoreCase("note") || tokens[4].equalsIgnoreCase("format") || tokens[5].equalsIgnoreCase("rawValue") || tokens[6].equalsIgnoreCase("favorite"))) {
                                                continue;
                                            }
                                            // A first row that is not the title ends the import
                                            break;
                                        }

                                        try {
                                            // Columns are date, time, raw value, note, format,
                                            // type-and-value and favorite, and the date and time
                                            // are joined with a space to form the stored date
                                            // string.
                                            String dateScan = tokens[0] + " " + tokens[1];
                                            String rawValue = tokens[2];
                                            int formatScan = ScanUtils.barcodeFormatValue(tokens[4]);
                                            String typeAndValue = tokens[5];
                                            String[] valueLines = typeAndValue.split("\n");
                                            String noteValue = tokens[3], displayValue = "", value = null;
                                            int typeValue = 0;
                                            for (int j = 0; j < valueLines.length; j++) {
                                                if (j == 0) {
                                                    typeValue = Integer.parseInt(valueLines[0]);
                                                } else if (j == 1) {
                                                    value = valueLines[1];
                                                    displayValue = value;

                                                } else {
                                                    value = value + "<,;>" + valueLines[j];
                                                }
                                            }

                                            String favorite = tokens[6];
                                            // Skips rows whose value, raw value or display value
                                            // ScanUtils.isBlank rejects, and rows whose favorite
                                            // column is not exactly one character.
                                            if (ScanUtils.isBlank(value) || ScanUtils.isBlank(rawValue) || ScanUtils.isBlank(displayValue) || favorite.length() != 1) {
                                                continue;
                                            }

                                            // The stored entry is a JSON string built from the
                                            // row. Column 2 goes in as rawValue, and detailNotes
                                            // always starts empty. The export wrote line breaks
                                            // inside the value parts as tabs; they go back here.
                                            String entryJson = new org.json.JSONObject().put("typeValue", String.valueOf(typeValue)).put("value", value.replace("\t", "\n"))
                                                    .put("rawValue", rawValue).put("valueFormat", String.valueOf(formatScan))
                                                    .put("favorite", favorite).put("displayValue", displayValue.replace("\t", "\n")).put("noteValue", noteValue).put("detailNotes", "").toString();


                                            //save new scanned result to preference
                                            int insertIndex = 0;
                                            // Cleared when any saved entry has the same raw value
                                            // ignoring case. The lists are reread for every row,
                                            // so a row imported earlier from the same file also
                                            // counts as saved.
                                            boolean isAdd = true;

                                            // Get saved result lists
                                            ArrayList<String> resultList = PreferenceHelper.getInstance(context).getList("result_list_of_scanned_new");
                                            ArrayList<String> dateList = PreferenceHelper.getInstance(context).getList("date_list_of_scanned");
                                            // Dots become slashes before parsing, both here and
                                            // for each saved date, so the two dates are parsed
                                            // alike before they are compared.
                                            Date scanDate = ScanUtils.parseDate(dateScan.replace(".", "/"));

                                            //Kiểm tra item đã tồn tại hay chưa?
                                            for (int j = 0; j < resultList.size(); j++) {
                                                String itemDate = dateList.get(j);
                                                String itemJson = resultList.get(j);

                                                Date savedDate = ScanUtils.parseDate(itemDate.replace(".", "/"));
                                                // insertIndex counts the saved entries dated after
                                                // this row, and inserting at that index puts the row
                                                // behind them. With two later entries, the row goes
                                                // in at index 2.
                                                if (savedDate.after(scanDate)) {
                                                    insertIndex++;
                                                }

                                                String itemRawValue = ScanUtils.getRawValue(itemJson);
                                                if (itemRawValue != null && rawValue != null && rawValue.equalsIgnoreCase(itemRawValue)) {
                                                    isAdd = false;
                                                }
                                            }


                                            // Insert new item at its date position
                                            if (isAdd) {
                                                // Both lists get the new item at the same index and
                                                // are written back together, which keeps each entry
                                                // paired with its date.
                                                resultList.add(insertIndex, entryJson);
                                                PreferenceHelper.getInstance(context).putList("result_list_of_scanned_new", resultList);
                                                dateList.add(insertIndex, dateScan);
                                                PreferenceHelper.getInstance(context).putList("date_list_of_scanned", dateList);
                                                countImport++;
                                            }

                                        } catch (Exception ex) {
                                            // Any exception while handling a row, such as too few
                                            // columns or a non-numeric type line, skips only that
                                            // row.
                                            continue;
                                        }

                                    }

                                    // The toast shows even when nothing was imported, and the list
                                    // is refreshed only when at least one row went in.
                                    String message = countImport + " " + getString(R.string.lb_import_csv_success);
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                                    // Refresh ui
                                    if (countImport > 0) {
                                        refreshItems();
                                    }

                                } catch (IOException e) {
                                    // An IOException from opening, reading or closing the file is
                                    // printed, and no toast is shown.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
        );

        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                Bundle extras = data.getExtras();
                                // The result carries the new favorite as an int, the new note, and
                                // under dataObject the ScanResult to compare them against.
                                int newFavor = extras.getInt("newFavorite");
                                String newNote = extras.getString("newNoteValue");
                                ScanResult editResult = (ScanResult) extras.getParcelable("dataObject");

                                // Expects newNoteValue to be present, because equals is called on
                                // it. Example: a favorite that goes from 0 to 1 with the same note
                                // triggers a refresh, while no change leaves the list as it is.
                                boolean isChange = newFavor != editResult.favorite || !newNote.equals(editResult.noteValue);
                                if (isChange) {
                                    // Refresh
                                    refreshItems();
                                    // Scrolls back after the refresh, since notifyDataSetChanged
                                    // in refreshItems redraws the whole list.
                                    recyclerView.scrollToPosition(scrollPosition);
                                }
                            }
                        }
                    }
                }
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here for the launcher callbacks and for view setup; the cast expects the host to
        // be MainActivity.
        this.activity = (MainActivity) getActivity();
        this.context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        // Sizes the status bar placeholder to the real status bar height.
        rootView.findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(activity)));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        ArrayList<String> values = PreferenceHelper.getInstance(context).getList("result_list_of_scanned_new");
        ArrayList<String> times = PreferenceHelper.getInstance(context).getList("date_list_of_scanned");
        // The first fill of the list comes from HistoryLoader, started with the two stored lists
        // and the root view, and not from refreshItems.
        HistoryLoader loader = new HistoryLoader(this, activity, values, times, rootView);
        loader.start();

        // Khởi tạo DrawerLayout và NavigationView
        drawerLayout = rootView.findViewById(R.id.drawer);
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // Locked closed so it cannot be swiped open, and the transparent scrim leaves the list
        // uncovered.
        drawerLayout.setDrawerLockMode(DrawerRightLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView = rootView.findViewById(R.id.nav);
        filterResultLayout = rootView.findViewById(R.id.filter_result);
        deleteImageLayout = rootView.findViewById(R.id.lbl_img_delete);
        deleteAllButton = rootView.findViewById(R.id.btn_deleteAll);
        deleteImage = rootView.findViewById(R.id.img_delete);
        totalCountText = rootView.findViewById(R.id.total_item_history);
        emptyStateLayout = rootView.findViewById(R.id.lbl_data_null);
        scanButton = rootView.findViewById(R.id.lbl_btn_scan);

        // Each filter row toggles its own radio button through a listener bound to this fragment.
        // An exception anywhere in this block leaves the rows after it without listeners.
        try {
            final View headerView = navigationView.getHeaderView(0);

            final LinearLayout filterProduct = headerView.findViewById(R.id.lbl_filter_product);
            final LinearLayout filterWeb = headerView.findViewById(R.id.lbl_filter_web);
            final LinearLayout filterText = headerView.findViewById(R.id.lbl_filter_text);
            final LinearLayout filterWifi = headerView.findViewById(R.id.lbl_filter_wifi);
            final LinearLayout filterContact = headerView.findViewById(R.id.lbl_filter_contact);
            final LinearLayout filterPhone = headerView.findViewById(R.id.lbl_filter_phone);
            final LinearLayout filterSMS = headerView.findViewById(R.id.lbl_filter_sms);
            final LinearLayout filterEmail = headerView.findViewById(R.id.lbl_filter_email);
            final LinearLayout filterEvent = headerView.findViewById(R.id.lbl_filter_event);
            final LinearLayout filterLocation = headerView.findViewById(R.id.lbl_filter_location);
            final LinearLayout filterBook = headerView.findViewById(R.id.lbl_filter_book);

            final RadioButton filterProductCheckBox = headerView.findViewById(R.id.cb_filter_product);
            final RadioButton filterWebCheckBox = headerView.findViewById(R.id.cb_filter_web);
            final RadioButton filterTextCheckBox = headerView.findViewById(R.id.cb_filter_text);
            final RadioButton filterWifiCheckBox = headerView.findViewById(R.id.cb_filter_wifi);
            final RadioButton filterContactCheckBox = headerView.findViewById(R.id.cb_filter_contact);
            final RadioButton filterPhoneCheckBox = headerView.findViewById(R.id.cb_filter_phone);
            final RadioButton filterSmsCheckBox = headerView.findViewById(R.id.cb_filter_sms);
            final RadioButton filterEmailCheckBox = headerView.findViewById(R.id.cb_filter_email);
            final RadioButton filterEventCheckBox = headerView.findViewById(R.id.cb_filter_event);
            final RadioButton filterLocationCheckBox = headerView.findViewById(R.id.cb_filter_location);
            final RadioButton filterBookCheckBox = headerView.findViewById(R.id.cb_filter_book);


            filterProduct.setOnClickListener(new ScanImageOptionListener(this, filterProductCheckBox, 1));
            filterWeb.setOnClickListener(new WebFilterToggleListener(this, filterWebCheckBox));
            filterText.setOnClickListener(new ChoiceClickListener(this, filterTextCheckBox, 1));
            filterWifi.setOnClickListener(new ToggleOrDismissListener(this, filterWifiCheckBox, 0));
            filterContact.setOnClickListener(new CategoryClickListener(this, 1, filterContactCheckBox));
            filterPhone.setOnClickListener(new SettingsClickListener(this, filterPhoneCheckBox, 1));
            filterSMS.setOnClickListener(new ToggleOrCallbackListener(this, filterSmsCheckBox, 0));
            filterEmail.setOnClickListener(new EmailFilterToggleListener(this, filterEmailCheckBox));
            filterEvent.setOnClickListener(new EventFilterToggleListener(this, filterEventCheckBox));
            filterLocation.setOnClickListener(new LocationFilterToggleListener(this, filterLocationCheckBox));
            filterBook.setOnClickListener(new BookFilterToggleListener(this, filterBookCheckBox));
        } catch (Exception ex) {
        }

        // Khởi tạo Spinner
        CustomSpinner spinner = rootView.findViewById(R.id.spinner);
        spinnerAdapter = new ExportSpinnerAdapter(context);
        spinner.setAdapter(spinnerAdapter);
        // The export spinner reports selections to ExportActionListener, and its touches go to
        // TouchTriggerListener.
        spinnerAdapter.selectionListener = new ExportActionListener(this, spinner);

        // Ảnh lọc kết quả
        filterResultImage = rootView.findViewById(R.id.img_filter_result);
        filterResultLayout.setOnClickListener(new CopyNoteDrawerClickListener(2, this));

        // Thêm lắng nghe sự kiện đóng/mở drawer
        drawerLayout.addDrawerListener(new DrawerStateListener(this));

        spinner.setOnTouchListener(new TouchTriggerListener(this));

        // The scan button gets a gradient made from the first two primary colors, and the
        // delete-all card uses the accent color.
        int[] icon = ResultUtils.getPrimaryColors(context);
        Drawable shapeDrawable = ScanUtils.createGradientDrawable(activity, icon[0], icon[1]);
        scanButton.setBackground(shapeDrawable);
        scanButton.setOnClickListener(new NavClickListener(1, this));
        deleteAllButton.setCardBackgroundColor(ScanUtils.getAccentColor(context));
        deleteImageLayout.setOnClickListener(new GeneralClickListener(2, this));
        deleteAllButton.setOnClickListener(new DialogActionClickListener(2, this));

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (needsUpdateOnResume) {
            updateSummary();
        }
    }

    /** The activity this fragment is attached to; throws when it is not attached. */
    public final FragmentActivity getHostActivity() {
        return requireActivity();
    }

    /**
     * Rereads both stored lists, so changes written to preferences show up. It needs onCreateView
     * to have run, because of filterResultImage, and listAdapter to be set.
     */
    public final void refreshItems() {

        items.clear();
        ArrayList<String> values = PreferenceHelper.getInstance(context).getList("result_list_of_scanned_new");
        ArrayList<String> times = PreferenceHelper.getInstance(context).getList("date_list_of_scanned");

        // Update filter icon image view
        filterResultImage.setImageTintList(selectedFilters.size() > 0 ? ColorStateList.valueOf(context.getResources().getColor(R.color.item_active)) : ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        // Only entries that pass selectedFilters are added, so updateSummary shows the filtered
        // count.
        items.addAll(ResultUtils.buildHistoryList(context, values, times, selectedFilters));


        // Update ui
        updateSummary();

        // Notify that data has changed
        listAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public final void updateSummary() {
        // For an empty list, selection mode is turned off, the delete icon is tinted white, both
        // delete controls are hidden, the count is set to 0 and the empty-state layout is shown.
        if (items.size() == 0) {
            // Update ui
            deleteImage.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            if (listAdapter != null) {
                listAdapter.selectionMode = false;
            }

            deleteImageLayout.setVisibility(View.GONE);
            deleteAllButton.setVisibility(View.GONE);


            if (totalCountText != null) {
                totalCountText.setText("0");
            }
            if (emptyStateLayout != null) {
                emptyStateLayout.setVisibility(View.VISIBLE);
            }
            // Import stays enabled in both branches.
            if (spinnerAdapter != null) {
                spinnerAdapter.importEnabled = true;
            }
        } else {
            deleteImageLayout.setVisibility(View.VISIBLE);

            // Update ui
            if (spinnerAdapter != null) {
                spinnerAdapter.importEnabled = true;
            }
            if (emptyStateLayout != null) {
                emptyStateLayout.setVisibility(View.GONE);
            }

            // total item
            int totalCount = 0;
            // Only ScanResult objects are counted. Example: three results plus two other items
            // show 3.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof ScanResult) {
                    totalCount++;
                }
            }
            if (totalCountText != null) {
                totalCountText.setText("" + totalCount);
            }
        }
    }

}
