/*
 * Runtime-retained annotation on method parameters; its value is the signed parameter's name,
 * readable through reflection at runtime.
 */
package com.beltato.supersdk.utils.net.typer.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Signed parameter named by value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface SignParam {
    String value();
}
