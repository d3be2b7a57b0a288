/*
 * Declares DrawerModule as an abstract class with no members.
 */
package org.valnoria.ldstools.inject

abstract class DrawerModule
