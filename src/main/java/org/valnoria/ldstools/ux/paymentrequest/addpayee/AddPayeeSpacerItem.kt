/*
 * Supplies a lazy-list item, callable only with a LazyItemScope receiver, that emits a fixed 72 dp
 * tall spacer and nothing else.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.AddPayeeSpacerItem() {
    Spacer(modifier = Modifier.height(72.dp))
}
