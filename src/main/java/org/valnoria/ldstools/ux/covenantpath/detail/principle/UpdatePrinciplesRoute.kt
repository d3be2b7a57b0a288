/*
 * Builds the navigation path for updating a record's principles and declares that path's two typed
 * arguments.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import java.net.URLEncoder

object UpdatePrinciplesRoute {
    object Arg {
        const val RECORD_ID = "recordId"
        const val IS_USER = "isUser"
    }

    private val routeDefinition = "leaderResources/progressRecord/{${Arg.RECORD_ID}}/updatePrinciples/{${Arg.IS_USER}}"

    fun getRouteDefinition() = routeDefinition

    /**
     * Encoding keeps slashes and spaces inside one segment, so "a b/c" becomes "a+b%2Fc".
     */
    fun createRoute(recordId: String, isUser: Boolean) =
        "leaderResources/progressRecord/${URLEncoder.encode(recordId, "utf-8")}/updatePrinciples/$isUser"

    /**
     * The declared types must match the placeholders: the record id is a string, and isUser is
     * parsed from "true" or "false".
     */
    fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument(Arg.RECORD_ID) {
            type = NavType.StringType
        }
        argument(Arg.IS_USER) {
            type = NavType.BoolType
        }
    }
}
