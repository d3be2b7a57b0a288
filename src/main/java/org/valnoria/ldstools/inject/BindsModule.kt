/*
 * Dagger module that binds interfaces to their implementations.
 */
package org.valnoria.ldstools.inject

import dagger.Binds
import dagger.Module
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.config.ToolsConfigImpl

@Module
abstract class BindsModule {

    /**
     * Wherever ToolsConfig is injected, Dagger supplies ToolsConfigImpl; Dagger generates the
     * body, so the method stays abstract.
     */
    @Binds
    abstract fun bindToolsConfig(toolsConfigImpl: ToolsConfigImpl): ToolsConfig
}
