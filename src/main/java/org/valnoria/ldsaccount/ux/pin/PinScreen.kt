/*
 * Draws the PIN entry screen: a digit keypad, a masked PIN readout, a lock timer and an optional
 * bottom button. When the state asks for it, a system biometric prompt replaces the keypad. The
 * outer PinScreen adds the theme and a top bar, then passes a window size and a Hilt view model to
 * the inner PinScreen. The inner one picks a two-pane layout for compact landscape or a single
 * column for everything else. Both layouts read the same flows and callbacks from a PinUiModel,
 * and call onSuccess each time its state flow turns to Success. They also take hardware key
 * presses through keyEventHandler once their focus request has run.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.focusable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.rounded.Backspace
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.ldsaccount.ui.compose.PreviewLargePhoneLandscape
import org.valnoria.ldsaccount.ui.compose.PreviewLightDarkDevices
import org.valnoria.ldsaccount.ui.compose.PreviewPhoneLandscape
import org.valnoria.ldsaccount.ui.compose.PreviewPhonePortrait
import org.valnoria.ldsaccount.ui.compose.PreviewTabletLandscape
import org.valnoria.ldsaccount.ui.compose.PreviewTabletPortrait
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ui.window.WindowSize
import org.valnoria.ldsaccount.ui.window.rememberWindowSize

/**
 * Wraps the screen in AccountTheme and a Scaffold whose top bar has an empty title and hosts the
 * caller's actions. It then hands the scaffold's content padding, the remembered window size and
 * the view model to the inner overload.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun PinScreen(
    userId: String = "",
    pinMode: PinMode = PinMode.NORMAL,
    darkTheme: Boolean? = null,
    biometrics: Biometrics = Biometrics.None,
    bottomButtonText: String? = null,
    onBottomButtonClick: () -> Unit = {},
    onSuccess: (PinMode) -> Unit,
    onBack: (PinMode) -> Unit,
    profileBlock: @Composable (Modifier) -> Unit = {},
    actions: @Composable (RowScope.() -> Unit)? = null,
) {
    // A null darkTheme falls back to the system setting, so callers can force either theme or
    // follow the device.
    val isDarkTheme = darkTheme ?: isSystemInDarkTheme()
    AccountTheme(isDarkTheme) {
        Scaffold(modifier = Modifier
            .fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {},
                    actions = { actions?.invoke(this) },
                )
            },
        ) { contentPadding ->
            val windowSize = rememberWindowSize()
            // hiltViewModel() takes the view model from the current ViewModelStoreOwner, so
            // recompositions reuse the same instance rather than creating a new one.
            val viewModel: PinViewModel = hiltViewModel()
            PinScreen(
                userId = userId,
                pinMode = pinMode,
                biometrics = biometrics,
                bottomButtonText = bottomButtonText,
                onBottomButtonClick = onBottomButtonClick,
                onSuccess = onSuccess,
                onBack = onBack,
                profileBlock = profileBlock,
                windowSize = windowSize,
                viewModel = viewModel,
                paddingValues = contentPadding,
            )
        }
    }
}

/**
 * Inner overload that takes the window size and view model from outside, so callers such as tests
 * can supply their own. It wires system back to onBack and picks a layout from size and
 * orientation.
 */
@Composable
public fun PinScreen(
    userId: String,
    pinMode: PinMode,
    biometrics: Biometrics,
    bottomButtonText: String?,
    onBottomButtonClick: () -> Unit,
    onSuccess: (PinMode) -> Unit,
    onBack: (PinMode) -> Unit,
    profileBlock: @Composable (Modifier) -> Unit,
    windowSize: WindowSize,
    viewModel: PinViewModel,
    paddingValues: PaddingValues = PaddingValues(0.dp),
) {
    // Taking over system back means back presses reach onBack with the current pinMode instead of
    // the default back handling.
    BackHandler {
        onBack(pinMode)
    }

    // getUiModel runs on every recomposition of this function, and its result feeds whichever
    // layout is chosen below.
    val uiModel = viewModel.getUiModel(userId, pinMode, biometrics)

    // Only Compact width in landscape gets the two-pane layout. Compact portrait and wider windows
    // in either orientation fall through to the single column.
    if (windowSize == WindowSize.Compact && LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        PinPhoneLandscape(
            bottomButtonText = bottomButtonText,
            onBottomButtonClick = onBottomButtonClick,
            onSuccess = { onSuccess(pinMode) },
            uiModel = uiModel,
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            profileBlock = profileBlock,
        )

    } else {
        // sizeForLarge caps the column width and centres it, so on a tablet the keypad does not
        // stretch across the whole screen.
        Pin(
            bottomButtonText = bottomButtonText,
            onBottomButtonClick = onBottomButtonClick,
            onSuccess = { onSuccess(pinMode) },
            uiModel = uiModel,
            modifier = Modifier.sizeForLarge().padding(paddingValues),
            profileBlock = profileBlock,
        )
    }
}

