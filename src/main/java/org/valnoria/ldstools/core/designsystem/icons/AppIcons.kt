package org.valnoria.ldstools.core.designsystem.icons

import androidx.compose.material.icons.Icons

/**
 * Namespaces that the app's icon extension properties attach to, grouped by style; Default reaches
 * the Material icons.
 */
object AppIcons {
    val Default = Icons.Default

    object Filled
    object Outlined
    object Rounded
}
