/*
 * Assignment kinds HT and VT, plus UNKNOWN.
 */
package org.valnoria.ldstools.domain.types

enum class HtvtAssignmentType {
    UNKNOWN,
    HT,
    VT
}
