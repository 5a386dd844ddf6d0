/*
 * An organisation's numeric id together with its orgPath string.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import lombok.Data;

/**
 * 组织响应
 */
@Data
public class OrgResp {

    private Long id;

    private String orgPath;
}
