/*
 * Tests the first-run language picker opened the way the splash opens it. It covers the list order
 * with the device language first, selection by tapping a row, confirming through the icon or the
 * text row depending on remote config, and the back button. The chosen language is read back from
 * the platform LocaleManager. Confirming must start MainActivity with the new-task and clear-task
 * flags.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.LocaleManager;
import android.content.Intent;
import android.os.LocaleList;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import model.SupportedLanguage;

/** The language picker (ChangeLanguageActivity). */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the picker with the intent the splash sends on a first run. */
    private ChangeLanguageActivity openFromSplash() {
        // The same flags and extra the splash uses; KEY_IS_OPEN_FROM_SPLASH puts the picker in
        // first-run mode.
        Intent intent = new Intent(app, ChangeLanguageActivity.class).putExtra("KEY_IS_OPEN_FROM_SPLASH", true)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ChangeLanguageActivity picker = launch(intent);
        // Gives the list time to be filled and laid out before rows are read.
        idle(200);
        return picker;
    }

    private static SupportedLanguage shownAt(ChangeLanguageActivity picker, int position) {
        return picker.getAdapter().getCurrentList().get(position);
    }

    private String appLanguage() {
        // The app's own locales as set through LocaleManager, as a tag string such as "fr".
        return app.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags();
    }

    private void assertMainScreenStarted() {
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking and comparing means every bit in NEW_CLEAR_TASK must be set, whatever other
        // flags the intent carries.
        assertEquals(NEW_CLEAR_TASK, main.getFlags() & NEW_CLEAR_TASK);
    }

    @Test
    public void chosenLanguageIsAppliedOnConfirmAndTheMainScreenStarts() {
        ChangeLanguageActivity picker = openFromSplash();
        // The device language (English here) is listed first and preselected.
        assertEquals("en", shownAt(picker, 0).getLanguageCode());
        RecyclerView list = picker.findViewById(R.id.rv_language);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
        // The first row, the device language, is checked before any tap.
        assertTrue(((RadioButton) first.itemView.findViewById(R.id.rb_language_check)).isChecked());

        third.itemView.performClick();
        idle(200);
        // The holders are fetched again after the idle time, since the list may have rebound its
        // rows.
        RadioButton thirdCheck = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rb_language_check);
        RadioButton firstCheck = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_language_check);
        assertTrue(thirdCheck.isChecked());
        // Selection is single-choice: checking the third row unchecks the first.
        assertFalse(firstCheck.isChecked());

        // With the remote language_config off, the icon is the confirm control.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ivConfirm).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.llConfirm).getVisibility());
        picker.findViewById(R.id.ivConfirm).performClick();
        // The expected tag is read from the third row itself, so the check holds whatever language
        // the list puts there.
        assertEquals(shownAt(picker, 2).getLanguageCode(), appLanguage());
        assertMainScreenStarted();
    }

    @Test
    public void backIsSwallowedUntilALanguageIsSaved() {
        ChangeLanguageActivity picker = openFromSplash();
        picker.getOnBackPressedDispatcher().onBackPressed();
        // No app language has been saved yet, so back leaves the picker open.
        assertFalse(picker.isFinishing());

        // Once any app locale is set, back finishes the picker.
        app.getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.forLanguageTags("de"));
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(picker.isFinishing());
    }

    @Test
    @Config(qualifiers = "fr")
    public void textConfirmRowConfirmsTheDeviceLanguageListedFirst() throws Exception {
        // A remote language_config with enable_show_text_done, fetched by the splash, swaps the icon for the text row.
        remoteConfig("{'language_config': {'enable_show_text_done': true}}");
        // The splash must run before the picker opens, so that the fetched flag is in place when
        // the picker starts.
        startSplash();
        ChangeLanguageActivity picker = openFromSplash();
        assertEquals(View.GONE, picker.findViewById(R.id.ivConfirm).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.llConfirm).getVisibility());
        assertEquals("fr", shownAt(picker, 0).getLanguageCode());
        // On a French device, fr is listed first and English second.
        assertEquals("en", shownAt(picker, 1).getLanguageCode());
        picker.findViewById(R.id.llConfirm).performClick();
        assertEquals("fr", appLanguage());
        assertMainScreenStarted();
    }

    @Test
    @Config(qualifiers = "is")
    public void unlistedDeviceLanguagePreselectsEnglish() {
        ChangeLanguageActivity picker = openFromSplash();
        assertEquals("en", shownAt(picker, 0).getLanguageCode());
        // Icelandic is not in the list, so English leads and is preselected. Confirming without a
        // tap applies it.
        assertEquals("ar", shownAt(picker, 1).getLanguageCode());
        picker.findViewById(R.id.ivConfirm).performClick();
        assertEquals("en", appLanguage());
    }
}
