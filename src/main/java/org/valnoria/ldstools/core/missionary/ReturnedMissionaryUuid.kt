/*
 * Inline wrapper for a returned missionary id string; unlike MissionEraUuid, it is not Parcelable.
 */
package org.valnoria.ldstools.core.missionary

@JvmInline
value class ReturnedMissionaryUuid(val value: String)
