/*
 * Draws a phone-style number pad of elevated buttons and maps hardware keys onto the same
 * callbacks. Keypad lays out three rows for digits 1 to 9, then a bottom row holding delete, 0 and
 * enter. Digit buttons pass their number to onDigitClick through the digit overload of KeypadKey,
 * which builds its label and delegates to the content overload that wraps an ElevatedButton.
 * keyEventHandler is a separate modifier that turns key-up events for digits, delete/backspace and
 * enter into calls to those same three callbacks.
 */
package org.valnoria.ldstools.ui.compose3.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * spacerSize is the horizontal gap between neighbouring keys in every row, and iconSize sets the
 * width and height of the delete and enter icons.
 */
@Composable
fun Keypad(
    onDigitClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onEnterClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    enterVisible: Boolean = true,
    deleteVisible: Boolean = true,
    spacerSize: Dp = 28.dp,
    iconSize: Dp = 12.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // row runs 0, 1, 2, giving the rows that start at 1, 4 and 7.
        repeat(3) { row ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top

            ) {
                for (int in 1..3) {
                    // The digit is row * 3 + int, so row 0 gives 1, 2, 3 and row 2 gives 7, 8, 9.
                    // Weight 1f splits the width left after the spacers equally among the three
                    // keys.
                    KeypadKey(row * 3 + int, onDigitClick, Modifier.weight(1f))
                    // Only two spacers per row, placed between keys. The bottom row also uses two,
                    // so its keys line up with the digit columns.
                    if (int != 3) {
                        Spacer(Modifier.width(spacerSize))
                    }
                }
            }
        }
        // IntrinsicSize.Min height, together with fillMaxHeight on the icon keys, makes the delete
        // and enter buttons as tall as the tallest key in this row.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top

        ) {
            if (deleteVisible) {
                KeypadKey(
                    onClick = onDeleteClick,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    Icon(
                        imageVector = Icons.Default.Backspace,
                        contentDescription = stringResource(R.string.delete),
                        modifier = Modifier
                            .size(iconSize)
                    )
                }
            } else {
                // A spacer with the same weight takes the hidden key's slot, so 0 stays in the
                // middle column.
                Spacer(Modifier
                    .weight(1f)
                    .fillMaxHeight())
            }
            Spacer(Modifier.width(spacerSize))
            // Zero goes through the same digit overload as the grid keys and reports 0 to
            // onDigitClick.
            KeypadKey(0, onDigitClick, Modifier.weight(1f))
            Spacer(Modifier.width(spacerSize))
            if (enterVisible) {
                KeypadKey(
                    onClick = onEnterClick,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    Icon(
                        imageVector = Icons.Default.DownloadDone,
                        contentDescription = stringResource(android.R.string.ok),
                        modifier = Modifier
                            .size(iconSize)
                    )
                }
            } else {
                Spacer(Modifier
                    .weight(1f)
                    .fillMaxHeight())
            }
        }
    }
}

/**
 * Digit overload: it captures digit in a lambda so the button reports its own number, then
 * delegates to the content overload below.
 */
@Composable
private fun KeypadKey(digit: Int, onDigitClick: (Int) -> Unit, modifier: Modifier = Modifier) {

    KeypadKey(onClick = { onDigitClick(digit) }, modifier = modifier) {
        Text(
            text = "$digit",
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlineSmall,
        )
    }
}

/**
 * Every key, whether digit or icon, is built here, so button styling changes apply to the whole
 * pad.
 */
@Composable
private fun KeypadKey(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)
) {

    ElevatedButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        content()
    }
}


/**
 * Returns a modifier that handles key events only while the modified element or one of its
 * children has focus. Returning true consumes an event, and returning false lets it reach other
 * handlers.
 */
fun Modifier.keyEventHandler(onDigitClick: (Int) -> Unit, onDeleteClick: () -> Unit, onEnterClick: () -> Unit) =
    onKeyEvent { keyEvent ->
        // Enter key-down is consumed so that only its key-up triggers onEnterClick
        if (keyEvent.type == KeyEventType.KeyDown && (keyEvent.key == Key.Enter || keyEvent.key == Key.NumPadEnter))
            return@onKeyEvent true
        // Any event other than key-up passes through unconsumed, including digit key-downs. The
        // one exception is Enter key-down, which is consumed above.
        if (keyEvent.type != KeyEventType.KeyUp)
            return@onKeyEvent false
        when {
            // Both the top-row number keys and the numeric keypad keys map to the same digit.
            keyEvent.key == Key.NumPad0 || keyEvent.key == Key.Zero -> onDigitClick(0)
            keyEvent.key == Key.NumPad1 || keyEvent.key == Key.One -> onDigitClick(1)
            keyEvent.key == Key.NumPad2 || keyEvent.key == Key.Two -> onDigitClick(2)
            keyEvent.key == Key.NumPad3 || keyEvent.key == Key.Three -> onDigitClick(3)
            keyEvent.key == Key.NumPad4 || keyEvent.key == Key.Four -> onDigitClick(4)
            keyEvent.key == Key.NumPad5 || keyEvent.key == Key.Five -> onDigitClick(5)
            keyEvent.key == Key.NumPad6 || keyEvent.key == Key.Six -> onDigitClick(6)
            keyEvent.key == Key.NumPad7 || keyEvent.key == Key.Seven -> onDigitClick(7)
            keyEvent.key == Key.NumPad8 || keyEvent.key == Key.Eight -> onDigitClick(8)
            keyEvent.key == Key.NumPad9 || keyEvent.key == Key.Nine -> onDigitClick(9)
            // Both forward Delete and Backspace count as delete.
            keyEvent.key == Key.Delete || keyEvent.key == Key.Backspace -> onDeleteClick()
            keyEvent.key == Key.Enter || keyEvent.key == Key.NumPadEnter -> onEnterClick()
            else -> return@onKeyEvent false
        }

        // Reached only after one of the mapped keys ran its callback. Unmapped key-ups already
        // returned false from the else branch.
        true
    }
