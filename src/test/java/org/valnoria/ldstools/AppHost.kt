package org.valnoria.ldstools

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What Android does at a process start and Robolectric does not: it creates the content providers
 * of the manifest (androidx.startup's initializers, Firebase's init, the app's own), highest
 * initOrder first. Robolectric creates the application before the test, so they run after
 * App.onCreate, which only injects App. A device's process also has a default uncaught-exception
 * handler (Crashlytics hands on to it); here it throws, so the test fails where the app would.
 */
object AppHost {
    fun startProviders() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        }
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }
}
