/*
 * Id, name and address of one service station.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import lombok.Data;

/**
 * 服务站响应
 */
@Data
public class StationResp {

    private Long id;

    private String stationName;

    private String address;
}
