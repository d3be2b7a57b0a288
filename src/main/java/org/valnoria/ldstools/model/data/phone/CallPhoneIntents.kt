/*
 * Bundles two Android Intents, one for direct and one for indirect dialing.
 */
package org.valnoria.ldstools.model.data.phone

import android.content.Intent

data class CallPhoneIntents(
    val directDial: Intent,
    val indirectDial: Intent,
)
