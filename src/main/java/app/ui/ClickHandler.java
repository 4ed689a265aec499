package app.ui;

import app.listener.SearchEngineCheckedListener;
import app.listener.ChoiceClickListener;
import app.prefs.PreferenceHelper;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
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

import kotlin.reflect.KProperty;

import app.result.ScanUtils;

import v8.x_2;

/**
 * One listener serves several screens: mode picks the branch, and target must be that branch's
 * host object or the cast throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      // Modes 1 to 4 have their own branches; any other value is handled as the language screen.
      switch (mode) {
         case 1:
            x_2 this$0 = (x_2) target;
            // Does nothing while the TextView field f is null.
            if (this$0.f != null) {
               // Saved before the transformation is swapped so the cursor can be put back
               // afterwards; a negative value means there is no selection, so nothing is restored.
               int selStart = this$0.f.getSelectionEnd();
               boolean isVisible = this$0.f != null && this$0.f.getTransformationMethod() instanceof PasswordTransformationMethod;
               TextView textView = this$0.f;
               // Toggles masking: an existing password transformation is removed, and anything
               // else is replaced by password masking.
               TransformationMethod method = isVisible ? null : PasswordTransformationMethod.getInstance();
               textView.setTransformationMethod(method);
                if (selStart >= 0) {
                     EditText textView2 = this$0.f;
                     textView2.setSelection(selStart);
                }
                this$0.q();
            }
            break;

         case 2:
            final BarcodeResultActivity this$01 = (BarcodeResultActivity) target;
            int i2 = BarcodeResultActivity.DEFAULT_INDEX;
            this$01.onBackPressed();
            break;

         case 3:
            int i3 = CreateCodeActivity.defaultIndex;
            final CreateCodeActivity this$02 = (CreateCodeActivity) target;
            final Dialog dialog = new Dialog(this$02);
            // Feature 1 is Window.FEATURE_NO_TITLE; Android requires window features to be
            // requested before setContentView, so this has to come first.
            dialog.requestWindowFeature(1);
            // getWindow can return null, so the background is only set when a window exists.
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

            // The no-logo label is the only option passed false; every logo image passes true.
            this$02.setupLogoOption(R.drawable.ic_no_logo, dialog, lblNoLogo, false);
            this$02.setupLogoOption(R.drawable.ic_logo_url, dialog, imgUrl, true);
            this$02.setupLogoOption(R.drawable.ic_logo_facebook, dialog, imgFacebook, true);
            this$02.setupLogoOption(R.drawable.ic_logo_youtube, dialog, imgYoutube, true);
            this$02.setupLogoOption(R.drawable.ic_logo_twitter, dialog, imgTwitter, true);
            this$02.setupLogoOption(R.drawable.ic_logo_tiktok, dialog, imgTiktok, true);
            this$02.setupLogoOption(R.drawable.ic_logo_snap_chat, dialog, imgSnapchat, true);
            this$02.setupLogoOption(R.drawable.ic_logo_twitch, dialog, imgTwitch, true);
            this$02.setupLogoOption(R.drawable.ic_logo_skype, dialog, imgSkype, true);
            this$02.setupLogoOption(R.drawable.ic_logo_telegram, dialog, imgTelegram, true);
            this$02.setupLogoOption(R.drawable.ic_logo_vimeo, dialog, imgVimeo, true);
            this$02.setupLogoOption(R.drawable.ic_logo_pinterest, dialog, imgPinterest, true);
            this$02.setupLogoOption(R.drawable.ic_logo_tumblr, dialog, imgTumblr, true);
            this$02.setupLogoOption(R.drawable.ic_logo_instagram, dialog, imgInstagram, true);
            this$02.setupLogoOption(R.drawable.ic_logo_download, dialog, imgDownload, true);

            // Upload is wired through ChoiceClickListener rather than setupLogoOption.
            imgUpload.setOnClickListener(new ChoiceClickListener(this$02, dialog, 0));
            // Only shown when it is not already showing.
            if (!dialog.isShowing()) {
               dialog.show();
            }

            break;

         case 4:
            int i4 = SettingsActivity.initialState;
            final SettingsActivity this$03 = (SettingsActivity) target;
            final Dialog search_engine_dialog = new Dialog(this$03.activity);
            // Same no-title request; it must also come before setContentView.
            search_engine_dialog.requestWindowFeature(1);
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            search_engine_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            final View search_engine_view = LayoutInflater.from(this$03.activity).inflate(R.layout.dialog_search_engine, null);
            final int margin = (int) this$03.getResources().getDimension(R.dimen.dimen_60);
            // Width is the screen width minus the dimen_60 margin, and -2 is WRAP_CONTENT for the
            // height; for example, a 1080 px screen with a 180 px margin gives 900 px.
            final LinearLayout.LayoutParams menuLayoutParams = new LinearLayout.LayoutParams(ScanUtils.getScreenWidth(this$03.activity) - margin, -2);
            search_engine_dialog.setContentView(search_engine_view, menuLayoutParams);
            final RadioGroup rg_engine = search_engine_view.findViewById(R.id.lbl_rg);
            final RadioButton rbt_google = search_engine_view.findViewById(R.id.rbt_google);
            final RadioButton rbt_bing = search_engine_view.findViewById(R.id.rbt_bing);
            final RadioButton rbt_yahoo = search_engine_view.findViewById(R.id.rbt_yahoo);
            final RadioButton rbt_ddg = search_engine_view.findViewById(R.id.rbt_ddg);
            final RadioButton rbt_ecosia = search_engine_view.findViewById(R.id.rbt_ecosia);
            final RadioButton rbt_yandex = search_engine_view.findViewById(R.id.rbt_yandex);
            final RadioButton rbt_baidu = search_engine_view.findViewById(R.id.rbt_baidu);
            final RadioButton rbt_ask = search_engine_view.findViewById(R.id.rbt_ask);
            final RadioButton rbt_qwant = search_engine_view.findViewById(R.id.rbt_qwant);
            // A stored value of 1 to 8 selects the matching button, and any other value falls back
            // to Google.
            switch (PreferenceHelper.getInstance(this$03.context).getInt("search_engine")) {
               case 1:
                  rbt_bing.setChecked(true);
                  // The saved engine is both checked and shown in bold.
                  rbt_bing.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 2:
                  rbt_yahoo.setChecked(true);
                  rbt_yahoo.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 3:
                  rbt_ddg.setChecked(true);
                  rbt_ddg.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 4:
                  rbt_ecosia.setChecked(true);
                  rbt_ecosia.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 5:
                  rbt_yandex.setChecked(true);
                  rbt_yandex.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 6:
                  rbt_baidu.setChecked(true);
                  rbt_baidu.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 7:
                  rbt_ask.setChecked(true);
                  rbt_ask.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               case 8:
                  rbt_qwant.setChecked(true);
                  rbt_qwant.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
               default:
                  rbt_google.setChecked(true);
                  rbt_google.setTypeface(Typeface.DEFAULT_BOLD);
                  break;
            }
            // Attached after the initial check, so pre-selecting the saved engine does not fire
            // the listener.
            rg_engine.setOnCheckedChangeListener(new SearchEngineCheckedListener(this$03, search_engine_dialog));
            search_engine_dialog.show();
            break;

         default:
            final KProperty<Object>[] properties = ChangeLanguageActivity.$$delegatedProperties;
            final ChangeLanguageActivity this$04 = (ChangeLanguageActivity) target;
            this$04.confirmLanguage();
            break;
      }
   }

   /**
    * mode must match the concrete type of target, because onClick casts target according to mode.
    */
   public ClickHandler(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}
