/*
 * Composable returning the fixed English label "Household" rather than a resource string.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable

internal object HouseholdLabel {
    @Composable
    operator fun invoke(): String {
        return "Household"
    }
}
