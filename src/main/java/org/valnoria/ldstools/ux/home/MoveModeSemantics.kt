/*
 * Tags the move-mode scaffold "MoveScaffold" and exposes test tags as resource ids for UI tests.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal val MoveModeSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
    testTag = "MoveScaffold"
}
