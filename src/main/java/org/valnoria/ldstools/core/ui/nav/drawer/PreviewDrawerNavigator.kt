/*
 * Navigator that ignores every drawer navigation event, so navigation does nothing.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

object PreviewDrawerNavigator : DrawerNavigator {
    override fun navigate(event: DrawerNavEvent) {}
}
