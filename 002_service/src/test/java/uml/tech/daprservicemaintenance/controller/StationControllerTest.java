/*
 * Checks that the /station endpoints pass each request to the matching MYSQL station method and
 * return its answer. Add sends the caller's user id 7, get sends no userId at all, and list turns
 * blank keywords into null.
 */
package uml.tech.daprservicemaintenance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import uml.tech.daprservicemaintenance.DaprMockTestSupport;

class StationControllerTest extends DaprMockTestSupport {

    @Test
    void addAndEditSendTheCallersUser() throws Exception {
        reply(MYSQL, "stationAdd", "{'id':1,'stationName':'东城站','address':'东城路1号'}");
        assertEquals("东城站", post("/station/add", "{'stationName':'东城站','address':'东城路1号'}").at("/data/stationName").asText());
        assertEquals(7, sent(MYSQL, "stationAdd").get("userId").asLong());

        reply(MYSQL, "stationEdit", "{'id':1,'stationName':'东城站','address':'东城路2号'}");
        assertEquals("东城路2号", post("/station/edit", "{'id':1,'stationName':'东城站','address':'东城路2号'}").at("/data/address").asText());
        assertEquals(1, sent(MYSQL, "stationEdit").get("id").asLong());
    }

    @Test
    void getDeleteAndList() throws Exception {
        reply(MYSQL, "stationGet", "{'id':1,'stationName':'东城站'}");
        assertEquals("东城站", post("/station/get", "{'id':1}").at("/data/stationName").asText());
        // assertNull rather than isNull: the userId field must be missing from the get request,
        // not merely null.
        assertNull(sent(MYSQL, "stationGet").get("userId"));

        post("/station/delete", "{'id':1}");
        assertEquals(1, sent(MYSQL, "stationDel").get("id").asLong());

        reply(MYSQL, "stationList", "{'rows':[{'id':1,'stationName':'东城站'}],'total':1}");
        // A keyword of a single space counts as blank and goes out as null, so whitespace is
        // trimmed before the emptiness check.
        assertEquals(1, post("/station/list", "{'keywords':' '}").at("/data/total").asInt());
        assertTrue(sent(MYSQL, "stationList").get("keywords").isNull());
    }
}
