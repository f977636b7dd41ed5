/*
 * Runs the launch path under Robolectric with native graphics, so that real views can be drawn
 * into bitmaps. start walks from the splash screen to the main screen. text and save are shared
 * helpers that the other test classes call.
 */
package zenvodex.androidapp.com.qurankareem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, doing the launcher's part: starts SplashScreen, lets its 8 s pass, follows it into
 * MainActivity, prints the first rows of the surah list and saves each screen as target/*.png.
 * Run it with `mvn test -Dtest=AppStart`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        save(splash, "splash");
        // Advancing the main looper clock by 8 s runs the splash screen's delayed launch, and
        // getNextStartedActivity reads the intent it fired.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the splash screen's own intent, so it gets the same extras as
        // on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView list = main.findViewById(R.id.surahList);
        System.out.println("Main screen: " + list.getCount() + " surahs");
        for (int i = 0; i < 5; i++)
            System.out.println(text(list.getAdapter().getView(i, null, list)));
        save(main, "main");
    }

    static String text(View view) {
        // A visible TextView gives its text plus one space, and an invisible or gone one gives
        // nothing. For visible children "A" and "B", a row gives "A B ", which is why the tests'
        // expected strings end in a space.
        if (view instanceof TextView)
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            out.append(text(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Uses the size setup gave the decor view; drawing fills the bitmap with the whole window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist; PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + name + ".png");
    }
}
