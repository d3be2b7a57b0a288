/*
 * A single shared exception signalling that the user lacks authorization for Tools.
 */
package org.valnoria.ldstools.model.sync

object NotAuthorizedException : Exception("User is not authorized to use Tools")
