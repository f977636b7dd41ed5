// The secure-preferences library's SecurePreferences under its shrunk name; the real library does the work.
package c.d;

import android.content.Context;

import com.securepreferences.SecurePreferences;

public class a_2 extends SecurePreferences {

    public a_2(Context context, String password, String sharedPrefFilename) {
        super(context, password, sharedPrefFilename);
    }
}
