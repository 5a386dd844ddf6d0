/*
 * Id and name of one user, as returned by IUserService.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import lombok.Data;

/**
 * 用户响应
 */
@Data
public class UserResp {

    private Long id;

    private String name;
}
