// Stand-in for the Android support library's ActivityCompat (android.support.v4.app): own code
// written from the app's calls: its checkSelfPermission comes from ContextCompat.
package android.support.v4.app;

import android.support.v4.content.ContextCompat;

/**
 * Has no requestPermissions, unlike the support library's.
 */
public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }
}
