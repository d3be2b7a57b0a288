/*
 * Supplies Compose preview data for the sync result screen. It provides one SyncResultUiState
 * whose flow already holds a SyncDataState, so previews render the loaded case rather than the
 * null one. Features are spread across all three buckets, and photos is the only one carrying a
 * non-empty string list.
 */
package org.valnoria.ldstools.ux.syncresult

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R

class PreviewSyncResultUiStatePreviewProvider : PreviewParameterProvider<SyncResultUiState> {
    /**
     * Because this is a getter, it builds a fresh sequence and a fresh MutableStateFlow on every
     * read, and the preview tooling receives exactly one parameter value.
     */
    override val values: Sequence<SyncResultUiState>
        get() = sequenceOf(
            SyncResultUiState(
                syncDataStateFlow = MutableStateFlow(
                    SyncDataState(
                        available = listOf(
                            Feature(FeatureType.MEMBERS_PHOTOS, R.string.photos, listOf("Photo 1", "Photo 2", "Photo 3")),
                            Feature(FeatureType.TEMPLES_NAMES, R.string.temple_names, listOf<String>()),
                            Feature(FeatureType.TILES, R.string.tiles, listOf<String>())
                        ),
                        outOfDate = listOf(
                            Feature(FeatureType.FINANCES_ACCOUNTS, R.string.finance_accounts, listOf<String>()),
                            Feature(FeatureType.COVENANT_PATH_MEMBERS, R.string.covenant_path_members, listOf<String>())
                        ),
                        unavailable = listOf(
                            Feature(FeatureType.NOTIFICATIONS, R.string.notifications, listOf<String>())
                        )
                    )
                )
            )
        )
}
