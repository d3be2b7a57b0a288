/*
 * Holds the app-wide Dagger AppComponent; init must run before get, since reading the unset
 * lateinit field throws.
 */
package org.valnoria.ldstools.dagger

object Injector {
    private lateinit var appComponent: AppComponent

    @JvmStatic
    @Synchronized
    fun init(appModule: AppModule) {
        appComponent = DaggerAppComponent.builder()
                .appModule(appModule)
                .build()
    }

    @JvmStatic
    @Synchronized
    fun get(): AppComponent {
        return appComponent
    }
}
