/*
 * Handles three click actions by type. 0 starts a purchase of the "vip_upgrade" in-app product
 * from settings unless ads are already off, 1 toggles history filter "4" and refreshes the list,
 * and any other value dismisses a dialog and opens this app's system details page. target and
 * extra are cast to the classes each type expects.
 */
package app.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdsManager;
import app.generate.HistoryFragment;
import app.prefs.PreferenceHelper;
import app.result.AdsConfigLoader;
import app.result.ProductDetailsCallback;
import app.result.ResultUtils;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.HashSet;

public final class SettingsClickListener implements View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		switch (type)
		{
			case 0:
				SettingsActivity settingsActivty = (SettingsActivity) target;
				ConstraintLayout layout = (ConstraintLayout) extra;

				// AdsConfigLoader keeps one shared instance, created on first use; each click then
				// points it at this screen's activity and a new SettingsLayoutCallback that holds
				// the layout.
				if (AdsConfigLoader.instance == null)
				{
					AdsConfigLoader.instance = new AdsConfigLoader(settingsActivty);
				}

				AdsConfigLoader adsConfigLoader = AdsConfigLoader.instance;
				SettingsActivity hostActivity = settingsActivty.activity;
				adsConfigLoader.settingsActivity = hostActivity;
				adsConfigLoader.callback = new SettingsLayoutCallback(settingsActivty, layout);

				// "ads_visibility" defaults to true; once AdRemovalRunnable sets it false, this
				// branch only shows the success toast.
				if (PreferenceHelper.getInstance(hostActivity).getBoolean("ads_visibility", true))
				{
					c4.l_2.b_2.a productBuilder = new c4.l_2.b_2.a();
					productBuilder.a = "vip_upgrade";
					productBuilder.b = "inapp";
					b9.d_2 productList = b9.c_2.o(new c4.l_2.b_2(productBuilder));

					c4.l_2.a detailsParamsBuilder = new c4.l_2.a();
					if (productList.isEmpty())
					{
						throw new IllegalArgumentException("Product list cannot be empty.");
					} else
					{
						// The set collects each product's b value, skipping "play_pass_subs"; more
						// than one distinct value throws.
						HashSet checkSet = new HashSet();

						for (b9.a productIterator = productList.listIterator(0); productIterator.hasNext(); )
						{
							c4.l_2.b_2 product = (c4.l_2.b_2) productIterator.next();
							if (!"play_pass_subs".equals(product.b))
							{
								checkSet.add(product.b);
							}
						}

						if (checkSet.size() > 1)
						{
							throw new IllegalArgumentException("All products should be of the same product type.");
						} else
						{
							detailsParamsBuilder.a = com.google.android.gms.internal.play_billing.g_2.r(productList);
							c4.l_2 queryDetailsParams = new c4.l_2(detailsParamsBuilder);
							c4.d_2 billingClient = adsConfigLoader.billingClient;
							// With no billingClient, the click does nothing more.
							if (billingClient != null)
							{
								final ProductDetailsCallback callback = new ProductDetailsCallback(adsConfigLoader, hostActivity);
								// Each of the three failure paths passes a result to
								// billingClient.t with its own code, then calls the callback with
								// that result and an empty list, so failures also reach the
								// callback, with no products.
								if (!billingClient.n())
								{
									com.android.billingclient.api.a serviceNotAvailableResult = com.android.billingclient.api.b_2.j;
									billingClient.t(c4.v_2.a(2, 7, serviceNotAvailableResult));
									callback.a(serviceNotAvailableResult, new ArrayList());
								} else if (!billingClient.K)
								{
									com.google.android.gms.internal.play_billing.v_2.e("BillingClient", "Querying product details is not supported.");
									com.android.billingclient.api.a notSupportedResult = com.android.billingclient.api.b_2.o;
									billingClient.t(c4.v_2.a(20, 7, notSupportedResult));
									callback.a(notSupportedResult, new ArrayList());
								} else
								{
									// A null return from s counts as failure and is reported with
									// the result from q.
									if (billingClient.s(new c4.n_2(billingClient, queryDetailsParams, callback, 0), 30000L, new c4.o_2(billingClient, 0, callback), billingClient.o()) == null)
									{
										com.android.billingclient.api.a serviceDisconnectedResult = billingClient.q();
										billingClient.t(c4.v_2.a(25, 7, serviceDisconnectedResult));
										callback.a(serviceDisconnectedResult, new ArrayList());
									}
								}
							}
						}
					}
				} else
				{
					ResultUtils.showCenteredToast(hostActivity, R.string.alert_buy_success);
				}
				break;
			case 1:
				HistoryFragment historyFragment = (HistoryFragment) target;
				RadioButton radioButton = (RadioButton) extra;

				// The state is read before the change: an unchecked button adds "4" to
				// selectedFilters and becomes checked and activated; a checked one removes "4" and
				// clears both. refreshItems then runs with the updated set.
				boolean originalState = radioButton.isChecked();
				if (!originalState)
				{
					historyFragment.selectedFilters.add("4");
				} else
				{
					historyFragment.selectedFilters.remove("4");
				}

				boolean newState = !originalState;
				radioButton.setActivated(newState);
				radioButton.setChecked(newState);

				historyFragment.refreshItems();
				break;
			default:
				Dialog dialog = (Dialog) target;
				Activity activity = (Activity) extra;
				dialog.dismiss();
				// openAdPending is set on the shared AdsManager before the settings page opens.
				AdsManager adsManager = AdsManager.getInstance(activity);
				adsManager.openAdPending = true;
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				// The "package:" URI with this app's package name selects which app's details page
				// opens.
				intent.setData(Uri.parse("package:" + activity.getPackageName()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				// Together with NO_HISTORY, the settings page is left out of recents and the back
				// stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				activity.startActivity(intent);
				break;
		}
	}

	public SettingsClickListener(Object target, Object extra, int type)
	{
		this.type = type;
		this.target = target;
		this.extra = extra;
	}

	public final int type;
	public final Object target;
	public final Object extra;

}
