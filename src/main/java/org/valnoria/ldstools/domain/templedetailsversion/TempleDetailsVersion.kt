/*
 * Concrete temple details version record; its columns and persistence logic all come from
 * TempleDetailsVersionBaseRecord.
 */
package org.valnoria.ldstools.domain.templedetailsversion

class TempleDetailsVersion : TempleDetailsVersionBaseRecord() {
}
