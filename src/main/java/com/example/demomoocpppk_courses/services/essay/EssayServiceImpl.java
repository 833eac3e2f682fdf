/*
 * Implements EssayService over EssayRepository. add_essay creates an essay only when no active,
 * non-deleted one exists for the same username and keterangan. GeneralUtils supplies the new
 * essay's code, which delete_essay later looks up and DetailServiceImpl copies into details.
 */
package com.example.demomoocpppk_courses.services.essay;

import com.example.demomoocpppk_courses.models.Essay;
import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.repositories.EssayRepository;
import com.example.demomoocpppk_courses.utils.GeneralUtils;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

@Service
public class EssayServiceImpl implements EssayService{
    @Autowired
    private EssayRepository essayRepository;

    @Autowired
    private GeneralUtils generalUtils;

    /**
     * username is stored as nip, and only soal and keterangan are taken from the request. Example:
     * a first call for user u and keterangan k saves a new essay, and a second call finds it and
     * returns the stored essay, ignoring the new soal.
     */
    @Override
    public Response add_essay(String username, Essay request) {
        Essay essay = essayRepository.findByIsActive(username, request.getKeterangan(), true, false);

        Response response = new Response();
        if (essay == null) {
            Essay _essay = new Essay();
            _essay.setNip(username);
            _essay.setSoal(request.getSoal());
            _essay.setKeterangan(request.getKeterangan());
            // Set before saving, since delete_essay and DetailServiceImpl locate or copy essays by
            // this code.
            _essay.setCode(generalUtils.GenerateRandomAlphaNumeric(13));
            // Masukin data
            essayRepository.save(_essay);

            // Output
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(_essay);
        } else {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("success");
            response.setData(essay);
        }
        return response;
    }

    /**
     * Only username and the request's keterangan are used, and the flags are fixed to active and
     * not deleted, so a soft-deleted essay reads as not found.
     */
    @Override
    public Response get_essay(String username, Essay request, Boolean isActive, Boolean isDeleted) {
        Essay essay = essayRepository.findByIsActive(username, request.getKeterangan(), true, false);

        Response response = new Response();
        if (essay == null) {
            // Output
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(essay);
        } else {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("success");
            response.setData(essay);
        }
        return response;
    }

    /**
     * Marks the essay deleted and saves it, so findByIsActive stops matching it while findByCode
     * still returns it.
     */
    @Override
    public Response delete_essay(String code) {
        Optional<Essay> essay = essayRepository.findByCode(code);
        // Proses
        Response response = new Response();
        if (essay == null || !essay.isPresent()) {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(essay);
        } else if (essay.isPresent()) {
            Essay _essay = essay.get();
            _essay.setIsDeleted(true);
            essayRepository.save(_essay);

            // Output
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("deleted success");
            response.setData(_essay);
        }
        return response;
    }
}
