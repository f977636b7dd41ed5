/*
 * On click, dismisses the player's preparingDialog. The field is read at click time, so this
 * closes whichever dialog it holds then.
 */
package app.quran;

import android.content.DialogInterface;

import zenvodex.androidapp.com.qurankareem.AyahPlayer;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final AyahPlayer player;

    public DismissDialogListener(AyahPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        this.player.preparingDialog.dismiss();
    }
}
