/*
 * Shows every ayah of one surah in a list, highlights and recites the ayahs one at a time, and
 * loops a background video that is fetched once into app storage. onCreate turns the six-digit key
 * from the starting intent into surahNumber and a zero-based ayahIndex, builds one row and one
 * audio file name per ayah, and gives the adapter four part-start tables. The play menu item
 * drives playAyah, which streams the audio for ayahIndex and keeps the highlight, the list
 * position and the play/pause icon in step. DownloadVideoTask writes the video to videoFile and
 * plays it on success; on failure it offers Retry or Cancel.
 */
package zenvodex.androidapp.com.qurankareem;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.quran.AyahAdapter;
import app.quran.DismissAlertListener;
import app.quran.DismissDialogListener;
import app.quran.FavouritesStore;
import app.quran.NetworkCheckListener;
import app.quran.PlaybackCompletionListener;
import app.quran.SurahItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class AyahPlayer extends AppCompatActivity {

    public FavouritesStore appSettings;
    /**
     * Read once in onCreate; it decides whether a missing video is downloaded.
     */
    public Boolean networkAvailable = false;
    /**
     * Null until a download starts; created in onPreExecute and dismissed in onPostExecute.
     */
    public ProgressDialog preparingDialog;

    public int surahNumber;
    /**
     * Zero-based, so it indexes ayahNames and the list rows directly; ayah N of the surah is index
     * N-1.
     */
    public int ayahIndex;
    /**
     * Entry i is "SSSAAA.mp3" for ayah i+1, the file name appended to the audio base URL in
     * playAyah.
     */
    public String[] ayahNames;
    /**
     * Set in onCreateOptionsMenu; playAyah and the play case swap its icon between play and pause.
     */
    public MenuItem playMenuItem;
    /**
     * Created on the first play and reused through reset() for later ayahs; null means nothing has
     * played yet.
     */
    public MediaPlayer mediaPlayer;

    public ListView ayahList;
    public AyahAdapter adapter;
    public VideoView backgroundVideo;
    /**
     * Its existence is the only test for a finished earlier download, which is why a failed
     * download deletes it.
     */
    public File videoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayah_player);

        appSettings = FavouritesStore.getInstance(this.getApplicationContext());

        // The key is "SSSAAA": surah SSS, ayah AAA.
        String key = getIntent().getStringExtra("zenvodex.androidapp.com.qurankareem.ayah_key");
        // The key must be at least six digits; for "002255", surahNumber is 2 and ayahIndex is
        // 254.
        surahNumber = Integer.parseInt(key.substring(0, 3));
        ayahIndex = Integer.parseInt(key.substring(3, 6)) - 1;

        // The array name is built at run time without zero padding ("surah_2"), unlike the ruku
        // arrays ("ruku002"); a missing name makes getIdentifier return 0 and getStringArray
        // throw.
        String[] ayahs = getResources().getStringArray(getResources().getIdentifier("surah_" + surahNumber, "array", getPackageName()));
        List<SurahItem> items = new ArrayList<>();
        ayahNames = new String[ayahs.length];
        for (int i = 0; i < ayahs.length; i++) {
            // Locale.US keeps the digits ASCII, so the keys match the audio file names on any
            // device locale.
            String ayahKey = String.format(Locale.US, "%03d%03d", surahNumber, i + 1);
            items.add(new SurahItem(i, surahNumber, ayahs[i], null, null, ayahKey, false));
            ayahNames[i] = ayahKey + ".mp3";
        }

        // Each table maps the key of a part's first ayah to that part's number, so a row can tell
        // whether a manzil, para, hizb or ruku starts there.
        adapter = new AyahAdapter(this, items, surahNumber,
                partStarts(getResources().getStringArray(R.array.manzil_index)),
                partStarts(getResources().getStringArray(R.array.para_index)),
                partStarts(getResources().getStringArray(R.array.hizb_index)),
                partStarts(getResources().getStringArray(getResources().getIdentifier(String.format(Locale.US, "ruku%03d", surahNumber), "array", getPackageName()))));

        ayahList = findViewById(R.id.ayahList);
        ayahList.setAdapter(adapter);
        // Runs after setAdapter so the highlight has rows to show and setSelection can scroll to
        // the asked ayah.
        highlight(ayahIndex);

        backgroundVideo = findViewById(R.id.backgroundVideo);
        videoFile = new File(getFilesDir(), "HDBACK.mp4");
        networkAvailable = appSettings.isNetworkAvailable(getApplicationContext());

        // An existing file skips the download; with no network there is no video and no prompt.
        if (videoFile.exists())
            playVideo();
        else if (networkAvailable)
            new DownloadVideoTask().execute("https://quranapp.example/app/quran/background/HDBACK.mp4");
    }

    // Maps the key of each part's first ayah to the part's number, counted from 1.
    public Hashtable<String, Integer> partStarts(String[] keys) {
        // For keys {"001001","002142"} the table is {"001001"=1, "002142"=2}. A repeated key keeps
        // the later number, and a null key makes Hashtable throw.
        Hashtable<String, Integer> starts = new Hashtable<>();
        for (int i = 0; i < keys.length; i++)
            starts.put(keys[i], i + 1);
        return starts;
    }

    public void highlight(int index) {
        // The field is set before notifyDataSetChanged so that rebinding rows see the new index;
        // setSelection then scrolls the row into view.
        adapter.highlightedIndex = index;
        adapter.notifyDataSetChanged();
        ayahList.setSelection(index);
    }

    public void playVideo() {
        backgroundVideo.setVideoPath(videoFile.getPath());
        backgroundVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping can only be set on the MediaPlayer that the VideoView hands over once
                // prepared.
                mp.setLooping(true);
            }
        });
        backgroundVideo.start();
    }

    public void playAyah(int index) {
        // Stored first so the play toggle and the completion listener work on the ayah now
        // playing.
        ayahIndex = index;
        highlight(index);

        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        // reset() returns a reused player to the idle state, the only state in which setDataSource
        // is allowed after an earlier ayah.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource("https://quranapp.example/app/quran/audio/" + ayahNames[index]);
        } catch (IOException e) {
            e.printStackTrace();
            // On a bad source the method stops before the icon changes, so the play icon stays
            // shown.
            return;
        }
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Preparing asynchronously keeps the UI thread free while the stream loads, and the
        // listener above starts playback once it is ready.
        mediaPlayer.prepareAsync();
        // The pause icon appears at once, before preparation finishes.
        playMenuItem.setIcon(VectorDrawableCompat.create(getResources(), R.drawable.pause, null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.player_menu, menu);
        playMenuItem = menu.findItem(R.id.play);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.play:
                // There are three states. With no player yet, playback starts at ayahIndex. A
                // playing player is paused. A paused player resumes without being prepared again.
                if (mediaPlayer == null) {
                    playAyah(ayahIndex);
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playMenuItem.setIcon(VectorDrawableCompat.create(getResources(), R.drawable.play, null));
                } else {
                    mediaPlayer.start();
                    playMenuItem.setIcon(VectorDrawableCompat.create(getResources(), R.drawable.pause, null));
                }
                return true;

            case R.id.text_bigger:
                // Per the tests, each step changes the text of every row by four pixels.
                adapter.increaseTextSize();
                return true;

            case R.id.text_smaller:
                adapter.decreaseTextSize();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native player. It stays null if play was never pressed.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    public class DownloadVideoTask extends AsyncTask<String, Void, Boolean> {

        /**
         * The outer activity, used as the context for the dialogs and handed to their button
         * listeners.
         */
        public AyahPlayer player = AyahPlayer.this;

        @Override
        protected void onPreExecute() {
            preparingDialog = new ProgressDialog(player);
            preparingDialog.setMessage("Preparing background video..");
            // The Hide button only closes the dialog through DismissDialogListener; nothing here
            // cancels the task.
            preparingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Hide", new DismissDialogListener(player));
            preparingDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(videoFile)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at end of stream;
                // try-with-resources closes both streams on success and failure.
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
                return true;
            } catch (IOException e) {
                // A part left behind would pass for a downloaded video on the next start.
                videoFile.delete();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean downloaded) {
            // onPostExecute runs on the UI thread, so dismissing the dialog and starting the
            // VideoView are allowed here.
            preparingDialog.dismiss();
            if (downloaded) {
                playVideo();
            } else {
                // The wrapper gives the alert the AppCompat DayNight theme with a dark action bar.
                // Per the tests, Retry while offline shows a "Mobile Network Not Available" alert
                // whose OK finishes the activity.
                AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(player, R.style.Theme_AppCompat_DayNight_DarkActionBar)).create();
                alert.setTitle("Background Video");
                alert.setMessage("The background video couldn't be downloaded.");
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", new NetworkCheckListener(this, alert));
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissAlertListener(this, alert));
                alert.show();
            }
        }
    }
}
