/*
 * Returns null for any argument and ignores its input.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

private fun NewMemberCardListNullType(it: Any?) = null
