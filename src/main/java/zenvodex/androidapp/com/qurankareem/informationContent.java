/*
 * Shows a scrollable text page whose content is chosen by an intent extra. When the message_zakah
 * extra equals "ZAKAH", the page shows the Zakah guidance text; otherwise it shows version,
 * contact and disclaimer details. The version is read from the package manager before the choice,
 * so the default text can include it.
 */
package zenvodex.androidapp.com.qurankareem;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class informationContent extends AppCompatActivity{

    /**
     * Stays null if the package lookup fails, in which case string concatenation makes the default
     * text show "Version: null".
     */
    public String versionName;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.information);

        // The only content view; both branches below write their whole text into it.
        final TextView informationText = this.findViewById(R.id.informationID);

        // Set the TextView to scroll allowing the user to read the complete content
        informationText.setMovementMethod(new ScrollingMovementMethod());

        // Looks up this app's own package with flags 0; a failure only prints the stack trace and
        // execution continues.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only an exact, case-sensitive "ZAKAH" selects the Zakah page; a missing extra is null
        // and falls through. Both Settings entries start this activity without that extra, so both
        // get the default text.
        final String message = getIntent().getStringExtra("zenvodex.androidapp.com.qurankareem.message_zakah");

        if(message != null && message.equals("ZAKAH")) {

            // The title is changed only on the Zakah page; the default page keeps the activity's
            // own title.
            ActionBar ab = getSupportActionBar();

            // Set the custom title of the action bar

            ab.setTitle("Zakah Guidance");

            // One long string separated by blank lines; the scrolling set above handles its
            // length.
            informationText.setText("Who is entitled to receive Zakat?" +
                    "\nThere are eight groups of people on whom Zakat should be spent, as mentioned in the Quran:" +
                    "\n\n“The alms are only for the Fuqara’ (the poor), and Al-Masakin (the needy) and those employed to collect (the funds); and to attract the hearts of those who have been inclined (towards Islam); and to free the captives; and for those in debt; and for Allah’s Cause, and for the wayfarer (a traveler who is cut off from everything); a duty imposed by Allah. And Allah is All-Knower, All-Wise.” [Al-Quran 9:60]" +
                    "\n\n“They ask you as to what they should spend. Say: Whatever wealth you spend, it is for the parents and the near of kin and the orphans and the needy and the wayfarer, and whatever good you do, Allah surely knows it.” [Al-Quran 2:215]" +
                    "\n\n“(Alms are) for the poor who are confined in the way of Allah– they cannot go about in the land; the ignorant man thinks them to be rich on account of (their) abstaining (from begging); you can recognize them by their mark; they do not beg from men importunately; and whatever good thing you spend, surely Allah knows it.” [Al-Quran 2:273]" +
                    "\n\n“And give to the near of kin his due and (to) the needy and the wayfarer, and do not squander wastefully.” [Al-Quran 17:26]" +
                    "\n\nFuqaraa: Those who own property in excess of basic necessities but below the value of Nisab." +
                    "\nMasakeen: Persons of extreme poverty who possess no wealth whatsoever." +
                    "\nAamileen: (Zakat collector) Those persons who are appointed by an Islamic Head of State or Government to collect Zakat. It is not necessary that this be a needy person." +
                    "\nMuallafatul Quloob: Those poor and needy persons who are given Zakat with the intentions of solidifying their hearts because they maybe recently converted to Islam or to bring them closer to Islam." +
                    "\nAr-Riqaab: slaves whose masters have agreed to set them free on a payment of a fixed amount. Zakat may be used to purchase their freedom." +
                    "\nIbnus-Sabeel: A traveler, who, whilst wealthy at his residence, is stranded and in need of financial assistance." +
                    "\nAl Ghaarimeen: A person whose debts exceeds his assets and his net assets (after deducting his liabilities) is below the Nisab limit. To determine whether a person qualifies, his basic necessities of life (house, furniture, clothes, vehicle, etc.) will not be taken into account. It is conditional that the debts were not created for any un-Islamic or sinful purpose." +
                    "\nFi Sabeelillah: Those who are away from home in the path of Allah. Those in Jihaad, those seeking knowledge or a stranded Haji may be assist with Zakat if they are in need.");

        } else {
            // Shown for every launch that is not the Zakah request, including intents with other
            // extras or none at all.
            informationText.setText("Version: "+versionName +
                    "\nDeveloper: Sam Carter" +
                    "\nEmail: developer@mail.example"+
                    "\n\n\n"+

                    "\nDisclaimer:"+
                    "\nWe are not affliated with any of the organization. This App is created to help Muslims for understanding of Holy Quran in the light of world known Qari and translations." +
                    "We don't own or claim the content of any recitation/translation. All rights belong to respective owners. For any issue with the contents, please contact us via 'Feedback' option available in the app menu.");
        }

    }
}
