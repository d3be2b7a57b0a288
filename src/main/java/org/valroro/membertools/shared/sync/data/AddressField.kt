/*
 * Names address parts by meaning and parses them from stored strings.
 */
package org.valroro.membertools.shared.sync.data

/** Semantic address field */
enum class AddressField {
    STREET_1,
    STREET_2,
    CITY,
    COUNTY,
    STATE,
    POSTAL_CODE,
    COUNTRY,
    ;

    companion object {
        /**
         * Returns null for null or for any text that is not an exact constant name.
         */
        fun fromString(value: String?): AddressField? {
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
