/*
 * Root drawer route, and the reports and temple routes nest under its drawer prefix.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import org.valnoria.mobile.ui.compose.navigation.SimpleNavComposeRoute

object TopLevelDrawerRoute : SimpleNavComposeRoute("drawer")
