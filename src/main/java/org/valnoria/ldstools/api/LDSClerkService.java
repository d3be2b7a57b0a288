/*
 * Declares LDSClerkService as an interface with no methods or constants.
 */
package org.valnoria.ldstools.api;

public interface LDSClerkService {
}
