/*
 * A function object that pops the navigation back stack once and discards whether anything was
 * popped.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
