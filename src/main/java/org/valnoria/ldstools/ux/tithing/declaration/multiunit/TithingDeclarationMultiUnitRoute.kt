/*
 * Serializable singleton destination key used to navigate to the multi-unit declaration screen.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object TithingDeclarationMultiUnitRoute : NavigationRoute
