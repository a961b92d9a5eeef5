/*
 * Declares no members and has no behavior of its own.
 */
package com.quavonex.versioncheck;

public final class VersionCheckUtils {
}
