/*
 * Common sealed type for the contact actions that the UI handler dispatches on.
 */
package org.valnoria.ldstools.model.data.contact

sealed interface ContactEvent
