/*
 * Installs CoilManager as Coil's process-wide default image loader once the tools configuration
 * initializer has run. Afterwards any Coil call that uses the default loader goes through
 * CoilManager.
 */
package org.valnoria.ldstools.startup

import android.content.Context

import androidx.startup.Initializer

import coil.Coil

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import org.valnoria.ldstools.ui.image.CoilManager

class CoilInitializer : Initializer<Unit> {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val coilManager: CoilManager
    }

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalArgumentException("Missing Application Context")
        val injector = EntryPoints.get(appContext, Injector::class.java)

        // Passing CoilManager here means it is an ImageLoader; this replaces whatever default
        // loader was set before.
        Coil.setImageLoader(injector.coilManager)
    }

    /**
     * Tools configuration must be ready before the image loader is installed.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            ToolsConfigInitializer::class.java
        )
}
