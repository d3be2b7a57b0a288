/*
 * Declares an empty class with no members.
 */
package org.valnoria.ldstools.ui.adapter

class AllTemplesListAdapterKt
