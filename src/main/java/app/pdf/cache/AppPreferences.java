/*
 * Opens the app's private shared-preferences file "MAIN_PREF" for each new instance and exposes it
 * through the public prefs field for reads and edits.
 */
package app.pdf.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public SharedPreferences prefs;

    public AppPreferences(Context context){
        prefs =  context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
    }

}
