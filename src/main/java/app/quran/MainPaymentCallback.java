/*
 * Implements c.a.a.a.e for MainActivity. When a(g) gets a result whose a field is 0, it first
 * closes the activity's progress dialog and shows a support dialog with a ten-step amount picker.
 * It then passes every entry of the list from billingClient.a("inapp") to activity.handlePurchase.
 * Any other code, and the no-argument a(), only show a toast. Pressing Pay checks the network,
 * requests details for ten product ids, picks the entry matching the picker and hands it to
 * billingClient with the activity. The picker, flags and parameter object all live as fields on
 * the activity.
 */
package app.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvodex.androidapp.com.qurankareem.MainActivity;
import zenvodex.androidapp.com.qurankareem.R;
import zenvodex.androidapp.com.qurankareem.informationContent;

public class MainPaymentCallback implements c.a.a.a.e {

    public final MainActivity activity;

    public MainPaymentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g billingResult) {
        if(billingResult.a==0) {
            // The dismiss happens only while isConnecting is set, and the flag is cleared, so a
            // later call with code 0 skips it.
            if (activity.progressDialog != null && activity.isConnecting) {
                activity.progressDialog.dismiss();
                activity.isConnecting = false;
            }
            // Label k pairs with index k of the product id list built when Pay is pressed.
            String[] paymentOptions = {"2$", "3$", "5$", "10$", "25$", "50$", "100$", "200$", "300$", "400$"};
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_AppCompat_DayNight_DarkActionBar));
            builder.setTitle("Financial Support");
            builder.setMessage("Note:\n1.This option being added on users requests if they may support the app and the developers.\n2.Ad serving will be removed automatically if any of the support amount is given.\n3.Zakah amount not applicable here, click Zakah Guide for more understanding.");
            // A new picker replaces activity.numberPicker on each call, and Pay reads that field
            // when clicked, so it sees whichever picker was assigned last.
            activity.numberPicker = new NumberPicker(new ContextThemeWrapper(activity, R.style.Theme_AppCompat_DayNight_DarkActionBar));
            activity.numberPicker.setMaxValue(10);
            activity.numberPicker.setMinValue(1);
            // Values 1 to 10 map to paymentOptions at value minus 1, so the starting value 3 shows
            // "5$".
            activity.numberPicker.setValue(3);
            activity.numberPicker.setDisplayedValues(paymentOptions);
            activity.numberPicker.setWrapSelectorWheel(false);
            // Blocking descendant focus keeps the picker's inner text field from taking focus.
            activity.numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            activity.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });
            builder.setView(activity.numberPicker);
            builder.setNeutralButton("Zakah Guide", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(activity.getApplicationContext(), informationContent.class);
                    i.putExtra("zenvodex.androidapp.com.qurankareem.message_zakah", "ZAKAH");
                    activity.startActivity(i);
                }
            });
            builder.setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                @Override//payment function to be fired from here on pay-dialog
                public void onClick(DialogInterface dialog, int which) {
                    // The network result is kept in activity.hasPurchases. Both it and
                    // billingClient.a() must be true, or the failure dialog below is shown.
                    activity.hasPurchases = activity.prefsHelper.isNetworkAvailable(activity.getApplicationContext());
                    if (activity.hasPurchases && activity.billingClient.a()) {
                        //call the purchase flow
                        ArrayList<String> skuList = new ArrayList<>(Arrays.asList("zenvodex.androidapp.com.qurankareem.2dollar",
                                "zenvodex.androidapp.com.qurankareem.3dollar",
                                "zenvodex.androidapp.com.qurankareem.5dollar",
                                "zenvodex.androidapp.com.qurankareem.10dollar",
                                "zenvodex.androidapp.com.qurankareem.25dollar",
                                "zenvodex.androidapp.com.qurankareem.50dollar",
                                "zenvodex.androidapp.com.qurankareem.100dollar",
                                "zenvodex.androidapp.com.qurankareem.200dollar",
                                "zenvodex.androidapp.com.qurankareem.300dollar",
                                "zenvodex.androidapp.com.qurankareem.400dollar"));
                        // The query carries the type "inapp" in field a and the ten ids in field
                        // c.
                        c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
                        skuDetailsParams.a = "inapp";
                        skuDetailsParams.c = skuList;
                        skuDetailsParams.b = null;
                        // For example, picker value 4 gives index 3, the "10dollar" id. It is read
                        // here and captured for the reply callback.
                        final String productId = skuList.get(activity.numberPicker.getValue() - 1);
                        activity.billingClient.a(skuDetailsParams, new c.a.a.a.l() {
                            @Override
                            public void a(c.a.a.a.g billingResult, List<c.a.a.a.j> skuDetailsList) {
                                // Process the result.
                                if (skuDetailsList != null) {
                                    // The reply is searched by comparing each entry's a() with
                                    // productId rather than trusting its order. The last match
                                    // wins, and if none matches, index 2 is used.
                                    int pos=2;
                                    for (int i = 0; i < skuDetailsList.size(); i++) {
                                        if(productId.equals(skuDetailsList.get(i).a()))pos=i;
                                    }
                                    c.a.a.a.j skuDetails = skuDetailsList.get(pos);
                                    // Every field is set to null, 0 or false except g, which
                                    // carries the chosen entry.
                                    c.a.a.a.f billingParam = new c.a.a.a.f();
                                    billingParam.a = null;
                                    billingParam.b = null;
                                    billingParam.e = null;
                                    billingParam.c = null;
                                    billingParam.d = null;
                                    billingParam.f = 0;
                                    billingParam.g = skuDetails;
                                    billingParam.h = false;
                                    // Stored on the activity, then passed to billingClient
                                    // together with the activity.
                                    activity.purchaseListener = billingParam;
                                    activity.billingClient.a(activity, activity.purchaseListener);
                                } else {
                                    activity.prefsHelper.showDialog(activity, null, "Unable to connect Google Payments, kindly try again.");
                                }
                            }
                        });
                    }
                    else{
                        // Reached when the network check fails or billingClient.a() is false.
                        // Being non-cancelable, the dialog closes only through Ok.
                        AlertDialog.Builder failed = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Widget_AppCompat_Light_ActionBar_Solid));
                        failed.setTitle("Payment Failure");
                        failed.setMessage("Failed to connect payments, please try again later.");
                        failed.setPositiveButton("Ok", null);
                        failed.setCancelable(false);
                        AlertDialog done = failed.create();
                        done.show();
                        // getButton returns the button only once the dialog is shown, so the
                        // colour is set after show().
                        done.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.green));
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // Runs as soon as the dialog appears, not after a choice. A null list only triggers
            // the toast below.
            c.a.a.a.h.a_2 purchasesResult = activity.billingClient.a("inapp");
            if (purchasesResult.a != null) {
                for (int i = 0; i < purchasesResult.a.size(); i++) {
                    activity.handlePurchase(purchasesResult.a.get(i));
                }
            } else {
                Toast.makeText(activity, "Couldn't check payment history, please Check & Update App Mode from Settings.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(activity, "Payment system failed. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a() {
        // The no-argument a() only informs the user; nothing is retried here.
        Toast.makeText(activity, "You are disconnected from payment session. Please try again!", Toast.LENGTH_SHORT).show();
    }
}
