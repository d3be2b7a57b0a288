/*
 * Loading and Error are singletons carrying no data; only Success holds the UnitMapBoundary the
 * map draws.
 */
package org.valnoria.ldstools.ux.missionary.map

import org.valnoria.ldstools.model.repository.missionary.UnitMapBoundary

/**
 * The mission's boundaries as the map shows them: loading, failed, or loaded.
 */
sealed interface MapState {
    data object Loading : MapState

    data object Error : MapState

    data class Success(val unitMapBoundary: UnitMapBoundary) : MapState
}
