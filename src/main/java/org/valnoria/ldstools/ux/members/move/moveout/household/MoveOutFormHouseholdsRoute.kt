/*
 * Names the navigation route string for the move-out household picker.
 */
package org.valnoria.ldstools.ux.members.move.moveout.household

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object MoveOutFormHouseholdsRoute : SimpleNavFragmentRoute(route = "leaderResources/record/move/out/households")
