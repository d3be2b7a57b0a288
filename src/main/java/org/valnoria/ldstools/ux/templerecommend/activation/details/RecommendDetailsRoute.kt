/*
 * Serializable navigation route for the details screen, carrying a uuid and a unit number, each
 * falling back to its DEFAULT constant's value when not given.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import kotlinx.serialization.Serializable
import org.valnoria.ldstools.core.data.individual.IndividualUuidConstant
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class RecommendDetailsRoute(
    val uuid: String = IndividualUuidConstant.DEFAULT.value,
    val unitNumber: Long = UnitNumberConstant.DEFAULT.value,
) : NavigationRoute
