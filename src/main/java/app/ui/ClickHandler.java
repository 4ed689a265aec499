/*
 * One click listener shared by several screens: mode picks the action and target holds the object
 * it acts on, cast to the type that mode expects. Mode 1 toggles password masking on the target's
 * field f, 2 triggers back on the barcode result screen, 3 opens a logo picker dialog, 4 opens a
 * search engine chooser, and any other mode confirms the chosen language. A target that does not
 * match its mode throws ClassCastException only when clicked.
 */
package app.ui;

import app.listener.SearchEngineCheckedListener;
import app.listener.ChoiceClickListener;
import app.prefs.PreferenceHelper;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import app.result.ScanUtils;

import v8.x_2;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Selects the branch in onClick; any value other than 1 to 4 falls through to language
    * confirmation.
    */
   public final int mode;
   /**
    * Untyped receiver whose runtime type must match the mode, since each branch casts it.
    */
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (mode) {
         case 1:
            x_2 this$0 = (x_2) target;
            // Nothing happens when f is null; otherwise the cursor position is saved before the
            // transformation change and restored after it.
            if (this$0.f != null) {
               int selStart = this$0.f.getSelectionEnd();
               // isVisible is true when f currently uses PasswordTransformationMethod; the toggle
               // then sets a null method to show the text, otherwise it applies masking.
               boolean isVisible = this$0.f != null && this$0.f.getTransformationMethod() instanceof PasswordTransformationMethod;
               TextView textView = this$0.f;
               TransformationMethod method = isVisible ? null : PasswordTransformationMethod.getInstance();
               textView.setTransformationMethod(method);
                // getSelectionEnd returns -1 when there is no selection, so the restore is skipped
                // in that case.
                if (selStart >= 0) {
                     EditText textView2 = this$0.f;
                     textView2.setSelection(selStart);
                }
                this$0.q();
            }
            break;

         case 2:
            final BarcodeResultActivity barcodeActivity = (BarcodeResultActivity) target;
            barcodeActivity.onBackPressed();
            break;

         case 3:
            final CreateCodeActivity createActivity = (CreateCodeActivity) target;
            // A new dialog is built on every click, so nothing from an earlier picker is reused.
            final Dialog dialog = new Dialog(createActivity);
            // Android requires window features to be requested before setContentView, so this has
            // to come first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // getWindow can return null, so the background is set only when a window exists.
            if (dialog.getWindow() != null) {
               dialog.getWindow().setBackgroundDrawableResource(R.color.semiTransparentColor);
            }
            dialog.setContentView(R.layout.dialog_pick_logo);
            TextView lblNoLogo = dialog.findViewById(R.id.lbl_no_logo);
            ImageView imgUrl = dialog.findViewById(R.id.img_logo_url);
            ImageView imgFacebook = dialog.findViewById(R.id.img_logo_facebook);
            ImageView imgYoutube = dialog.findViewById(R.id.img_logo_youtube);
            ImageView imgTwitter = dialog.findViewById(R.id.img_logo_twitter);
            ImageView imgTiktok = dialog.findViewById(R.id.img_logo_tiktok);
            ImageView imgSnapchat = dialog.findViewById(R.id.img_logo_snapchat);
            ImageView imgTwitch = dialog.findViewById(R.id.img_logo_twitch);
            ImageView imgSkype = dialog.findViewById(R.id.img_logo_skype);
            ImageView imgTelegram = dialog.findViewById(R.id.img_logo_telegram);
            ImageView imgVimeo = dialog.findViewById(R.id.img_logo_vimeo);
            ImageView imgPinterest = dialog.findViewById(R.id.img_logo_pinterest);
            ImageView imgTumblr = dialog.findViewById(R.id.img_logo_tumblr);
            ImageView imgInstagram = dialog.findViewById(R.id.img_logo_instagram);
            ImageView imgDownload = dialog.findViewById(R.id.img_logo_download);
            ImageView imgUpload = dialog.findViewById(R.id.img_logo_upload);

            // The first option is the text label for no logo (last argument false); the other
            // fourteen are image views (true), each tied to its drawable by setupLogoOption.
            createActivity.setupLogoOption(R.drawable.ic_no_logo, dialog, lblNoLogo, false);
            createActivity.setupLogoOption(R.drawable.ic_logo_url, dialog, imgUrl, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_facebook, dialog, imgFacebook, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_youtube, dialog, imgYoutube, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_twitter, dialog, imgTwitter, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_tiktok, dialog, imgTiktok, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_snap_chat, dialog, imgSnapchat, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_twitch, dialog, imgTwitch, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_skype, dialog, imgSkype, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_telegram, dialog, imgTelegram, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_vimeo, dialog, imgVimeo, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_pinterest, dialog, imgPinterest, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_tumblr, dialog, imgTumblr, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_instagram, dialog, imgInstagram, true);
            createActivity.setupLogoOption(R.drawable.ic_logo_download, dialog, imgDownload, true);

            // The upload image bypasses setupLogoOption and gets its own ChoiceClickListener with
            // choice 0.
            imgUpload.setOnClickListener(new ChoiceClickListener(createActivity, dialog, 0));
            if (!dialog.isShowing()) {
               dialog.show();
            }

            break;

         case 4:
            final SettingsActivity settingsActivity = (SettingsActivity) target;
            // Dialog and inflater use settingsActivity.activity as their context.
            final Dialog searchEngineDialog = new Dialog(settingsActivity.activity);
            searchEngineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window, so only the inflated layout's own background is visible.
            searchEngineDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final View searchEngineView = LayoutInflater.from(settingsActivity.activity).inflate(R.layout.dialog_search_engine, null);
            // dimen_60 is read in pixels and truncated to int before the width below subtracts it.
            final int margin = (int) settingsActivity.getResources().getDimension(R.dimen.dimen_60);
            // Width is the screen width minus the dimen_60 margin; for example, a 1080 px screen
            // with a 180 px margin gives 900 px.
            final LinearLayout.LayoutParams menuLayoutParams = new LinearLayout.LayoutParams(ScanUtils.getScreenWidth(settingsActivity.activity) - margin, LinearLayout.LayoutParams.WRAP_CONTENT);
            searchEngineDialog.setContentView(searchEngineView, menuLayoutParams);
            // One radio button per engine, nine in all; only the one matching the stored
            // preference is checked and shown bold.
            final RadioGroup engineGroup = searchEngineView.findViewById(R.id.lbl_rg);
            final RadioButton rbtGoogle = searchEngineView.findViewById(R.id.rbt_google);
            final RadioButton rbtBing = searchEngineView.findViewById(R.id.rbt_bing);
            final RadioButton rbtYahoo = searchEngineView.findViewById(R.id.rbt_yahoo);
            final RadioButton rbtDdg = searchEngineView.findViewById(R.id.rbt_ddg);
            final RadioButton rbtEcosia = searchEngineView.findViewById(R.id.rbt_ecosia);
            final RadioButton rbtYandex = searchEngineView.findViewById(R.id.rbt_yandex);
            final RadioButton rbtBaidu = searchEngineView.findViewById(R.id.rbt_baidu);
            final RadioButton rbtAsk = searchEngineView.findViewById(R.id.rbt_ask);
            final RadioButton rbtQwant = searchEngineView.findViewById(R.id.rbt_qwant);
            // Stored codes 1 to 8 pick Bing, Yahoo, the ddg button, Ecosia, Yandex, Baidu, Ask and
            // Qwant in that order; for example a stored 3 checks rbtDdg. Any other value,
            // including 0, falls to Google.
            switch (PreferenceHelper.getInstance(settingsActivity.context).getInt("search_engine")) {
               case 1:
                  rbtBing.setChecked(true);
                  rbtBing.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 2:
                  rbtYahoo.setChecked(true);
                  rbtYahoo.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 3:
                  rbtDdg.setChecked(true);
                  rbtDdg.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 4:
                  rbtEcosia.setChecked(true);
                  rbtEcosia.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 5:
                  rbtYandex.setChecked(true);
                  rbtYandex.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 6:
                  rbtBaidu.setChecked(true);
                  rbtBaidu.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 7:
                  rbtAsk.setChecked(true);
                  rbtAsk.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 8:
                  rbtQwant.setChecked(true);
                  rbtQwant.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               default:
                  rbtGoogle.setChecked(true);
                  rbtGoogle.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
            }
            // Attached only after the stored choice is checked, so that initial setChecked does
            // not fire it; the listener also receives the dialog.
            engineGroup.setOnCheckedChangeListener(new SearchEngineCheckedListener(settingsActivity, searchEngineDialog));
            searchEngineDialog.show();
            break;

         default:
            // Catch-all for every unhandled mode, so an unexpected mode value casts target to
            // ChangeLanguageActivity.
            final ChangeLanguageActivity languageActivity = (ChangeLanguageActivity) target;
            languageActivity.confirmLanguage();
            break;
      }
   }

   public ClickHandler(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}
