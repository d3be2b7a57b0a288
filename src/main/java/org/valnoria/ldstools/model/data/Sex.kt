/*
 * Reordering these constants changes their ordinals and their compareTo order.
 */
package org.valnoria.ldstools.model.data

/**
 * A person's sex as the app stores it; UNKNOWN where the record gives none.
 */
enum class Sex {
    FEMALE,
    MALE,
    UNKNOWN,
}
