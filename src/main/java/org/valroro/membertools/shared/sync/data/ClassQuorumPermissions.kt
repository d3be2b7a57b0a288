/*
 * Visitor permissions for a class or quorum, one constant per audience, parsed from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Class/Quorum permission for visitors */
enum class ClassQuorumPermissions {
    VISITORS_MEN,
    VISITORS_WOMEN,
    VISITORS_YOUNG_MEN,
    VISITORS_YOUNG_WOMEN,
    VISITORS_CHILDREN,
    ;

    companion object {
        /**
         * Parses one constant at a time; null or unknown text gives null.
         */
        fun fromString(value: String?): ClassQuorumPermissions? {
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
