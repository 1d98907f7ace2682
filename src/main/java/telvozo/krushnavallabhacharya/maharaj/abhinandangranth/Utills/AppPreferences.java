/*
 * Holds one app-wide SharedPreferences handle in a static field; init must run before getPrefs,
 * which returns null until then.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Utills;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static SharedPreferences sPreferences;
    private static final String PREFERENCES_NAME = "Sumeru Infra Solution";

    /**
     * Initialize Shared Preferences
     */
    public static void init(Context context) {
        // Opened in private mode under a fixed file name, so repeat calls open the same store.
        sPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Get shared preferences.
     */
    public static SharedPreferences getPrefs() {
        return sPreferences;
    }
}
