/*
 * Actions a message can offer; ADD_PHOTO is the only one.
 */
package org.valroro.membertools.shared.data.message

enum class MessageAction {
    ADD_PHOTO
    ;

    companion object
}
