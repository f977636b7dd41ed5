/*
 * Wraps one SecurePreferences file that holds the favourites list, stored as a JSON array of
 * six-digit ayah keys, along with the launch count and the ads flag. It also offers a network
 * check and simple dialogs. getInstance hands out a single shared store, so its callers read and
 * write the same file. handlePurchase either consumes a purchase and clears the ads flag in the
 * callback, or explains the purchase's state through showDialog. showPaymentError turns a failed
 * update's response code into a showDialog message.
 */
package app.quran;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import androidx.appcompat.view.ContextThemeWrapper;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.c_2;
import c.a.a.a.g;
import c.a.a.a.h;

import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvodex.androidapp.com.qurankareem.R;

public class FavouritesStore {

    public SharedPreferences prefs;
    /**
     * Built from the context of the first getInstance call; contexts passed in later calls are
     * ignored.
     */
    public static FavouritesStore mInstance = null;

    public FavouritesStore(Context context) {

        prefs = new SecurePreferences(context, "com.example.qurankareem", "custom_pref.xml");

    }

    public static FavouritesStore getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FavouritesStore(context);
        }
        return mInstance;
    }

    public int getLaunchCount() {
        return prefs.getInt("pref_launch_count", 0);

    }

    /**
     * Replaces the whole stored list by writing its Gson JSON under "favourites_list", so callers
     * pass the full list after adding or removing a key.
     */
    public void saveFavourites(List favourites) {
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String favouritesJson = gson.toJson(favourites);
        editor.putString("favourites_list", favouritesJson);
        editor.apply();
    }

    /**
     * Returns null when nothing was ever saved. Otherwise it returns a new mutable list parsed
     * from the stored JSON, e.g. ["002255","001001"] gives two keys that callers may change and
     * pass back to saveFavourites.
     */
    public ArrayList getFavourites() {
        if (prefs.contains("favourites_list")) {
            String favouritesJson = prefs.getString("favourites_list", null);
            ArrayList favourites;
            Gson gson = new Gson();
            String[] keys = gson.fromJson(favouritesJson, String[].class);
            favourites = new ArrayList(Arrays.asList(keys));
            return favourites;
        } else return null;

    }

    /**
     * True only when there is an active network and it reports itself both connected and
     * available.
     */
    public Boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return (netInfo != null &&
                netInfo.isConnected() &&
                netInfo.isAvailable());
    }

    public void showDialog(Context context, String title, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Widget_AppCompat_Light_ActionBar_Solid));

        if (title != null) builder.setTitle(title);

        if (msg != null) builder.setMessage(msg);

        // A null listener still closes the dialog when Ok is pressed.
        builder.setPositiveButton("Ok", null);

        // Because the dialog can't be cancelled, back presses and taps outside it do not close it;
        // only Ok does.
        builder.setCancelable(false);

        AlertDialog alert = builder.create();
        alert.show();

        // Read after show(), since the dialog's buttons exist only once it is shown.
        Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);

        okButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Applies a purchase: a purchased one is consumed, if not yet acknowledged, and removes ads;
     * a pending or unspecified one tells the user why it isn't done yet.
     */
    public void handlePurchase(final Context context, c_2 billingClient, final h purchase){

        // 1 = purchased
        if(purchase.a() == 1){
            // When c() is false the purchase goes through the consume call; otherwise the ads flag
            // is cleared at once with no dialog.
            if (!purchase.c()) {
                String purchaseToken = purchase.b();
                String developerPayload = purchase.c.optString("developerPayload");
                b_2 consumeResponseListener = new b_2() {
                    @Override
                    public void a(g billingResult) {
                        // The ads flag is cleared and the user thanked only when the callback's
                        // code is 0; any other code leaves ads on and shows nothing.
                        if (billingResult.a == 0) {
                            SharedPreferences.Editor prefsEdit = prefs.edit();
                            prefsEdit.putBoolean("zenvodex.androidapp.com.qurankareem.show_ads", false);
                            prefsEdit.apply();
                            showDialog(context, "Payment Confirmation", "Thank you for your support given to us. Kindly restart the App to remove Ads.");
                        }
                    }
                };
                a_2 consumeParams = new a_2(null);
                consumeParams.a = developerPayload;
                consumeParams.b = purchaseToken;
                billingClient.a(consumeParams, consumeResponseListener);
            } else {
                SharedPreferences.Editor prefsEdit = prefs.edit();
                prefsEdit.putBoolean("zenvodex.androidapp.com.qurankareem.show_ads", false);
                prefsEdit.apply();
            }
        // 2 = pending
        } else if(purchase.a() == 2){
                // The order ID is included so the user can match up the pending payment.
                showDialog(context, "Pending Confirmation", "Thank you for your financial support. However we couldn't acknowledge payment with Google. Kindly wait, confirmation will be sent by Google within 48Hrs.\nOrder ID: " + purchase.c.optString("orderId"));
        // 0 = unspecified state
        } else if (purchase.a() == 0){
                showDialog(context, "Payment Info", "Thank you for your financial support. However we couldn't acknowledge payment with Google. Please check your Google account for payment status.");
        }
    }

    /**
     * Tells the user why a purchase update came back without purchases, from its response code.
     */
    public void showPaymentError(Context context, int responseCode) {
        switch (responseCode) {
            case -3: // service timeout
                showDialog(context, null, "Payment session is time out, please try again.");
                break;
            case 2: // service unavailable
                showDialog(context, null, "Service unavailable, your internet connection maybe slow. Please try again");
                break;
            case 1: // user cancelled
                showDialog(context, null, "Payment session is cancelled.");
                break;
            case 7: // item already owned
                showDialog(context, null, "You have already donated that amount. You may chose different amount.");
                break;
            // Any other code produces the generic message, e.g. 4 yields "Payment failed with
            // error: 4".
            default:
                showDialog(context, null, "Payment failed with error: "+responseCode);
        }
    }
}
