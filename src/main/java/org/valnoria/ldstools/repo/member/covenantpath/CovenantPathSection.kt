/*
 * Defines the covenant path tabs. Each one pairs a string resource for its tab title with the
 * CovenantPathType it maps to. The order of declaration sets each entry's ordinal.
 */
package org.valnoria.ldstools.repo.member.covenantpath

import androidx.annotation.StringRes
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

enum class CovenantPathSection(@StringRes val tabTitleId: Int, val type: CovenantPathType) {
    NEW_MEMBERS(R.string.report_new_member, CovenantPathType.NEW_MEMBER),
    RETURNING(R.string.cpp_returning, CovenantPathType.RETURNING_MEMBERS),
    TEACHING(R.string.people_being_taught, CovenantPathType.PERSON_BEING_SERVED),
    ;
}
