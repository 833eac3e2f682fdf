/*
 * Declares create, filtered read, update by code and soft or hard delete by code for Pertanyaan
 * records, each answering with a Response.
 */
package com.example.demomoocpppk_courses.services.pertanyaan;

import com.example.demomoocpppk_courses.models.Pertanyaan;
import com.example.demomoocpppk_courses.payloads.responses.Response;

public interface PertanyaanService {
    public Response add_pertanyaan(Pertanyaan request);
    /**
     * The read filters by materi, keterangan and the two flags.
     */
    public Response get_pertanyaan(String materi, String keterangan, Boolean isActive, Boolean isDeleted);
    public Response update_pertanyaan(String code,  Pertanyaan request);
    public Response delete_pertanyaan(String code);
}
