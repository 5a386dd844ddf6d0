/*
 * Base for controller tests. A subclass registers replies keyed by app id and method, drives an
 * endpoint with post(), then reads what each call received through sent() and sentHeaders(). The
 * maps live on the test instance, and JUnit creates one instance per test method by default, so
 * every test starts with no replies and no records.
 */
package uml.tech.daprservicemaintenance;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.when;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.dapr.client.DaprClient;
import io.dapr.client.domain.HttpExtension;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import reactor.core.publisher.Mono;

/**
 * Runs the real application context with the Dapr client replaced by a mock that answers per app
 * id and method, as the data service and the other services would, and keeps what was sent.
 * JSON in the tests is written with single quotes.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class DaprMockTestSupport {

    /**
     * Tests key replies by this app id, so it has to equal the id the application invokes;
     * otherwise no key matches and every call answers with data null.
     */
    protected static final String MYSQL = "dapr-service-mysql";

    protected static final ObjectMapper MAPPER = new ObjectMapper();

    @Autowired
    private MockMvc mockMvc;

    @MockBean
    private DaprClient daprClient;

    /**
     * Reply builders keyed "appId method". Each gets the parsed request and returns either the
     * data JSON or, when prefixed with "!", a whole envelope.
     */
    private final Map<String, Function<JsonNode, String>> replies = new HashMap<>();

    /**
     * Every request per key in call order; sent() reads the last one.
     */
    private final Map<String, List<JsonNode>> sent = new HashMap<>();

    /**
     * Only the latest call's headers per key are kept, because put overwrites.
     */
    private final Map<String, Map<String, String>> sentHeaders = new HashMap<>();

    @BeforeEach
    void answerPerAppAndMethod() {
        // Stubs only invocations whose result type is byte[]; other overloads get no answer from
        // this stub.
        when(daprClient.invokeMethod(anyString(), anyString(), (Object) any(), any(HttpExtension.class), eq(byte[].class)))
                .thenAnswer(invocation -> {
                    String key = invocation.getArgument(0) + " " + invocation.getArgument(1);
                    byte[] body = invocation.getArgument(2);
                    // A null body is read as JSON null, so even payload-less calls are recorded.
                    JsonNode request = MAPPER.readTree(body == null ? "null".getBytes() : body);
                    sent.computeIfAbsent(key, k -> new ArrayList<>()).add(request);
                    sentHeaders.put(key, ((HttpExtension) invocation.getArgument(3)).getHeaders());
                    // An unregistered key answers with data null rather than an error.
                    String data = replies.getOrDefault(key, r -> "null").apply(request);
                    // With a leading "!" the rest goes out verbatim as the envelope; otherwise the
                    // data is wrapped with status 0. For example, data "{'id':3}" becomes
                    // {"status":0,"message":"success","data":{"id":3}}.
                    String result = data.startsWith("!") ? data.substring(1) : "{'status':0,'message':'success','data':" + data + "}";
                    // Quotes are converted after wrapping, so both the envelope and the registered
                    // data may use single quotes.
                    return Mono.just(json(result).getBytes(StandardCharsets.UTF_8));
                });
    }

    /**
     * Every single quote becomes a double quote, so the text cannot contain a literal apostrophe.
     */
    protected static String json(String text) {
        return text.replace('\'', '"');
    }

    /**
     * The reply ignores the request, and registering the same key again replaces it.
     */
    protected void reply(String appId, String method, String data) {
        answer(appId, method, request -> data);
    }

    protected void answer(String appId, String method, Function<JsonNode, String> data) {
        replies.put(appId + " " + method, data);
    }

    /**
     * The "!" prefix skips the success wrapper. The message is inserted as is, so it must contain
     * no quote.
     */
    protected void fail(String appId, String method, int status, String message) {
        reply(appId, method, "!{'status':" + status + ",'message':'" + message + "'}");
    }

    /**
     * The last request sent to the method, or null when none was.
     */
    protected JsonNode sent(String appId, String method) {
        List<JsonNode> requests = sent.getOrDefault(appId + " " + method, List.of());
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    protected Map<String, String> sentHeaders(String appId, String method) {
        return sentHeaders.get(appId + " " + method);
    }

    protected JsonNode post(String path, String body) throws Exception {
        // Each request carries user-id 7 and root-org-id 1. The body is read whatever the HTTP
        // status, so error envelopes come back as JSON too.
        String content = mockMvc.perform(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON)
                        .header("user-id", "7").header("root-org-id", "1").content(json(body)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return MAPPER.readTree(content);
    }
}
