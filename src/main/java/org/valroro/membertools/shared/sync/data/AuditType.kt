/*
 * Kinds of audit item, parsed leniently from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Type of audit item */
enum class AuditType {
    MINING_WARNING,
    MINING_VIOLATION,
    ;

    companion object {
        /**
         * valueOf throws on an unknown name, and the catch turns that into null.
         */
        fun fromString(value: String?): AuditType? {
            return value?.let {
                try {
                    valueOf(it)
                } catch (_: Exception) {
                    null
                }
            }
        }
    }
}
