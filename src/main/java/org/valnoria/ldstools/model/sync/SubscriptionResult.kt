/*
 * The possible outcomes of a subscription attempt: success, failure or user update.
 */
package org.valnoria.ldstools.model.sync

enum class SubscriptionResult {
    SUCCESS, FAILED, USER_UPDATE
}
