/*
 * Defines the navigation route for submitting an ordinance record. It is a path template with a
 * type placeholder, plus a setup step that declares that placeholder as a RecordOrdinanceType enum
 * argument.
 */
package org.valnoria.ldstools.ux.record.ordinances.submit

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType

object SubmitOrdinationRoute {

    private val routeDefinition = "leaderResources/record/ordinances/{${Arg.TYPE}}value"
    fun getRouteDefinition_gr8CRKo(): String = routeDefinition

    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // Uses the same Arg.TYPE constant as the template's placeholder, so the declared argument
        // and the path segment share one name.
        builder.argument(Arg.TYPE) {
            type = NavType.EnumType(RecordOrdinanceType::class.java)
        }
    }


    object Arg {
        const val TYPE = "type"
    }
}
