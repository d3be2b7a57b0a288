/*
 * Draws a QR code for a text value, with the value itself laid over the center of the code. A size
 * state starts at 240dp and is reset from the parent's height once the box is placed. The pixel
 * size derived from it keys both a new RGB_565 bitmap and an effect that encodes the text with
 * ZXing and paints each pixel black or the theme-dependent background. The text overlay uses the
 * same background color so it stays readable over the code. A helper turns a dp count into sp that
 * ignore the user's font scale.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.touchlab.kermit.Logger
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.log.CrashLogException

@Composable
fun Barcode(
    barcode: String,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current

    // light-gray background in dark theme, white otherwise
    val qrCodeWhite = if (!AppTheme.colors.isLight) {
        0xFFDEDEDE.toInt()
    } else {
        Color.White.toArgb()
    }

    val minSize = 240.dp
    var size by remember { mutableStateOf(minSize) }
    // Each change of size gives a new pixel count, which rebuilds the bitmap and reruns the
    // encoder; at density 2 the initial 240dp gives 480px.
    val sizePx = density.run { size.toPx().toInt() }

    val bitmap = remember(sizePx) {
        // RGB_565 has no alpha channel, so every pixel is opaque.
        Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.RGB_565)
    }

    LaunchedEffect(barcode, sizePx) {
        try {
            val qrCodeWriter = QRCodeWriter()
            // Fixes symbol version 5 and the highest error-correction level instead of letting
            // ZXing pick them.
            val qrCodeHintMap = mapOf(
                EncodeHintType.QR_VERSION to 5,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            )
            // The matrix is requested at the bitmap's pixel size, so each matrix entry maps to
            // exactly one bitmap pixel in the loop below.
            val bitMatrix = qrCodeWriter.encode(
                barcode, BarcodeFormat.QR_CODE, sizePx, sizePx, qrCodeHintMap
            )
            for (x in 0 until sizePx) {
                for (y in 0 until sizePx) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.Black.toArgb() else qrCodeWhite)
                }
            }
        } catch (e: Exception) {
            // Any encoding failure is only logged, and the bitmap keeps whatever pixels it already
            // had.
            Logger.e(CrashLogException("DigitalRecommend")) { "Failed to generate QRCode" }
        }
    }

    Box(
        modifier = modifier.onPlaced { coordinates ->
            coordinates.parentLayoutCoordinates?.size?.let { parentSize ->
                val parentHeight = density.run { parentSize.height.toDp() }

                // Portrait 800dp tall and 400dp wide gives 800/3 - 32 ≈ 234.7dp, inside the range;
                // landscape 300dp tall gives 268dp, which is clamped to 240dp.
                size = if (parentSize.height > parentSize.width) {
                    // portrait
                    parentHeight / 3 - 32.dp
                } else {
                    // landscape
                    parentHeight - 32.dp
                }.coerceIn(184.dp, minSize)
            }
        },
    ) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = stringResource(R.string.digital_recommend_barcode),
            modifier = Modifier
                .clip(AppTheme.shapes.small)
                .size(size)
                .align(Alignment.Center),
        )

        Text(
            text = barcode,
            modifier = Modifier
                .clip(AppTheme.shapes.small)
                .background(Color(qrCodeWhite))
                .padding(4.dp)
                .align(Alignment.Center),
            color = Color.Black,
            fontSize = with(LocalDensity.current) { 42.toSp() },
        )

    }

}

@Composable
fun getNonScaledSp(sizeInDp: Int): TextUnit {
    val x = sizeInDp.toFloat()
    // Dividing by fontScale cancels the user's scaling: with fontScale 1.5, 18 becomes 12.sp,
    // which renders at 18dp.
    return with(LocalDensity.current) {
        (x / fontScale).sp
    }
}
