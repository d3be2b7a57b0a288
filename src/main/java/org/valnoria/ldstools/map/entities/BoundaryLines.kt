/*
 * Wraps boundary lines, where each line is a list of strings.
 */
package org.valnoria.ldstools.map.entities

data class BoundaryLines(val lines: List<List<String>>) {
}
