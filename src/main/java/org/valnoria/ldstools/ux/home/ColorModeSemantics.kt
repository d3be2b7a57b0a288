package org.valnoria.ldstools.ux.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes test tags as resource IDs and tags the color scaffold
 */
internal object ColorModeSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * testTagsAsResourceId lets UI Automator find this subtree's test tags as resource IDs,
     * including the "ColorScaffold" tag.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
        receiver.testTag = "ColorScaffold"
    }
}
