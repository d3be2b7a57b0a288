package org.valnoria.ldstools.model.security

import org.valnoria.ldstools.model.datastore.MoveSearchData

// Warns once the move search count reaches the warn limit, and wipes the data once it reaches the wipe limit
internal suspend fun SecurityManager.checkMoveSearchData(data: MoveSearchData) {
    // At or past the wipe count, the warn branch is skipped even if the warning was never shown.
    if (data.count < toolsConfig.moveSearchWipeCount) {
        if (data.count >= toolsConfig.moveSearchWarnCount && !data.warningShown) {
            showBadActorWarning()
        }
    } else {
        // The wiped flag is stored before resetData runs, so it is already set when the reset
        // happens.
        devicePreferenceDataSource.setWipedForSecurity(true)
        resetData(true)
    }
}
