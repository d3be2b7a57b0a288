/*
 * Both overloads answer SUCCESS whatever minApkVersion asks, where the real check reports outdated
 * or missing services.
 */
package stubs;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services on the device (the services app that play-services-base's
 * {@code GoogleApiAvailability} looks for, signed by its maker), which the JVM lacks: a phone that
 * has it answers SUCCESS, so the app's map screens (the map part itself: stubs/java/com/google/android/gms/maps)
 * run as they do there. Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability", isInAndroidSdk = false)
public class ShadowGoogleApiAvailability {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
