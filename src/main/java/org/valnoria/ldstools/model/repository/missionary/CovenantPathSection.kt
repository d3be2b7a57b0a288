/*
 * Pairs each covenant path tab with its title string resource and the record type it lists.
 */
package org.valnoria.ldstools.model.repository.missionary

import androidx.annotation.StringRes
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

enum class CovenantPathSection(@StringRes val tabTitleId: Int, val type: CovenantPathType) {
    NEW_MEMBERS(R.string.report_new_member, CovenantPathType.NEW_MEMBER),
    TEACHING(R.string.people_being_taught, CovenantPathType.PERSON_BEING_SERVED)
}
