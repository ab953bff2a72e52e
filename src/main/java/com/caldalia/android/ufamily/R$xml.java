/*
 * Declares int IDs for XML resources under type byte 0x15, indexed 0 to 9 in name order, for
 * passing to XML lookups such as Resources.getXml.
 */
package com.caldalia.android.ufamily;

public final class R$xml {
  public static final int file_paths = 0x7f150000;

  public static final int jz_network_security_config = 0x7f150001;

  public static final int network_security_config = 0x7f150002;

  public static final int provider_paths = 0x7f150003;

  /**
   * standalone_badge sorts before its _gravity_ and _offset variants because it is their prefix.
   */
  public static final int standalone_badge = 0x7f150004;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150005;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150006;

  public static final int standalone_badge_gravity_top_start = 0x7f150007;

  public static final int standalone_badge_offset = 0x7f150008;

  public static final int util_code_provider_paths = 0x7f150009;

  private R$xml() {
  }
}
