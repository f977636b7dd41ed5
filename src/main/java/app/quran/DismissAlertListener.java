/*
 * Closes the alert dialog given at construction when clicked.
 */
package app.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;

import zenvodex.androidapp.com.qurankareem.AyahPlayer;

public class DismissAlertListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public DismissAlertListener(AyahPlayer.DownloadVideoTask owner, AlertDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        this.dialog.dismiss();
    }
}
