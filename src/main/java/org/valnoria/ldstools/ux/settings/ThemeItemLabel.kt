/*
 * Labels one theme choice by resolving that theme's displayId as a string resource, so the text
 * follows the app's localization.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.model.repository.tools.Theme

internal class ThemeItemLabel(private val theme: Theme) {
    @Composable
    operator fun invoke(): String {
        return stringResource(theme.displayId)
    }
}
