/*
 * Replaces blank strings in requests to annotated methods before those methods run. For each
 * argument, a String parameter that carries the annotation, or an annotated String field of any
 * other non-null argument, is replaced when it is null, empty or whitespace only. The annotation's
 * resetNull chooses between null and "".
 */
package uml.tech.common.config;

import cn.hutool.core.util.ReflectUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 空字符串还原切面：方法带有 {@link EmptyCharsAnnotation} 时，把带注解且没有内容的字符串参数或参数字段重置为null或""
 */
@Component
@Aspect
public class EmptyCharsAspect {

    @Around("@annotation(uml.tech.common.config.EmptyCharsAnnotation)")
    public Object around(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Object[] args = proceedingJoinPoint.getArgs();
        Annotation[][] parameterAnnotations = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // hasText is false for null, "" and "  ", so "  " with resetNull true becomes
                    // null, while "a" is left as it is.
                    if (annotation instanceof EmptyCharsAnnotation && !StringUtils.hasText((String) args[i])) {
                        args[i] = ((EmptyCharsAnnotation) annotation).resetNull() ? null : "";
                    }
                }
            } else if (args[i] != null) {
                resetFields(args[i]);
            }
        }
        // A String cannot be changed in place, so replaced parameters reach the method only
        // because the edited array is passed to proceed.
        return proceedingJoinPoint.proceed(args);
    }

    /**
     * Checks one level only: the argument's own fields are examined, not objects nested inside
     * them, and the object is changed in place.
     */
    private void resetFields(Object arg) {
        for (Field field : ReflectUtil.getFields(arg.getClass())) {
            EmptyCharsAnnotation annotation = field.getAnnotation(EmptyCharsAnnotation.class);
            if (annotation != null && field.getType() == String.class
                    && !StringUtils.hasText((String) ReflectUtil.getFieldValue(arg, field))) {
                ReflectUtil.setFieldValue(arg, field, annotation.resetNull() ? null : "");
            }
        }
    }
}
