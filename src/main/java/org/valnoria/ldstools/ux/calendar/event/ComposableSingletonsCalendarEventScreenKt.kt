/*
 * Holds stateless composable lambdas that each draw one rounded Material icon, plus one that draws
 * nothing. Because they are vals on a singleton object, each lambda is created once and every read
 * returns that same instance. Callers can pass these as slot content without allocating a new
 * lambda on each recomposition.
 */
package org.valnoria.ldstools.ux.calendar.event

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ListAlt
import androidx.compose.material.icons.automirrored.rounded.Subject
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.Place
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsCalendarEventScreen {
    /**
     * A null contentDescription makes screen readers treat the icon as decorative, so nearby text
     * has to carry its meaning.
     */
    val contactIcon: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.AccountCircle,
            contentDescription = null,
        )
    }

    val locationIcon: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.Place,
            contentDescription = null,
        )
    }

    val descriptionIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Rounded.Subject,
            contentDescription = null,
        )
    }

    val roomsIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Rounded.ListAlt,
            contentDescription = null,
        )
    }

    /**
     * Suits slots that require content but should show nothing.
     */
    val emptyContent: @Composable () -> Unit = {}
}
