/*
 * Extension helpers that turn household and phone-support values into a request object, string
 * resources and icons for the contact screens. A household becomes an UpdateLocationRequest
 * carrying its coordinates and display name. Each Support value maps to a short title, an action
 * label and an icon chosen by the caller's flags.
 */
@file:JvmName("IndividualContactUseCaseKt")

package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Message
import androidx.compose.material.icons.outlined.Phone as OutlinedPhone
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material.icons.rounded.PhoneInTalk
import androidx.compose.ui.graphics.vector.ImageVector

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.Whatsapp

internal fun Household.toUpdateLocationRequest(): UpdateLocationRequest =
    UpdateLocationRequest(coordinates, displayName)

/**
 * The when is exhaustive over Support, so a new Support value will not compile until it has a
 * title here; VOICE uses the same call string as getActionText.
 */
internal val Support.shortcutTitle: Int
    get() = when (this) {
        Support.VOICE -> R.string.call
        Support.TEXT -> R.string.text
        Support.WHATSAPP -> R.string.whats_app
    }

// Only the voice icon differs between action, shortcut and default use.
fun Support.getIcon(
    actionIcon: Boolean = false,
    shortcutIcon: Boolean = false,
): ImageVector =
    when {
        // actionIcon is checked first, so passing both flags as true gives the action icon, and
        // VOICE gets the rounded phone.
        actionIcon -> when (this) {
            Support.VOICE -> Icons.Rounded.Phone
            Support.TEXT -> Icons.AutoMirrored.Rounded.Message
            Support.WHATSAPP -> AppIcons.Outlined.Whatsapp
        }

        shortcutIcon -> when (this) {
            Support.VOICE -> Icons.Outlined.OutlinedPhone
            Support.TEXT -> Icons.AutoMirrored.Rounded.Message
            Support.WHATSAPP -> AppIcons.Outlined.Whatsapp
        }

        else -> when (this) {
            Support.VOICE -> Icons.Rounded.PhoneInTalk
            Support.TEXT -> Icons.AutoMirrored.Rounded.Message
            Support.WHATSAPP -> AppIcons.Outlined.Whatsapp
        }
    }

/**
 * Unlike shortcutTitle, TEXT maps to send_message rather than text, and WHATSAPP maps to the
 * external WhatsApp navigation string.
 */
fun Support.getActionText(): Int = when (this) {
    Support.VOICE -> R.string.call
    Support.TEXT -> R.string.send_message
    Support.WHATSAPP -> R.string.ext_intent_navigate_whatsapp
}
