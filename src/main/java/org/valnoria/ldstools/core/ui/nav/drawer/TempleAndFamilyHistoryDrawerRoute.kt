/*
 * Singleton route object for the temple and family history screen under the drawer path.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import org.valnoria.mobile.ui.compose.navigation.SimpleNavComposeRoute

object TempleAndFamilyHistoryDrawerRoute : SimpleNavComposeRoute("drawer/templeAndFamilyHistory")
