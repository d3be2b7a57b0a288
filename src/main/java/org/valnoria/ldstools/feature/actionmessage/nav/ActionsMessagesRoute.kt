/*
 * Serializable singleton route that identifies the actions and messages screen for navigation.
 */
package org.valnoria.ldstools.feature.actionmessage.nav

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object ActionsMessagesRoute : NavigationRoute
