/*
 * Holds one composable lambda, created once as an object property, that draws the localized
 * select-household label inside a button's row content.
 */
package org.valnoria.ldstools.ux.members.move.movein.destination

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Suppress("ktlint")
object ComposableSingletons {

    // Content of the "select household" text button
    internal val selectHouseholdButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.select_household))
    }

}
