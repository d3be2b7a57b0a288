/*
 * Extends the generated base manager with a query that returns all lesson-principle rows of one
 * contact, passing the id as a bound selection argument and sorting by principle code.
 */
package org.valnoria.ldstools.domain.missionaryprogresslessonprinciple

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class MissionaryProgressLessonPrincipleManager(
        databaseManager: DatabaseManager
) : MissionaryProgressLessonPrincipleBaseManager(databaseManager) {

    fun findAllByContactId(contactId: Long): List<MissionaryProgressLessonPrinciple>? {
        // Sorting by PRINCIPLE_CODE orders by the stored enum ordinal.
        return this.findAllBySelection(MissionaryProgressLessonPrincipleConst.C_CONTACT_ID + " = ?",
                SQLQueryBuilder.toSelectionArgs(contactId), orderBy = MissionaryProgressLessonPrincipleConst.C_PRINCIPLE_CODE)
    }
}
