/*
 * Names the route of the unit search screen and the key its chosen unit is returned under.
 */
package org.valnoria.ldstools.ux.members.move.unitsearch

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object UnitSearchRoute : SimpleNavFragmentRoute("leaderResources/record/move/unit/search") {
    object Arg {
        const val UNIT_INFO = "unitInfo"
    }
}
