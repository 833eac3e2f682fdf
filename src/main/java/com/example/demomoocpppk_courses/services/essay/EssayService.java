/*
 * Contract for adding, reading and deleting Essay records for a user, each returning its outcome
 * in a Response.
 */
package com.example.demomoocpppk_courses.services.essay;

import com.example.demomoocpppk_courses.models.Essay;
import com.example.demomoocpppk_courses.payloads.responses.Response;

public interface EssayService {
    Response add_essay(String username, Essay request);
    Response get_essay(String username, Essay request, Boolean isActive, Boolean isDeleted);
    Response delete_essay(String code);
}
