/*
 * Marker interface with no members; covariant T lets a LazyContext of a subtype stand where one of
 * its supertype is expected.
 */
package org.valnoria.mobile.ext

interface LazyContext<out T>
