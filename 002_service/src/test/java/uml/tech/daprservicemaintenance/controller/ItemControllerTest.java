/*
 * Drives the /item endpoints through the mocked data service and checks both the JSON answer and
 * what was forwarded. The tests pin down that the header ids become userId and orgId, that names
 * are checked for uniqueness in root org 1 before writes, and that validation and remote errors
 * return status and message envelopes.
 */
package uml.tech.daprservicemaintenance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import uml.tech.daprservicemaintenance.DaprMockTestSupport;

class ItemControllerTest extends DaprMockTestSupport {

    /**
     * The name lookup reports one item with this id for exactly this name and an empty page for
     * any other. A later call replaces the rule, so only the latest name counts as taken.
     */
    private void taken(String name, long id) {
        answer(MYSQL, "itemListByProperties", request -> name.equals(request.get("maintenanceItem").asText())
                ? "{'rows':[{'id':" + id + ",'maintenanceItem':'" + name + "'}],'total':1}" : "{'rows':[],'total':0}");
    }

    @Test
    void addSendsTheItemWithTheCallersUserAndRootOrg() throws Exception {
        // Reply id 3 comes back under data, and the body and Dapr headers forwarded to itemAdd
        // carry userId 7 and orgId 1.
        reply(MYSQL, "itemAdd", "{'id':3,'maintenanceItem':'检查轮胎'}");
        JsonNode answer = post("/item/add", "{'maintenanceItem':'检查轮胎'}");
        assertEquals(0, answer.get("status").asInt());
        assertEquals(3, answer.at("/data/id").asInt());
        JsonNode sent = sent(MYSQL, "itemAdd");
        assertEquals("检查轮胎", sent.get("maintenanceItem").asText());
        assertEquals(7, sent.get("userId").asLong());
        assertEquals(1, sent.get("orgId").asLong());
        assertEquals("7", sentHeaders(MYSQL, "itemAdd").get("user-id"));
        assertEquals("1", sentHeaders(MYSQL, "itemAdd").get("root-org-id"));
    }

    @Test
    void addRefusesANameUsedInTheRootOrg() throws Exception {
        // Item 2 already holds the name, so add answers 2002 after a lookup in org 1 and never
        // calls itemAdd.
        taken("检查轮胎", 2);
        JsonNode answer = post("/item/add", "{'maintenanceItem':'检查轮胎'}");
        assertEquals(2002, answer.get("status").asInt());
        assertEquals(1, sent(MYSQL, "itemListByProperties").get("orgId").asLong());
        assertNull(sent(MYSQL, "itemAdd"));
    }

    @Test
    void editChecksTheIdThenTheName() throws Exception {
        // No itemGet reply is registered yet, so the lookup yields data null and edit answers
        // 2001.
        assertEquals(2001, post("/item/edit", "{'id':9,'maintenanceItem':'机油'}").get("status").asInt());

        reply(MYSQL, "itemGet", "{'id':3,'maintenanceItem':'机油'}");
        // With the same name as stored, the stored item is returned and neither the name check nor
        // itemEdit runs.
        JsonNode unchanged = post("/item/edit", "{'id':3,'maintenanceItem':'机油'}");
        assertEquals("机油", unchanged.at("/data/maintenanceItem").asText());
        assertNull(sent(MYSQL, "itemListByProperties"));
        assertNull(sent(MYSQL, "itemEdit"));

        // 滤芯 belongs to item 4, not 3, so renaming item 3 to it is refused.
        taken("滤芯", 4);
        assertEquals(2002, post("/item/edit", "{'id':3,'maintenanceItem':'滤芯'}").get("status").asInt());
        assertNull(sent(MYSQL, "itemEdit"));

        // 轮胎 is free and id 3 exists, so the edit reaches itemEdit with userId 7.
        reply(MYSQL, "itemEdit", "{'id':3,'maintenanceItem':'轮胎'}");
        assertEquals("轮胎", post("/item/edit", "{'id':3,'maintenanceItem':'轮胎'}").at("/data/maintenanceItem").asText());
        assertEquals(7, sent(MYSQL, "itemEdit").get("userId").asLong());
    }

