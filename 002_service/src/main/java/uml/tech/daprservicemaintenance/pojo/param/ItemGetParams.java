/*
 * Body naming the one item to fetch by id; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养项查询参数
 */
@Data
public class ItemGetParams {

    private Long id;
}
