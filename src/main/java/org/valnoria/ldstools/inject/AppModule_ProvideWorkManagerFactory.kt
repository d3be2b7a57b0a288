/*
 * Returns what WorkManagerImpl.getInstance yields for the Application from applicationProvider;
 * the cast throws ClassCastException if the provider supplies anything else.
 */
package org.valnoria.ldstools.inject

import android.app.Application

import androidx.work.impl.WorkManagerImpl

import dagger.internal.Provider

@Suppress("ClassName")
class AppModule_ProvideWorkManagerFactory : Provider<Any> {
    private lateinit var module: AppModule
    private lateinit var applicationProvider: javax.inject.Provider<*>
    override fun get(): Any = WorkManagerImpl.getInstance(applicationProvider.get() as Application)
}
