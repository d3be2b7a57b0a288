/*
 * Channels a phone number can support, each with a title string, a description string and a
 * priority from 1 to 3 in declaration order.
 */
package org.valnoria.ldstools.core.data.phone

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

enum class Support(@StringRes val title: Int, @StringRes val description: Int, val displayPriority: Int) {
    VOICE(R.string.voice_calls, R.string.voice_calls_description, 1),
    TEXT(R.string.text_messages, R.string.text_messages_description, 2),
    WHATSAPP(R.string.whats_app, R.string.whats_app_description, 3),
}
