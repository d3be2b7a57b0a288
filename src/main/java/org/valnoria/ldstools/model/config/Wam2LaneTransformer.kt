/*
 * Stores a Wam2Lane in preferences as its enum constant name; decoding null or an unrecognized
 * name yields null instead of throwing.
 */
package org.valnoria.ldstools.model.config

import org.valnoria.ldsaccount.wam2.Wam2Lane
import org.valnoria.mobile.prefs.PreferenceTransformer

object Wam2LaneTransformer : PreferenceTransformer<Wam2Lane>() {
    override fun encode(value: Wam2Lane?): String? = value?.name
    override fun decode(value: String?): Wam2Lane? = try {
        value?.let { Wam2Lane.valueOf(it) }
    } catch (_: Exception) {
        null
    }
}