    @Test
    void getAndDeleteById() throws Exception {
        reply(MYSQL, "itemGet", "{'id':3,'maintenanceItem':'机油'}");
        assertEquals("机油", post("/item/get", "{'id':3}").at("/data/maintenanceItem").asText());
        assertEquals(3, sent(MYSQL, "itemGet").get("id").asLong());

        // itemDel has no reply registered, yet its data null still gives status 0, and the id and
        // userId are forwarded.
        assertEquals(0, post("/item/delete", "{'id':3}").get("status").asInt());
        assertEquals(3, sent(MYSQL, "itemDel").get("id").asLong());
        assertEquals(7, sent(MYSQL, "itemDel").get("userId").asLong());
    }

    @Test
    void listSendsABlankKeywordAsNull() throws Exception {
        reply(MYSQL, "itemList", "{'rows':[{'id':1,'maintenanceItem':'机油'}],'total':1}");
        // A whitespace-only keyword is forwarded as JSON null, while page 2 and org 1 pass
        // through.
        JsonNode answer = post("/item/list", "{'keywords':'  ','page':2,'pageSize':5}");
        assertEquals(1, answer.at("/data/total").asInt());
        JsonNode sent = sent(MYSQL, "itemList");
        assertTrue(sent.get("keywords").isNull());
        assertEquals(2, sent.get("page").asInt());
        assertEquals(1, sent.get("orgId").asLong());
    }

    @Test
    void addBatchAddsOnlyNewNames() throws Exception {
        // 机油 is taken, so itemAddBatch receives only 黄油, stamped with orgId 1.
        taken("机油", 1);
        reply(MYSQL, "itemAddBatch", "[{'id':5,'maintenanceItem':'黄油'}]");
        JsonNode answer = post("/item/addBatch", "{'items':[{'maintenanceItem':'机油'},{'maintenanceItem':'黄油'}]}");
        assertEquals(5, answer.at("/data/0/id").asInt());
        JsonNode items = sent(MYSQL, "itemAddBatch").get("items");
        assertEquals(1, items.size());
        assertEquals("黄油", items.get(0).get("maintenanceItem").asText());
        assertEquals(1, items.get(0).get("orgId").asLong());

        // With 黄油 taken too, data is null even though itemAddBatch still has a reply, so the batch
        // call is skipped.
        taken("黄油", 5);
        assertTrue(post("/item/addBatch", "{'items':[{'maintenanceItem':'黄油'}]}").get("data").isNull());
    }

    @Test
    void editBatchNamesEveryConflictInOneMessage() throws Exception {
        // 机油 appears twice and 滤芯 belongs to item 9, so all three names go into one 2002 message
        // and nothing is written.
        taken("滤芯", 9);
        JsonNode answer = post("/item/editBatch",
                "{'items':[{'id':1,'maintenanceItem':'机油'},{'id':2,'maintenanceItem':'机油'},{'id':3,'maintenanceItem':'滤芯'}]}");
        assertEquals(2002, answer.get("status").asInt());
        assertEquals("保养项 '机油' '机油' '滤芯' 已存在", answer.get("message").asText());
        assertNull(sent(MYSQL, "itemEditBatch"));

        // 滤芯 now belongs to item 3 itself, so editing item 3 to it is no conflict and each item
        // carries userId 7.
        taken("滤芯", 3);
        reply(MYSQL, "itemEditBatch", "[{'id':3,'maintenanceItem':'滤芯'}]");
        assertEquals(0, post("/item/editBatch", "{'items':[{'id':3,'maintenanceItem':'滤芯'}]}").get("status").asInt());
        assertEquals(7, sent(MYSQL, "itemEditBatch").at("/items/0/userId").asLong());
    }

    @Test
    void requestErrorsAnswerWithStatusAndMessage() throws Exception {
        // A missing maintenanceItem fails validation with status 1 and that field's message.
        JsonNode invalid = post("/item/edit", "{'id':3}");
        assertEquals(1, invalid.get("status").asInt());
        assertEquals("保养项不能为空", invalid.get("message").asText());

        JsonNode empty = post("/item/add", "");
        assertEquals(1, empty.get("status").asInt());
        assertEquals("请求参数不能为空", empty.get("message").asText());

        // The data service's own status 1500 and message pass through to the caller unchanged.
        fail(MYSQL, "itemGet", 1500, "数据服务异常");
        JsonNode remote = post("/item/get", "{'id':3}");
        assertEquals(1500, remote.get("status").asInt());
        assertEquals("数据服务异常", remote.get("message").asText());
    }
}
