/*
 * A no-argument callback that opens the member filter sheet by writing the given sheet state into
 * the shared flow.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.MutableStateFlow

internal class MemberFilterSelectAction(
    private val flow: MutableStateFlow<Any?>,
    private val sheet: org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        flow.value = sheet
    }
}
