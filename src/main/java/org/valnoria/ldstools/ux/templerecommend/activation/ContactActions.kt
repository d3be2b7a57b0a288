/*
 * Bundles three callbacks, each taking a String, for email, message and call actions.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

data class ContactActions(
    val onSendEmail: (String) -> Unit,
    val onMessageNumber: (String) -> Unit,
    val onCallNumber: (String) -> Unit,
)
