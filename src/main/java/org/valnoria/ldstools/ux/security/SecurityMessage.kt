/*
 * Maps each security message case to the string resource id shown as its screen text.
 */
package org.valnoria.ldstools.ux.security

import org.valnoria.ldstools.R

public enum class SecurityMessage(
  public val messageId: Int,
) {
  DEVICE_SECURITY_REQUIRED(R.string.device_security_required),
  INFO_UNAVAILABLE(R.string.info_unavailable),
  ;

}
