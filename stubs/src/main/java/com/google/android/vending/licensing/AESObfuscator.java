/*
 * Stand-in for the Play Licensing library's AESObfuscator (com.google.android.vending.licensing).
 * No licence response is ever stored, so nothing is obfuscated.
 */
package com.google.android.vending.licensing;

public class AESObfuscator implements Obfuscator {
    /**
     * Ignores all three arguments, from which the library derives its AES key.
     */
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
