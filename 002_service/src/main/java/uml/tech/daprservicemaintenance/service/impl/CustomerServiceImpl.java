/*
 * Fetches one customer by id from a remote customer application through the invoke client, with
 * the target app and method taken from configuration properties.
 */
package uml.tech.daprservicemaintenance.service.impl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.daprservicemaintenance.pojo.request.CustomerReq;
import uml.tech.daprservicemaintenance.pojo.result.CustomerVO;
import uml.tech.daprservicemaintenance.service.ICustomerService;

@Service
public class CustomerServiceImpl implements ICustomerService {

    private final IInvokeClient invokeClient;

    @Value("${service.app.customer.id}")
    private String appId;

    @Value("${service.app.customer.method.getCustomer}")
    private String get;

    public CustomerServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    @Override
    public CustomerVO get(Long customerId) {
        // The id is wrapped in a request object without any check, so a null id is sent as is; the
        // reply is mapped straight to CustomerVO.
        CustomerReq customerReq = new CustomerReq();
        customerReq.setId(customerId);
        return invokeClient.syncInvoke(appId, get, customerReq, CustomerVO.class);
    }
}
