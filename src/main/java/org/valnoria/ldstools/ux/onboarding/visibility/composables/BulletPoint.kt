/*
 * Draws a bullet character in a row beside a column that holds the main text and, when given, a
 * sub text under it, all in one text style.
 */
package org.valnoria.ldstools.ux.onboarding.visibility.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BulletPoint(text: String, subText: String? = null, padding: Dp? = null, style: TextStyle = LocalTextStyle.current, modifier: Modifier = Modifier) =
    Row(
        modifier = modifier
            .padding(horizontal = padding ?: 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "\u2022",
            style = style
        )
        // Because the text sits in its own column with 4.dp on each side, wrapped lines stay
        // aligned with the first line instead of flowing back under the bullet.
        Column(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                style = style
            )
            // Only null skips the second line; an empty subText still adds a Text.
            if (subText != null) {
                Text(
                    text = subText,
                    style = style
                )
            }
        }
    }
