/*
 * Identifies a message by its action plus an optional recommend number; equality compares both.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.message.MessageAction
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber

data class MessageIdentifier(val recommendNumber: RecommendNumber?, val action: MessageAction)
