/*
 * Body for deleting an item by id; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养项删除参数
 */
@Data
public class ItemDeleteParams {

    private Long id;
}
