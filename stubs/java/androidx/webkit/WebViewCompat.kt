// Stand-in for androidx.webkit:webkit (WebViewCompat), which the Maven registry does not serve.
package androidx.webkit

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.webkit.WebView

/**
 * Before API 26 this stub gives null, whereas androidx's version finds the WebView package through
 * reflection.
 */
object WebViewCompat {
    /** The package that provides WebView, or null where the platform does not say (before API 26). */
    @JvmStatic
    fun getCurrentWebViewPackage(context: Context): PackageInfo? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WebView.getCurrentWebViewPackage() else null
}
