/*
 * Maps each navigation graph name to an int resource ID with type byte 0x0f, numbered 0 to 5 in
 * name order under package byte 0x7f.
 */
package com.caldalia.android.ufamily;

public final class R$navigation {
  public static final int camera_navigation = 0x7f0f0000;

  public static final int media_nav = 0x7f0f0001;

  public static final int nfc_navigation = 0x7f0f0002;

  public static final int qun_chat_nav = 0x7f0f0003;

  public static final int qun_setings_navigation = 0x7f0f0004;

  public static final int user_operation_nav_graph = 0x7f0f0005;

  private R$navigation() {
  }
}
