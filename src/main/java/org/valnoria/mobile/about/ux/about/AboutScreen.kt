package org.valnoria.mobile.about.ux.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.ImageLoader
import coil.compose.AsyncImage
import okhttp3.OkHttpClient
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.ui.compose.AboutScaffold
import org.valnoria.mobile.about.ui.ext.getActivity
import org.valnoria.mobile.about.ui.theme.LibraryTheme
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageAsset
import org.valnoria.mobile.image.ImageAssetInterceptor
import org.valnoria.mobile.image.ImageAssetSize

/**
 * A null onLogoImageClicked turns off logo tap counting. onBack is used only by the scaffold on
 * the main content, not by the acknowledgements view.
 */
@Composable
fun AboutScreen(
    licenseAssetHtmlFilename: String = "licenses.html",
    isDarkMode: Boolean = isSystemInDarkTheme(),
    onLogoImageClicked: ((Int) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    useScaffold: Boolean = true,
) {
    val context = LocalContext.current
    // activity is nullable, and in that case the factory gets a null application and no default
    // arguments.
    val activity = context.getActivity()
    val application = activity?.application
    val viewModel: AboutViewModel = viewModel(
        factory = SavedStateViewModelFactory(
            application = application,
            owner = LocalSavedStateRegistryOwner.current,
            defaultArgs = activity?.intent?.extras
        )
    )
    // This is not wrapped in remember or an effect, so it runs again on every recomposition of
    // AboutScreen.
    viewModel.initialize(licenseAssetHtmlFilename)

    // collectAsState is called without an initial value, so each of these flows supplies its own
    // current value, as a StateFlow does.
    val termsState = viewModel
        .termsUrlFlow
        .collectAsState()

    val privacyState = viewModel
        .privacyUrlFlow
        .collectAsState()

    val copyrightState = viewModel
        .copyrightNoticeFlow
        .collectAsState()

    val showingAcknowledgementState = viewModel
        .acknowledgementsIsVisibleFlow
        .collectAsState()

    // Only one of the two views is in composition at a time, and the view model flag decides
    // which.
    if (!showingAcknowledgementState.value) {
        AboutContent(
            terms = termsState.value,
            privacy = privacyState.value,
            copyright = copyrightState.value,
            appInstanceId = viewModel.appInstanceId,
            showAcknowledgements = { viewModel.showAcknowledgements() },
            useScaffold = useScaffold,
            copyAppInstanceId = { viewModel.copyAppInstanceId() },
            onLogoImageClicked = onLogoImageClicked,
            onBack = onBack,
            isDarkMode = isDarkMode,
        )
    } else {
        // Back here calls hideAcknowledgements, which returns to AboutContent instead of leaving
        // the screen.
        Acknowledgements(
            acknowledgementHtmlFlow = viewModel.htmlAcknowledgementsFlow,
            useScaffold = useScaffold,
            onBack = viewModel::hideAcknowledgements
        )
    }
}

/**
 * Stateless apart from the dialog flag and the tap counter. All data and actions arrive as
 * parameters from AboutScreen.
 */
@Composable
internal fun AboutContent(
    terms: Terms,
    privacy: Privacy,
    copyright: String,
    appInstanceId: String,
    showAcknowledgements: () -> Unit,
    useScaffold: Boolean,
    copyAppInstanceId: () -> Unit,
    onLogoImageClicked: ((Int) -> Unit)?,
    onBack: (() -> Unit)?,
    isDarkMode: Boolean,
) {
    val context = LocalContext.current
    // Both remembered values last only while AboutContent is composed. Opening acknowledgements
    // removes it from composition, so coming back resets the dialog to closed and the tap count to
    // 0.
    val showInformationDialog = remember { mutableStateOf(false) }
    val devModeClickCount = remember { mutableStateOf(0) }

    if (useScaffold) {
        AboutScaffold(
            title = stringResource(R.string.about_title),
            onBack = onBack,
            actions = {
                IconButton(onClick = { showInformationDialog.value = true }) {
                    Icon(Icons.Outlined.Info, contentDescription = stringResource(R.string.app_id))
                }
            }
        ) { padding ->
            AboutScaffoldContent(
                context = context,
                terms = terms,
                privacy = privacy,
                showAcknowledgements = showAcknowledgements,
                onLogoImageClicked = onLogoImageClicked,
                devModeClickCount = devModeClickCount,
                copyright = copyright,
                isDarkMode = isDarkMode,
                modifier = Modifier.padding(padding)
            )
        }
        // Gets the MutableState holder itself rather than its value. It only appears in scaffold
        // mode, because the info action that opens it exists only there.
        InformationDialog(
            showDialog = showInformationDialog,
            appID = appInstanceId,
            onCopy = { copyAppInstanceId() },
        )
    } else {
        // Without the scaffold there is no title bar, no info action, no dialog and no scaffold
        // padding.
        AboutScaffoldContent(
            context = context,
            terms = terms,
            privacy = privacy,
            showAcknowledgements = showAcknowledgements,
            onLogoImageClicked = onLogoImageClicked,
            devModeClickCount = devModeClickCount,
            copyright = copyright,
            isDarkMode = isDarkMode,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AboutScaffoldContent(
    context: Context,
    terms: Terms,
    privacy: Privacy,
    showAcknowledgements: () -> Unit,
    onLogoImageClicked: ((Int) -> Unit)?,
    devModeClickCount: MutableState<Int>,
    copyright: String,
    isDarkMode: Boolean,
    modifier: Modifier = Modifier,
) {
    // Shared with combinedClickable below, together with indication = null, so tapping the logo
    // shows no ripple.
    val churchesLogoImageInteractionSource = remember { MutableInteractionSource() }
    ImageAssetInterceptor()
    // Built once per composition of this function. respectCacheHeaders(false) makes Coil cache
    // responses regardless of HTTP cache headers. The interceptor is added so the loader can
    // resolve ImageAsset models.
    val client = remember {
        ImageLoader.Builder(context)
            .okHttpClient(OkHttpClient().newBuilder().build())
            .respectCacheHeaders(false)
            .components { add(ImageAssetInterceptor()) }
            .build()
    }

    Box(modifier = modifier.fillMaxSize()) {
        Column {
            ListItem(
                headlineContent = { Text(stringResource(R.string.about_terms_of_use)) },
                modifier = Modifier.clickable {
                    // The raw URL string from Terms is parsed and handed to whichever app handles
                    // ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(terms.url))
                    context.startActivity(intent)
                },
                supportingContent = {
                    Text(stringResource(R.string.about_updated, terms.updated))
                }
            )

            ListItem(
                headlineContent = { Text(stringResource(R.string.about_privacy_policy)) },
                modifier = Modifier.clickable {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacy.url))
                    context.startActivity(intent)
                },
                supportingContent = {
                    Text(stringResource(R.string.about_updated, privacy.updated))
                }
            )

            // Nothing is opened here. The callback flips the view model flag, and AboutScreen then
            // swaps in Acknowledgements.
            ListItem(
                headlineContent = { Text(stringResource(R.string.about_acknowledgements)) },
                modifier = Modifier.clickable { showAcknowledgements() },
            )
        }

        // The asset id string comes from the shared mobile module resources and is chosen by
        // isDarkMode, which defaults to the system theme in AboutScreen.
        val churchSymbolImageAssetId = ImageAssetId(
            stringResource(
                if (isDarkMode) {
                    org.valnoria.mobile.R.string.church_symbol_dark_image_asset_id
                } else {
                    org.valnoria.mobile.R.string.church_symbol_image_asset_id
                }
            )
        )
        // The same local drawable is used as placeholder, error and fallback, so the logo spot is
        // never empty while loading or when the load fails.
        val churchSymbolPlaceholderResourceId = if (isDarkMode) {
            org.valnoria.mobile.R.drawable.church_symbol_dark
        } else {
            org.valnoria.mobile.R.drawable.church_symbol
        }

        AsyncImage(
            model = ImageAsset(churchSymbolImageAssetId, size = ImageAssetSize.confinedHeight),
            contentDescription = stringResource(R.string.logo),
            imageLoader = client,
            placeholder = painterResource(churchSymbolPlaceholderResourceId),
            error = painterResource(churchSymbolPlaceholderResourceId),
            fallback = painterResource(churchSymbolPlaceholderResourceId),
            modifier = Modifier
                .height(300.dp)
                .align(Alignment.BottomCenter)
                .padding(bottom = 72.dp)
                .combinedClickable(
                    interactionSource = churchesLogoImageInteractionSource,
                    indication = null,
                    onClick = {
                        if (onLogoImageClicked != null) {
                            // The count is incremented before the callback is invoked. The first
                            // tap reports 1 and the fifth reports 5. Taps made while
                            // onLogoImageClicked is null are not counted at all.
                            val clicks = devModeClickCount.value + 1
                            devModeClickCount.value = clicks
                            onLogoImageClicked(clicks)
                        }
                    }
                )
        )

        // Drawn after the Column and the logo, so it sits on top of them at the bottom edge.
        Text(
            text = copyright,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(8.dp)
        )
    }
}

/**
 * Renders only the library theme with empty content.
 */
@Preview
@Composable
private fun ContentPreview() {
    LibraryTheme {

    }
}
