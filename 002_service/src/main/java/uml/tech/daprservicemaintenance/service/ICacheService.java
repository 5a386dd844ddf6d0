/*
 * Looks up a current total work time, as a String, by did.
 */
package uml.tech.daprservicemaintenance.service;

/**
 * 缓存服务接口
 */
public interface ICacheService {

    String getCurrentTotalWorkTime(String did);
}
