/*
 * Drives the /plan endpoints through HTTP posts, with reply fixing what each named MYSQL method
 * answers, then checks the JSON answer and the request body each endpoint sent on. The tests pin
 * down which fields the controller derives itself: the sale end time, the vehicle model count, and
 * the caller's org and user. They also cover which time rules stop a request before any storage
 * call, and how a plan name held by another id turns into status 2003.
 */
package uml.tech.daprservicemaintenance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import uml.tech.daprservicemaintenance.DaprMockTestSupport;

class PlanControllerTest extends DaprMockTestSupport {

    @Test
    void addEndsALongTermPlanNinetyNineYearsAfterItsStart() throws Exception {
        // The request has longTermFlag 1 and no saleEndTime, so the controller is expected to
        // derive the end. A start of 2026-03-01 plus 99 years gives 2125-03-01 00:00:00.
        reply(MYSQL, "planAdd", "{'id':5,'planName':'春耕保养'}");
        JsonNode answer = post("/plan/add", "{'planName':'春耕保养','saleStartTime':'2026-03-01','longTermFlag':1,'vehicleModelIds':[11,12]}");
        assertEquals(5, answer.at("/data/id").asInt());
        JsonNode sent = sent(MYSQL, "planAdd");
        assertEquals("2125-03-01 00:00:00", sent.get("saleEndTime").asText());
        // monitorVehicleModelNum is expected to equal the number of vehicleModelIds: [11,12] gives
        // 2.
        assertEquals(2, sent.get("monitorVehicleModelNum").asInt());
        // The posted body carries neither orgId 1 nor userId 7, so both must come from the
        // caller's identity rather than the request.
        assertEquals(1, sent.get("orgId").asLong());
        assertEquals(7, sent.get("userId").asLong());
        // Adding also sends the name to planGetByName, the lookup that the 2003 clash case below
        // depends on.
        assertEquals("春耕保养", sent(MYSQL, "planGetByName").get("planName").asText());
    }

    @Test
    void addAndEditRefuseBadTimesAndTakenNames() throws Exception {
        // Without longTermFlag a plan needs an end time, so a start alone is refused with this
        // message.
        JsonNode noEnd = post("/plan/add", "{'planName':'秋收','saleStartTime':'2026-09-01','vehicleModelIds':[11]}");
        assertEquals("结束时间不能为空", noEnd.get("message").asText());
        // Edit keeps the same order rule: a start of 2026-09-01 after an end of 2026-08-01 is
        // refused.
        JsonNode late = post("/plan/edit", "{'id':5,'planName':'秋收','saleStartTime':'2026-09-01','saleEndTime':'2026-08-01','vehicleModelIds':[11]}");
        assertEquals("开始时间不能大于结束时间", late.get("message").asText());
        // With no sale times at all, the answer carries status 1.
        assertEquals(1, post("/plan/add", "{'planName':'秋收','vehicleModelIds':[11]}").get("status").asInt());

        // From here planGetByName finds id 5 holding the name. Adding therefore answers 2003 and
        // never reaches planAdd, while editing id 5 itself is allowed.
        reply(MYSQL, "planGetByName", "{'id':5,'planName':'秋收'}");
        String plan = "'planName':'秋收','saleStartTime':'2026-08-01','saleEndTime':'2026-09-01','vehicleModelIds':[11]}";
        assertEquals(2003, post("/plan/add", "{" + plan).get("status").asInt());
        assertNull(sent(MYSQL, "planAdd"));
        assertEquals(0, post("/plan/edit", "{'id':5," + plan).get("status").asInt());
        // A single model id, [11], gives a count of 1 on edit as well.
        assertEquals(1, sent(MYSQL, "planEdit").get("monitorVehicleModelNum").asInt());

        // existPlanName treats a name as taken only when its holder has a different id: id 6 gets
        // 2003, while id 5, the holder, gets 0.
        assertEquals(2003, post("/plan/existPlanName", "{'id':6,'planName':'秋收'}").get("status").asInt());
        assertEquals(0, post("/plan/existPlanName", "{'id':5,'planName':'秋收'}").get("status").asInt());
    }

    @Test
    void validAndInvalidSwitchTheFlag() throws Exception {
        // valid and invalid share the one storage call planEditValidFlag. They differ only in
        // validFlag, 1 or 0, and pass the id through unchanged.
        post("/plan/valid", "{'id':5}");
        assertEquals(1, sent(MYSQL, "planEditValidFlag").get("validFlag").asInt());
        post("/plan/invalid", "{'id':5}");
        assertEquals(0, sent(MYSQL, "planEditValidFlag").get("validFlag").asInt());
        assertEquals(5, sent(MYSQL, "planEditValidFlag").get("id").asLong());
    }

    @Test
    void getShowsALongTermPlanWithoutSaleTimesAndDeleteSendsTheId() throws Exception {
        // For a long-term plan, get blanks both sale times, hiding the derived 2125 end. With
        // longTermFlag 0, the stored start comes back as is.
        reply(MYSQL, "planGet", "{'id':5,'longTermFlag':1,'saleStartTime':'2026-03-01','saleEndTime':'2125-03-01 00:00:00'}");
        JsonNode plan = post("/plan/get", "{'id':5}").get("data");
        assertTrue(plan.get("saleStartTime").isNull());
        assertTrue(plan.get("saleEndTime").isNull());

        reply(MYSQL, "planGet", "{'id':6,'longTermFlag':0,'saleStartTime':'2026-03-01'}");
        assertEquals("2026-03-01", post("/plan/get", "{'id':6}").at("/data/saleStartTime").asText());

        post("/plan/delete", "{'id':5}");
        assertEquals(5, sent(MYSQL, "planDel").get("id").asLong());
    }

    @Test
    void listAndVehicleModelOptions() throws Exception {
        // An empty keywords string is sent on as null rather than as an empty string, while
        // vehicleModelId passes through.
        reply(MYSQL, "planList", "{'rows':[{'id':5,'planName':'秋收'}],'total':1}");
        assertEquals("秋收", post("/plan/list", "{'keywords':'','vehicleModelId':11}").at("/data/rows/0/planName").asText());
        assertTrue(sent(MYSQL, "planList").get("keywords").isNull());
        assertEquals(11, sent(MYSQL, "planList").get("vehicleModelId").asLong());

        // listByVehicleModelId adds the caller's orgId 1, which the request did not carry.
        reply(MYSQL, "planListByVehicleModelId", "[{'id':5,'planName':'秋收'}]");
        assertEquals(5, post("/plan/listByVehicleModelId", "{'vehicleModelId':11}").at("/data/0/id").asInt());
        assertEquals(1, sent(MYSQL, "planListByVehicleModelId").get("orgId").asLong());
    }
}
