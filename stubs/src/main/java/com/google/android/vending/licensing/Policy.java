/*
 * Stand-in for the Play Licensing library's Policy (com.google.android.vending.licensing): the
 * response codes a LicenseCheckerCallback is given.
 */
package com.google.android.vending.licensing;

/**
 * Declares no methods, unlike the library's Policy, which has allowAccess and
 * processServerResponse.
 */
public interface Policy {
    int NOT_LICENSED = 0x0231;
    int RETRY = 0x0123;
}
