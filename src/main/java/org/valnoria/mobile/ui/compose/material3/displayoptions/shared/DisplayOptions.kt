/*
 * Draws the shared Material 3 display options controls: a title, a serif or sans-serif font picker
 * with text-size buttons, and rows of background swatches with a follow-the-system-theme checkbox.
 * Every control is stateless. It draws from the values passed in and reports taps through nullable
 * callbacks, so nothing changes on screen until the caller passes updated values back. When a
 * callback is null, the matching tap does nothing. The private buttons take only a selected or
 * enabled flag plus a click lambda, and the public functions work out those flags.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.valnoria.mobile.ui.compose.icons.google.filled.A
import org.valnoria.mobile.ui.compose.icons.google.filled.Notes
import org.valnoria.mobile.ui.compose.material3.R
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import org.valnoria.mobile.ui.compose.ui.PreviewLibraryDefault

/**
 * The display options title is always shown, and a second smaller line appears below it only when
 * subtitleText is non-null.
 */
@Composable
fun DisplayOptionsTitle(
    subtitleText: String? = null,
) {
    Column {
        Text(
            text = stringResource(R.string.uikit_display_options),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        subtitleText?.let {
            Text(
                text = subtitleText,
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Shows the two font buttons and then the size buttons in one row. Each font button is selected
 * when currentFont equals its type, and tapping it passes that type to onTypeValueChange.
 */
@Composable
fun DisplayOptionsFontStyleControls(
    currentFont: FontStyleType,
    modifier: Modifier = Modifier,
    currentSize: ContentTextSizeType = ContentTextSizeType.M,
    onTypeValueChange: ((FontStyleType) -> Unit)? = null,
    onSizeDecreaseClick: (() -> Unit)? = null,
    onSizeIncreaseClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
    ) {
        Row {
            FontButton(
                selected = currentFont == FontStyleType.SERIF,
                fontFamily = FontFamily.Serif,
                onClick = { onTypeValueChange?.invoke(FontStyleType.SERIF) },
            )

            // There is 8dp between the two font buttons and 24dp before the size controls, which
            // keeps the size buttons apart from the font group.
            Spacer(
                modifier = Modifier.width(8.dp)
            )

            FontButton(
                selected = currentFont == FontStyleType.SANS_SERIF,
                fontFamily = FontFamily.SansSerif,
                onClick = { onTypeValueChange?.invoke(FontStyleType.SANS_SERIF) },
            )

            Spacer(
                modifier = Modifier.width(24.dp)
            )

            // Centered vertically so the shorter size buttons line up with the middle of the 56dp
            // font circles.
            TextSizeContent(
                modifier = Modifier.align(Alignment.CenterVertically),
                currentSize = currentSize,
                onSizeDecreaseClick = onSizeDecreaseClick,
                onSizeIncreaseClick = onSizeIncreaseClick,
            )
        }
    }
}

/**
 * Only reports decrease or increase taps; it never changes currentSize itself. Each button's
 * enabled state is found by comparing fontSize with the ends of the range, so the caller must pass
 * the new size for the limits to update.
 */
@Composable
internal fun TextSizeContent(
    modifier: Modifier = Modifier,
    currentSize: ContentTextSizeType = ContentTextSizeType.M,
    onSizeDecreaseClick: (() -> Unit)? = null,
    onSizeIncreaseClick: (() -> Unit)? = null,
) {
    // The 2dp end padding is taken off before the 4dp gap, and the two Boxes weighted 1f split the
    // rest of the width evenly.
    Row(
        modifier = modifier
            .padding(end = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {

        Box(
            modifier = Modifier
                .weight(1f),
        ) {
            // Disabled at the smallest size. For example, with currentSize XS the check
            // XS.fontSize > XS.fontSize is false, so the button greys out, while M leaves it
            // enabled.
            TextSizeButton(
                large = false,
                enabled = currentSize.fontSize > ContentTextSizeType.XS.fontSize,
                onClick = { onSizeDecreaseClick?.invoke() },
            )
        }

        Box(
            modifier = Modifier
                .weight(1f),
        ) {
            // Disabled once currentSize reaches XXXL, because the strict less-than fails when the
            // sizes are equal.
            TextSizeButton(
                large = true,
                enabled = currentSize.fontSize < ContentTextSizeType.XXXL.fontSize,
                onClick = { onSizeIncreaseClick?.invoke() },
            )
        }
    }
}

/**
 * The large flag picks both the accessibility label (increase or decrease) and the icon size (18dp
 * or 11dp). A bigger or smaller letter is the only visual difference between the two buttons.
 */
@Composable
private fun TextSizeButton(
    large: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Both strings are read up front, because stringResource is composable and cannot be called
    // inside the semantics lambda.
    val accessibilityIncreaseDescription = stringResource(R.string.uikit_accessibility_font_size_increase)
    val accessibilityDecreaseDescription = stringResource(R.string.uikit_accessibility_font_size_decrease)
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                this.contentDescription =
                    if (large) accessibilityIncreaseDescription else accessibilityDecreaseDescription
            },
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(0.dp),
    ) {
        // contentDescription is null because the button's semantics already carry the increase or
        // decrease label, so the icon would only repeat it.
        Icon(
            imageVector = A,
            contentDescription = null,
            modifier = Modifier
                .size(if (large) 18.dp else 11.dp)
                .align(Alignment.CenterVertically),
        )
    }
}

/**
 * A round 56dp toggle showing "Aa" in the given font family. Selected buttons get a primary fill
 * with surface-coloured text and no border. Unselected buttons show surfaceTint text on a surface
 * raised by 1dp, with a faint 1dp outline.
 */
@Composable
private fun FontButton(
    selected: Boolean,
    fontFamily: FontFamily = FontFamily.SansSerif,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source lasts across recompositions. Passing indication =
    // null below removes the ripple, leaving the colour change as the only feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val textColor = if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceTint
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val buttonBackgroundColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
    val borderWidth = if (selected) 0.dp else 1.dp
    val buttonSize = 56.dp
    val accessibilitySelectedSerifDescription = stringResource(R.string.uikit_accessibility_font_serif)
    val accessibilityUnselectedSerifDescription = stringResource(R.string.uikit_accessibility_font_sans_serif)
    val accessibilityUndefinedDescription = stringResource(R.string.uikit_accessibility_undefined)
    // The border is drawn before the clip, so its stroke is not cut off, and the background and
    // click area are then limited to the circle.
    Box(
        modifier = Modifier
            .size(buttonSize)
            .border(borderWidth, borderColor, shape = CircleShape)
            .clip(CircleShape)
            .background(buttonBackgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) {
                // toggleableState tells accessibility services whether this font is the current
                // choice.
                toggleableState = if (selected) ToggleableState.On else ToggleableState.Off
                // The label is picked by comparing the font family. Only Serif and SansSerif have
                // their own strings, and any other family falls back to the undefined description.
                contentDescription = when (fontFamily) {
                    FontFamily.Serif -> accessibilitySelectedSerifDescription
                    FontFamily.SansSerif -> accessibilityUnselectedSerifDescription
                    else -> accessibilityUndefinedDescription
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // clearAndSetSemantics hides the "Aa" sample from accessibility, so only the button's own
        // font label is read. The explicit size, weight and family override the matching fields of
        // headlineMedium.
        Text(
            modifier = Modifier
                .clearAndSetSemantics { },
            text = "Aa",
            color = textColor,
            fontSize = 28.nonScaledSp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}

// -- Colors --

@Composable
fun DisplayOptionsBackgroundOptions(
    colorsToDisplay: List<DisplayOptionsBackground>,
    background: DisplayOptionsBackground,
    backgroundUseSystem: Boolean,
    onBackgroundUseSystemChange: ((Boolean) -> Unit)?,
    onBackgroundChange: ((DisplayOptionsBackground) -> Unit)?,
) {
    // Read once so the LIGHT and DARK swatches can show as selected when the system theme is being
    // followed.
    val isDarkTheme = isSystemInDarkTheme()
    Column {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(16.dp))

            for (bg in colorsToDisplay) {
                // While the system theme is followed, LIGHT or DARK is highlighted from
                // isDarkTheme and background is ignored. For example, with backgroundUseSystem
                // true on a dark system, only DARK is selected, even if background is LIGHT. Other
                // colours are highlighted only when chosen outright and the system theme is not
                // followed.
                BackgroundButton(
                    selected = if (bg == DisplayOptionsBackground.LIGHT) {
                        (!backgroundUseSystem && background == bg) || (backgroundUseSystem && !isDarkTheme)
                    } else if (bg == DisplayOptionsBackground.DARK) {
                        (!backgroundUseSystem && background == bg) || (backgroundUseSystem && isDarkTheme)
                    } else {
                        (!backgroundUseSystem && background == bg)
                    },
                    backgroundColor = bg.contentBackgroundColor,
                    onClick = { onBackgroundChange?.invoke(bg) },
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The whole row is toggleable, so tapping the label also flips the setting by passing the
        // negation of the current value. The Checkbox inside handles its own taps directly through
        // onBackgroundUseSystemChange.
        Row(
            modifier = Modifier
                .padding(start = 2.dp)
                .toggleable(
                    value = backgroundUseSystem,
                    role = Role.Switch,
                    onValueChange = { onBackgroundUseSystemChange?.invoke(!backgroundUseSystem) },
                ),
            verticalAlignment = Alignment.Top,
        ) {
            Checkbox(
                checked = backgroundUseSystem,
                onCheckedChange = onBackgroundUseSystemChange,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = "Match System Theme",
            )
        }
    }
}

/**
 * A two-swatch version that offers only LIGHT and DARK. Selection uses background.isDark instead
 * of matching exact values, so any dark background highlights the DARK swatch.
 */
@Composable
fun PdfDisplayOptionsBackgroundOptions(
    background: DisplayOptionsBackground,
    backgroundUseSystem: Boolean,
    onBackgroundUseSystemChange: ((Boolean) -> Unit)?,
    onBackgroundChange: ((DisplayOptionsBackground) -> Unit)?,
) {
    val isDarkTheme = isSystemInDarkTheme()
    Column {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(16.dp))

            // Selected when a non-dark background was chosen without following the system, or when
            // following the system on a light system theme.
            BackgroundButton(
                selected = (!backgroundUseSystem && !background.isDark) || (backgroundUseSystem && !isDarkTheme),
                backgroundColor = DisplayOptionsBackground.LIGHT.contentBackgroundColor,
                onClick = { onBackgroundChange?.invoke(DisplayOptionsBackground.LIGHT) },
            )

            Spacer(modifier = Modifier.width(4.dp))

            BackgroundButton(
                selected = (!backgroundUseSystem && background.isDark) || (backgroundUseSystem && isDarkTheme),
                backgroundColor = DisplayOptionsBackground.DARK.contentBackgroundColor,
                onClick = { onBackgroundChange?.invoke(DisplayOptionsBackground.DARK) },
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier
                .padding(start = 2.dp)
                .toggleable(
                    value = backgroundUseSystem,
                    role = Role.Switch,
                    onValueChange = { onBackgroundUseSystemChange?.invoke(!backgroundUseSystem) },
                ),
            verticalAlignment = Alignment.Top,
        ) {
            Checkbox(
                checked = backgroundUseSystem,
                onCheckedChange = onBackgroundUseSystemChange,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(R.string.uikit_match_system_theme),
            )
        }
    }
}

/**
 * A rounded swatch filled with backgroundColor. When selected it grows from 52x42dp to 56x46dp and
 * gets a 3dp primary border instead of a 1dp outline.
 */
@Composable
private fun BackgroundButton(
    selected: Boolean,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val borderColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    val borderWidth = if (selected) 3.dp else 1.dp
    val buttonWidth = if (selected) 56.dp else 52.dp
    val buttonHeight = if (selected) 46.dp else 42.dp
    val accessibilityDarkDescription = stringResource(R.string.uikit_accessibility_background_color_black)
    val accessibilityLightDescription = stringResource(R.string.uikit_accessibility_background_color_white)
    val accessibilityUndefinedDescription = stringResource(R.string.uikit_accessibility_undefined)
    Box(
        modifier = Modifier
            .width(buttonWidth)
            .height(buttonHeight)
            .border(borderWidth, borderColor, shape = RoundedCornerShape(5.dp))
            .clip(RoundedCornerShape(5.dp))
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) {
                // The label is found by matching the colour with the LIGHT and DARK content
                // colours. Any other colour, or a colour equal to neither, is read out with the
                // undefined description.
                contentDescription = when (backgroundColor) {
                    DisplayOptionsBackground.LIGHT.contentBackgroundColor -> accessibilityLightDescription
                    DisplayOptionsBackground.DARK.contentBackgroundColor -> accessibilityDarkDescription
                    else -> accessibilityUndefinedDescription
                }
            },
    ) {
        // A decorative notes icon in the outline colour that suggests text on the swatch. Its null
        // contentDescription leaves the Box semantics as the only label.
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(42.dp),
            imageVector = Icons.Filled.Notes,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.outline,
        )
    }
}

// Size in sp that ignores the user's font scale
val Int.nonScaledSp
    /**
     * Divides by the current fontScale so that, once Compose multiplies by it again, the text ends
     * up at the plain value. For example, 28 at fontScale 1.25 becomes 22.4.sp, which renders the
     * same as 28.sp at scale 1.0. It is composable because it reads LocalDensity.
     */
    @Composable
    get() = (this.toFloat() / LocalDensity.current.fontScale).sp

/**
 * Same division as the Int version, applied to a Double before it becomes sp.
 */
val Double.nonScaledSp
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp

/**
 * Same division for a Float. A fontScale of 1.0 leaves the value unchanged.
 */
val Float.nonScaledSp
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp

/**
 * Preview of the size buttons at the default size M with no callbacks, so both buttons are enabled
 * and tapping them does nothing.
 */
@PreviewLibraryDefault
@Composable
private fun TextSizeContentPreview() {
    MaterialTheme {
        TextSizeContent(
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
