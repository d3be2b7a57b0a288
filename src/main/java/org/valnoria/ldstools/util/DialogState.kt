/*
 * Plain enum with two constants and no fields or behaviour.
 */
package org.valnoria.ldstools.util

enum class DialogState { UPDATE, EXPIRING }
