/*
 * Starts the Spring Boot application; scanning from this package registers the @Service classes
 * beneath it as beans.
 */
package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class UpFileApplication {

    public static void main(String[] args) {
        SpringApplication.run(UpFileApplication.class, args);
    }
}
