/*
 * Registers the request-context interceptor with Spring MVC so that it runs on every request path;
 * Spring supplies the interceptor through the constructor.
 */
package uml.tech.common.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfiguration implements WebMvcConfigurer {

    private final RequestContextPreInterceptor requestContextPreInterceptor;

    public WebConfiguration(RequestContextPreInterceptor requestContextPreInterceptor) {
        this.requestContextPreInterceptor = requestContextPreInterceptor;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(requestContextPreInterceptor).addPathPatterns("/**");
    }
}
