/*
 * Carries a user id as a String, while IUserService.get takes a Long.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 用户查询请求
 */
@Data
public class UserGetReq {

    private String id;
}
