/*
 * Typed wrapper for a permission string, usually represented at runtime as the plain String.
 */
package org.valnoria.ldstools.model.data.permission

@JvmInline
value class DevicePermission(val value: String)
