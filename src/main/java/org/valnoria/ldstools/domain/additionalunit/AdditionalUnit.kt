/*
 * Concrete additional-unit record created by the manager; EMPTY holds 0L.
 */
package org.valnoria.ldstools.domain.additionalunit

class AdditionalUnit : AdditionalUnitBaseRecord() {
    companion object {
        const val EMPTY = 0L
    }
}
