/*
 * Robolectric tests for MainActivity. They cover the surah list, the index dialog's five tabs
 * (Favs, Juz, Ruku, Hizb, Manzil), and the financial-support and purchase paths. Each test clears
 * the FavouritesStore singleton and builds a fresh activity. Helpers open the index on a tab, find
 * the visible pager page, read the key of the last launched activity, and read the latest alert
 * message and the show_ads flag.
 */
package zenvodex.androidapp.com.qurankareem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.quran.FavouritesStore;
import app.quran.QuranListFragment;
import app.quran.SectionExpandableAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity main;

    @Before
    public void start() {
        FavouritesStore.mInstance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    String openedKey() {
        return shadowOf(main).getNextStartedActivity().getStringExtra("zenvodex.androidapp.com.qurankareem.ayah_key");
    }

    // Opens the index dialog and shows the given tab; returns the dialog.
    Dialog index(int tab) {
        shadowOf(main).clickMenuItem(R.id.index);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TabLayout) dialog.findViewById(R.id.tabLayout)).getChildAt(tab).performClick();
        return dialog;
    }

    View page(Dialog dialog, int id) {
        ViewPager pager = dialog.findViewById(R.id.masterViewPager);
        // The pager keeps neighbouring pages as children, so the visible one is the current tab.
        // If no child is visible, the loop runs past the last child and getChildAt returns null.
        for (int i = 0; ; i++)
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE)
                return pager.getChildAt(i).findViewById(id);
    }

    @Test
    public void listsTheSurahsWithTheirSignsAndOpensTheTappedOneAtItsFirstAyah() {
        ListView list = main.findViewById(R.id.surahList);
        assertEquals(114, list.getCount());
        // Row 0 is Al-Fatihah with 7 ayahs; row 1, surah 2, has 286.
        assertTrue(AppStart.text(list.getAdapter().getView(0, null, list)).contains("Al-Fatihah | Signs: 7"));
        assertTrue(AppStart.text(list.getAdapter().getView(1, null, list)).contains("Signs: 286"));

        list.performItemClick(null, 1, 1);
        assertEquals("002001", openedKey());
    }

    @Test
    public void indexOpensOnJuzAndAnEntryClosesItAndOpensItsAyah() {
        shadowOf(main).clickMenuItem(R.id.index);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TabLayout tabs = dialog.findViewById(R.id.tabLayout);
        assertEquals("Favs Juz Ruku Hizb Manzil ", AppStart.text(tabs));
        // Item 1 of the pager is the Juz tab, the one shown when the index opens.
        assertEquals(1, ((ViewPager) dialog.findViewById(R.id.masterViewPager)).getCurrentItem());

        ListView juz = (ListView) page(dialog, R.id.listview_product);
        assertEquals(30, juz.getCount());
        // Juz 2 starts at 2:142, and opening it also closes the dialog.
        juz.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("002142", openedKey());
    }

    @Test
    public void anIndexTabRecreatedByTheSystemFromItsArgumentsListsItsPartsAgain() {
        // Mimics system re-creation: a no-argument fragment gets only the arguments from
        // newInstance, plus a host set by hand, and it must rebuild all 30 juz from them.
        QuranListFragment recreated = new QuranListFragment();
        recreated.setArguments(QuranListFragment.newInstance("Juz").getArguments());
        recreated.host = main;
        View page = recreated.onCreateView(LayoutInflater.from(main), null, null);
        assertEquals(30, ((ListView) page.findViewById(R.id.listview_product)).getCount());
    }

    @Test
    public void hizbAndManzilTabsListTheirPartsAndCancelClosesTheIndex() {
        Dialog dialog = index(3);
        // Tab 3 is Hizb with 60 entries; tab 4 is Manzil with 7.
        assertEquals(60, ((ListView) page(dialog, R.id.listview_product)).getCount());
        ((TabLayout) dialog.findViewById(R.id.tabLayout)).getChildAt(4).performClick();
        ListView manzil = (ListView) page(dialog, R.id.listview_product);
        assertEquals(7, manzil.getCount());
        assertTrue(AppStart.text(manzil.getAdapter().getView(1, null, manzil)).startsWith("Manzil 2"));

        page(dialog, R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rukuTabGroupsBySurahFlipsTheArrowAndOpensARuku() {
        Dialog dialog = index(2);
        ExpandableListView ruku = (ExpandableListView) page(dialog, R.id.expandableListView);
        SectionExpandableAdapter adapter = (SectionExpandableAdapter) ruku.getExpandableListAdapter();
        assertEquals(114, adapter.getGroupCount());
        View group = adapter.getGroupView(1, false, null, ruku);
        assertEquals("2. Al-Baqarah ", AppStart.text(group));

        ImageView arrow = group.findViewById(R.id.groupIcon);
        // Clicking the group header expands it and flips its arrow up; clicking it again collapses
        // it and flips it down.
        ruku.performItemClick(group, 1, 1);
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        assertTrue(ruku.isGroupExpanded(1));
        assertEquals(40, adapter.getChildrenCount(1));
        assertEquals("Ruku: 2 ", AppStart.text(adapter.getChildView(1, 1, false, null, ruku)));

        // With only group 1 expanded, flat positions run group 0, group 1, child 0, child 1, so
        // position 3 is the second ruku of surah 2, key "002008".
        ruku.performItemClick(null, 3, 1);
        assertEquals("002008", openedKey());

        ruku.performItemClick(group, 1, 1);
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void financialSupportShowsTheAmountsAndPayComesBackUnpaid() {
        shadowOf(main).clickMenuItem(R.id.financial_support);
        assertFalse(main.progressDialog.isShowing());
        AlertDialog support = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Financial Support", shadowOf(support).getTitle().toString());
        // The picker's value is 1-based into its displayed values, so value 1 shows "5$".
        assertEquals("5$", main.numberPicker.getDisplayedValues()[main.numberPicker.getValue() - 1]);

        support.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After Pay, the value read through purchaseListener.g.a() is the 5-dollar id. The run
        // ends with error 3 and ads still on.
        assertEquals("zenvodex.androidapp.com.qurankareem.5dollar", main.purchaseListener.g.a());
        assertEquals("Payment failed with error: 3", message());
        assertTrue(showAds());
    }

    String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    boolean showAds() {
        // A missing flag reads as true, so ads count as on until a purchase turns them off.
        return main.prefsHelper.prefs.getBoolean("zenvodex.androidapp.com.qurankareem.show_ads", true);
    }

    @Test
    public void purchasesAreConsumedAcknowledgedOrReportedByTheirState() throws Exception {
        c.a.a.a.c_2.a_2 builder = c.a.a.a.c_2.a(main);
        builder.d = main;
        main.billingClient = builder.a();

        c.a.a.a.h pending = new c.a.a.a.h("{\"purchaseState\":2,\"orderId\":\"GPA.7\"}");
        main.handlePurchase(pending);
        // purchaseState 2 reports the order ID, and state 0 thanks the user without turning ads
        // off. State 1 already acknowledged turns ads off.
        assertTrue(message().endsWith("Order ID: GPA.7"));
        main.handlePurchase(new c.a.a.a.h("{\"purchaseState\":0}"));
        assertTrue(message().startsWith("Thank you for your financial support. However"));
        assertEquals("Payment Info", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(showAds());

        main.handlePurchase(new c.a.a.a.h("{\"purchaseState\":1,\"acknowledged\":true}"));
        assertFalse(showAds());

        // The flag is reset so the next step can show that it turns ads off by itself.
        main.prefsHelper.prefs.edit().putBoolean("zenvodex.androidapp.com.qurankareem.show_ads", true).commit();
        c.a.a.a.h bought = new c.a.a.a.h("{\"purchaseState\":1,\"purchaseToken\":\"t1\"}");
        main.billingClient.held.add(bought);
        main.a(new c.a.a.a.g(0), Arrays.asList(bought));
        // Going through a with code 0, the purchase with a token leaves held, ads turn off, and a
        // confirmation is shown.
        assertTrue(main.billingClient.held.isEmpty());
        assertFalse(showAds());
        assertEquals("Payment Confirmation", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void failedPurchaseUpdatesShowTheirMessages() {
        String[] messages = {"Payment session is time out, please try again.",
                "Service unavailable, your internet connection maybe slow. Please try again",
                "Payment session is cancelled.",
                "You have already donated that amount. You may chose different amount.",
                "Payment failed with error: 6"};
        int[] codes = {-3, 2, 1, 7, 6};
        for (int i = 0; i < codes.length; i++) {
            // A null list with a non-zero code still reaches the error path; code 6 has no text of
            // its own, so the generic message with the number appears.
            main.a(new c.a.a.a.g(codes[i]), null);
            assertEquals(messages[i], message());
        }
    }
}
