/*
 * Declares an empty final class with no members.
 */
package com.quavonex.facescollection.library;

public final class ResourceIds {
}