/**
 * Single-column layout: profile block, then either the keypad group or a biometric prompt. The
 * column scrolls vertically when the content is taller than the space.
 */
@Composable
fun Pin(
    bottomButtonText: String?,
    onBottomButtonClick: () -> Unit,
    onSuccess: () -> Unit,
    uiModel: PinUiModel,
    modifier: Modifier = Modifier,
    profileBlock: @Composable (Modifier) -> Unit = {},
) {
    // Collecting with lifecycle stops reading the flow while the lifecycle is below STARTED, so
    // the Success effect does not fire in the background.
    val pinState by uiModel.pinStateFlow.collectAsStateWithLifecycle()

    // This runs once each time the state becomes Success, not on every recomposition.
    LaunchedEffect(pinState) { if (pinState == PinState.Success) onSuccess() }

    BoxWithConstraints(modifier = modifier) {
        // Large keys need both conditions. At maxHeight 800dp and maxWidth 400dp, 400 > 360 and
        // 400 > 240 give 72dp. At maxHeight 640dp, half is 320, so the keys are 56dp.
        val keypadButtonSize = if (maxHeight / 2 > 360.dp && maxWidth > 240.dp) 72.dp else 56.dp

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With SpaceBetween the first child sits at the top edge. This 1dp spacer takes that
            // slot, so the profile block lands in the first gap instead of against the top.
            Spacer(modifier = Modifier.height(1.dp))

            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The profile block gets a modifier that caps its height at 160dp; whether it
                // applies it is up to the block.
                profileBlock(Modifier.sizeIn(maxHeight = 160.dp))
            }

            // BiometricPrompt draws nothing, so the three extra spacers are what shape
            // SpaceBetween here. Six children give five equal gaps, which places the profile block
            // about a fifth of the way down.
            if (pinState is PinState.Biometric) {
                Spacer(modifier = Modifier.height(1.dp))
                Spacer(modifier = Modifier.height(1.dp))
                Spacer(modifier = Modifier.height(1.dp))

                // The smart cast is not available on a delegated property, so the explicit cast is
                // needed.
                BiometricPrompt(pinState as PinState.Biometric)
            } else {
                // The keypad group holds the timer, the masked PIN, the keys and the optional
                // button, all sized to their content.
                PinKeypad(
                    state = pinState,
                    model = uiModel,
                    bottomButtonText = bottomButtonText,
                    onBottomButtonClick = onBottomButtonClick,
                    modifier = Modifier.wrapContentSize(),
                    keypadButtonSize = keypadButtonSize,
                )
            }
        }
    }
}

/**
 * Two-pane layout for compact landscape. The left half holds the profile, timer, status text and
 * bottom button; the right half holds the keypad or the biometric prompt.
 */
