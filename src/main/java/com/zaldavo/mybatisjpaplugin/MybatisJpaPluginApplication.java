/*
 * Starts the Spring Boot application; component scanning begins at this class's package and covers
 * its subpackages.
 */
package com.zaldavo.mybatisjpaplugin;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class MybatisJpaPluginApplication {

    public static void main(String[] args) {
        SpringApplication.run(MybatisJpaPluginApplication.class, args);
    }

}
