/*
 * Builds a click handler that first collapses the menu by setting expanded to false, then runs the
 * item's action.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import androidx.compose.runtime.MutableState
import org.valnoria.ldstools.ux.ministering.district.DropDownItems

private fun DropDownItemClick(items: DropDownItems, expanded: MutableState<Boolean>) =
    { expanded.value = false; items.action() }
