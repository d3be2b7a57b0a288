/*
 * Builds descriptive strings about the device for reports, reading them fresh from resources,
 * ConnectivityManager or PackageManager on every call. Lookups that can fail fall back to fixed
 * text ("Unknown", "Not connected", "Other") or to null instead of throwing. One shared instance
 * holds only the Application.
 */
package org.valnoria.mobile.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Device details for feedback and bug reports: display, network, install source and package
 * versions.
 */
@Singleton
class LdsDeviceUtil @Inject constructor(private val application: Application) {

    /**
     * Width x height in pixels, then the density bucket, e.g. "1080x2340 (xxhdpi)".
     */
    fun getDisplaySizeText(context: Context): String {
        val metrics = context.resources.displayMetrics
        // For example, 1080x2340 at 440 dpi is above 320 and at most 480, so the bucket is xxhdpi.
        return "${metrics.widthPixels}x${metrics.heightPixels} (${densityName(metrics.densityDpi)})"
    }

    /**
     * The transports of the active network (WIFI, CELLULAR...), or "Not connected".
     */
    fun getNetworkInfoText(): String {
        // A missing service, or one that is not a ConnectivityManager, gives "Unknown", which is
        // kept apart from "Not connected".
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "Unknown"
        // A null from getNetworkCapabilities reads as "Not connected".
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return "Not connected"
        // Transports are checked in this fixed order and all matches are kept, e.g. capabilities
        // with Wi-Fi and VPN give "WIFI, VPN".
        val transports = listOf(
            NetworkCapabilities.TRANSPORT_WIFI to "WIFI",
            NetworkCapabilities.TRANSPORT_CELLULAR to "CELLULAR",
            NetworkCapabilities.TRANSPORT_ETHERNET to "ETHERNET",
            NetworkCapabilities.TRANSPORT_VPN to "VPN",
            NetworkCapabilities.TRANSPORT_BLUETOOTH to "BLUETOOTH",
        ).filter { (transport, _) -> capabilities.hasTransport(transport) }.map { it.second }
        // A network with none of the five listed transports is "Other".
        return if (transports.isEmpty()) "Other" else transports.joinToString()
    }

    /**
     * The package that installed this app (e.g. the Play Store), or "Unknown" for a side-loaded
     * install.
     */
    fun getInstallSource(): String {
        val packageManager = application.packageManager
        val installer = try {
            // getInstallSourceInfo exists from API 30 (R); older versions use the deprecated
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(application.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(application.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package name is treated like a missing installer.
            null
        }
        // A null installer, whether returned by the call or set by the catch, becomes "Unknown".
        return installer ?: "Unknown"
    }

    /**
     * The version name of an installed package; null when it is not installed.
     */
    fun getPackageVersionName(packageName: String): String? =
        try {
            // Flags 0 requests no extra package details; a null versionName passes through as
            // null.
            application.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /**
     * Each value takes the first bucket whose upper bound it does not exceed, e.g. 400 dpi is
     * xxhdpi and 560 is xxxhdpi.
     */
    private fun densityName(densityDpi: Int): String = when {
        densityDpi <= 120 -> "ldpi"
        densityDpi <= 160 -> "mdpi"
        densityDpi <= 240 -> "hdpi"
        densityDpi <= 320 -> "xhdpi"
        densityDpi <= 480 -> "xxhdpi"
        else -> "xxxhdpi"
    }
}
