/*
 * REST endpoint under /api that greets the caller by name, restricted to the admin role.
 */
package com.example.demomoocpppk_courses.resources;

import java.security.Principal;

import org.springframework.security.access.annotation.Secured;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class AdminResource {
    @GetMapping("/UmJL2pOo85CN")
    @Secured("ROLE_ADMIN")
    public String hello(Principal principal){

        return "Admin REST. Hello, " + principal.getName();
    }
}
