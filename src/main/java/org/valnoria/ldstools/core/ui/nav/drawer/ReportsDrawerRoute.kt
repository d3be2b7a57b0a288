/*
 * Singleton route object for the reports screen nested under the drawer path.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import org.valnoria.mobile.ui.compose.navigation.SimpleNavComposeRoute

object ReportsDrawerRoute : SimpleNavComposeRoute("drawer/reports")
