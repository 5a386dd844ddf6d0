/*
 * Wraps each response. success sets status 0, message "success" and the data; failed overwrites
 * status and message on the same object and returns it for chaining.
 */
package uml.tech.common.pojo;

import lombok.Data;

/**
 * 请求结果，status为0表示成功
 */
@Data
public class Result<T> {

    private Integer status;

    private String message;

    private T data;

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setStatus(0);
        result.setMessage("success");
        result.setData(data);
        return result;
    }

    public Result<T> failed(int status, String message) {
        this.status = status;
        this.message = message;
        return this;
    }
}
