/*
 * Holds a mutable checked flag; data-class equality follows isChecked.
 */
package org.valnoria.ldstools.model.component

data class CheckBoxValue(var isChecked: Boolean)
