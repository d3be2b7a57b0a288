package org.valnoria.ldstools.ux.directory.profile.edit.composables

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Staggered grid item showing the info card about others in the household
 */
fun LazyStaggeredGridScope.viewOtherHouseholdInfoCard(
) {
    // The key is a fixed string, so only one such card may appear in the grid; a second would
    // duplicate the key.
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

private const val KEY_OTHERS_IN_HOUSEHOLD_CARD = "OTHERS_IN_HOUSEHOLD_CARD"
/**
 * Shared content type lets the grid reuse layouts across items marked as info cards.
 */
private const val ITEM_OTHERS_IN_HOUSEHOLD_INFO_CARD = "INFO_CARD"
