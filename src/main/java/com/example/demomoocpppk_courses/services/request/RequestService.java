/*
 * Declares reading a client IP address from a servlet request.
 */
package com.example.demomoocpppk_courses.services.request;

import javax.servlet.http.HttpServletRequest;

public interface RequestService {

    public String getClientIp(HttpServletRequest request);

}
