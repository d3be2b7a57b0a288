/*
 * Carries only the id of the chosen custom list to its receivers.
 */
package org.valnoria.ldstools.event

class CustomListItemSelectedEvent(val listId: Long)
