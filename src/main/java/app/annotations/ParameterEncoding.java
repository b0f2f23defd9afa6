package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the encoding of a method parameter, readable at runtime.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParameterEncoding {
    /**
     * The "binary" default applies only to annotated parameters; unannotated parameters expose no
     * encoding at runtime.
     */
    String encoding() default "binary";
}
