/*
 * Holds five legacy key names as private constants and exposes them only as the KEYS set; each
 * value must match its stored key exactly, case included.
 */
package org.valnoria.ldstools.core.datastore.migration

object DeviceSharedPreferenceMigration {

    private const val PUID = "PUID"
    private const val SYSTEM_THEME = "systemTheme"
    private const val CLASS_MEMBER_SORT_TYPE = "CLASS_MEMBER_SORT_TYPE"
    private const val HTTP_LOG_LEVEL = "HTTP_LOG_LEVEL"
    private const val DEV_MODE = "DEV_MODE"

    val KEYS = setOf(
        DEV_MODE,
        HTTP_LOG_LEVEL,
        PUID,
        CLASS_MEMBER_SORT_TYPE,
        SYSTEM_THEME,
    )
}
