/*
 * Renders pages of a PDF file into bitmaps and shows them in Compose. Each public PdfViewer
 * overload chooses which pages to show (all of them, a range, or one) and passes a page-drawing
 * lambda to the private PdfViewer. That function opens a PdfRenderer off the main thread, measures
 * the available space in pixels and calls the lambda. RenderPage uses a cached bitmap if one
 * exists; otherwise it renders the page on the IO dispatcher under the shared rendererMutex and
 * shows the result through Coil.
 */
package org.valnoria.ldstools.ui.compose.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import co.touchlab.kermit.Logger
import coil.Coil
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.valnoria.ldstools.R

// PdfRenderer allows only one open page at a time, so page rendering and closing share this lock.
private val rendererMutex = Mutex()

@Composable
fun PdfViewer(
    uri: Uri,
    modifier: Modifier = Modifier,
    background: Color = Color.White,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    PdfViewer(
        uri = uri,
        modifier = modifier,
    ) { renderer, width, height ->
        val context = LocalContext.current
        val imageLoader = Coil.imageLoader(context)
        val imageLoadingScope = rememberCoroutineScope()
        // The renderer stays null until opening finishes, so the list has zero items at first. It
        // grows to pageCount once produceState publishes the renderer.
        val pageCount by remember(renderer) { derivedStateOf { renderer?.pageCount ?: 0 } }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The item key uses the same "$uri-$index" text as RenderPage's memory-cache key,
            // because here index equals the item position.
            items(count = pageCount, key = { "$uri-$it" }) {
                RenderPage(
                    uri = uri,
                    index = it,
                    imageLoader = imageLoader,
                    imageLoadingScope = imageLoadingScope,
                    renderer = renderer,
                    context = context,
                    width = width,
                    height = height,
                    background = background,
                    ioDispatcher = ioDispatcher,
                )
            }
        }
    }
}

@Composable
fun PdfViewer(
    uri: Uri,
    pages: IntRange,
    modifier: Modifier = Modifier,
    background: Color = Color.White,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    PdfViewer(
        uri = uri,
        modifier = modifier,
    ) { renderer, width, height ->
        val context = LocalContext.current
        val imageLoader = Coil.imageLoader(context)
        val imageLoadingScope = rememberCoroutineScope()
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Items are positions within the range, shifted by pages.first. For pages 3..5 there
            // are three items, keyed 0 to 2, which render pages 3, 4 and 5.
            items(count = pages.count(), key = { "$uri-$it" }) {
                RenderPage(
                    uri = uri,
                    index = pages.first + it,
                    imageLoader = imageLoader,
                    imageLoadingScope = imageLoadingScope,
                    renderer = renderer,
                    context = context,
                    width = width,
                    height = height,
                    background = background,
                    ioDispatcher = ioDispatcher,
                )
            }
        }
    }
}

@Composable
fun PdfViewer(
    uri: Uri,
    page: Int,
    modifier: Modifier = Modifier,
    background: Color = Color.White,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    PdfViewer(
        uri = uri,
        modifier = modifier,
    ) { renderer, width, height ->
        val context = LocalContext.current
        val imageLoader = Coil.imageLoader(context)
        val imageLoadingScope = rememberCoroutineScope()
        // Only the given page is drawn, with no list around it. An index outside the document
        // makes openPage throw, and RenderPage catches that and shows the failure text.
        RenderPage(
            uri = uri,
            index = page,
            imageLoader = imageLoader,
            imageLoadingScope = imageLoadingScope,
            renderer = renderer,
            context = context,
            width = width,
            height = height,
            background = background,
            ioDispatcher = ioDispatcher
        )
    }
}

