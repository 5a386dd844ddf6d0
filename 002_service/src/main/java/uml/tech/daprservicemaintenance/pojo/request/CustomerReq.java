/*
 * Holds one Long id, with accessors and equality generated by Lombok.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 客户查询请求
 */
@Data
public class CustomerReq {

    private Long id;
}