@Composable
fun PinPhoneLandscape(
    bottomButtonText: String?,
    onBottomButtonClick: () -> Unit,
    onSuccess: () -> Unit,
    uiModel: PinUiModel,
    modifier: Modifier = Modifier,
    profileBlock: @Composable (Modifier) -> Unit,
) {
    // Remembered so that the same requester is attached to the keypad box and later asked for
    // focus.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Collected inside the Box, so both panes read the same pinState value.
        val pinState by uiModel.pinStateFlow.collectAsStateWithLifecycle()

        // This has the same rule as in Pin: the callback fires once each time the state becomes
        // Success.
        LaunchedEffect(pinState) { if (pinState == PinState.Success) onSuccess() }

        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Static Info
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(fraction = .5f)
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This inner column wraps its content, so the profile block keeps its natural size
                // within the left pane.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    profileBlock(Modifier.sizeIn(maxHeight = 160.dp))
                }

                // Middle child for SpaceBetween: it pushes the profile up and the timer and status
                // down, so the free space splits around it.
                Spacer(modifier = Modifier.height(1.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // In this layout the timer and status text sit in the left pane instead of
                    // above the keys.
                    PinTimer(uiModel.lockTimerFlow, Modifier.fillMaxWidth().padding(horizontal = 8.dp))
                    PinStatusText(uiModel.pinFlow, pinState)
                }

                // The button shows only when the text is neither null nor blank, so an empty
                // string hides it too.
                if (!bottomButtonText.isNullOrBlank()) {
                    OutlinedButton(
                        onClick = onBottomButtonClick,
                        shape = CircleShape,
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = AccountTheme.colorScheme.onSurface,
                        ),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 8.dp, horizontal = 16.dp),
                    ) {
                        Text(text = bottomButtonText)
                    }
                }
            }

            // Keypad
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(focusRequester)
                    .focusable(enabled = true)
                    .keyEventHandler(
                        uiModel.onDigitClick,
                        uiModel.onRemoveClick,
                        uiModel.onEnterClick
                    )
                    .padding(top = 8.dp, bottom = 8.dp, end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // isLocked turns off the on-screen keys; it is read here so that only this pane
                // recomposes when it changes.
                val isLocked by uiModel.lockedFlow.collectAsStateWithLifecycle()

                // Only the right pane switches to the biometric prompt; the left pane still shows
                // the status text for that state.
                if (pinState is PinState.Biometric) {
                    BiometricPrompt(pinState as PinState.Biometric)
                } else {
                    // Keys are fixed at 56dp here, because a landscape phone does not have the
                    // height for 72dp rows.
                    Keypad(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        enabled = !isLocked,
                        onEnterClick = uiModel.onEnterClick,
                        onDeleteClick = uiModel.onRemoveClick,
                        onDigitClick = uiModel.onDigitClick,
                        buttonSize = 56.dp,
                    )
                }
            }
        }
    }

    // Keyed on a remembered object, so this runs once after the first composition, when the
    // requester is already attached. Focus lets hardware key events reach keyEventHandler.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}

/**
 * Shows the platform biometric dialog for a Biometric state and draws no UI of its own. Results go
 * to state.callbacks.
 */
@Composable
fun BiometricPrompt(state: PinState.Biometric) {
    val context = LocalContext.current
    // The androidx BiometricPrompt constructor needs a FragmentActivity. This throws
    // IllegalStateException if none is found through the ContextWrapper chain.
    val activity = context.requireFragmentActivity()
    // getPromptInfo runs on each composition, but only the value captured when the effect starts
    // is used.
    val promptInfo = state.getPromptInfo()
    // Keyed on the state, so authenticate runs again only when the Biometric value changes to one
    // that is not equal. A recomposition with an equal state does not show a second prompt.
    LaunchedEffect(state) {
        // A fresh single-thread executor is made for each launch, so the callbacks run on that
        // thread and not on the main thread.
        val executor = Executors.newSingleThreadExecutor()
        BiometricPrompt(
            activity,
            executor,
            state.callbacks
        ).authenticate(promptInfo)
    }
}

/**
 * Column of timer, masked PIN, keys and optional button. It takes focus once and sends hardware
 * keys to the same model callbacks as the on-screen keys.
 */
