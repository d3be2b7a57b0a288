/*
 * Stores the error flag in a shared state flow so that collectors of that flow receive it.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

internal class SetHasError(
    private val hasErrorFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(hasError: Boolean) {
        hasErrorFlow.value = hasError
    }
}
