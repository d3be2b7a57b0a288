package org.valnoria.ldstools.ux.members.move.movein.individual

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

// Content of the "next" text button on the individual selection screen
internal object ComposableSingletonsMoveInFormIndividualSelectionScreenKt {
    /**
     * Held once as a singleton so the same lambda instance is reused on every recomposition; the
     * label is resolved from resources at composition time.
     */
    val nextButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.next))
    }
}
