/*
 * Takes no arguments and has an empty body, so calling it does nothing.
 */
package org.valnoria.ldstools.ui.adapter

val ContactBishopricAction: () -> Unit = {}
