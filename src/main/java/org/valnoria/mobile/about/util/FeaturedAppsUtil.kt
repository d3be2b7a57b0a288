/*
 * Builds a view intent for a store listing page. It picks the Amazon listing only when the package
 * manager reports this app's installer as the Amazon store package, and the Play listing
 * otherwise. getFeaturedAppsIntent asks appInstalledFromAmazonAppStore, which reads the installer
 * through getInstallerPackageName.
 */
package org.valnoria.mobile.about.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object FeaturedAppsUtil {

    private const val PLAY_STORE_FEATURED_URL = "https://play.google.com/store/apps/dev?id=1234567890123456789"
    private const val AMAZON_APP_STORE_FEATURED_URL = "https://www.amazon.com/s?rh=n%3A2350149011%2Cp_4%3AExample+Publisher&ref=bl_dp_s_web_0"

    fun getFeaturedAppsIntent(context: Context): Intent {
        return if (appInstalledFromAmazonAppStore(context)) {
            Intent(Intent.ACTION_VIEW, Uri.parse(AMAZON_APP_STORE_FEATURED_URL))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_FEATURED_URL))
        }
    }

    private fun appInstalledFromAmazonAppStore(context: Context): Boolean {
        // A null package name or a null installer (sideloaded install, no package manager, or a
        // failed lookup) returns false, so the Play URL is the default.
        val installerPackage = context.packageName?.let { getInstallerPackageName(context, it) } ?: return false
        if (installerPackage == "com.android.vending") return false
        return installerPackage == "com.amazon.venezia"
    }

    private fun getInstallerPackageName(context: Context, packageName: String): String? {
        val packageManager = context.packageManager ?: return null
        return runCatching {
            // API 30 and later use getInstallSourceInfo, and older versions fall back to the
            // deprecated call. runCatching turns any thrown exception, such as an unknown package,
            // into null.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
                val installSourceInfo = packageManager.getInstallSourceInfo(packageName)
                installSourceInfo.installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        }.getOrNull()
    }
}
