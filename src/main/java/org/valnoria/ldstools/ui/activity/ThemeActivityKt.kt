/*
 * Maps each NetworkEnvironment to its app theme style. The when is an exhaustive expression, so a
 * new enum value without a branch will not compile.
 */
@file:JvmName("ThemeActivityKt")

package org.valnoria.ldstools.ui.activity

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.NetworkEnvironment

internal val NetworkEnvironment.theme
    get() = when (this) {
        NetworkEnvironment.PROD -> R.style.AppTheme
        NetworkEnvironment.STAGE -> R.style.AppTheme_Stage
        NetworkEnvironment.TEST -> R.style.AppTheme_Test
    }
