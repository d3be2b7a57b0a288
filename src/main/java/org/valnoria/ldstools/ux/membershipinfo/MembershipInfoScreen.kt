package org.valnoria.ldstools.ux.membershipinfo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation

object MembershipInfoScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MembershipInfoViewModel
    ) {
        // Navigation events from the view model are handled before the screen content is built.
        HandleNavigation(viewModel, navController)

        val recordOrdinanceTypesForBottomSheet by viewModel.uiState.showRecordOrdinanceBottomSheetFlow.collectAsStateWithLifecycle()

        // Skipping the partial state means show() goes straight to fully expanded.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // Keyed on the list so each new value re-runs the effect; a non-null list opens the sheet,
        // null closes it, and an already matching state is left alone.
        LaunchedEffect(recordOrdinanceTypesForBottomSheet) {
            if (recordOrdinanceTypesForBottomSheet != null && sheetState.isVisible.not()) {
                sheetState.show()
            } else if (recordOrdinanceTypesForBottomSheet == null && sheetState.isVisible) {
                sheetState.hide()
            }
        }

        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            MembershipInfo(
                uiState = viewModel.uiState,
                modifier = Modifier.sizeForLarge(),
            )

            // The sheet is composed only while visible, so hiding it through the LaunchedEffect
            // removes it from composition after the hide animation ends.
            if (sheetState.isVisible) {
                ModalBottomSheet(
                    onDismissRequest = { viewModel.bottomSheetHidden() },
                    sheetState = sheetState,
                ) {
                    recordOrdinanceTypesForBottomSheet?.let {
                        RecordOrdinanceBottomSheet(
                            recordOrdinanceTypes = it ?: emptyList(),
                            onRecordOrdinanceClicked = viewModel::onRecordOrdinancePermissionClicked,
                            modifier = Modifier
                                .fillMaxWidth()
                                .systemBarsPadding()
                                .padding(bottom = 16.dp),
                        )
                    }
                }
            }
        }
    }
}
