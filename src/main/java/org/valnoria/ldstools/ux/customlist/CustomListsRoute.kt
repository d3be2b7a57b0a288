/*
 * Declares the navigation route for the custom lists screen under the string customLists.
 */
package org.valnoria.ldstools.ux.customlist

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object CustomListsRoute : SimpleNavFragmentRoute("customLists")
