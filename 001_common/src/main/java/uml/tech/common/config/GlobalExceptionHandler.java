/*
 * Turns exceptions that escape controllers into Result bodies, so callers read the outcome from
 * Result.status and Result.message. The validation, unreadable-body and catch-all handlers force
 * HTTP 200, so those errors show only inside the body. A business exception keeps its own code and
 * message. An unreadable body gets a fixed parameter-error message. Anything else is reported with
 * 503 and the exception's own message. Order(-1) gives this advice precedence over advice with
 * higher order values.
 */
package uml.tech.common.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uml.tech.common.pojo.Result;

@RestControllerAdvice
@Order(-1)
public class GlobalExceptionHandler {

    Log log = LogFactory.get();

    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseStatus(code = HttpStatus.OK)
    @ResponseBody
    public Result handlerValidatorException(MethodArgumentNotValidException e) {
        return handleValidationException(e);
    }

    @ExceptionHandler(BindException.class)
    @ResponseStatus(code = HttpStatus.OK)
    @ResponseBody
    public Result handlerBindException(BindException e) {
        return handleValidationException(e);
    }

    /**
     * MethodArgumentNotValidException is a subclass of BindException, which lets both validation
     * handlers share this routine.
     */
    private Result handleValidationException(BindException e) {
        log.error(e);
        // getFieldError returns the first field error, or null when only object-level errors
        // exist. In that case the generic parameter-error message from the enum is used.
        ObjectError fieldError = e.getFieldError();
        if (fieldError != null) {
            return new Result<>().failed(BizExceptionEnum.PARAMS_ERROR.errorCode, fieldError.getDefaultMessage());
        }
        return new Result<>().failed(BizExceptionEnum.PARAMS_ERROR.errorCode, BizExceptionEnum.PARAMS_ERROR.errorMsg);
    }

    /**
     * The status and message come straight from the thrown BizException. Callers of
     * InvokeClientImpl therefore see the remote service's own code when it reports failure.
     */
    @ResponseBody
    @ExceptionHandler(value = BizException.class)
    public Result handlerBizException(BizException e) {
        log.error(e.toString());
        Result result = new Result();
        result.setStatus(e.getErrorCode());
        result.setMessage(e.getErrorMsg());
        return result;
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    @ResponseStatus(code = HttpStatus.OK)
    @ResponseBody
    public Result handlerHttpMessageNotReadableException(HttpMessageNotReadableException e) {
        log.error(e);
        Result result = new Result();
        result.setStatus(BizExceptionEnum.PARAMS_ERROR.errorCode);
        result.setMessage("请求参数不能为空");
        return result;
    }

    @ExceptionHandler(Exception.class)
    @ResponseStatus(code = HttpStatus.OK)
    @ResponseBody
    public Result handler(Exception e) {
        log.error(e);
        Result result = new Result();
        // The 503 here is only the body's status field; the HTTP response itself is still 200.
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        if (e instanceof BindException) {
            result.setMessage(e.getMessage());
        } else {
            result.setMessage(e.getMessage());
        }
        return result;
    }

}
