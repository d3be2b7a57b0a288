/*
 * Draws one row of the person list: it finds the item at the given index, resolves that person's
 * stored photo path, then builds a Material ListItem with a headline, a photo thumbnail and a
 * click handler bound to the item and shared UI state.
 */
package org.valnoria.ldstools.ux.customlist.view

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

internal class CustomListItemContent(
    private val items: List<DisplayIndividualPhoto>,
    private val context: Context,
    private val uiState: CustomListViewUiState,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // This throws if the index is outside items, so the caller must pass indices from this
        // same list.
        val item = items[index]

        // Keyed on item, so the photo path is computed again only when this row's item changes.
        val photoRef = remember(item) {
            FileUtil2.getPhotoPath(context, FeatureType.MEMBERS_PHOTOS, item.unitNumber, item.uuid, false)
        }

        ListItem(
            headlineContent = {
                CustomListHeadline(item)()
            },
            leadingContent = {
                CustomListPhotoContent(photoRef)()
            },
            modifier = Modifier
                .clickable(onClick = CustomListItemClick(uiState, item)),
        )
    }
}
