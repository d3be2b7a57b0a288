/*
 * Email address kinds with a null-returning parser from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Email address type */
enum class EmailType {
    WORK,
    HOME,
    FAMILY,
    HOUSEHOLD,
    OTHER,
    ;

    companion object {
        /**
         * Unknown kinds give null rather than OTHER.
         */
        fun fromString(value: String?): EmailType? {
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
