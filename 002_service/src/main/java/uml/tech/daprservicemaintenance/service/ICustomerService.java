/*
 * Fetches one customer by id as a CustomerVO.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.daprservicemaintenance.pojo.result.CustomerVO;

/**
 * 客户服务接口
 */
public interface ICustomerService {

    CustomerVO get(Long customerId);
}
