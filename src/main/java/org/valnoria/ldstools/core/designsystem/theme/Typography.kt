/*
 * Exposes the default Material 3 Typography as the app's single type scale.
 */
package org.valnoria.ldstools.core.designsystem.theme

import androidx.compose.material3.Typography

/**
 * The app's type scale: the Material 3 baseline styles.
 */
object AppTypography {
    val default = Typography()
}
