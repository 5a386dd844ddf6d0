/*
 * Holds a single typeCode string; @Data generates its getters and setters.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 数据字典查询请求
 */
@Data
public class DictionaryReq {

    private String typeCode;
}
