/*
 * Registers this report's navigation route by passing its path string and title string resource to
 * the base route.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object MembersWithoutCallingsRoute : SimpleNavFragmentRoute(
    "leaderResources/report/members/withoutCallings",
    R.string.report_members_without_callings,
)
