/*
 * Checks that asyncInvokeNoResult sends a service invocation through the Dapr HTTP API and returns
 * the remote Result exactly as sent, including a non-zero status. A local HttpServer records the
 * path and the user-id header it receives, then answers with a fixed JSON body.
 */
package uml.tech.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprClientBuilder;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import uml.tech.common.pojo.Result;
import uml.tech.common.util.JsonUtil;

class InvokeClientImplTest {

    @Test
    void asyncInvokeNoResultAnswersTheRemoteResult() throws Exception {
        AtomicReference<String> path = new AtomicReference<>();
        AtomicReference<String> userId = new AtomicReference<>();
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer sidecar = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sidecar.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            userId.set(exchange.getRequestHeaders().getFirst("user-id"));
            byte[] answer = "{\"status\":1500,\"message\":\"busy\",\"data\":{\"name\":\"n\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        sidecar.start();
        // Set before the client is built so that the client targets the local server's port.
        System.setProperty("dapr.http.port", String.valueOf(sidecar.getAddress().getPort()));
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("user-id", "7");
        // Binds a request carrying user-id 7 to the current thread; the later assertion shows that
        // this header reaches the server.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try (DaprClient daprClient = new DaprClientBuilder().build()) {
            IInvokeClient invokeClient = new InvokeClientImpl(daprClient, new JsonUtil(new ObjectMapper()));
            // block waits for the reactive call; status 1500 still arrives as a Result and not as
            // an error.
            Result<Map<String, String>> result = invokeClient.<Map<String, String>>asyncInvokeNoResult("app", "get", Map.of("id", 1)).block();
            assertEquals(1500, result.getStatus());
            assertEquals("busy", result.getMessage());
            assertEquals("n", result.getData().get("name"));
            // The expected path is made from app id "app" and method "get".
            assertEquals("/v1.0/invoke/app/method/get", path.get());
            assertEquals("7", userId.get());
        } finally {
            // Removes the thread-bound request, the port property and the server so that later
            // tests in the same JVM do not see them.
            RequestContextHolder.resetRequestAttributes();
            System.clearProperty("dapr.http.port");
            sidecar.stop(0);
        }
    }
}