@Composable
private fun PdfViewer(
    uri: Uri,
    modifier: Modifier = Modifier,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    render: @Composable (renderer: PdfRenderer?, pageWidth: Int, pageHeight: Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    var exception by remember { mutableStateOf<Exception?>(null) }

    // Keyed on uri, so a new uri disposes the previous producer, which runs awaitDispose for the
    // old renderer, and then opens a new one. The value stays null until opening succeeds, and
    // stays null if it fails.
    val renderer by produceState<PdfRenderer?>(null, uri) {
        coroutineScope.launch(dispatcher) {
            // uri.toFile() accepts only file-scheme URIs. A failure to open the file is caught below
            // and sets exception.
            val pdfRenderer = try {
                val fileDescriptor = ParcelFileDescriptor.open(uri.toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
                PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to initialize Renderer" }
                exception = e
                null
            }
            value = pdfRenderer
        }
        // The renderer is captured when disposal runs. Closing happens on the dispatcher under
        // rendererMutex, so no page is rendering.
        awaitDispose {
            val currentRenderer = value
            // Launched on coroutineScope rather than the producer's own scope, because the
            // producer's scope is being cancelled when this block runs.
            coroutineScope.launch(dispatcher) {
                rendererMutex.withLock {
                    currentRenderer?.close()
                }
            }
        }
    }

    BoxWithConstraints(
        modifier = modifier,
    ) {
        // Bitmap sizes come from the box's maximum constraints converted to pixels; for example,
        // 400.dp at density 2.75 gives 1100 px.
        val pageWidth = with(LocalDensity.current) { maxWidth.toPx() }.toInt()
        val pageHeight = with(LocalDensity.current) { maxHeight.toPx() }.toInt()
        render(renderer, pageWidth, pageHeight)
        // The failure text is drawn on top of whatever render produced.
        exception?.let {
            Text(
                text = stringResource(R.string.failed_to_render_pdf),
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
private fun RenderPage(
    uri: Uri,
    index: Int,
    imageLoader: ImageLoader,
    imageLoadingScope: CoroutineScope,
    renderer: PdfRenderer?,
    context: Context,
    width: Int,
    height: Int,
    background: Color,
    ioDispatcher: CoroutineDispatcher,
) {
    val memoryKey = MemoryCache.Key("$uri-$index")
    // Keyed on memoryKey, so a different uri or index starts from its own cache lookup. A cache
    // hit skips rendering entirely.
    var bitmap by remember(memoryKey) { mutableStateOf(imageLoader.memoryCache?.get(memoryKey)?.bitmap) }
    var exception: Exception? by remember { mutableStateOf(null) }

    val localBitmap = bitmap
    if (localBitmap == null) {
        val density = LocalDensity.current
        // Reruns when the renderer arrives. While renderer is null, openPage is not called and the
        // job ends with bitmap still null. Setting bitmap switches to the else branch, which
        // disposes this effect.
        DisposableEffect(key1 = renderer, key2 = uri, key3 = index) {
            exception = null
            val job = imageLoadingScope.launch(ioDispatcher) {
                // The shared lock keeps one page open at a time across all viewers and stops the
                // renderer from closing in the middle of a render.
                rendererMutex.withLock { try {
                    renderer?.openPage(index)?.use { page ->
                        val margin = with(density) { 8.dp.toPx() }.toInt()
                        val bitmapWidth = width - margin
                        // The height keeps the page's aspect ratio. At width 1080 px and density
                        // 2.75, the margin is 22 and bitmapWidth is 1058. A 612 by 792 page then
                        // gives 1058 / 612 * 792 = 1369.2, truncated to 1369.
                        val bitmapHeight = (bitmapWidth.toFloat() / page.width * page.height).toInt()
                        val newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                        // If the effect was disposed while this job waited for the lock, the
                        // render is skipped and no state is written.
                        if (isActive) {
                            page.render(newBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmap = newBitmap
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to render page" }
                    exception = e
                } }
            }
            onDispose {
                // Cancelling stops a job that is still waiting on the lock and fails the isActive
                // check, but it does not interrupt a page.render that has already started.
                job.cancel()
            }
        }
        // This placeholder fills the slot with the background color while the page renders. If
        // rendering threw, it shows the failure text centered.
        Box(
            modifier = Modifier
                .background(background)
                .fillMaxSize(),
        ) {
            exception?.let {
                Text(
                    text = stringResource(R.string.failed_to_render_pdf),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    } else {
        // Coil receives the already rendered bitmap as its data, with the request sized to the
        // viewer's pixel bounds. The Image then fits it to the full width.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .size(width, height)
                .data(localBitmap)
                .build()
        )
        Image(
            painter = painter,
            stringResource(R.string.pdf_document),
            modifier = Modifier
                .background(background)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }
}
