/*
 * Builds a new LegalUtilImpl on each get() call, passing it the value from applicationProvider
 * after casting that value to Application.
 */
package org.valnoria.ldstools.inject

import android.app.Application

import dagger.internal.Provider

import org.valnoria.ldstools.util.LegalUtilImpl

class AppModule_ProvideLegalUtilFactory : Provider<Any> {
    private lateinit var module: AppModule
    private lateinit var applicationProvider: javax.inject.Provider<*>
    override fun get(): Any = LegalUtilImpl(applicationProvider.get() as Application)
}
