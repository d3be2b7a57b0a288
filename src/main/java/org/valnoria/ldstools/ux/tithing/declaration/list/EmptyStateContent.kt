/*
 * Holds every argument of an EmptyState call in fields so the same call can be run again on
 * whatever Composer invoke receives, with classId picking the branch that makes the call.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress

class EmptyStateContent(
    val listEntries: LazyPagingItems<TithingDeclarationListEntryUiModel>,
    val uiState: DeclarationListUiState,
    val progress: DeclarationProgress,
    val modifier: Modifier,
    val changed: Int,
    val classId: Int,
) : Function2<Composer, Int, Unit> {

    // All branches render the same empty state
    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            0 -> {
                // The flags argument of invoke plays no part: EmptyState receives the stored
                // changed value with its lowest bit set, passed through updateChangedFlags.
                EmptyState(listEntries, uiState, progress, modifier, composer, AnchoredGroupPath.updateChangedFlags(changed or 1))
            }
            1 -> {
                EmptyState(listEntries, uiState, progress, modifier, composer, AnchoredGroupPath.updateChangedFlags(changed or 1))
            }
            else -> {
                EmptyState(listEntries, uiState, progress, modifier, composer, AnchoredGroupPath.updateChangedFlags(changed or 1))
            }
        }
    }
}
