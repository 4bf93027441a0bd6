/*
 * Persists a serialized access token in a private SharedPreferences file opened through k.a(), and
 * lazily creates a v_2 from k.a() when a() is first called. b(...) writes the token's JSON string
 * under a fixed key, and a() checks c again inside a lock on this before building it.
 */
package e.i;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    public final SharedPreferences a;
    public final a b;
    public v_2 c;

    public b() {
        SharedPreferences preferences = k.a().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
        this.a = preferences;
        this.b = new a();
    }



    public final v_2 a(){
        if (c == null) {
            synchronized (this) {
                if (c == null) {
                    if (b == null) {
                        throw null;
                    }
                    c = new v_2(k.a());
                }
            }
        }
        return c;
    }
    public void b(e.i.a accessToken){
        com.facebook.internal.b0_2.d(accessToken, "accessToken");
        try {
            JSONObject json = accessToken.g();
            // apply() writes asynchronously, and the new JSON string replaces any token stored
            // earlier under the same key.
            this.a.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", json.toString()).apply();
        } catch (JSONException e) {
            // the token is not cached when it cannot be serialized
        }
    }

    public static class a {
    }
}
