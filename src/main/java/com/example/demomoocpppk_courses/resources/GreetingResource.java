/*
 * Test endpoints under /api. One reports the three date values GeneralUtils returns, and the
 * others return the caller's name or the whole Principal object.
 */
package com.example.demomoocpppk_courses.resources;

import com.example.demomoocpppk_courses.utils.GeneralUtils;

import java.security.Principal;
import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class GreetingResource
{
    @Autowired
    private GeneralUtils generalUtils;

    /**
     * Lists the default, open and close dates in that order, prints the list and returns its
     * toString, e.g. "[a, b, c]".
     */
    @GetMapping("/J28WfHURbB8y")
    public String test(){
        ArrayList<Object> set_tanggal = new ArrayList<>();

        set_tanggal.add(generalUtils.default_date());
        set_tanggal.add(generalUtils.open_date());
        set_tanggal.add(generalUtils.close_date());

        System.out.println(set_tanggal.toString());
        return set_tanggal.toString();
    }

    /**
     * Needs an authenticated request, because with no principal the parameter is null and getName
     * throws.
     */
    @GetMapping("/O061ocXkpdVs")
    public String hello(Principal principal)
    {
        return "Hello, " + principal.getName();
    }

    /**
     * Sends the Principal back as the response body with status 200.
     */
    @GetMapping("/wvGY2oN22NN2")
    public ResponseEntity<Principal> showme(Principal principal)
    {
        return ResponseEntity.ok(principal);
    }
}
