/*
 * Enumerates exactly two choices, FRIEND and PRINCIPLE, with no further data.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.data

enum class CovenantPathButton { FRIEND, PRINCIPLE }
