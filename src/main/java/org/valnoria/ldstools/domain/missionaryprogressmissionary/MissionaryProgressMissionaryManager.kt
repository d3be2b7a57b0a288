package org.valnoria.ldstools.domain.missionaryprogressmissionary

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Manager for MISSIONARY_PROGRESS_MISSIONARY.
 */
class MissionaryProgressMissionaryManager(databaseManager: DatabaseManager) : MissionaryProgressMissionaryBaseManager(databaseManager) {

    /**
     * Returns every missionary assigned to one contact row id.
     */
    fun findAllByContactId(contactId: Long) = findAllBySelection("${MissionaryProgressMissionaryConst.C_CONTACT_ID} = ?", SQLQueryBuilder.toSelectionArgs(contactId))
}
