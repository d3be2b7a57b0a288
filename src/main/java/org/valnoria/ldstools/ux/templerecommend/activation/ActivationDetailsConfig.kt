/*
 * Wraps a single flag that callers read to configure activation details behaviour.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

data class ActivationDetailsConfig(
    val refreshActionsAfterSuccess: Boolean,
)
