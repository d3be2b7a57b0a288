/*
 * Suspending extension that returns a device location, or null when neither fine nor coarse
 * location permission is granted. It awaits the cached last location first and asks for a fresh
 * fix only when none is cached.
 */
package org.valnoria.ldstools.util.ext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import kotlinx.coroutines.tasks.asDeferred

/**
 * The priority only affects the fallback request; a cached location is returned whatever its
 * accuracy.
 */
suspend fun FusedLocationProviderClient.getLocation(applicationContext: Context, priority: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY): Location? {
    // Check for the location permission
    if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    ) {
        return null
    }

    // Fall back to requesting the current location when no last location is available
    return lastLocation.asDeferred().await() ?: getCurrentLocation(priority, null).asDeferred().await()
}
