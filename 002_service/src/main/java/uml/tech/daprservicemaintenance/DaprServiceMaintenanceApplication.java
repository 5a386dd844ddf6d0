/*
 * Starts the Spring Boot application; component scanning picks up beans in this package and in the
 * packages below it.
 */
package uml.tech.daprservicemaintenance;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DaprServiceMaintenanceApplication {

    public static void main(String[] args) {
        SpringApplication.run(DaprServiceMaintenanceApplication.class, args);
    }

}
