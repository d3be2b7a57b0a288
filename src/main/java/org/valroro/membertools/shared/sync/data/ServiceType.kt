/*
 * Service kinds offered, parsed from text by fromString, which swallows the valueOf exception and
 * returns null for unknown names.
 */
package org.valroro.membertools.shared.sync.data

enum class ServiceType {
    CLOTHING_RENTAL,
    CAFETERIA,
    VENDING,
    PATRON_HOUSING,
    DISTRIBUTION_CENTER;

    companion object {
        fun fromString(value: String?): ServiceType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
