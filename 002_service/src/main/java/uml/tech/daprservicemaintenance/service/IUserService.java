/*
 * Fetches one user's id and name by numeric id.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.daprservicemaintenance.pojo.response.UserResp;

/**
 * 用户服务接口
 */
public interface IUserService {

    UserResp get(Long userId);
}
