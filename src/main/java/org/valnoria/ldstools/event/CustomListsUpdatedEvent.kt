/*
 * Holds one success flag about updating the custom lists, nothing else.
 */
package org.valnoria.ldstools.event

class CustomListsUpdatedEvent(val isSuccess: Boolean)
