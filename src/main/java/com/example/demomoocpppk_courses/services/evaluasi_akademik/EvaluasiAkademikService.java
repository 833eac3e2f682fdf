/*
 * Declares the operations an EvaluasiAkademik service provides: add, get filtered by active and
 * deleted flags, update, delete, submit and test submit, each returning a Response.
 */
package com.example.demomoocpppk_courses.services.evaluasi_akademik;

import com.example.demomoocpppk_courses.models.EvaluasiAkademik;
import com.example.demomoocpppk_courses.payloads.responses.Response;

public interface EvaluasiAkademikService {
    public Response add_evaluasi_akademik(String user, EvaluasiAkademik request);
    public Response get_evaluasi_akademik(String user, EvaluasiAkademik request, Boolean isActive, Boolean isDeleted);
    /**
     * Update, delete and both submit operations find the record by a code string, while add and
     * get take a user string.
     */
    public Response update_evaluasi_akademik(String code, EvaluasiAkademik request);
    public Response delete_evaluasi_akademik(String code);
    public Response submit_evaluasi_akademik(String code, EvaluasiAkademik request);
    public Response test_submit_evaluasi_akademik(String code, EvaluasiAkademik request);
}
