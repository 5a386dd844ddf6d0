/*
 * Exercises /remind. The list filters by org id, or with cascade by org path, and for non-empty
 * pages maps vehicle ids to dids to read live work hours from redis. Processing is checked against
 * its status rules and against the payload sent to remindProcess. Detail joins customer and
 * vehicle data.
 */
package uml.tech.daprservicemaintenance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import uml.tech.daprservicemaintenance.DaprMockTestSupport;

class RemindControllerTest extends DaprMockTestSupport {

    @Test
    void cascadeListFiltersByOrgPathAndReadsWorkHoursByDid() throws Exception {
        // Vehicles 1 and 2 map to did-1 and did-2, but redis holds a value only under
        // farm:realtime:did-1. Row 0 therefore reads field '4163' as 12.5, while row 1, whose key
        // answers null, keeps currentTotalMh null.
        reply("dapr-service-org", "get", "{'id':1,'orgPath':'/1/'}");
        reply(MYSQL, "remindList", "{'rows':[{'id':1,'vehicleId':1},{'id':2,'vehicleId':2}],'total':2}");
        reply("dapr-service-vehicle", "getDidMapping", "{'1':'did-1','2':'did-2'}");
        answer("dapr-service-redis", "get", request -> "farm:realtime:did-1".equals(request.get("key").asText()) ? "{'4163':'12.5'}" : "null");
        JsonNode rows = post("/remind/list", "{'orgId':1,'cascade':true}").at("/data/rows");
        assertEquals("12.5", rows.at("/0/currentTotalMh").asText());
        assertTrue(rows.at("/1/currentTotalMh").isNull());
        JsonNode sent = sent(MYSQL, "remindList");
        assertEquals("/1/", sent.get("orgPath").asText());
        assertTrue(sent.get("orgId").isNull());
        assertEquals("1", sent("dapr-service-org", "get").get("id").asText());
        // Both vehicle ids go out in one getDidMapping call rather than one call per row.
        assertEquals(2, sent("dapr-service-vehicle", "getDidMapping").get("vehicleIds").size());
    }

    @Test
    void listWithoutCascadeFiltersByOrgIdAndAnswersAnEmptyPage() throws Exception {
        // An empty page without cascade must trigger neither the org lookup nor the did mapping.
        reply(MYSQL, "remindList", "{'rows':[],'total':0}");
        JsonNode page = post("/remind/list", "{'orgId':2}").get("data");
        assertEquals(0, page.get("rows").size());
        assertEquals(2, sent(MYSQL, "remindList").get("orgId").asLong());
        assertTrue(sent(MYSQL, "remindList").get("orgPath").isNull());
        assertNull(sent("dapr-service-org", "get"));
        assertNull(sent("dapr-service-vehicle", "getDidMapping"));
    }

    @Test
    void listProcessOptionsLeavesOutTheInitialStatus() throws Exception {
        // Code 0 is dropped from the maintenance_status dictionary, leaving codes 1 and 3 in their
        // original order.
        reply("dapr-service-dictionary", "dictionaryList", "[{'code':'0','name':'a'},{'code':'1','name':'b'},{'code':'3','name':'c'}]");
        JsonNode options = post("/remind/listProcessOptions", "").get("data");
        assertEquals(2, options.size());
        assertEquals("1", options.at("/0/code").asText());
        assertEquals("maintenance_status", sent("dapr-service-dictionary", "dictionaryList").get("typeCode").asText());
    }

    @Test
    void processFollowsTheStatusRules() throws Exception {
        // Status 0 is refused. Status 1 with any item still incomplete is also refused with status
        // 1, before the vehicle plan is ever read.
        assertEquals(1, post("/remind/process", "{'id':1,'maintenanceStatus':0}").get("status").asInt());
        String undone = "{'id':1,'maintenanceStatus':1,'items':[{'id':1,'completeFlag':0}]}";
        assertEquals(1, post("/remind/process", undone).get("status").asInt());
        assertNull(sent(MYSQL, "vehiclePlanGet"));
        // Status 2 is refused with 2004, a code distinct from the validation refusals above.
        assertEquals(2004, post("/remind/process", "{'id':1,'maintenanceStatus':2}").get("status").asInt());

        // On a completed maintenance, the vehicle plan's maintenanceNum 3 goes out as 4, with
        // lastMaintenanceTime set and monitorStatus left null. Content id 8 and status 1 become a
        // single contents entry.
        reply(MYSQL, "vehiclePlanGet", "{'id':1,'maintenanceNum':3}");
        String done = "{'id':1,'contentId':8,'maintenanceStatus':1,'remark':'二保','items':[{'id':1,'completeFlag':1}]}";
        assertEquals(0, post("/remind/process", done).get("status").asInt());
        JsonNode sent = sent(MYSQL, "remindProcess");
        assertEquals(4, sent.get("maintenanceNum").asInt());
        assertFalse(sent.get("lastMaintenanceTime").isNull());
        assertTrue(sent.get("monitorStatus").isNull());
        assertEquals(8, sent.at("/contents/0/id").asLong());
        assertEquals(1, sent.at("/contents/0/maintenanceStatus").asInt());

        // Status 3 instead sends monitorStatus 2 and leaves maintenanceNum null, so the completion
        // count is not touched.
        post("/remind/process", "{'id':1,'maintenanceStatus':3}");
        sent = sent(MYSQL, "remindProcess");
        assertEquals(2, sent.get("monitorStatus").asInt());
        assertTrue(sent.get("maintenanceNum").isNull());
    }

    @Test
    void detailFillsCustomerAndVehicle() throws Exception {
        // providerName comes from the remind record rather than the vehicle reply, yet must appear
        // under vehicle.
        reply(MYSQL, "remindGet", "{'id':1,'customerId':4,'vin':'V1','providerId':2,'providerName':'供应商乙'}");
        reply("dapr-service-customer", "getCustomer", "{'id':4,'customer':'张三农场'}");
        reply("dapr-service-vehicle", "getByVin", "{'id':1,'vin':'V1','did':'did-1','vehicleModelName':'T100'}");
        JsonNode detail = post("/remind/detail", "{'id':1}").get("data");
        assertEquals("张三农场", detail.get("customer").asText());
        assertEquals("T100", detail.at("/vehicle/vehicleModelName").asText());
        assertEquals("供应商乙", detail.at("/vehicle/providerName").asText());
        assertEquals(4, sent("dapr-service-customer", "getCustomer").get("id").asLong());
        assertEquals("V1", sent("dapr-service-vehicle", "getByVin").get("vin").asText());
    }
}
