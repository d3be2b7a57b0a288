/*
 * Holds the route and intent navigation event flows as one data class value, compared field by
 * field.
 */
package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNavigator

data class EventState(
    val routeNavigatorEventFlow: EventStateFlow<ViewModelNavigator.Navigate>,
    val intentNavigatorEventFlow: EventStateFlow<ViewModelNavigator.NavigateIntent>,
)
