package com.beltato.supersdk.utils.net.typer.tag;

import com.beltato.supersdk.utils.net.model.HttpRequestModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method TyperProxy sends as a request of the given type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestTag {
    /**
     * Runtime retention lets the annotation be read by reflection while the app runs.
     */
    HttpRequestModel.HttpType value();
}
