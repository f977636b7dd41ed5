package app.quran;

import android.media.MediaPlayer;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvodex.androidapp.com.qurankareem.AyahPlayer;
import zenvodex.androidapp.com.qurankareem.R;

/**
 * Chains playback: each finished ayah starts the next one until the last index is reached.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AyahPlayer player;

    public PlaybackCompletionListener(AyahPlayer player) {
        this.player = player;
    }

    /**
     * The last index is length - 1. With 7 names, indices 0 to 5 advance and index 6 restores the
     * Play icon.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The previous item finished playing. Lets see if there are
        // more items.

        if (this.player.ayahIndex < this.player.ayahNames.length - 1) {
            // Its time to play a new item

            this.player.playAyah(this.player.ayahIndex + 1);

        } else {

            // No more items. Switch the Play/Pause button icon back to Play.
            VectorDrawableCompat image =
                    VectorDrawableCompat.create(this.player.getResources(),
                            R.drawable.play, null);
            this.player.playMenuItem.setIcon(image);
        }
    }
}
