/*
 * Shows one stored payment-request receipt full screen, choosing an image viewer or a PDF viewer
 * from the receipt's type. The screen object connects the view model's navigation and dialog
 * events, the activity-scoped drawer and an app bar whose menu items come from a view-model flow.
 * The body then collects the receipt flow and passes the receipt to one of two private
 * composables. Both composables turn the stored path into a file URI and add pan-and-zoom, but the
 * PDF one also checks that the file exists before drawing anything.
 */
package org.valnoria.ldstools.ux.paymentrequest.receipt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.paymentrequest.HandleDialogUiState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import coil.compose.AsyncImage
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestReceipt
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom
import org.valnoria.ldstools.ui.compose.pdf.PdfViewer
import org.valnoria.ldstools.util.ext.toFileUri

object ViewPaymentRequestReceiptScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ViewPaymentRequestReceiptViewModel = hiltViewModel(),
        // the drawer view model is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        HandleNavigation(viewModel, navController)
        HandleDialogUiState(viewModel.dialogEventStateFlow)

        NavigationScaffold(
            drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.review_image),
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        val menuActionItems by viewModel.menuActionItemsFlow.collectAsStateWithLifecycle()
                        AppBarMenu(menuActionItems)
                    },
                    navigationIcon = { NavCloseIcon({ navController.navigateUp() }) },
                )
            },
        ) { paddingValues ->
            val modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues)
            // The receipt is nullable, so a null receipt, or a type other than IMAGE or PDF, falls
            // through to the empty else branch and the body shows nothing.
            val receipt = viewModel.receiptFlow.collectAsStateWithLifecycle().value
            when (receipt?.receiptType) {
                ReceiptType.IMAGE -> ViewReceiptImageScreen(
                    receipt = receipt,
                    modifier = modifier,
                )

                ReceiptType.PDF -> ViewReceiptPdfScreen(
                    receipt = receipt,
                    modifier = modifier
                )

                else -> {}
            }
        }
    }
}

/**
 * The zoom range here is 0.7 to 4, while the PDF viewer uses 1 to 4, so only images get a lower
 * bound below 1.
 */
@Composable
private fun ViewReceiptImageScreen(
    receipt: PaymentRequestReceipt,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = .7f,
) {
    // The zoom modifier is on the Box, not on the image, so the 8 dp inner padding is panned and
    // scaled together with the picture.
    Box(modifier = modifier.panAndZoom(minScale = minScale, maxScale = maxScale), contentAlignment = Alignment.Center) {
        // When receiptPath is null, the safe call passes a null model to AsyncImage, and the
        // filename is used as the accessibility description.
        AsyncImage(
            model = receipt.receiptPath?.toFileUri(),
            contentDescription = receipt.filename,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
        )
    }
}

@Composable
private fun ViewReceiptPdfScreen(
    receipt: PaymentRequestReceipt,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = 1f,
) {
    val uri = receipt.receiptPath?.toFileUri()
    // toFile turns the file-scheme URI back into a File so that exists can be tested, and androidx
    // throws for any URI whose scheme is not file.
    val file = uri?.toFile()
    // Only show the viewer when the receipt file is present on disk
    if (uri != null && file != null && file.exists()) {
        // Unlike the image case, the zoom modifier is applied directly to the viewer, with a floor
        // of 1.
        PdfViewer(
            uri = uri,
            modifier = modifier.panAndZoom(minScale = minScale, maxScale = maxScale),
        )
    }
}
