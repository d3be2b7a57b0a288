/*
 * Enum of age categories, with UNKNOWN as the first constant.
 */
package org.valnoria.ldstools.model.data

enum class AgeGroup {
    UNKNOWN,
    CHILD,
    YOUTH,
    ADULT
}
