package org.valnoria.ldstools.ux.paymentrequest.receipt

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import coil.compose.AsyncImage
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestReceipt
import org.valnoria.ldstools.ui.compose.gestures.panAndZoom
import org.valnoria.ldstools.ui.compose.pdf.PdfViewer
import org.valnoria.ldstools.util.ext.toFileUri

@Composable
private fun ViewReceiptImageScreen(
    receipt: PaymentRequestReceipt,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = .7f,
) {
    // Pan and zoom sit on the Box rather than the image, so the 8.dp padding scales with the
    // content; minScale below 1 lets the image shrink smaller than its frame.
    Box(modifier = modifier.panAndZoom(minScale = minScale, maxScale = maxScale), contentAlignment = Alignment.Center) {
        AsyncImage(
            model = receipt.receiptPath?.toFileUri(),
            contentDescription = receipt.filename,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
        )
    }
}

/**
 * Unlike the image screen, minScale defaults to 1, so a PDF cannot be zoomed out below its fitted
 * size.
 */
@Composable
private fun ViewReceiptPdfScreen(
    receipt: PaymentRequestReceipt,
    modifier: Modifier = Modifier,
    maxScale: Float = 4f,
    minScale: Float = 1f,
) {
    val uri = receipt.receiptPath?.toFileUri()
    // toFile() accepts only file-scheme URIs and throws otherwise, so this relies on toFileUri()
    // producing a file URI.
    val file = uri?.toFile()
    // Only show the viewer when the receipt file is present on disk
    if (uri != null && file != null && file.exists()) {
        PdfViewer(
            pdfUri = uri,
            modifier = modifier.panAndZoom(minScale = minScale, maxScale = maxScale),
        )
    }
}
