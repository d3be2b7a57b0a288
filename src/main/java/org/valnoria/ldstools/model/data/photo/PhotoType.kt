/*
 * Two photo kinds, individual and household; their ordinals follow this declaration order.
 */
package org.valnoria.ldstools.model.data.photo

enum class PhotoType {
    INDIVIDUAL,
    HOUSEHOLD,
}
