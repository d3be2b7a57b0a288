/*
 * Composable returning the fixed English label "Heads of household" rather than a resource string.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable

internal object HeadsOfHouseholdLabel {
    @Composable
    operator fun invoke(): String {
        return "Heads of household"
    }
}
