/*
 * Item-level dismiss callback: invoking it sets the shared expanded state to false, closing the
 * menu.
 */
package org.valnoria.ldstools.ui.compose3.text

import androidx.compose.runtime.MutableState

internal class DropDownMenuItemDismissLambda(

	private val expanded: MutableState<Boolean>,
                                            ): () -> Unit {

	override fun invoke() {
		expanded.value = false
	}
}
