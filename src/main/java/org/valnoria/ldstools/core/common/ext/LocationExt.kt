/*
 * Suspending helpers around a FusedLocationProviderClient that return a device location, or null
 * when the needed permission is missing. getLocation first awaits the cached last location and
 * reuses it while it is younger than maxAge; otherwise it requests a fresh fix at the given
 * priority. getPreciseLocation always requests a fresh fix and needs fine permission. The two
 * Context checks repeat the permission tests these getters make, so callers can check before
 * calling.
 */
package org.valnoria.ldstools.core.common.ext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.SystemClock
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.tasks.asDeferred

/**
 * Either fine or coarse permission is enough here.
 */
suspend fun FusedLocationProviderClient.getLocation(
    applicationContext: Context,
    priority: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY,
    maxAge: Duration = 2.minutes,
): Location? {
    // These should be checked before calling.
    if (ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) return null

    // A null or stale last location falls through to a current-location request, whose result can
    // itself be null. A failed task makes await throw.
    return lastLocation.asDeferred().await()
        ?.takeIf { !it.isExpired(maxAge) }
        ?: getCurrentLocation(priority, CancellationTokenSource().token).asDeferred().await()
}

/**
 * Age is measured on the elapsed-realtime clock, so wall-clock changes do not affect it. With the
 * default of 2 minutes, a fix from 150 s ago counts as expired, and so does one exactly 2 minutes
 * old, because the test uses >=.
 */
private fun Location.isExpired(maxAge: Duration = 2.minutes) =
    (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos).nanoseconds >= maxAge

suspend fun FusedLocationProviderClient.getPreciseLocation(
    applicationContext: Context,
    priority: Int = Priority.PRIORITY_HIGH_ACCURACY
): Location? {
    // These should be checked before calling.
    if (ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) return null

    // The token's source is not kept, so nothing here cancels the request.
    return getCurrentLocation(priority, CancellationTokenSource().token).asDeferred().await()
}

/**
 * Returns true when fine permission alone is granted as well.
 */
fun Context.hasCoarseLocationPermission(): Boolean =
    ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

fun Context.hasFineLocationPermission(): Boolean =
    ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
