/*
 * Declares the fragment navigation route for this screen at the path settings/returningMembers.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object ReturningMemberDateRoute : SimpleNavFragmentRoute("settings/returningMembers")
