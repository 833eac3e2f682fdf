/*
 * Contract for adding, reading and deleting Detail records, each returning its outcome wrapped in
 * a Response.
 */
package com.example.demomoocpppk_courses.services.detail;

import com.example.demomoocpppk_courses.models.Detail;
import com.example.demomoocpppk_courses.payloads.responses.Response;

public interface DetailService {
    Response add_detail(String username, Detail request);
    Response get_detail(String code, Boolean isActive, Boolean isDeleted);
    Response delete_detail(String code);
}