@Composable
private fun PinKeypad(
    state: PinState,
    model: PinUiModel,
    bottomButtonText: String?,
    onBottomButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    keypadButtonSize: Dp,
) {
    val focusRequester = remember { FocusRequester() }
    // While the lock flow is true, the on-screen keys and the delete and enter buttons are
    // disabled.
    val isLocked by model.lockedFlow.collectAsStateWithLifecycle()
    // focusRequester comes before focusable, so the request goes to this column's focus node. Key
    // events then reach keyEventHandler while the column or a child has focus.
    Column(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusable()
            .padding(8.dp)
            .keyEventHandler(
                model.onDigitClick,
                model.onRemoveClick,
                model.onEnterClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PinTimer(model.lockTimerFlow, Modifier.fillMaxWidth().padding(horizontal = 8.dp))
        PinStatusText(model.pinFlow, state)
        Keypad(
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLocked,
            onEnterClick = model.onEnterClick,
            onDeleteClick = model.onRemoveClick,
            onDigitClick = model.onDigitClick,
            buttonSize = keypadButtonSize,
        )
        // Same rule as the landscape pane: a null or blank text hides the button.
        if (!bottomButtonText.isNullOrBlank()) {
            OutlinedButton(
                onClick = onBottomButtonClick,
                shape = CircleShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = AccountTheme.colorScheme.onSurface,
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
            ) {
                Text(text = bottomButtonText)
            }
        }
    }

    // Runs once after the first composition, for the same reason as in PinPhoneLandscape.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}

/**
 * Shows the PIN as bullets, or the state's message while no digits are entered. The newest digit
 * stays visible briefly after it is typed.
 */
@Composable
private fun PinStatusText(
    flow: StateFlow<String>,
    state: PinState,
) {
    // Despite its name, this holds the entered PIN string, not a PinState.
    val pinState = flow.collectAsStateWithLifecycle()
    // maskedPin starts empty and always ends up as long as the last PIN value seen. That is why
    // comparing lengths below tells growth apart from deletion.
    var maskedPin by remember { mutableStateOf("") }

    // Bullet character used for each hidden digit.
    val cursor = '\u2022'
    // The key is the PIN text, so a new value cancels a running delay. Typing 3 after 12 shows two
    // bullets then 3, and after 1500ms three bullets. Typing 4 within that time restarts the
    // effect with three bullets then 4. A deletion, or a change that keeps the length, masks at
    // once.
    LaunchedEffect(pinState.value) {
        if (pinState.value.length <= maskedPin.length) {
            maskedPin = cursor.toString().repeat(pinState.value.length)
        } else {
            // Briefly show the newest digit before masking it too
            maskedPin = cursor.toString().repeat(pinState.value.length - 1) + pinState.value.last()
            delay(1500)
            maskedPin = cursor.toString().repeat(pinState.value.length)
        }
    }

    // When the PIN is empty, maskedPin is empty, so the text falls back to state.message().
    Text(
        text = maskedPin.ifEmpty { state.message() },
        style = AccountTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .testTag("PinStatusText"),
    )
}

/**
 * Shows the lock countdown text and renders nothing while the flow holds null.
 */
@Composable
fun PinTimer(
    lockTimerFlow: StateFlow<String?>,
    modifier: Modifier,
) {
    val timerText by lockTimerFlow.collectAsStateWithLifecycle()
    timerText?.let {
        Text(
            text = it,
            textAlign = TextAlign.Center,
            modifier = modifier
                .testTag("PinTimer"),
        )
    }
}

/**
 * Phone-style keypad: three rows of 1 to 9, then delete, 0 and enter. The enabled flag applies to
 * every key in one go.
 */
@Composable
fun Keypad(
    onDigitClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onEnterClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    enabled: Boolean = true,
    buttonSize: Dp = 72.dp,
) {
    // Padding before size keeps each key a buttonSize circle with 8dp on each side. At 72dp each
    // key takes 88dp of width, so a row is 264dp plus the row's 32dp padding.
    val keyModifier = Modifier
        .padding(horizontal = 8.dp)
        .size(buttonSize)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // row * 3 + column gives 1, 2, 3 for row 0 and 7, 8, 9 for row 2.
        for (row in 0..2) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                for (column in 1..3) {
                    KeypadKey(row * 3 + column, onDigitClick, keyModifier, enabled)
                }
            }
        }

        // IntrinsicSize.Min sizes the row to its tallest key, so the icon buttons and the 0 key
        // line up in height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Delete and enter use the shared keyModifier so that they match the digit keys in
            // size and spacing.
            IconButton(
                onClick = onDeleteClick,
                modifier = keyModifier.testTag("Key_Delete"),
                enabled = enabled,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Backspace,
                    contentDescription = stringResource(R.string.delete),
                )
            }

            KeypadKey(0, onDigitClick, keyModifier, enabled)

            IconButton(
                onClick = onEnterClick,
                modifier = keyModifier.testTag("Key_Enter"),
                enabled = enabled,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Send,
                    contentDescription = stringResource(R.string.submit),
                )
            }
        }
    }
}

/**
 * Binds one digit to the generic key and tags it Key_<digit> for tests.
 */
