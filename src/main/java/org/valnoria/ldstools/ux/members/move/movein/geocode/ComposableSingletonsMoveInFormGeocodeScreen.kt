/*
 * Holds the screen's fixed composable pieces as lambdas stored in fields of one object, so each is
 * created once and the same instance is passed wherever it is used. The prompt is a lazy-list
 * item, the discard action goes in a row of app-bar actions, and the app bar reuses the icon and
 * action fields.
 */
package org.valnoria.ldstools.ux.members.move.movein.geocode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction

internal object ComposableSingletonsMoveInFormGeocodeScreen {
    /**
     * The receiver is LazyItemScope, so this prompt can only be emitted as an item inside a lazy
     * list; its text is inset 16dp on each side and 20dp above and below.
     */
    val selectAddressPrompt: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(R.string.please_select_address), modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp))
    }

    val navUpIcon: @Composable () -> Unit = {
        NavUpIcon(onClick = {})
    }

    val discardAction: @Composable RowScope.() -> Unit = {
        MoveDiscardAction {}
    }

    /**
     * The app bar takes `navUpIcon` and `discardAction` as its navigation icon and actions, so
     * changing either of those also changes this bar.
     */
    val appBar: @Composable () -> Unit = {
        ToolsAppBar(
            title = stringResource(R.string.select_mailing_address),
            navigationIcon = navUpIcon,
            subtitle = stringResource(R.string.move_records_in),
            actions = discardAction,
        )
    }
}
