package org.valnoria.ldstools.core.ui.nav.drawer

/**
 * Implement so that the drawer can navigate
 */
interface DrawerNavigator {
    /**
     * Implemented by the host so the drawer can request navigation without knowing its
     * destinations.
     */
    fun navigate(drawerNavEvent: DrawerNavEvent)
}
