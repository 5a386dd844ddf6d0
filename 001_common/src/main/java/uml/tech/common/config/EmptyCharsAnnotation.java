package uml.tech.common.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 空字符串还原注解
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface EmptyCharsAnnotation {

    /**
     * 是否重置为空，默认为true，重置为null，false则重置为""
     */
    boolean resetNull() default true;

}
