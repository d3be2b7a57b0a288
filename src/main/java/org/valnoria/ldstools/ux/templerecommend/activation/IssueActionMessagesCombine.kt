/*
 * Appends otherMessages after messages, keeping order and any duplicates.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

fun <T> combineIssueActionMessages(messages: List<T>, otherMessages: List<T>): List<T> =
    messages + otherMessages
