/*
 * Single-field body holding a String key; Lombok @Data generates accessors, equals and hashCode.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 缓存查询请求
 */
@Data
public class CacheStrGetReq {

    private String key;
}
