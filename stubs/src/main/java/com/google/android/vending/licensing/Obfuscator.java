/*
 * Stand-in for the Play Licensing library's Obfuscator (com.google.android.vending.licensing).
 */
package com.google.android.vending.licensing;

public interface Obfuscator {
}
