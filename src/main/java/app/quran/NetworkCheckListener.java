/*
 * Retries the background video download when the dialog is clicked. It rechecks connectivity and
 * stores the result on the player. If the device is online it starts a new DownloadVideoTask;
 * otherwise it shows an alert that can't be cancelled, whose Okay button calls finish() on the
 * player. In both cases the dialog given at construction is dismissed at the end.
 */
package app.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import zenvodex.androidapp.com.qurankareem.AyahPlayer;
import zenvodex.androidapp.com.qurankareem.R;

public class NetworkCheckListener implements DialogInterface.OnClickListener {

    public final AyahPlayer.DownloadVideoTask owner;
    public final AlertDialog dialog;

    public NetworkCheckListener(AyahPlayer.DownloadVideoTask owner, AlertDialog dialog) {
        this.owner = owner;

        this.dialog = dialog;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Recorded on the player so that later code sees the result of this check, not an earlier
        // one.
        owner.player.networkAvailable = owner.player.appSettings.isNetworkAvailable(owner.player.getApplicationContext());

        if (owner.player.networkAvailable)

            owner.player.new DownloadVideoTask().execute("https://quranapp.example/app/quran/background/HDBACK.mp4");

        else {

            AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(owner.player, R.style.Theme_AppCompat_DayNight_DarkActionBar)).create();
            alert.setTitle("Mobile Network Not Available");
            alert.setMessage("Please check your internet settings and try again.");

            alert.setButton(DialogInterface.BUTTON_POSITIVE, "Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    owner.player.finish();
                }
            });

            alert.setCancelable(false);

            alert.show();

        }

        this.dialog.dismiss();
    }
}
