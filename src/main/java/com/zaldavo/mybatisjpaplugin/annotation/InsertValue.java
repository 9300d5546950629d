/*
 * Declares a class-level annotation, kept at run time so it can be read by reflection, carrying
 * one integer setting.
 */
package com.zaldavo.mybatisjpaplugin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface InsertValue {
    // There is no default, so every use of the annotation must supply this value.
    int whenFieldAbsent();
}
