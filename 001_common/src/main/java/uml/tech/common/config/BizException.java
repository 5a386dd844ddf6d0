/*
 * Unchecked exception that holds an error code and message for the caller; the message also goes
 * to super, so getMessage returns the same text.
 */
package uml.tech.common.config;

/**
 * 业务异常，携带返回给调用方的错误码与错误信息
 */
public class BizException extends RuntimeException {

    private final int errorCode;

    private final String errorMsg;

    public BizException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
