/*
 * Joins array or iterable elements into one comma-separated string; a null element becomes "null".
 */
@file:JvmName("ToolsServiceKt")

package org.valnoria.ldstools.model.webservice.tools

fun Array<out Any?>.toServiceParam() = joinToString(",")

fun Iterable<Any?>.toServiceParam() = joinToString(",")
