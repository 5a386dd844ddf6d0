/*
 * Lists the service's business errors, each pairing a numeric code with its message text, the same
 * two values BizException holds.
 */
package uml.tech.daprservicemaintenance.config;

public enum BizExceptionEnum {

    PARAMS_ERROR(1, "参数异常"),
    INVALID_CONTENT_ID(2001, "保养项不存在"),
    ITEM_EXISTS(2002, "保养项已存在"),
    PLAN_NAME_EXIST(2003, "保养方案名称已存在"),
    INVALID_PLAN_ID(2004, "保养计划不存在");

    public int errorCode;
    public String errorMsg;

    BizExceptionEnum(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
