/*
 * Each getTheme call layers the current network environment's style over the base theme. Force is
 * set to true, so its attributes override ones already set.
 */
package org.valnoria.ldstools.ui.activity

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import org.valnoria.ldstools.core.common.config.NetworkConfig
import org.valnoria.ldstools.core.common.config.NetworkEnvironment

abstract class ThemeActivity : AppCompatActivity() {
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        theme.applyStyle(NetworkConfig.networkEnvironmentFlow.value.theme, true)
        return theme
    }
}
