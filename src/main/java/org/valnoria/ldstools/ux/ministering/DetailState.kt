/*
 * Names which content the ministering detail area renders.
 */
package org.valnoria.ldstools.ux.ministering

enum class DetailState { DISTRICT, ASSIGNED, UNASSIGNED }
