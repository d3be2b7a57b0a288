/*
 * Permission values; interview editing is split between brothers and sisters.
 */
package org.valnoria.ldstools.core.data.ministering

enum class MinisteringPermission {
    UNKNOWN,
    EDIT_BROTHERS_INTERVIEWS,
    EDIT_SISTERS_INTERVIEWS,
    VIEW_INTERVIEWS
}
