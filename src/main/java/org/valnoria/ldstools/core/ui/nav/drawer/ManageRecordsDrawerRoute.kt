/*
 * Declares a singleton navigation route bound to "drawer/membership/manageRecords".
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import org.valnoria.mobile.ui.compose.navigation.SimpleNavComposeRoute

object ManageRecordsDrawerRoute : SimpleNavComposeRoute(route = "drawer/membership/manageRecords")
