/*
 * Shows one expense receipt full screen and picks an image or PDF renderer from the receipt's
 * type. Content links the view model's navigation to the NavController, then builds a scaffold.
 * The app bar menu, the bottom bar buttons and the receipt body each come from a view model
 * StateFlow collected with lifecycle awareness. Both renderers turn the stored receipt path into a
 * file URI and wrap the content in pan and zoom gestures, each with its own scale limits.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom
import org.valnoria.ldstools.ui.compose.pdf.PdfViewer
import org.valnoria.ldstools.ui.theme.App2Theme
import org.valnoria.ldstools.util.ext.toFileUri

object ViewExpenseReceiptScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ViewExpenseReceiptViewModel = hiltViewModel(),
    ) {
        // Hooks the view model's navigation requests up to navController so they are carried out
        // while this screen is composed.
        HandleNavigation(viewModelNav = viewModel, navController = navController)

        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.review_image),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavCloseIcon({ navController.navigateUp() }) },
                    actions = { AppBarMenu(menuItems = viewModel.menuActionItemsFlow.collectAsStateWithLifecycle().value) }
                )
            },
            bottomBar = {
                ReceiptsBottomBar(
                    buttonsFlow = viewModel.bottomBarButtonsFlow,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
        ) { paddingValues ->
            val receipt = viewModel.receiptFlow.collectAsStateWithLifecycle().value
            // One modifier, sized for large screens and inset by the scaffold's padding, goes to
            // whichever renderer is chosen, so the top and bottom bars do not cover the receipt.
            val modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues)

            // A null receipt, or a type other than IMAGE or PDF, takes the empty branch and leaves
            // the body blank.
            when (receipt?.receiptType) {
                ReceiptType.IMAGE -> {
                    ViewReceiptImageScreen(receiptData = receipt, modifier = modifier)
                }

                ReceiptType.PDF -> {
                    ViewReceiptPdfScreen(receiptData = receipt, modifier = modifier)
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun ViewReceiptImageScreen(
    receiptData: ExpenseReceipt,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = 0.7f,
) {
    // A minScale of 0.7 lets the user shrink the image below its fitted size, while the PDF
    // renderer stops at 1.
    Box(
        modifier = modifier.panAndZoom(minScale = minScale, maxScale = maxScale),
        contentAlignment = Alignment.Center,
    ) {
        // A null receiptPath gives a null model, and the filename serves as the image's content
        // description.
        AsyncImage(
            model = receiptData.receiptPath?.toFileUri(),
            contentDescription = receiptData.filename,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
        )
    }
}

@Composable
private fun ViewReceiptPdfScreen(
    receiptData: ExpenseReceipt,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = 1f,
) {
    val uri = receiptData.receiptPath?.toFileUri()
    val file = uri?.toFile()
    // PdfViewer is composed only when the path resolves to a URI whose file exists on disk;
    // otherwise the body draws nothing.
    if (uri != null && file != null && file.exists()) {
        PdfViewer(
            uri = uri,
            modifier = modifier
                .panAndZoom(minScale = minScale, maxScale = maxScale),
        )
    }
}

@Composable
private fun ReceiptsBottomBar(
    buttonsFlow: StateFlow<List<ViewExpenseReceiptViewModel.BottomBarButton>>,
    modifier: Modifier = Modifier,
) {
    // Because state is delegated, the bar recomposes whenever the view model publishes a new
    // button list.
    val state by buttonsFlow.collectAsStateWithLifecycle()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = App2Theme.colors.subSurface)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted spacer takes all the leftover width, which pushes the buttons to the
            // end of the row despite Arrangement.Start.
            Spacer(modifier = Modifier.weight(1f))

            state.forEach { button ->
                TextButton(
                    onClick = button.onClick,
                ) {
                    // The icon has no content description because the text label next to it
                    // already names the button.
                    Icon(
                        imageVector = button.imageVector,
                        contentDescription = null,
                    )
                    Text(stringResource(button.textId))
                }
            }
        }

        // The divider is drawn after the Row inside the Box, so it lies over the top edge of the
        // bar.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
