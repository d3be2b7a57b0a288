/*
 * Concrete record class for CALLING rows, with one shared companion constant.
 */
package org.valnoria.ldstools.domain.calling

class Calling : CallingBaseRecord() {

    companion object {

        val UNKNOWN_POSITION_ID = 999999
    }
}
