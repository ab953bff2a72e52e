/*
 * Lists int IDs for raw resources under package byte 0x7f and type byte 0x11, with indices 0
 * through 0x11 assigned in ascending name order.
 */
package com.caldalia.android.ufamily;

public final class R$raw {
  public static final int assistant_create = 0x7f110000;

  public static final int bg_music1 = 0x7f110001;

  public static final int bottom_tab = 0x7f110002;

  public static final int incoming_chat = 0x7f110003;

  public static final int keep = 0x7f110004;

  public static final int linphonerc_default = 0x7f110005;

  public static final int linphonerc_factory = 0x7f110006;

  public static final int lpconfig = 0x7f110007;

  public static final int notes_of_the_optimistic = 0x7f110008;

  public static final int picture_music = 0x7f110009;

  public static final int push = 0x7f11000a;

  public static final int ringback = 0x7f11000b;

  public static final int rootca = 0x7f11000c;

  public static final int send_message = 0x7f11000d;

  public static final int shuaxinwancheng = 0x7f11000e;

  public static final int wait_connect = 0x7f11000f;

  public static final int xia_la_shua_xin = 0x7f110010;

  /**
   * xiala comes after xia_la_shua_xin because, at their first difference, the underscore (0x5F)
   * sorts below 'l' (0x6C).
   */
  public static final int xiala = 0x7f110011;

  private R$raw() {
  }
}
