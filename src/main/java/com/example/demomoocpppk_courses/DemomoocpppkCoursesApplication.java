/*
 * Boots the Spring application, registers it with a discovery service through the Spring Cloud
 * discovery client, and binds FileStorageProperties from configuration so it can be injected as a
 * bean.
 */
package com.example.demomoocpppk_courses;

import com.example.demomoocpppk_courses.property.FileStorageProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

@SpringBootApplication
@EnableDiscoveryClient
@EnableConfigurationProperties({ FileStorageProperties.class })
public class DemomoocpppkCoursesApplication {

	public static void main(String[] args) {
		SpringApplication.run(DemomoocpppkCoursesApplication.class, args);
	}

}
