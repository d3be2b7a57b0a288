/*
 * Declares the members-with-callings screen route, pairing its path with the title string
 * resource.
 */
package org.valnoria.ldstools.ux.members.withcallings

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object MembersWithCallingsRoute : SimpleNavFragmentRoute(
    "leaderResources/report/members/withCallings",
    R.string.report_members_with_callings
)
