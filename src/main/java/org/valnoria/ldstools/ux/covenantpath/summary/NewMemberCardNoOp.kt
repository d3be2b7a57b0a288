package org.valnoria.ldstools.ux.covenantpath.summary

/**
 * Does nothing, and can stand in wherever an action is required.
 */
private fun NewMemberCardNoOp() {
    // NO OP
}
