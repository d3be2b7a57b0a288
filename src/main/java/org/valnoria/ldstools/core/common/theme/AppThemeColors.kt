/*
 * Enumerates three app color scheme choices, DEFAULT, GENERATED_M3 and DYNAMIC, marked stable for
 * Compose.
 */
package org.valnoria.ldstools.core.common.theme

import androidx.compose.runtime.Stable

@Stable
enum class AppThemeColors {
    DEFAULT,
    GENERATED_M3,
    DYNAMIC,
}
