/*
 * Holds the single plurals resource ID: type byte 0x10, index 0.
 */
package com.caldalia.android.ufamily;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {
  }
}
