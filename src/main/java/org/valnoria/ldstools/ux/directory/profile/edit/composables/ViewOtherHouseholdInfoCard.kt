/*
 * Adds one fixed item to a lazy staggered grid: a card in the theme's info container colors that
 * shows the others-in-household label. The grid extension registers the item with a constant key
 * and content type. The private InfoCard wraps whatever column content it is given in that styled
 * card.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

/**
 * Staggered grid item showing the info card about others in the household
 */
fun LazyStaggeredGridScope.viewOtherHouseholdInfoCard(
) {
    // The key is constant, so calling this extension twice in the same grid registers a duplicate
    // key, which lazy grids reject at runtime.
    item(
        key = KEY_OTHERS_IN_HOUSEHOLD_CARD,
        contentType = ITEM_OTHERS_IN_HOUSEHOLD_INFO_CARD,
        content = {
            InfoCard {
                Text(
                    text = stringResource(R.string.others_in_household),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    )
}

/**
 * An elevated card in the info colors holding the given content.
 */
@Composable
private fun InfoCard(content: @Composable ColumnScope.() -> Unit) {
    // The outer 8 by 4 dp padding spaces the card from its grid neighbours; the 16 dp padding
    // below sits inside the card around the content.
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = AppTheme.extendedColors.info.colorContainer,
            contentColor = AppTheme.extendedColors.info.onColorContainer,
        ),
    ) {
        Column(modifier = Modifier.padding(16.dp), content = content)
    }
}

private const val KEY_OTHERS_IN_HOUSEHOLD_CARD = "OTHERS_IN_HOUSEHOLD_CARD"
private const val ITEM_OTHERS_IN_HOUSEHOLD_INFO_CARD = "INFO_CARD"
