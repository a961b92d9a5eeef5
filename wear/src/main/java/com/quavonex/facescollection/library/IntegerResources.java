/*
 * Holds one named int constant, which the compiler copies into each caller.
 */
package com.quavonex.facescollection.library;

public final class IntegerResources {

  public static final int numbers = 2131427328;

}
