/*
 * Returns whatever LocaleFlowProvider.getInstance yields for the Application from
 * applicationProvider, casting the provided value to Application on every get() call.
 */
package org.valnoria.ldstools.inject

import android.app.Application

import dagger.internal.Provider

import org.valnoria.ldstools.util.LocaleFlowProvider

class AppModule_ProvideLocaleFlowProviderFactory : Provider<Any> {
    private lateinit var module: AppModule
    private lateinit var applicationProvider: javax.inject.Provider<*>
    override fun get(): Any = LocaleFlowProvider.getInstance(applicationProvider.get() as Application)
}
