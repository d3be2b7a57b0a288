package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.runtime.Composable

/**
 * Fixed label text so the preview shows a filter without resources.
 */
internal object PreviewFilterLabel : @Composable () -> String {
    @Composable
    override fun invoke(): String = "Select All"
}
