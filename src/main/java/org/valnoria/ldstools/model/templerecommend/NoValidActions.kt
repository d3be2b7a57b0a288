/*
 * Singleton marker whose generated toString prints its name, comparing equal only to itself.
 */
package org.valnoria.ldstools.model.templerecommend

data object NoValidActions
