/*
 * Pairs the item id with a user id; no field is validated.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养项删除请求
 */
@Data
public class ItemDeleteReq {

    private Long id;

    private Long userId;
}
