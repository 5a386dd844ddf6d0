package uml.tech.logreporter.aspect;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import uml.tech.logreporter.annotation.LogAop;
import uml.tech.logreporter.annotation.LogOriginalParam;

/**
 * Stand-in for the maker's operation-log reporter: after a {@link LogAop} method returns, logs its
 * message formatted with the named fields of the {@link LogOriginalParam} argument.
 */
@Aspect
public class LogAopAspect {

    Log log = LogFactory.get();

    @AfterReturning("@annotation(logAop)")
    public void afterReturning(JoinPoint joinPoint, LogAop logAop) {
        Annotation[][] parameterAnnotations = ((MethodSignature) joinPoint.getSignature()).getMethod().getParameterAnnotations();
        Object original = null;
        for (int i = 0; i < parameterAnnotations.length; i++) {
            if (Arrays.stream(parameterAnnotations[i]).anyMatch(LogOriginalParam.class::isInstance)) {
                original = joinPoint.getArgs()[i];
            }
        }
        Object source = original;
        Object[] values = Arrays.stream(logAop.fields())
                .map(field -> source == null ? null : BeanUtil.getFieldValue(source, field)).toArray();
        log.info("operation log function {} type {}: {}", logAop.functionName(), logAop.type(), String.format(logAop.message(), values));
    }
}
