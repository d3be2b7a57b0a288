/*
 * Wraps a mission era id string in a Parcelable inline class, so its type keeps it apart from
 * plain strings.
 */
package org.valnoria.ldstools.core.missionary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class MissionEraUuid(val value: String) : Parcelable
