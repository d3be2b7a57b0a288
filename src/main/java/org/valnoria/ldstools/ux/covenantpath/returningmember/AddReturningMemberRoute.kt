/*
 * Declares the navigation route for adding a returning member, pairing its route name with the
 * cpp_returning title.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AddReturningMemberRoute : SimpleNavFragmentRoute(
    titleRes = R.string.cpp_returning,
    routeName = "leaderResources/covenantPath/addReturningMember",
)
