/*
 * Declares the drawer route for the finance section, with the path drawer/finance.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import org.valnoria.mobile.ui.compose.navigation.SimpleNavComposeRoute

object FinanceDrawerRoute : SimpleNavComposeRoute("drawer/finance")
