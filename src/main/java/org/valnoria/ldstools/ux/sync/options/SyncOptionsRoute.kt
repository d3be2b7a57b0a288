/*
 * Builds the route pattern for the sync options destination and the concrete routes that carry its
 * requireSync flag.
 */
package org.valnoria.ldstools.ux.sync.options

import org.valnoria.mobile.navigation.RouteUtil

object SyncOptionsRoute {
    object Arg {
        const val REQUIRE_SYNC = "requireSync"
    }

    /**
     * Each arg becomes name={name}, and the args are joined by "&", which gives the placeholder
     * pattern "syncOptions?requireSync={requireSync}".
     */
    val routeDefinition = buildString {
        append("syncOptions?")
        append(
            listOf(
                Arg.REQUIRE_SYNC
            ).joinToString("&") { "$it={$it}" }
        )
    }

    /**
     * Uses the same "syncOptions?" prefix as routeDefinition so the built route matches that
     * pattern, and RouteUtil formats the argument.
     */
    fun createRoute(requireSync: Boolean) = buildString {
        append("syncOptions?")
        append(
            RouteUtil.optionalArgs(Arg.REQUIRE_SYNC to requireSync)
        )
    }
}
