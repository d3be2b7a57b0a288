/*
 * DELETE or UNSPECIFIED error kinds for the covenant path. The companion stays empty for
 * extensions.
 */
package org.valroro.membertools.shared.data.covenantpath

enum class CovenantPathErrorType {
    DELETE,
    UNSPECIFIED,
    ;

    companion object
}
