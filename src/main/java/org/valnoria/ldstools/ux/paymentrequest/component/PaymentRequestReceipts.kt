/*
 * Shows a payment request's receipts as a wrapping grid of fixed-size thumbnail cards, one per
 * receipt, chosen by receipt type. PaymentRequestReceipts reads the receipt list from the state's
 * flow and routes each entry to a card. Image cards load the picture asynchronously over a faint
 * placeholder icon. PDF cards show the viewer only when the backing file exists. UNKNOWN entries
 * get a passive card with a spoken description. Taps on image and PDF cards go back to the state's
 * onReceiptClicked with the tapped entry, so the state owns what happens next.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.ui.compose.pdf.PdfViewer

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PaymentRequestReceipts(
    state: PaymentReceiptsState,
    modifier: Modifier = Modifier,
) {
    // No initial value is passed, so this uses the StateFlow overload. Collection pauses while the
    // lifecycle is below STARTED, and each new list recomposes the grid.
    val receipts by state.receiptsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            receipts.forEach { data ->
                val modifier = Modifier
                    .size(100.dp)

                when (data.type) {
                    ReceiptType.IMAGE -> {
                        // The lambda captures this entry, so the state receives exactly the
                        // receipt that was tapped.
                        ImageReceiptCard(data = data, modifier = modifier, onClick = { state.onReceiptClicked(data) })
                    }

                    ReceiptType.PDF -> {
                        PdfReceiptCard(data = data, modifier = modifier, onClick = { state.onReceiptClicked(data) })
                    }

                    ReceiptType.UNKNOWN -> {
                        // No onClick is passed, so an unreadable receipt cannot be opened.
                        ErrorReceiptCard(modifier = modifier)
                    }

                    else -> {
                        // Other receipt types are not shown.
                    }

                }
            }
        }
    }
}

@Composable
private fun ErrorReceiptCard(modifier: Modifier) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block.
    val semanticsContentDescription = stringResource(R.string.unable_to_view_receipt)

    // mergeDescendants makes the card a single accessibility node. The icon's null description
    // leaves this string as the only thing announced.
    Card(
        modifier = modifier.semantics(mergeDescendants = true) { contentDescription = semanticsContentDescription },
        border = BorderStroke(width = 0.5.dp, color = MaterialTheme.colorScheme.onSurface),
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ReceiptLong,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(0.75f)
                    .align(Alignment.CenterHorizontally),
                tint = LocalContentColor.current.copy(alpha = 0.19f)
            )
        }
    )
}

@Composable
private fun ImageReceiptCard(
    data: PaymentReceiptData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ElevatedCard(
        onClick = onClick,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Remembered per card and starting true, so the icon shows until the first successful
            // load. onError sets it back to true, so a failed image keeps the icon.
            var showPlaceholder by remember {
                mutableStateOf(true)
            }

            if (showPlaceholder) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ReceiptLong,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(0.75f)
                        .align(Alignment.Center),
                    tint = LocalContentColor.current.copy(alpha = 0.19f)
                )
            }

            // Declared after the icon, so a loaded image draws over it. Crop fills the square, and
            // TopCenter keeps the top of a tall receipt visible while trimming the bottom; wide
            // images lose equal amounts from both sides.
            AsyncImage(
                model = data.uri,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                onLoading = {
                    showPlaceholder = true
                },
                onSuccess = {
                    showPlaceholder = false
                },
                onError = {
                    showPlaceholder = true
                },
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
private fun PdfReceiptCard(
    data: PaymentReceiptData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ElevatedCard(
        onClick = onClick,
        modifier = modifier,
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // toFile accepts only file-scheme URIs and throws for any other scheme, so PDF receipt
            // URIs must point to local files.
            val uri = Uri.parse(data.uri)
            val file = uri.toFile()
            // When the file is absent, the same faint icon used by the other cards replaces the
            // viewer.
            if (!file.exists()) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ReceiptLong,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(0.75f)
                        .align(Alignment.Center),
                    tint = LocalContentColor.current.copy(alpha = 0.19f)
                )
            } else {
                // The white background sits behind the viewer, so any area the page leaves
                // uncovered is white rather than the card's surface color.
                PdfViewer(
                    uri,
                    0,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                )
            }
        }
    }
}
