/*
 * Application entry point marked for Hilt dependency injection, extending Hilt_App.
 */
package org.valnoria.ldstools

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

}
