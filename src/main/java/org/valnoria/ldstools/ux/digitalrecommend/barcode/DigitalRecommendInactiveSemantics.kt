/*
 * Singleton semantics block that sets no properties, so applying it adds nothing to the semantics
 * tree.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object DigitalRecommendInactiveSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets no semantics properties
    }
}
