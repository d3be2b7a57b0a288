/*
 * Gives the help screen's navigation destination the route string "help".
 */
package org.valnoria.ldstools.ux.help

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object HelpRoute : SimpleNavFragmentRoute("help")
