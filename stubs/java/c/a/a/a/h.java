// Stand-in for Play Billing's Purchase (shrunk name c.a.a.a.h), read from its JSON; a_2 is a purchases result.
package c.a.a.a;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class h {
    public JSONObject c;

    public h(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public int a() {
        return c.optInt("purchaseState");
    }

    public String b() {
        return c.optString("purchaseToken");
    }

    public boolean c() {
        return c.optBoolean("acknowledged");
    }

    public static class a_2 {
        public List<h> a;
    }
}
