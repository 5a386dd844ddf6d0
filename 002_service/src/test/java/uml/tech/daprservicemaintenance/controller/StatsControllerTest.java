/*
 * Checks that the two maintenance chart endpoints pass the requested range to storage and return
 * names and counts as parallel arrays, index for index.
 */
package uml.tech.daprservicemaintenance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import uml.tech.daprservicemaintenance.DaprMockTestSupport;

class StatsControllerTest extends DaprMockTestSupport {

    @Test
    void statsSendTheRangeWithTheRootOrg() throws Exception {
        reply(MYSQL, "maintenanceStatsByProvider", "{'names':['供应商甲'],'counts':[3]}");
        JsonNode byProvider = post("/stats/maintenanceStatsByProvider", "{'startTime':'2026-01-01'}").get("data");
        assertEquals("供应商甲", byProvider.at("/names/0").asText());
        assertEquals(3, byProvider.at("/counts/0").asInt());
        assertEquals("2026-01-01", sent(MYSQL, "maintenanceStatsByProvider").get("startTime").asText());
        // The userId field carries 1, not the caller's 7 that other endpoints send, matching the
        // root org of the test name. It does so even for the empty body below.
        assertEquals(1, sent(MYSQL, "maintenanceStatsByProvider").get("userId").asLong());

        reply(MYSQL, "maintenanceStatsByVehicleModel", "{'names':['T100'],'counts':[2]}");
        assertEquals("T100", post("/stats/maintenanceStatsByVehicleModel", "{}").at("/data/names/0").asText());
        assertEquals(1, sent(MYSQL, "maintenanceStatsByVehicleModel").get("userId").asLong());
    }
}
