/*
 * Supplies fixed two-line preview text for an issued recommend; the Context is unused.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import android.content.Context
import androidx.compose.runtime.Composable

internal val issuedRecommendPreviewSupportingText: @Composable (Context) -> String = {
    "Male - 32\nIssued Mar 2024"
}
