/*
 * Lists organization filters, each with a string value that can differ from its name, such as
 * ELDER_QUORUM with ELDERS_QUORUM.
 */
package org.valnoria.ldstools.core.common.filter

enum class OrganizationFilter(val value: String) {
    ALL("ALL_MEMBERS"),
    ELDER_QUORUM("ELDERS_QUORUM"),
    RELIEF_SOCIETY("RELIEF_SOCIETY"),
    AARONIC_PRIESTHOOD("AARONIC_PRIESTHOOD_QUORUMS"),
    YOUNG_WOMEN("YOUNG_WOMEN"),
    PRIMARY("PRIMARY")
}
