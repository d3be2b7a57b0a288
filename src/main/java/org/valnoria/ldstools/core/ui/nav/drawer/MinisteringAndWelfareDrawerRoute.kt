/*
 * Declares a singleton navigation route bound to "drawer/ministeringAndWelfare".
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import org.valnoria.mobile.ui.compose.navigation.SimpleNavComposeRoute

object MinisteringAndWelfareDrawerRoute : SimpleNavComposeRoute("drawer/ministeringAndWelfare")
