/*
 * Builds the summary row's trailing slot from the shared expanded state and the remove callback.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ReferralCardTrailingContent(
    expanded: MutableState<Boolean>,
    onRemoveClicked: () -> Unit,
): @Composable () -> Unit = @Composable {}
