/*
 * Declares a singleton navigation route bound to "drawer/missionary".
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import org.valnoria.mobile.ui.compose.navigation.SimpleNavComposeRoute

object MissionaryDrawerRoute : SimpleNavComposeRoute("drawer/missionary")
