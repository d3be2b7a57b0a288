/*
 * Declares the singleton object InstantKtEpochConverter, which has no members.
 */
package org.valnoria.ldstools.database.core.converter

object InstantKtEpochConverter
