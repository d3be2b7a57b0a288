package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences

import androidx.compose.runtime.MutableState

// Ignores the requested state and flips the current one.
private fun toggleExpanded(
    expanded: MutableState<Boolean>,
): (Boolean) -> Unit = { expanded.value = !expanded.value }
