/*
 * Shared helpers for the scan-result screens: buildHistoryList turns stored JSON strings and their
 * date strings into a sectioned list of HeaderItem and ScanResult objects via parseResult, four
 * lookups map the stored color_primary_state index to drawables, colors and themes, and the rest
 * launch the create screen or adjust windows, toasts and drawables. All helpers are static, and
 * the lazily created instance holds no fields.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

import app.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultUtils {

    public static ResultUtils instance;

    // singleton pattern
    public static ResultUtils getInstance() {
        if (instance == null) {
            instance = new ResultUtils();
        }
        return instance;
    }

    /**
     * Sorts parsed entries into favorites (favorite == 1), the first five other matches in input
     * order, and the remaining matches, then lays them out as header, favorites, header, first
     * five, header, rest, leaving out any empty group together with its header. For example, one
     * favorite and seven other matches give eight items under three headers: 1, then 5, then 2.
     */
    public static ArrayList<Object> buildHistoryList(Context context, ArrayList<String> contentData, ArrayList<String> dateData, List<String> filterList) {
        ArrayList<Object> listItems = new ArrayList<>();
        ArrayList<Object> favoriteList = new ArrayList<>();
        ArrayList<Object> last5List = new ArrayList<>();
        ArrayList<Object> olderList = new ArrayList<>();
        // With both lists empty the result is an empty list; if only dateData has entries, the
        // loop below runs zero times.
        if (contentData.size() != 0 || dateData.size() != 0) {
            for (int i = 0; i < contentData.size(); i++) {
                try {
                    // dateData must have at least as many entries as contentData. An entry that
                    // throws, including a null from parseResult, is left out; the others stay.
                    ScanResult data = parseResult(contentData.get(i), dateData.get(i));
                    // An empty filterList accepts every type; otherwise typeValue as a decimal
                    // string must appear in it, e.g. 3 matches "3" but not "03".
                    if ((filterList.size() <= 0 || filterList.contains(String.valueOf(data.typeValue)))) {
                        if (data.favorite == 1) {
                            favoriteList.add(data);
                        } else {
                            if (last5List.size() < 5) last5List.add(data);
                            else olderList.add(data);
                        }
                    }
                } catch (Exception e) {
                    /*no-op*/
                }
            }
            // Groups are inserted at index 0 in reverse display order, older first, so each later
            // insert pushes the earlier ones down; each header goes in after its items so that it
            // lands above them.
            if (olderList.size() > 0) {
                listItems.addAll(0, olderList);
                listItems.add(0, new HeaderItem(context.getString(R.string.title_list_history_scan_3)));
            }
            if (last5List.size() > 0) {
                listItems.addAll(0, last5List);
                listItems.add(0, new HeaderItem(context.getString(R.string.title_list_history_scan_2)));
            }
            if (favoriteList.size() > 0) {
                listItems.addAll(0, favoriteList);
                listItems.add(0, new HeaderItem(context.getString(R.string.title_list_history_scan_1)));
            }
        }
        return listItems;
    }

    /** Parses a stored JSON entry (and its date/time string) into a ScanResult, normalizing the
     * date separator from "." to "/". Fields that cannot be read keep empty defaults; returns null
     * when an input is null. */
    public static ScanResult parseResult(String contentData, String dateData) {
        // Stays null only when a NullPointerException escapes the inner try, such as a null
        // dateData at the replace call.
        ScanResult data = null;
        try {
            String value = "";
            String rawValue = "";
            String valueFormat = "";
            String displayValue = "";
            String noteValue = "";
            int typeValue = 0;
            int favorite = 0;
            // Keys are read in order; if one is missing, or typeValue or favorite is not a number,
            // earlier fields keep their values and later ones keep defaults.
            try {
                JSONObject json = new JSONObject(contentData);
                value = json.get("value").toString();
                rawValue = json.get("rawValue").toString();
                String typeStr = json.get("typeValue").toString();
                typeValue = Integer.parseInt(typeStr);
                valueFormat = json.get("valueFormat").toString();
                String fav = json.get("favorite").toString();
                favorite = Integer.parseInt(fav);
                displayValue = json.get("displayValue").toString();
                noteValue = json.get("noteValue").toString();
            } catch (JSONException | NumberFormatException ignored) {
            }
            String date = dateData.replace(".", "/");
            data = new ScanResult(typeValue, value, rawValue, valueFormat, favorite, displayValue, noteValue, date, contentData);
        } catch (NullPointerException ignored) {
        }
        return data;
    }

    /**
     * Maps index 0 to 5 onto six background drawables, and any other stored value gets the first.
     * All four color lookups read the same key, so a new index needs a case in each of them.
     */
    public static int getPrimaryDrawableRes(Context context) {
        switch (PreferenceHelper.getInstance(context).getInt("color_primary_state")) {
            case 0:
            default:
                return R.drawable.bg_item_generate_1;
            case 1:
                return R.drawable.bg_item_generate_2;
            case 2:
                return R.drawable.bg_item_generate_3;
            case 3:
                return R.drawable.bg_item_generate_4;
            case 4:
                return R.drawable.bg_item_generate_5;
            case 5:
                return R.drawable.bg_item_generate_6;
        }
    }

    /**
     * Fills a two-entry color pair from fixed int colors; unlike the other three lookups it has no
     * default case, so an index outside 0 to 5 returns {0, 0}.
     */
    public static int[] getPrimaryColors(Context context) {
        int[] colors = new int[2];
        switch (PreferenceHelper.getInstance(context).getInt("color_primary_state")) {
            case 0:
                colors[0] = -16263486;
                colors[1] = -12467208;
                break;
            case 1:
                colors[0] = -15485450;
                colors[1] = -16419091;
                break;
            case 2:
                colors[0] = -30720;
                colors[1] = -65536;
                break;
            case 3:
                colors[0] = -683237;
                colors[1] = -634852;
                break;
            case 4:
                colors[0] = -706849;
                colors[1] = -706889;
                break;
            case 5:
                colors[0] = -12544879;
                colors[1] = -12553580;
                break;
        }
        return colors;
    }

    /**
     * Uses the same index mapping as getPrimaryDrawableRes but returns a color resource id;
     * unmatched values fall back to the first.
     */
    public static int getPrimaryColorRes(Context context) {
        switch (PreferenceHelper.getInstance(context).getInt("color_primary_state")) {
            case 0:
            default:
                return R.color.colorPrimary_1;
            case 1:
                return R.color.colorPrimary_2;
            case 2:
                return R.color.colorPrimary_3;
            case 3:
                return R.color.colorPrimary_4;
            case 4:
                return R.color.colorPrimary_5;
            case 5:
                return R.color.colorPrimary_6;
        }
    }

    /**
     * Returns the theme style for the same index; values outside 0 to 5 use the default theme.
     */
    public static int getThemeStyle(Context context) {
        switch (PreferenceHelper.getInstance(context).getInt("color_primary_state")) {
            case 0:
            default:
                return R.style.AppThemeDefault;
            case 1:
                return R.style.AppThemeOne;
            case 2:
                return R.style.AppThemeTwo;
            case 3:
                return R.style.AppThemeThree;
            case 4:
                return R.style.AppThemeFour;
            case 5:
                return R.style.AppThemeFive;
        }
    }

    /**
     * Packs the result and display options into extras under fixed keys, which the started
     * activity must read by the same names; the logo path goes under "uri", and data must be
     * Parcelable for putParcelable.
     */
    public static void openResultCreate(AppCompatActivity activity, ScanResult data,
                                        boolean hasLogo, int logoId, String logoPath,
                                        boolean isViewCode, boolean isAddPadding) {
        Intent intent = new Intent(activity, ResultCreateActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("dataObject", data);
        extras.putBoolean("has_logo", hasLogo);
        extras.putBoolean("is_view_code", isViewCode);
        extras.putBoolean("is_add_padding_code", isAddPadding);
        extras.putInt("logo", logoId);
        extras.putString("uri", logoPath);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    /** Sets the navigation bar color to black when night mode is active. */
    public static void applyNavigationBarColor(Activity activity) {
        // The flag defaults to false; outside night mode the navigation bar color is left as it
        // was, not reset.
        boolean isNightMode = PreferenceHelper.getInstance(activity).getBoolean("is_night_mode", false);
        if (isNightMode) {
            Window window = activity.getWindow();
            window.setNavigationBarColor(activity.getResources().getColor(R.color.black));
        }
    }

    /** Applies a tint color to every non-null compound drawable (start, top, end, bottom) of the
     * given TextView, resolving the color resource against the view's context. */
    public static void tintCompoundDrawables(TextView textView, int colorResId) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and alpha and replaces its colors with the
                // tint; the color resource is resolved again for each drawable.
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), colorResId), PorterDuff.Mode.SRC_IN);
                drawable.setColorFilter(colorFilter);
            }
        }
    }

    /** Shows a short centered toast with the given string resource. */
    public static void showCenteredToast(Activity activity, int stringResId) {
        Toast toast = Toast.makeText(activity, stringResId, Toast.LENGTH_SHORT);
        // Gravity is set before show so the toast appears at screen center with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Lays the content out behind the status bar with a stable layout. */
    public static void setLayoutFullscreen(AppCompatActivity activity) {
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets reported to the layout the same as system bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
