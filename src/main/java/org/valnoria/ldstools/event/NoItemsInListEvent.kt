/*
 * Field-free marker type; its type alone is the message about an empty list.
 */
package org.valnoria.ldstools.event

class NoItemsInListEvent
