/*
 * Envelope of status, message and payload that services return.
 */
package com.example.demomoocpppk_courses.payloads.responses;

import lombok.Data;

@Data
public class Response {
    private int status;
    private String message;
    private Object data;
}
