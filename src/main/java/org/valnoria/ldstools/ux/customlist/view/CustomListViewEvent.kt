/*
 * Events the screen acts on once: navigate to a route, or pop itself.
 */
package org.valnoria.ldstools.ux.customlist.view

import org.valnoria.mobile.navigation.NavRoute

sealed class CustomListViewEvent {
    class Navigate(val route: NavRoute) : CustomListViewEvent()

    data object Finish : CustomListViewEvent()
}
