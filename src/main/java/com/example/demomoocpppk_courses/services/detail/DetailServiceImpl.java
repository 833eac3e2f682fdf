/*
 * Implements DetailService over both repositories: a detail is created from an active essay
 * matched by username and keterangan, and it takes that essay's code. Reads see only active,
 * non-deleted details, and deletion marks the row deleted instead of removing it.
 */
package com.example.demomoocpppk_courses.services.detail;

import com.example.demomoocpppk_courses.models.Detail;
import com.example.demomoocpppk_courses.models.Essay;
import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.repositories.DetailRepository;
import com.example.demomoocpppk_courses.repositories.EssayRepository;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

@Service
public class DetailServiceImpl implements DetailService {
    @Autowired
    private EssayRepository essayRepository;

    @Autowired
    private DetailRepository detailRepository;

    /**
     * Both lookups run first, then three cases follow: neither found gives 404, an essay found
     * with no detail creates one, and an existing detail is returned unchanged. Example: with no
     * active detail for request code X and an active essay for (user, keterangan) with code C, a
     * new detail with code C and the request's keterangan is saved.
     */
    @Override
    public Response add_detail(String username, Detail request) {
        Essay essay = essayRepository.findByIsActive(username, request.getKeterangan(), true, false);
        Detail detail = detailRepository.findByIsActive(request.getCode(), true, false);

        Response response = new Response();
        if (detail == null && essay == null) {
            response.setStatus(HttpStatus.NOT_FOUND.value());
            response.setMessage("not found");
        } else if (detail == null) {
            // essay is non-null here, since the first branch caught the case where both lookups
            // returned null.
            Detail _detail = new Detail();
            _detail.setCode(essay.getCode());
            _detail.setKeterangan(request.getKeterangan());
            // Masukin data
            detailRepository.save(_detail);

            // Output
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(_detail);
        } else {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("success");
            response.setData(detail);
        }
        return response;
    }

    /**
     * The flags are fixed to true and false in the query, so an inactive or soft-deleted detail
     * comes back as not found with null data.
     */
    @Override
    public Response get_detail(String code, Boolean isActive, Boolean isDeleted) {
        Detail detail = detailRepository.findByIsActive(code, true, false);

        Response response = new Response();
        if (detail == null) {
            // Output
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(detail);
        } else {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("success");
            response.setData(detail);
        }
        return response;
    }

    /**
     * Soft delete: the row is kept with isDeleted set. findByCode still finds it afterwards, so
     * deleting the same code again re-saves it.
     */
    @Override
    public Response delete_detail(String code) {
        Optional<Detail> detail = detailRepository.findByCode(code);
        // Proses
        Response response = new Response();
        if (detail == null || !detail.isPresent()) {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(detail);
        } else if (detail.isPresent()) {
            Detail _detail = detail.get();
            _detail.setIsDeleted(true);
            detailRepository.save(_detail);

            // Output
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("deleted success");
            response.setData(_detail);
        }
        return response;
    }
}
