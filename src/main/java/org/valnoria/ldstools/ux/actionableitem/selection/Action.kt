/*
 * Wraps a callback that runs with a Context and a NavController.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import android.content.Context
import androidx.navigation.NavController

class Action(
    val perform: (Context, NavController) -> Unit,
)
