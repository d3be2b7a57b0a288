/*
 * Callable object that closes a dropdown by writing false into the shared expanded state.
 */
package org.valnoria.ldstools.ui.compose3.text

import androidx.compose.runtime.MutableState

internal class DropDownMenuDismissLambda(

	private val expanded: MutableState<Boolean>,
                                        ): () -> Unit {

	override fun invoke() {
		expanded.value = false
	}
}
