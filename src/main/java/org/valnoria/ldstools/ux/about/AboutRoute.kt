/*
 * Declares the navigation route for the about screen under the name "about".
 */
package org.valnoria.ldstools.ux.about

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AboutRoute : SimpleNavFragmentRoute("about")
