/*
 * Shows an expense's receipts as a wrapping grid of 100dp cards, followed by a list of
 * payment-request rows. Both lists are read from flows held by ExpenseReceiptState, and every
 * click is passed back through that state's callbacks. Each receipt's card is chosen first by
 * whether it has a local path and then by its type: a download card, an image thumbnail, a
 * first-page PDF preview, or an error card. Image and PDF cards then overlay a status badge chosen
 * from the receipt's showStatus and status fields. The placeholder icons in all card kinds share
 * CARD_BACKGROUND_IMAGE_ALPHA to dim the current content color.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.MutableStateFlow
import okio.Path.Companion.toPath
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.domain.finance.expense.ExpenseReceiptData
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.pdf.PdfViewer
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.XAndCheck
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.ext.toFileUri

@Composable
fun Receipts(
    state: ExpenseReceiptState,
    modifier: Modifier = Modifier,
) {
    // Both flows are collected with the lifecycle-aware collector, so the grid and the list
    // recompose whenever the state holder emits a new list, and collection pauses while the
    // lifecycle is below STARTED.
    val receipts by state.receiptsFlow.collectAsStateWithLifecycle()
    val paymentRequestPdfs by state.paymentRequestPdfFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards wrap onto a new row when the width runs out, with 8dp between cards in a row and
        // 16dp between rows.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            receipts.forEach { data ->
                val cardModifier = Modifier
                    .size(100.dp)

                // A null path means there is no local file, so the download card wins over the
                // type. For example, an IMAGE receipt with a null path gets the download card, not
                // a thumbnail.
                if (data.path == null) {
                    DownloadReceiptCard(
                        modifier = cardModifier,
                        onDownloadReceiptClicked = { state.onDownloadReceiptClicked(data) },
                    )
                    // This labelled return only ends the lambda for the current receipt, so the
                    // loop moves on to the next one instead of leaving Receipts.
                    return@forEach
                }

                // Reached only with a non-null path. ReceiptType values other than the three
                // listed add no card to the row.
                when (data.type) {
                    ReceiptType.IMAGE -> {
                        ImageReceiptCard(
                            data = data,
                            modifier = cardModifier,
                            onReceiptClicked = { state.onReceiptClicked(data) },
                        )
                    }

                    ReceiptType.PDF -> {
                        PdfReceiptCard(
                            data = data,
                            modifier = cardModifier,
                            onReceiptClicked = { state.onReceiptClicked(data) },
                        )
                    }

                    // UNKNOWN receipts get a card with no click handler and no status badge.
                    ReceiptType.UNKNOWN -> {
                        ErrorReceiptCard(
                            modifier = cardModifier,
                        )
                    }

                    else -> {}
                }
            }
        }
        // The payment-request rows sit below the grid, one per item, and all use the same
        // headline. The item's type and path are not checked here; the whole item goes to the
        // callback.
        paymentRequestPdfs.forEach { data ->
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.expense_payment_request)) },
                leadingContent = { Icon(imageVector = Icons.AutoMirrored.Filled.ReceiptLong, contentDescription = null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        state.onPaymentRequestPdfClicked(data)
                    },
            )
        }
    }
}

/**
 * Built without onClick, so the card is not clickable. mergeDescendants gives screen readers one
 * description for the whole card, which is why the icon's own description is null.
 */
@Composable
private fun ErrorReceiptCard(modifier: Modifier) {
    val contentDescription = stringResource(R.string.unable_to_view_receipt)
    OutlinedCard(
        modifier = modifier.semantics(mergeDescendants = true) { this.contentDescription = contentDescription },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                Icon(
                    modifier = Modifier
                        .fillMaxSize(0.75f)
                        .align(Alignment.Center),
                    imageVector = Icons.AutoMirrored.Filled.ReceiptLong,
                    contentDescription = null,
                    tint = LocalContentColor.current.copy(alpha = CARD_BACKGROUND_IMAGE_ALPHA),
                )
            }
        },
    )
}

/**
 * This is the only card whose click goes to onDownloadReceiptClicked. The merged semantics give it
 * a single spoken label, as in ErrorReceiptCard.
 */
@Composable
private fun DownloadReceiptCard(modifier: Modifier = Modifier, onDownloadReceiptClicked: () -> Unit) {
    val contentDescription = stringResource(R.string.download_receipt)
    OutlinedCard(
        onClick = onDownloadReceiptClicked,
        modifier = modifier.semantics(mergeDescendants = true) { this.contentDescription = contentDescription },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                Icon(
                    modifier = Modifier
                        .fillMaxSize(0.75f)
                        .align(Alignment.Center),
                    imageVector = Icons.Filled.CloudUpload,
                    contentDescription = null,
                    tint = LocalContentColor.current.copy(alpha = CARD_BACKGROUND_IMAGE_ALPHA),
                )
            }
        },
    )
}

