/*
 * Picks an empty-screen mode from the current search text and the directory unit info.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.repository.directory.DirectoryUnitInfo

private object EmptyScreenModeResolver {
    suspend operator fun invoke(searchText: String, unitInfo: DirectoryUnitInfo) = when {
        // A non-blank search takes priority over unit type, while a whitespace-only query falls
        // through to the unit check.
        searchText.isNotBlank() -> EmptyScreenMode.FILTERED
        unitInfo.type == DirectoryUnitType.ECCLESIASTICAL -> EmptyScreenMode.ECCLESIASTICAL
        else -> EmptyScreenMode.MISSION
    }
}
