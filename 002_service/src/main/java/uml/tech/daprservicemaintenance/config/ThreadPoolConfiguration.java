/*
 * Provides a shared ThreadPoolExecutor sized to the CPU count; Spring shuts it down when the
 * application context closes.
 */
package uml.tech.daprservicemaintenance.config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ThreadPoolConfiguration {

    @Bean(destroyMethod = "shutdown")
    public ThreadPoolExecutor threadPoolExecutor() {
        int processors = Runtime.getRuntime().availableProcessors();
        // With 4 processors there are 4 core threads, and up to 8 threads only after 1000 tasks
        // are queued; once both limits are reached, the default policy rejects new tasks.
        return new ThreadPoolExecutor(processors, processors * 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(1000));
    }
}
