/*
 * Imports the Dapr setup, the web setup, the request-context interceptor, both aspects and the
 * exception handler. It then builds a JsonUtil over the context's ObjectMapper and passes it, with
 * the DaprClient, into the service-invocation client.
 */
package uml.tech.common.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.dapr.client.DaprClient;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

import uml.tech.common.util.JsonUtil;

@Configuration
@Import({DaprConfiguration.class, WebConfiguration.class, RequestContextPreInterceptor.class, EmptyCharsAspect.class, GlobalExceptionHandler.class, ServiceLogAspect.class})
public class CommonAutoConfiguration {

    @Bean
    public JsonUtil jsonUtil(ObjectMapper objectMapper) {
        return new JsonUtil(objectMapper);
    }

    @Bean
    public IInvokeClient invokeClient(DaprClient daprClient, JsonUtil jsonUtil) {
        return new InvokeClientImpl(daprClient, jsonUtil);
    }
    // One shared instance is enough because RequestContext stores its value in a static
    // ThreadLocal, so each thread still sees its own HeaderInfo.
    @Bean
    public RequestContext requestContext() {
        return new RequestContext();
    }
}
