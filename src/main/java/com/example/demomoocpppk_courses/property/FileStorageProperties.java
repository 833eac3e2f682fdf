/*
 * Binds configuration under the prefix "file"; it declares no fields.
 */
package com.example.demomoocpppk_courses.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "file")
public class FileStorageProperties {
}
