/*
 * Common sealed type for the message summaries that implement it.
 */
package org.valnoria.ldstools.core.message

sealed interface ActionMessageData
