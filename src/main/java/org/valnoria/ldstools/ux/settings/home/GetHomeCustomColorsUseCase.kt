/*
 * Builds the home custom-colour settings state from UserPreferenceDataSource, with one dark and
 * one light StateFlow of CustomColorUiModel for every CustomColor entry, shared in the caller's
 * scope. Each flow watches the stored colour, keeps a local opacity and local hex text, and
 * rebuilds the model when any of them changes. The model callbacks write back through
 * updateCustomColor, which packs opacity and hex into an ARGB value, or removes the key when the
 * text is empty. The two helpers split a stored Long back into hex text and an alpha fraction.
 */
package org.valnoria.ldstools.ux.settings.home

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.model.datastore.CustomColor
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.mobile.ext.stateInDefault

// Formats the RGB part of a color as six upper-case hex digits
internal fun colorLongToHexString(color: Long): String {
    val red = "%02x".format(color shr 16 and 0xFF).toUpperCase(Locale.current)
    val green = "%02x".format(color shr 8 and 0xFF).toUpperCase(Locale.current)
    val blue = "%02x".format(color and 0xFF).toUpperCase(Locale.current)
    return "$red$green$blue"
}

/**
 * The alpha byte as a fraction of 255, and the 0xFF mask also handles a sign-extended Long; for
 * example, 0x80FF0000 gives 128 / 255, about 0.502.
 */
internal fun colorLongToAlphaFloat(color: Long) = ((color.ushr(24) and 0xFF) / 255.0).toFloat()

class GetHomeCustomColorsUseCase @Inject constructor(
    private val userPreferenceDataSource: UserPreferenceDataSource
) {

    // getColor blocks the calling thread until the data source answers, and a null result becomes
    // Color.Unspecified.
    operator fun invoke(coroutineScope: CoroutineScope) = HomeCustomColorsUiState(
        CustomColor.entries.map { customColor ->
            CustomColorSetting(
                getCustomColorUiModel(coroutineScope, customColor.darkKey),
                getCustomColorUiModel(coroutineScope, customColor.lightKey)
            )
        },
        getColor = { runBlocking { userPreferenceDataSource.getCustomColor(it) } ?: Color.Unspecified }
    )

    private fun getCustomColorUiModel(
        coroutineScope: CoroutineScope,
        colorKey: Preferences.Key<Long>,
    ): StateFlow<CustomColorUiModel> {
        // The stored colour for this key, or null; each new value restarts the inner flow below.
        val colorValueFlow = userPreferenceDataSource.getCustomColorValueFlow(colorKey)
        // Opacity is held only here and starts opaque until setInitialOpacity reads the stored
        // alpha; later stored changes do not update it.
        val opacityValueFlow = MutableStateFlow(1f)
        setInitialOpacity(coroutineScope, colorKey, setOpacity = { opacityValueFlow.value = it })

        // Until the first emission, the state holds a placeholder with opacity 0, empty text and
        // no-op callbacks, so early input is dropped.
        return colorValueFlow
            .transformLatest { color ->
                val customColorValue = MutableStateFlow(color?.let { colorLongToHexString(it) }.orEmpty())
                // combine re-emits the model on each slider or text change. Slider changes save at
                // once with the current hex text, and with empty text that save becomes a removal.
                // onRemoved resets the local state and also removes the key.
                emitAll(
                    combine(opacityValueFlow, customColorValue) { opacityValue: Float, colorValue: String ->
                        CustomColorUiModel(
                            id = colorKey,
                            color = color?.let { Color(it) },
                            opacityValue = opacityValue,
                            colorValue = colorValue,
                            onColorValueChanged = { newColorValue ->
                                val truncatedColor = newColorValue.take(COLOR_CHARTER_LIMIT)
                                if (truncatedColor != customColorValue.value) {
                                    // Identical truncated text is ignored, so characters typed
                                    // past six cause no update.
                                    customColorValue.value = truncatedColor
                                    // Every accepted edit is shown, but only six digits are saved;
                                    // for example, "FF00" stays local, while "FF0000AA" is cut to
                                    // "FF0000" and saved with the current opacity.
                                    if (truncatedColor.length == COLOR_CHARTER_LIMIT) {
                                        updateCustomColor(
                                            coroutineScope = coroutineScope,
                                            opacity = opacityValue,
                                            color = truncatedColor,
                                            key = colorKey,
                                        )
                                    }
                                }
                            },
                            onOpacityValueChanged = { newOpacity ->
                                opacityValueFlow.value = newOpacity
                                updateCustomColor(coroutineScope, newOpacity, colorValue, colorKey)
                            },
                            onRemoved = {
                                opacityValueFlow.value = 1f
                                customColorValue.value = ""
                                updateCustomColor(
                                    coroutineScope = coroutineScope,
                                    opacity = 1f,
                                    color = "",
                                    key = colorKey
                                )
                            },
                        )
                    }
                )
            }
            .stateInDefault(
                scope = coroutineScope,
                initialValue = CustomColorUiModel(
                    id = colorKey,
                    color = null,
                    opacityValue = 0.0f,
                    colorValue = "",
                    onColorValueChanged = {},
                    onOpacityValueChanged = {},
                    onRemoved = {},
                ),
            )
    }

    // Reads the stored colour once and, if one exists, seeds the opacity from its alpha byte; an
    // unset key leaves the opacity at 1.
    private fun setInitialOpacity(
        coroutineScope: CoroutineScope,
        colorKey: Preferences.Key<Long>,
        setOpacity: (Float) -> Unit,
    ) {
        coroutineScope.launch {
            val initialColorValue = userPreferenceDataSource.getCustomColorValueFlow(colorKey).first()
            if (initialColorValue != null) {
                setOpacity(colorLongToAlphaFloat(initialColorValue))
            }
        }
    }

    @VisibleForTesting
    internal fun updateCustomColor(coroutineScope: CoroutineScope, opacity: Float, color: String, key: Preferences.Key<Long>) {
        if (color.isEmpty()) {
            coroutineScope.launch {
                userPreferenceDataSource.removeCustomColor(key)
            }
        } else {
            // For example, opacity 0.5 gives 127.5, which truncates to 127, hex "7f"; opacity 1
            // gives "ff".
            var opacityHex = (opacity * 255).toInt().toString(16)
            // Values below 16 give one digit, so 0.02 gives 5, padded to "05" to keep the
            // #AARRGGBB shape.
            if (opacityHex.length == 1) {
                opacityHex = "0$opacityHex"
            }

            try {
                // parseColor turns #AARRGGBB into an ARGB Int; non-hex text throws
                // IllegalArgumentException and nothing is saved.
                val intColor = android.graphics.Color.parseColor("#${opacityHex}${color}")
                coroutineScope.launch {
                    // toLong sign-extends when the alpha is 0x80 or more, and the readers above
                    // mask with 0xFF, so they still get the right bytes.
                    userPreferenceDataSource.setCustomColor(key, intColor.toLong())
                }
            } catch (e: IllegalArgumentException) {
                // Invalid color input is ignored
            }
        }
    }

    companion object {
        const val COLOR_CHARTER_LIMIT = 6
    }
}