/**
 * Draws a placeholder icon, the image, and the status badge in that order inside one Box, so later
 * children paint on top. The image therefore covers the placeholder, and the badge covers both.
 */
@Composable
private fun ImageReceiptCard(
    data: ExpenseReceiptData,
    modifier: Modifier = Modifier,
    onReceiptClicked: () -> Unit,
) {
    OutlinedCard(
        onClick = onReceiptClicked,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The remembered flag survives recomposition. Coil's callbacks switch it: it is hidden
            // on success and shown again while loading or after an error, so a failed load leaves
            // the dimmed icon visible.
            var showPlaceholder by remember { mutableStateOf(true) }
            if (showPlaceholder) {
                Icon(
                    modifier = Modifier
                        .fillMaxSize(0.75f)
                        .align(Alignment.Center),
                    imageVector = Icons.AutoMirrored.Filled.ReceiptLong,
                    contentDescription = null,
                    tint = LocalContentColor.current.copy(alpha = CARD_BACKGROUND_IMAGE_ALPHA),
                )
            }

            // Receipts reaches this card only with a non-null path, so the safe call does not skip
            // a path in that flow.
            val imageUri = data.path?.toFileUri()
            // Crop fills the 100dp square, and TopCenter alignment keeps the top of a tall receipt
            // in view while trimming the bottom.
            AsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                model = imageUri,
                contentDescription = null,
                onLoading = { showPlaceholder = true },
                onSuccess = { showPlaceholder = false },
                onError = { showPlaceholder = true },
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            ReceiptStatus(data)
        }
    }
}

/**
 * Unlike the image card, this card also checks data.exists before rendering, and it adds the badge
 * only on the preview branch.
 */
@Composable
private fun PdfReceiptCard(
    data: ExpenseReceiptData,
    modifier: Modifier = Modifier,
    onReceiptClicked: () -> Unit,
) {
    OutlinedCard(
        onClick = onReceiptClicked,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier,
        ) {
            val filePath = data.path
            val uri = filePath?.toFileUri()
            // Page index 0 is passed, so the preview shows the first page. Example: a path that is
            // set but exists=false goes to the else branch, which shows the dimmed icon with no
            // status badge.
            if (uri != null && data.exists) {
                PdfViewer(
                    uri,
                    0,
                    modifier = Modifier
                        .fillMaxSize(),
                )

                ReceiptStatus(data)
            } else {
                Icon(
                    modifier = Modifier
                        .fillMaxSize(0.75f)
                        .align(Alignment.Center),
                    imageVector = Icons.AutoMirrored.Filled.ReceiptLong,
                    contentDescription = null,
                    tint = LocalContentColor.current.copy(alpha = CARD_BACKGROUND_IMAGE_ALPHA),
                )
            }
        }
    }
}

/**
 * Applied as the alpha of LocalContentColor for every placeholder icon, so the icons follow the
 * theme's content color at reduced opacity.
 */
const val CARD_BACKGROUND_IMAGE_ALPHA = 0.19f

/**
 * The seven sample receipts exercise each branch. The first and last have null paths and show
 * download cards. The second is UNKNOWN and shows the error card. The next three show the
 * accepted, rejected and syncing badges. The sixth has exists=false but is still an image card,
 * since ImageReceiptCard ignores exists, and its null status gives the centered review badge.
 */
@PreviewAllDevices
@Composable
fun PreviewReceipts() {
    val includeDeleted = true
    val doNotIncludeDeleted = false

    val state = ExpenseReceiptState(
        receiptsFlow = MutableStateFlow(
            listOf(
                ExpenseReceiptData(
                    id = "",
                    type = ReceiptType.IMAGE,
                    path = null,
                    showStatus = true,
                    status = null,
                    exists = true,
                ),
                ExpenseReceiptData(
                    id = "",
                    type = ReceiptType.UNKNOWN,
                    path = "".toPath(),
                    showStatus = true,
                    status = null,
                    exists = true,
                ),
                ExpenseReceiptData(
                    id = "",
                    type = ReceiptType.IMAGE,
                    path = "".toPath(),
                    showStatus = true,
                    status = ReceiptStatus.ACCEPTED,
                    exists = true,
                ),
                ExpenseReceiptData(
                    id = "",
                    type = ReceiptType.IMAGE,
                    path = "".toPath(),
                    showStatus = true,
                    status = ReceiptStatus.REJECTED,
                    exists = true,
                ),
                ExpenseReceiptData(
                    id = "",
                    type = ReceiptType.IMAGE,
                    path = "".toPath(),
                    showStatus = true,
                    status = ReceiptStatus.SYNCING,
                    exists = true,
                ),
                ExpenseReceiptData(
                    id = "",
                    type = ReceiptType.IMAGE,
                    path = "".toPath(),
                    showStatus = true,
                    status = null,
                    exists = false,
                ),
                ExpenseReceiptData(
                    id = "",
                    type = ReceiptType.IMAGE,
                    path = null,
                    showStatus = true,
                    status = null,
                    exists = false,
                ),
            ),
        ),
        paymentRequestPdfFlow = MutableStateFlow(
            listOf(
                ExpenseReceiptData(
                    id = "",
                    type = ReceiptType.IMAGE,
                    path = null,
                    showStatus = true,
                    status = null,
                    exists = true,
                ),
            ),
        ),
        onDownloadReceiptClicked = {},
        onReceiptClicked = {},
        onPaymentRequestPdfClicked = {},
    )
    // AppTheme supplies AppTheme.colors for the success badge, and Surface sets the content color
    // that the placeholder icons dim.
    AppTheme {
        Surface {
            Receipts(
                state = state,
            )
        }
    }
}

