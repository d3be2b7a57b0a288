/*
 * Events for the lists screen: navigate to a route, or report a failed load.
 */
package org.valnoria.ldstools.ux.customlist

import org.valnoria.mobile.navigation.NavRoute

sealed class Event {
    class Navigate(val route: NavRoute) : Event()

    data object ShowLoadFailed : Event()
}
