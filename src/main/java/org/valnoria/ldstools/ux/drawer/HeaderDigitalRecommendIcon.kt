/*
 * Draws the clickable digital-recommend icon centred in the header's badged box, tinted with the
 * theme's primary colour, with a string-resource label for accessibility.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.TempleRecommend

class HeaderDigitalRecommendIcon(
    private val onDigitalRecommendClicked: () -> Unit,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        val vector = AppIcons.Filled.TempleRecommend
        // The label is read from resources during composition, so it follows the current
        // configuration's locale.
        val desc = stringResource(R.string.show_digital_recommend)
        val tint = MaterialTheme.colorScheme.primary

        // align is applied before clickable, so the tap target is the icon itself; the callback
        // runs on every tap with no debouncing.
        Icon(
            modifier = scope
                .align(Modifier, Alignment.Center)
                .clickable(
                    onClick = onDigitalRecommendClicked,
                ),
            imageVector = vector,
            contentDescription = desc,
            tint = tint,
        )
    }
}