/**
 * Declared on BoxScope so the badges can align themselves inside the card's Box. When showStatus
 * is false, no badge is drawn for any status. SYNCING, ACCEPTED and REJECTED sit in the
 * bottom-start corner, a null status gets a centered badge, and any other status draws nothing.
 */
@Composable
private fun BoxScope.ReceiptStatus(
    data: ExpenseReceiptData,
) {
    if (data.showStatus) {
        when (data.status) {
            ReceiptStatus.SYNCING -> SyncingBox(Modifier.align(Alignment.BottomStart))
            ReceiptStatus.ACCEPTED -> AcceptedBox(Modifier.align(Alignment.BottomStart))
            ReceiptStatus.REJECTED -> RejectedBox(Modifier.align(Alignment.BottomStart))
            null -> ToReviewBox(Modifier.align(Alignment.Center))
            else -> {}
        }
    }
}

/**
 * Cutting only the top-end corner by 100% leaves a right triangle filling the bottom-start half of
 * the 24dp box. The 12dp icon, inset 1dp and aligned bottom-start, sits inside the colored part.
 */
@Composable
private fun AcceptedBox(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CutCornerShape(topStartPercent = 0, topEndPercent = 100, bottomEndPercent = 0, bottomStartPercent = 0))
            .background(color = AppTheme.colors.success),
    ) {
        Icon(
            modifier = Modifier
                .padding(1.dp)
                .size(12.dp)
                .align(Alignment.BottomStart),
            imageVector = Icons.Default.Check,
            contentDescription = stringResource(R.string.approved),
            tint = AppTheme.colors.onSuccess,
        )
    }
}

/**
 * Uses the same triangle geometry as AcceptedBox, with the theme's error and onError colors.
 */
@Composable
private fun RejectedBox(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CutCornerShape(topStartPercent = 0, topEndPercent = 100, bottomEndPercent = 0, bottomStartPercent = 0))
            .background(color = MaterialTheme.colorScheme.error),
    ) {
        Icon(
            modifier = Modifier
                .padding(1.dp)
                .size(12.dp)
                .align(Alignment.BottomStart),
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.rejected),
            tint = MaterialTheme.colorScheme.onError,
        )
    }
}

/**
 * A larger triangle: the box is 36dp and the icon is 18dp with a 3dp inset, so it still sits in
 * the filled bottom-start half. The icon is tinted surfaceVariant over an onSurfaceVariant fill to
 * give an inverted contrast.
 */
@Composable
private fun SyncingBox(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(36.dp)
            .clip(CutCornerShape(topStartPercent = 0, topEndPercent = 100, bottomEndPercent = 0, bottomStartPercent = 0))
            .background(color = MaterialTheme.colorScheme.onSurfaceVariant),
    ) {
        Icon(
            modifier = Modifier
                .padding(3.dp)
                .size(18.dp)
                .align(Alignment.BottomStart),
            imageVector = Icons.Default.CloudUpload,
            contentDescription = stringResource(R.string.photo_uploading),
            tint = MaterialTheme.colorScheme.surfaceVariant,
        )
    }
}

/**
 * Unlike the triangle badges, this one is a full 36dp circle centered on the card. Its icon is
 * sized slightly non-square at 19 by 20dp.
 */
@Composable
private fun ToReviewBox(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(color = MaterialTheme.colorScheme.onSurfaceVariant),
    ) {
        Icon(
            modifier = Modifier
                .size(19.dp, 20.dp)
                .align(Alignment.Center),
            imageVector = AppIcons.Filled.XAndCheck,
            contentDescription = stringResource(R.string.review_image),
            tint = MaterialTheme.colorScheme.surfaceVariant,
        )
    }
}
