package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longKey

/**
 * Each color stores its dark and light values under two separate long preference keys, so the two
 * themes are read and written independently.
 */
enum class CustomColor(val darkKey: Preferences.Key<Long>, val lightKey: Preferences.Key<Long>) {
    /**
     * Key names are the stored identifiers, so renaming one makes any value already saved under
     * the old name unreachable.
     */
    CUSTOM1(longKey("custom1Dark"), longKey("custom1Light")),
    CUSTOM2(longKey("custom2Dark"), longKey("custom2Light")),
    CUSTOM3(longKey("custom3Dark"), longKey("custom3Light")),
    CUSTOM4(longKey("custom4Dark"), longKey("custom4Light")),
    CUSTOM5(longKey("custom5Dark"), longKey("custom5Light"))
}
