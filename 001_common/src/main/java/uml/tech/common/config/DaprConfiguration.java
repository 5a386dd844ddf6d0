/*
 * Supplies the DaprClient used for service invocation. The builder's defaults apply because no
 * option is set before build().
 */
package uml.tech.common.config;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprClientBuilder;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DaprConfiguration {

    @Bean
    public DaprClient daprClient() {
        return new DaprClientBuilder()
                .build();
    }
}
