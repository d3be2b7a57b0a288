package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.flow.Flow

/**
 * Emits the current feature list each time it changes.
 */
interface DrawerFeatureRepository {
    val featuresFlow: Flow<List<FeatureEntity>>
}
