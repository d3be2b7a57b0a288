/*
 * Holds reusable composable lambdas for the action buttons on the serving and assigned missionary
 * cards. Each lambda draws one rounded Material icon whose content description comes from a string
 * resource. The properties are vars, so any code in the module may reassign one, and later reads
 * draw the replacement.
 */
package org.valnoria.ldstools.ux.missionary.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Message
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Mail
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Each lambda takes no parameters, so an icon's size and tint come from the Icon defaults and the
 * surrounding composition.
 */
internal object ComposableSingletonsMissionaryListScreen {
    /**
     * Email action icon; `assignedCardEmailIcon` draws the same icon and label as a separate
     * instance.
     */
    internal var servingCardEmailIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Rounded.Mail,
            contentDescription = stringResource(R.string.email),
        )
    }

    /**
     * In this object the serving card has only email, locate-on-map and mission boundary icons,
     * with no call or message icon.
     */
    internal var servingCardLocateOnMapIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Rounded.LocationOn,
            contentDescription = stringResource(R.string.locate_on_map),
        )
    }

    /**
     * Mission boundary icon; `assignedCardMissionBoundaryIcon` draws the same icon and label.
     */
    internal var servingCardMissionBoundaryIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Rounded.Map,
            contentDescription = stringResource(R.string.mission_boundary),
        )
    }

    /**
     * stringResource runs inside composition, so the label is resolved each time the icon is drawn
     * and follows the current locale.
     */
    internal var assignedCardCallIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Rounded.Phone,
            contentDescription = stringResource(R.string.call),
        )
    }

    internal var assignedCardEmailIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Rounded.Mail,
            contentDescription = stringResource(R.string.email),
        )
    }

    /**
     * Unlike the other icons here, this auto-mirrored variant flips horizontally in right-to-left
     * layouts.
     */
    internal var assignedCardMessageIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.Message,
            contentDescription = stringResource(R.string.message),
        )
    }

    internal var assignedCardMissionBoundaryIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Rounded.Map,
            contentDescription = stringResource(R.string.mission_boundary),
        )
    }
}
