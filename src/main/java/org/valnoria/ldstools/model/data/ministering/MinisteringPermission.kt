/*
 * Enumerates ministering interview permissions, including an UNKNOWN value.
 */
package org.valnoria.ldstools.model.data.ministering

enum class MinisteringPermission {
    UNKNOWN,
    EDIT_BROTHERS_INTERVIEWS,
    EDIT_SISTERS_INTERVIEWS,
    VIEW_INTERVIEWS,
}
