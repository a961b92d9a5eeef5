/*
 * Tags an indicator type with its expression code: RUNTIME retention keeps it readable by
 * reflection, and the TYPE target allows it only on type declarations.
 */
package com.quavonex.facescollection.library.indicator2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The code an indicator's value goes by in Template expressions. Template reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IndicatorName {
    String value();
}
