/*
 * Three special priesthood-authority types, with an empty companion for extensions.
 */
package org.valroro.membertools.shared.data.priesthoodauthority

enum class PriesthoodAuthoritySpecialType {
    JESUS,
    PJJ,
    WITNESSES,
    ;

    companion object
}
