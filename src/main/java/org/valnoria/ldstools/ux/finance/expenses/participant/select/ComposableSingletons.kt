/*
 * Holds ready-made composable lambdas as fields of one object, so each is created once and the
 * same instance is reused wherever it is passed. The app bar pieces have empty click handlers and
 * fixed text, and the last one assembles the earlier ones into a full app bar.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.appbar.AppBarText
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar

internal object ComposableSingletons {
    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list,
     * where it adds a fixed 56 dp gap.
     */
    internal val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(56.dp))
    }

    internal val payeesLabel: @Composable (() -> Unit) = {
        Text(text = stringResource(R.string.payees), fontWeight = FontWeight.Medium)
    }

    /**
     * The content description comes from a string resource, so screen readers announce a localized
     * label.
     */
    internal val closeIcon: @Composable (() -> Unit) = {
        Icon(Icons.Default.Close, stringResource(R.string.nav_app_bar_close_description))
    }

    /**
     * The empty callback means tapping the up icon does nothing.
     */
    internal val navUpIcon: @Composable (() -> Unit) = {
        NavUpIcon({})
    }

    /**
     * The RowScope receiver fits the actions slot of an app bar, and the click handler is empty.
     */
    internal val newPayeeAction: @Composable (RowScope.() -> Unit) = {
        AppBarText("NEW PAYEE") { }
    }

    /**
     * Builds the app bar from `navUpIcon` and `newPayeeAction`, so any change to those two shows up
     * here too.
     */
    internal val sampleAppBar: @Composable (() -> Unit) = {
        ToolsAppBar(
            stringResource(R.string.select_payee),
            Modifier.fillMaxWidth(),
            navUpIcon,
            "Jame Earl Jones",
            newPayeeAction
        )
    }
}
