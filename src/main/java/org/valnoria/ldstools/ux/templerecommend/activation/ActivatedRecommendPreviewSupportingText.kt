/*
 * Supplies fixed preview text for an activated recommend, ignoring the Context passed in.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import android.content.Context
import androidx.compose.runtime.Composable

/**
 * Each newline starts a separate line in the rendered text.
 */
internal val activatedRecommendPreviewSupportingText: @Composable (Context) -> String = {
    "Female - 31\nMobile\nActivated 3:14 PM Mar 14, 2024"
}
