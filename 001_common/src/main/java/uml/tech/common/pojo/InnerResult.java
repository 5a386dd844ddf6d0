/*
 * Treats an inner call result as succeeded only when status is zero.
 */
package uml.tech.common.pojo;

/**
 * 内部调用结果
 *
 */
public class InnerResult<T> extends Result<T> {
    /**
     * 结果是否成功
     */
    public boolean isSucceed() {
        return this.getStatus() == 0;
    }
}
