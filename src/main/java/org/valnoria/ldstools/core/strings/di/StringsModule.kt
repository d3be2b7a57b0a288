/*
 * Declares an empty abstract class in the strings dependency-injection package.
 */
package org.valnoria.ldstools.core.strings.di

abstract class StringsModule
