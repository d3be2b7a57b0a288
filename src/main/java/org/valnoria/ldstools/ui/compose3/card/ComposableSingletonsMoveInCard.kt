/*
 * Keeps one shared composable that shows the localized contact-prior-leader label. It is held in
 * an object, so the same lambda instance is reused.
 */
package org.valnoria.ldstools.ui.compose3.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R

@Suppress("ktlint")
object ComposableSingletonsMoveInCard {
    @Suppress("UNCHECKED_CAST")
    internal val contactPriorLeaderButtonLabel: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        2125981643,
        false,
        @Composable fun RowScope.() {
            // The horizontal padding adds 8dp on each side of the text.
            Text(stringResource(R.string.contact_prior_leader), modifier = Modifier.padding(horizontal = 8.dp))
        }
    ) as (RowScope, Composer, Int) -> Unit
}
