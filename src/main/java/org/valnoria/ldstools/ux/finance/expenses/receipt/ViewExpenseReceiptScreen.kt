package org.valnoria.ldstools.ux.finance.expenses.receipt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.nav.ViewModelNav

/**
 * Shows a single expense receipt, choosing an image or PDF viewer from its type.
 */
object ViewExpenseReceiptScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ViewExpenseReceiptViewModel = hiltViewModel(),
    ) {
        // Navigation events emitted by the view model are handled here against the same controller
        // the close icon uses.
        HandleNavigation(model = viewModel, navController = navController)

        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.review_image),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavCloseIcon { navController.navigateUp() } },
                    actions = { AppBarMenu(menuActionItemsFlow = viewModel.menuActionItemsFlow.collectAsStateWithLifecycle().value) }
                )
            },
            bottomBar = {
                ReceiptsBottomBar(
                    bottomBarButtonsFlow = viewModel.bottomBarButtonsFlow,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
        ) { paddingValues ->
            val receipt = viewModel.receiptFlow.collectAsStateWithLifecycle().value
            // The Scaffold padding is applied to the shared modifier so both viewers sit between
            // the app bar and the bottom bar instead of under them.
            val modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues)

            // A null receipt (still loading or missing) and any other type fall through to the
            // empty branch, so the body stays blank rather than failing.
            when (receipt?.receiptType) {
                ReceiptType.IMAGE -> {
                    ViewReceiptImageScreen(receipt = receipt, modifier = modifier)
                }

                ReceiptType.PDF -> {
                    ViewReceiptPdfScreen(receipt = receipt, modifier = modifier)
                }

                else -> {}
            }
        }
    }
}
