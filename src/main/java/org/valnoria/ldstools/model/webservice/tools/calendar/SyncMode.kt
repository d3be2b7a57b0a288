/*
 * Maps integer codes to sync modes, and any unrecognised code, such as 5, falls back to FULL.
 */
package org.valnoria.ldstools.model.webservice.tools.calendar

enum class SyncMode(val code: Int) {
    FULL(0),
    UPDATE_ATTRIBUTES_ONLY(1);

    companion object {
        fun getSyncModeFromCode(code: Int): SyncMode = entries.firstOrNull { it.code == code } ?: FULL
    }
}
