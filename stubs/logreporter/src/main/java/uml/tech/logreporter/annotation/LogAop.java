package uml.tech.logreporter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import uml.tech.logreporter.constants.SourceTypeEnum;

/**
 * Stand-in for the maker's operation-log annotation, which no registry serves: marks a method
 * whose success is logged with {@link #message} formatted by the named {@link #fields}.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogAop {

    String functionName() default "";

    String type() default "";

    String message() default "";

    String[] fields() default {};

    SourceTypeEnum originalType() default SourceTypeEnum.param;
}
