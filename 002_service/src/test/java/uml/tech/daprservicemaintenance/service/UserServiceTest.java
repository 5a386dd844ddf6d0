/*
 * Calls IUserService.get directly and checks that it asks the user service's getUser with the
 * given id and maps the name from the reply.
 */
package uml.tech.daprservicemaintenance.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import uml.tech.daprservicemaintenance.DaprMockTestSupport;

class UserServiceTest extends DaprMockTestSupport {

    @Autowired
    private IUserService userService;

    @AfterEach
    void leaveTheRequest() {
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void getAsksTheUserServiceById() {
        // The service is called outside any HTTP request, so the test binds a mock request to the
        // thread first. leaveTheRequest clears it afterwards so later tests on the same thread
        // start without one.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        reply("dapr-service-user", "getUser", "{'id':7,'name':'管理员'}");
        assertEquals("管理员", userService.get(7L).getName());
        assertEquals("7", sent("dapr-service-user", "getUser").get("id").asText());
    }
}
