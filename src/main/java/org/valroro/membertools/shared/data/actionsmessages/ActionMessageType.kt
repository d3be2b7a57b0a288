/*
 * Four kinds of action-message item. The empty companion lets extension functions be declared on
 * the type itself.
 */
package org.valroro.membertools.shared.data.actionsmessages

enum class ActionMessageType {
    ACTION,
    MESSAGE,
    LEGACY,
    DEVICE,
    ;

    companion object
}
