/*
 * Adds an autofill node for the given types and fill callback to the composition's autofill tree.
 * It wraps the content in a Box and passes the node to that content.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofillTree

@Composable
fun Autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
    content: @Composable (AutofillNode) -> Unit,
) {
    val autofillNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
    // Each node is registered with the tree so the platform autofill service can find it and
    // deliver values through onFill.
    LocalAutofillTree.current += autofillNode
    Box(
        modifier = Modifier.onGloballyPositioned {
            // Each layout pass refreshes the bounds in window coordinates, so the node follows the
            // field if it moves.
            autofillNode.boundingBox = it.boundsInWindow()
        }
    ) {
        content(autofillNode)
    }
}
