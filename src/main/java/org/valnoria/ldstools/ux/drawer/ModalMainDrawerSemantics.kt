/*
 * Semantics block for the drawer that turns on testTagsAsResourceId, so UI tests outside Compose
 * can find its test tags as resource IDs.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object ModalMainDrawerSemantics : (SemanticsPropertyReceiver).() -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
