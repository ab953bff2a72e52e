/*
 * Stand-in for TinyPinyin (com.github.promeg:tinypinyin, served by no registry this build reaches):
 * the pinyin of one character, upper case. Its dictionary of Chinese characters is not rebuilt:
 * a letter or digit comes back as itself in upper case, and any other character (a Chinese
 * character included) comes back unchanged. The group member list only uses it to sort.
 */
package com.github.promeg.pinyinhelper;

public final class Pinyin {
    private Pinyin() {
    }

    public static String toPinyin(char c) {
        return String.valueOf(c).toUpperCase();
    }
}
