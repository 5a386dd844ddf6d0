/*
 * Customer id and name, as returned by ICustomerService.get.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import lombok.Data;

/**
 * 客户视图
 */
@Data
public class CustomerVO {

    private Long id;

    private String customer;
}
