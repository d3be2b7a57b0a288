/*
 * Pairs an observable name with the callback that receives text changes.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import kotlinx.coroutines.flow.StateFlow

data class PrayerRollName(
    val name: StateFlow<String>,
    val onTextChanged: (String) -> Unit,
)
