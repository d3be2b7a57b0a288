/*
 * Household member roles: head, spouse or child.
 */
package org.valnoria.ldstools.domain.types

enum class IndividualType {
    HEAD,
    SPOUSE,
    CHILD
}
