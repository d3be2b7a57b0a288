/*
 * Wraps the dismiss callback as a no-argument click action that forwards each call.
 */
package org.valnoria.mobile.ui.compose.material.dialog

class DismissClickHandler(
    private val onDismissButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismissButtonClicked()
    }
}
