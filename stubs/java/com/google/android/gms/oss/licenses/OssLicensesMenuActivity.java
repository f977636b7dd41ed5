// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity: the licences screen.
package com.google.android.gms.oss.licenses;

public class OssLicensesMenuActivity extends android.app.Activity {
}
