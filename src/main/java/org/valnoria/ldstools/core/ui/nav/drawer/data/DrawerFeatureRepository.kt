/*
 * Exposes the drawer's feature entities as a flow of lists.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.feature.entities.FeatureEntity

interface DrawerFeatureRepository {
    val featuresFlow: Flow<List<FeatureEntity>>
}
