/*
 * Pairs a custom list id with whether that list was created, updated or deleted.
 */
package org.valnoria.ldstools.event

class CustomListChangedEvent(val type: ChangeType, val listId: Long) {

    enum class ChangeType {
        CREATE,
        UPDATE,
        DELETE
    }
}
