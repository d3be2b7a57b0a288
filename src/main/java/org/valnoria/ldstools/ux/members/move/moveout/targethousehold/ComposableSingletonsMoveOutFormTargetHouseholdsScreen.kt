/*
 * Holds two fixed composable lambdas for the target-household screen; each reads its text from
 * string resources when it is composed.
 */
package org.valnoria.ldstools.ux.members.move.moveout.targethousehold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R

/**
 * The RowScope receiver lets this be passed as a Material button's content slot.
 */
internal val nextButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.next))
}

/**
 * The LazyItemScope receiver lets this be used as a lazy list item; it is padded 16 dp on every
 * side.
 */
internal val multipleHouseholdsItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.move_in_multiple_households),
        modifier = Modifier.padding(16.dp)
    )
}
