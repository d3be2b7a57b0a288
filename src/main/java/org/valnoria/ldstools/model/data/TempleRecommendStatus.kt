/*
 * Temple recommend states, with UNKNOWN first and ACTIVE last.
 */
package org.valnoria.ldstools.model.data

enum class TempleRecommendStatus {
    UNKNOWN,
    CANCELED,
    LOST,
    EXPIRED,
    ACTIVE
}
