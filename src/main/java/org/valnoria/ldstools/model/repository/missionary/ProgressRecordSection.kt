/*
 * Ties each of two sections to a tab title string resource and a CovenantPathType.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType

enum class ProgressRecordSection(val tabTitleId: Int, val type: CovenantPathType) {
    /**
     * Declaration order sets each ordinal and the order of values().
     */
    NEW_MEMBERS(R.string.report_new_member, CovenantPathType.NEW_MEMBER),
    BEING_TAUGHT(R.string.people_being_taught, CovenantPathType.PERSON_BEING_SERVED),
}
