/*
 * At app startup, takes Analytics from the Hilt singleton graph and has it upload pending data and
 * then refresh its dimensions. It is ordered to run after database validation.
 */
package org.valnoria.ldstools.startup

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import org.valnoria.ldstools.analytics.Analytics

@Keep
class AnalyticsInitializer : Initializer<Unit> {
    /**
     * The startup library, not Hilt, creates initializers, so dependencies must be fetched through
     * this entry point.
     */
    @Keep
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val analytics: Analytics
    }

    override fun create(context: Context) {
        // The application context is required because EntryPoints.get looks up the singleton
        // component through the Application.
        val appContext = context.applicationContext ?: throw IllegalArgumentException("Missing Application Context")
        val injector = EntryPoints.get(appContext, Injector::class.java)

        injector.analytics.apply {
            upload()
            updateDimensions()
        }
    }

    /**
     * Ensures database validation has finished before analytics touches any stored data.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DatabaseValidationInitializer::class.java
        )
}
