/*
 * Pairs a message identifier with a flag saying whether to hide it.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

data class MessageOverride(
    val identifier: MessageIdentifier,
    val doNotShow: Boolean,
)
