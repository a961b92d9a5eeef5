/*
 * An empty package-private class with no members.
 */
package com.quavonex.facescollection.library.model;

class Placeholder {

}
