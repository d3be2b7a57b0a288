/*
 * Defines a single CallOut header object whose message is a string resource id.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.data

import org.valnoria.ldstools.R

sealed class CovenantPathHeaderUiModel {
    object CallOut : CovenantPathHeaderUiModel() {
        val message = R.string.my_covenant_path_call_out
    }
}
