/*
 * Checks the /record endpoints. List rows and detail records get readable status names from
 * dictionary lookups, and detail also counts finished items and joins customer and vehicle data.
 * List filters by org id, or with cascade by the org's path.
 */
package uml.tech.daprservicemaintenance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import uml.tech.daprservicemaintenance.DaprMockTestSupport;

class RecordControllerTest extends DaprMockTestSupport {

    /**
     * Answers dictionaryList by typeCode: monitor_status gets codes 1 and 2, and every other type
     * gets codes 0 and 1. This lets one helper serve both the monitor and maintenance lookups.
     */
    private void dictionaries() {
        answer("dapr-service-dictionary", "dictionaryList", request -> "monitor_status".equals(request.get("typeCode").asText())
                ? "[{'code':'1','name':'监控中'},{'code':'2','name':'停止监控'}]" : "[{'code':'0','name':'待保养'},{'code':'1','name':'已保养'}]");
    }

    @Test
    void listNamesTheMonitorStatus() throws Exception {
        dictionaries();
        // The numeric monitorStatus 2 is expected to match the string code '2', giving 停止监控.
        reply(MYSQL, "recordList", "{'rows':[{'id':1,'vin':'V1','monitorStatus':2}],'total':1}");
        JsonNode row = post("/record/list", "{'orgId':1}").at("/data/rows/0");
        assertEquals("停止监控", row.get("monitorStatusName").asText());
        assertEquals(1, sent(MYSQL, "recordList").get("orgId").asLong());
        assertEquals(7, sent(MYSQL, "recordList").get("userId").asLong());

        // With cascade true the org is fetched, and its orgPath /1/ replaces orgId as the filter,
        // so orgId goes out null.
        reply("dapr-service-org", "get", "{'id':1,'orgPath':'/1/'}");
        post("/record/list", "{'orgId':1,'cascade':true}");
        assertEquals("/1/", sent(MYSQL, "recordList").get("orgPath").asText());
        assertTrue(sent(MYSQL, "recordList").get("orgId").isNull());
    }

    @Test
    void detailNamesStatusesAndCountsCompletedItems() throws Exception {
        dictionaries();
        // Three items with completeFlag 1, 0, 1 give a maintenanceCount of 2. maintenanceStatus 1
        // is named 已保养 from the non-monitor dictionary.
        reply(MYSQL, "recordGet", "{'id':1,'customerId':4,'vin':'V1','providerName':'供应商乙','records':[{'maintenanceStatus':1,"
                + "'items':[{'id':1,'completeFlag':1},{'id':2,'completeFlag':0},{'id':3,'completeFlag':1}]}]}");
        reply("dapr-service-customer", "getCustomer", "{'id':4,'customer':'张三农场'}");
        reply("dapr-service-vehicle", "getByVin", "{'id':1,'vin':'V1','vehicleModelName':'T100'}");
        JsonNode detail = post("/record/detail", "{'id':1}").get("data");
        assertEquals("已保养", detail.at("/records/0/maintenanceStatusName").asText());
        assertEquals(2, detail.at("/records/0/maintenanceCount").asInt());
        assertEquals("张三农场", detail.get("customer").asText());
        // The vehicle object is built from the getByVin reply, which has no providerName. The
        // record's providerName is expected to be copied into it.
        assertEquals("供应商乙", detail.at("/vehicle/providerName").asText());
    }
}
