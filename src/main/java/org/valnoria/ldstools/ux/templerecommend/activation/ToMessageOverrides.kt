/*
 * Builds an override for each message whose map entry is non-null, showing the alternate message
 * when that list is non-empty; other messages are dropped.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

internal fun toMessageOverrides(
    messageIdentifiers: List<MessageIdentifier>,
    altTextFlows: Map<MessageIdentifier, List<*>?>
): List<MessageOverride> = messageIdentifiers.mapNotNull { messageId ->
    altTextFlows[messageId]?.let { altTextList ->
        MessageOverride(
            messageIdentifier = messageId,
            showAlternateMessage = altTextList.isNotEmpty()
        )
    }
}
