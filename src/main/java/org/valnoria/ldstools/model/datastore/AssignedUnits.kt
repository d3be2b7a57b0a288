/*
 * Bundles three Long lists, named home, parent and leader, into one value with structural
 * equality.
 */
package org.valnoria.ldstools.model.datastore

data class AssignedUnits(val home: List<Long>, val parent: List<Long>, val leader: List<Long>)
