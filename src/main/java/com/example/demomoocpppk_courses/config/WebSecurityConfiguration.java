/*
 * Enables method security so that @Secured, @PreAuthorize and @PostAuthorize annotations on bean
 * methods are checked.
 */
package com.example.demomoocpppk_courses.config;

import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;

@EnableGlobalMethodSecurity(prePostEnabled = true, securedEnabled = true)
public class WebSecurityConfiguration
{
}
