/*
 * Pairs a numeric business error code with its default message; callers read both through the
 * public fields.
 */
package uml.tech.common.config;

public enum BizExceptionEnum {


    INVOKE_ERROR(1000, "服务异常"),
    PARAMS_ERROR(1, "参数异常");

    public int errorCode;
    public String errorMsg;

    BizExceptionEnum(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }


}
