/*
 * Robolectric tests for AyahPlayer. They cover the ayah list and its part markers, favourites
 * shared with MainActivity's index, text sizing, ayah-by-ayah playback with ShadowMediaPlayer, and
 * the video download against a local HTTP server with its failure dialogs. Each test starts with
 * no active network and a cleared FavouritesStore singleton, so onCreate starts no download of its
 * own and no favourites carry over between tests.
 */
package zenvodex.androidapp.com.qurankareem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.quran.FavouritesStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AyahPlayerTest {

    @Before
    public void offline() {
        // Clearing the singleton makes getInstance build a new store, so the network state below
        // is read afresh.
        FavouritesStore.mInstance = null;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    AyahPlayer open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AyahPlayer.class);
        intent.putExtra("zenvodex.androidapp.com.qurankareem.ayah_key", key);
        // setup drives the activity through onCreate to the resumed state, so the list, the
        // adapter and the menu are ready.
        return Robolectric.buildActivity(AyahPlayer.class, intent).setup().get();
    }

    View row(AyahPlayer player, int position) {
        // Inflates a new row each call, so it reflects the adapter's state at that moment.
        return player.adapter.getView(position, null, player.ayahList);
    }

    @Test
    public void showsEveryAyahWithItsPartMarkersAndHighlightsTheAskedOne() {
        AyahPlayer player = open("002255");
        assertEquals(286, player.ayahList.getCount());
        // Key "002255" gives ayahIndex 254 out of surah 2's 286 ayahs.
        assertEquals(254, player.adapter.highlightedIndex);
        int highlight = player.getResources().getColor(R.color.newColor);
        assertEquals(highlight, ((ColorDrawable) row(player, 254).getBackground()).getColor());
        assertFalse(highlight == ((ColorDrawable) row(player, 253).getBackground()).getColor());

        View first = row(player, 0);
        assertEquals("\uFD3E1\uFD3F", ((TextView) first.findViewById(R.id.ayatNum)).getText().toString());
        // Surah 2's first ayah starts its first ruku but no para, so only the ruku marker shows.
        assertEquals(View.VISIBLE, first.findViewById(R.id.rukuNum).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.paraNum).getVisibility());
        // Rows 7, 141 and 74 are ayahs 8, 142 and 75, where the second ruku, para and hizb of
        // surah 2 start.
        assertTrue(((TextView) row(player, 7).findViewById(R.id.rukuNum)).getText().toString().endsWith(" 2"));
        assertTrue(((TextView) row(player, 141).findViewById(R.id.paraNum)).getText().toString().endsWith(" 2"));
        assertTrue(((TextView) row(player, 74).findViewById(R.id.hizbNum)).getText().toString().endsWith(" 2"));
        assertEquals(View.VISIBLE, row(open("005001"), 0).findViewById(R.id.manzilNum).getVisibility());
    }

    @Test
    public void theStarTogglesAFavouriteThatTheFavsTabListsInOrder() {
        AyahPlayer player = open("018010");
        // Both players share one store, so 18:10, 2:255 and 18:1 are all added, and the click on
        // 18:1 removes it again, leaving two.
        row(player, 9).findViewById(R.id.favourite).performClick();
        row(open("002255"), 254).findViewById(R.id.favourite).performClick();
        row(player, 0).findViewById(R.id.favourite).performClick();
        ImageButton star = row(player, 0).findViewById(R.id.favourite);
        assertEquals(R.drawable.ic_yesfavorite, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertEquals(2, player.appSettings.getFavourites().size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.index);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TabLayout) dialog.findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        ListView favs = dialog.findViewById(R.id.listview_product);
        assertEquals(2, favs.getCount());
        // Row 0 is 2:255 although it was added after 18:10, so the Favs tab lists by surah and
        // ayah rather than by time of adding.
        assertTrue(AppStart.text(favs.getAdapter().getView(0, null, favs)).contains("Al-Baqarah Sign: 255"));
        favs.performItemClick(null, 1, 1);
        assertEquals("018010", shadowOf(main).getNextStartedActivity().getStringExtra("zenvodex.androidapp.com.qurankareem.ayah_key"));
    }

    @Test
    public void textSizeButtonsChangeEveryRowByFourPixels() {
        AyahPlayer player = open("001001");
        float size = ((TextView) row(player, 0).findViewById(R.id.ayatText)).getTextSize();
        shadowOf(player).clickMenuItem(R.id.text_bigger);
        // Row 3 is built after the click, so it has the new size. Two steps smaller from +4 leaves
        // -4 net.
        assertEquals(size + 4, ((TextView) row(player, 3).findViewById(R.id.ayatText)).getTextSize(), 0.01);
        shadowOf(player).clickMenuItem(R.id.text_smaller);
        shadowOf(player).clickMenuItem(R.id.text_smaller);
        assertEquals(size - 4, ((TextView) row(player, 5).findViewById(R.id.ayatText)).getTextSize(), 0.01);
    }

    int icon(AyahPlayer player) {
        // getCurrent unwraps the icon so the shadow can report the resource it was created from.
        return shadowOf(player.playMenuItem.getIcon().getCurrent()).getCreatedFromResId();
    }

    @Test
    public void playRecitesAyahByAyahToTheLastAndThenShowsPlay() {
        for (int i = 1; i <= 7; i++)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://quranapp.example/app/quran/audio/00100" + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AyahPlayer player = open("001005");
        shadowOf(player).clickMenuItem(R.id.play);
        // Starting at "001005", ayahIndex 4 plays; after 500 ms it is mid-ayah and the icon shows
        // pause.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, icon(player));

        shadowOf(player).clickMenuItem(R.id.play);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, icon(player));
        shadowOf(player).clickMenuItem(R.id.play);

        // Resumed at 500 ms, index 4 ends 500 ms later and index 5 then plays for 500 ms. The next
        // 2 s finish index 5 and all of index 6, the last ayah, so playback stops on index 6 with
        // the play icon.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(5, player.ayahIndex);
        assertEquals(5, player.adapter.highlightedIndex);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(6, player.ayahIndex);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, icon(player));
    }

    @Test
    public void downloadsTheBackgroundVideoAndPlaysIt() throws Exception {
        // Port 0 picks a free port; the handler sends a 5-byte body, "video".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/HDBACK.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("video".getBytes());
            }
        });
        server.start();
        try {
            AyahPlayer player = open("001001");
            // The task is created by hand because the offline onCreate started none.
            AyahPlayer.DownloadVideoTask task = player.new DownloadVideoTask();
            task.execute("http://127.0.0.1:" + server.getAddress().getPort() + "/HDBACK.mp4");
            // execute runs onPreExecute on the calling thread, so the dialog is already showing
            // here.
            assertTrue(player.preparingDialog.isShowing());
            task.get();
            // task.get only waits for doInBackground; idling the looper then runs onPostExecute.
            ShadowLooper.idleMainLooper();
            assertFalse(player.preparingDialog.isShowing());
            assertEquals("video", new String(Files.readAllBytes(player.videoFile.toPath())));
            assertEquals(player.videoFile.getPath(), shadowOf(player.backgroundVideo).getVideoPath());
        } finally {
            server.stop(0);
        }
    }

    AlertDialog failedDownload(AyahPlayer player) throws Exception {
        AyahPlayer.DownloadVideoTask task = player.new DownloadVideoTask();
        // Nothing is expected to listen on port 1, so the connection fails and the failure branch
        // runs.
        task.execute("http://127.0.0.1:1/HDBACK.mp4");
        task.get();
        ShadowLooper.idleMainLooper();
        assertFalse(player.videoFile.exists());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aFailedDownloadOffersRetryAndCancel() throws Exception {
        // First failure: Cancel closes the alert. Second failure: Retry, while still offline,
        // shows the network alert, and its OK finishes the player.
        AyahPlayer player = open("001001");
        AlertDialog failed = failedDownload(player);
        assertEquals("Cancel", failed.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        failed.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(failed.isShowing());

        failedDownload(player).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mobile Network Not Available", shadowOf(offline).getTitle().toString());
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(player.isFinishing());
    }
}
