/*
 * Serializable navigation route that carries a unit number, which defaults to
 * UnitNumberConstant.DEFAULT, and a flag for showing the unit name.
 */
package org.valnoria.ldstools.ux.tithing.declaration

import kotlinx.serialization.Serializable
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class TithingDeclarationRoute(val unitNumber: Long = UnitNumberConstant.DEFAULT.value, val showUnitName: Boolean = false) :
    NavigationRoute
