/*
 * Looks up a user by id through the remote user service, using IInvokeClient with an app id and
 * method name taken from configuration.
 */
package uml.tech.daprservicemaintenance.service.impl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.daprservicemaintenance.pojo.request.UserGetReq;
import uml.tech.daprservicemaintenance.pojo.response.UserResp;
import uml.tech.daprservicemaintenance.service.IUserService;

/**
 * @Package: uml.tech.daprservicemaintenance.service.impl
 * @ClassName: UserServiceImpl
 * @Description: 用户模块dapr服务调用类
 */
@Service
public class UserServiceImpl implements IUserService {

    // 服务调用客户端接口对象
    private final IInvokeClient invokeClient;
    // 服务id
    @Value("${service.app.user.id}")
    private String appId;
    // 方法名
    @Value("${service.app.user.method.getUser}")
    private String get;

    /**
     * @MethodName: UserServiceImpl
     * @Description: IUserService接口构造器，主要通过构造器对IInvokeClient接口赋值
     * @param invokeClient 服务调用客户端接口对象
     */
    public UserServiceImpl(IInvokeClient invokeClient) {
        // The app id and method name are injected after construction, so they are not usable here.
        this.invokeClient = invokeClient;
    }

    /**
     * @MethodName: get
     * @Description: 调用用户服务，根据用户id查询用户信息
     * @param userId 用户id
     * @return uml.tech.daprservicemaintenance.pojo.response.UserResp 用户响应对象
     */
    @Override
    public UserResp get(Long userId) {
        UserGetReq userGetReq = new UserGetReq();
        // The id is sent as a string. A null userId becomes the text "null", since String.valueOf
        // on a null object returns that.
        userGetReq.setId(String.valueOf(userId));
        // The call is synchronous, and the reply is bound to UserResp.
        return invokeClient.syncInvoke(appId, get, userGetReq, UserResp.class);
    }
}
