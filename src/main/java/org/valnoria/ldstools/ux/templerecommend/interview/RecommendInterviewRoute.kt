/*
 * Serializable route object that identifies the recommend interview destination.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object RecommendInterviewRoute : NavigationRoute
