/*
 * Holds constant analytics dimension labels: three user types and two weekday groupings, Sunday
 * versus Monday through Saturday.
 */
package org.valnoria.ldstools.analytics

object Dimensions {
    const val USER_TYPE_LEADER = "Leader"
    const val USER_TYPE_MEMBER = "Member"
    const val USER_TYPE_WARD_COUNCIL = "Ward Council"

    const val WEEK_DAY_SUNDAY = "Sunday"
    const val WEEK_DAY_MON_SAT = "Monday through Saturday"
}