@Composable
private fun KeypadKey(
    digit: Int,
    onDigitClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    KeypadKey(
        { onDigitClick(digit) },
        modifier
            .testTag("Key_$digit"),
        enabled
    ) {
        Text(
            text = "$digit",
            style = AccountTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Circular filled button in the surface-variant colours that hosts any content. It is used for
 * every digit key.
 */
@Composable
private fun KeypadKey(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    Button(
        onClick = onClick,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = AccountTheme.colorScheme.surfaceVariant,
            contentColor = AccountTheme.colorScheme.onSurfaceVariant,
        ),
        modifier = modifier,
        enabled = enabled,
    ) {
        content()
    }
}

/**
 * Maps hardware digit, numpad, delete and enter keys to the given callbacks. Actions fire on
 * KeyUp, so one press counts once. Returning true consumes the event; returning false lets it pass
 * on.
 */
private fun Modifier.keyEventHandler(
    onDigitClick: (Int) -> Unit,
    onDeleteClick: () -> Unit,
    onEnterClick: () -> Unit,
): Modifier =
    this.onKeyEvent { keyEvent ->
        if (keyEvent.type == KeyEventType.KeyDown && (keyEvent.key == Key.Enter || keyEvent.key == Key.NumPadEnter)) return@onKeyEvent true
        // Apart from Enter, KeyDown and other types are not consumed; only the KeyUp that follows
        // triggers an action.
        if (keyEvent.type != KeyEventType.KeyUp) return@onKeyEvent false

        // The top-row digit keys and the numpad keys map to the same digit.
        when (keyEvent.key) {
            Key.NumPad0, Key.Zero -> onDigitClick(0)
            Key.NumPad1, Key.One -> onDigitClick(1)
            Key.NumPad2, Key.Two -> onDigitClick(2)
            Key.NumPad3, Key.Three -> onDigitClick(3)
            Key.NumPad4, Key.Four -> onDigitClick(4)
            Key.NumPad5, Key.Five -> onDigitClick(5)
            Key.NumPad6, Key.Six -> onDigitClick(6)
            Key.NumPad7, Key.Seven -> onDigitClick(7)
            Key.NumPad8, Key.Eight -> onDigitClick(8)
            Key.NumPad9, Key.Nine -> onDigitClick(9)
            Key.Delete, Key.Backspace -> onDeleteClick()
            Key.Enter, Key.NumPadEnter -> onEnterClick()
            else -> return@onKeyEvent false
        }
        // Every matched key is consumed; unmatched keys returned false above.
        return@onKeyEvent true
    }

/**
 * Preview of the single-column layout in light and dark themes and on phone and tablet sizes,
 * using a local model.
 */
@PreviewLightDarkDevices
@PreviewPhonePortrait
@PreviewTabletLandscape
@PreviewTabletPortrait
@Composable
fun PinPreview() {
    // The preview model types into a local flow, so tapping keys in an interactive preview updates
    // the status text.
    val previewUiModel = getPreviewUiModel()
    AccountTheme {
        Surface {
            Pin(
                bottomButtonText = null,
                onBottomButtonClick = {},
                onSuccess = {},
                uiModel = previewUiModel,
            )
        }
    }
}

/**
 * Preview of the two-pane layout at phone landscape sizes.
 */
@PreviewLargePhoneLandscape
@PreviewPhoneLandscape
@Composable
fun PinPhoneLandscapePreview() {
    val previewUiModel = getPreviewUiModel()
    AccountTheme {
        Surface {
            PinPhoneLandscape(
                bottomButtonText = null,
                onBottomButtonClick = {},
                onSuccess = {},
                uiModel = previewUiModel,
                profileBlock = {},
            )
        }
    }
}

/**
 * Builds a model with a fixed Incorrect state, a constant timer text and locked set to false.
 * Digits append to a local flow, and remove drops the last character, which leaves an empty PIN
 * empty.
 */
private fun getPreviewUiModel(): PinUiModel {
    val pin = MutableStateFlow("")
    return PinUiModel(
        pin.asStateFlow(),
        MutableStateFlow(PinState.Incorrect),
        MutableStateFlow("00:30"),
        MutableStateFlow(false),
        { digit -> pin.update { it + digit } },
        { pin.update { it.dropLast(1) } },
        {},
    )
}

/**
 * fillMaxSize takes the full height, and wrapContentWidth with widthIn then centres content no
 * wider than maxWidth. A window narrower than the cap is used in full.
 */
private fun Modifier.sizeForLarge(maxWidth: Dp = ForLargeConst.maxWidth, align: Alignment.Horizontal = Alignment.CenterHorizontally) =
    fillMaxSize().wrapContentWidth(align).widthIn(max = maxWidth)

/**
 * Walks the ContextWrapper baseContext chain until it finds an Activity. It throws
 * IllegalStateException if the chain ends without one.
 */
internal fun Context.requireActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.requireActivity()
    else -> throw IllegalStateException("No Activity Found")
}

/**
 * Same walk as requireActivity, but it only stops at a FragmentActivity, so a plain Activity in
 * the chain is passed over.
 */
private fun Context.requireFragmentActivity(): FragmentActivity {
    return when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> this.baseContext.requireFragmentActivity()
        else -> throw IllegalStateException("No Fragment Activity Found")
    }
}
