/*
 * Sync modes, each tied to an integer code.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.calendar

enum class SyncMode(val code: Int) {
    FULL(0),
    UPDATE_ATTRIBUTES_ONLY(1);

    companion object {
        /**
         * Any code no mode carries, such as 7, falls back to FULL.
         */
        fun getSyncModeFromCode(code: Int): SyncMode = values().firstOrNull { it.code == code } ?: FULL
    }
}
