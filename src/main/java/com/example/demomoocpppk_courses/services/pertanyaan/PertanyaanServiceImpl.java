/*
 * Implements Pertanyaan operations on top of PertanyaanRepository and wraps every outcome in a
 * Response holding a status, message and data. Creation copies fields from the request into a
 * fresh entity and gives it a 13-character code from GeneralUtils, and update and delete later
 * find records by that code. Deletion sets the isDeleted flag and saves, so the row stays stored.
 * Each read picks one random paket from 1 to 6 and passes it to the repository with the caller's
 * filters.
 */
package com.example.demomoocpppk_courses.services.pertanyaan;

import com.example.demomoocpppk_courses.models.Pertanyaan;
import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.repositories.PertanyaanRepository;
import com.example.demomoocpppk_courses.utils.GeneralUtils;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

@Service
public class PertanyaanServiceImpl implements PertanyaanService {

    @Autowired
    private PertanyaanRepository pertanyaanRepository;

    @Autowired
    private GeneralUtils generalUtils;



    @Override
    public Response add_pertanyaan(Pertanyaan request) {
        Response response = new Response();
        // A new entity is built rather than saving the request, so only the six copied fields come
        // from the caller and the code is always generated here.
        Pertanyaan _pertanyaan = new Pertanyaan();


        _pertanyaan.setMateri(request.getMateri());
        _pertanyaan.setSoal(request.getSoal());
        _pertanyaan.setPilihan(request.getPilihan());
        _pertanyaan.setPaket(request.getPaket());
        _pertanyaan.setType(request.getType());
        _pertanyaan.setKeterangan(request.getKeterangan());
        _pertanyaan.setCode(generalUtils.GenerateRandomAlphaNumeric(13));

        pertanyaanRepository.save(_pertanyaan);

        response.setStatus(HttpStatus.CREATED.value());
        response.setMessage("created success");
        // The data is the entity just saved, including its generated code.
        response.setData(_pertanyaan);

        return response;
    }

    @Override
    public Response get_pertanyaan(String materi, String keterangan, Boolean isActive, Boolean isDeleted) {

        // pick a random question package from 1 to 6
        Random random = new Random();
        // nextInt(6) gives 0 to 5, and adding 1 gives 1 to 6; a draw of 0 becomes paket 1 and 5
        // becomes paket 6, so repeated calls with the same filters can return different question
        // sets.
        int paket = random.nextInt(6)+1;

        List<Pertanyaan> pertanyaan = pertanyaanRepository.findByIsActive(materi,keterangan,paket,isActive,isDeleted);
        Response response = new Response();

        // Both branches use the same status and pass the list as data, so callers tell an empty
        // result apart only by the message.
        if(pertanyaan.size() == 0) {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(pertanyaan);
        }else {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("success");
            response.setData(pertanyaan);
        }

        return response;
    }

    @Override
    public Response update_pertanyaan(String code, Pertanyaan request) {
        Optional<Pertanyaan> pertanyaan = pertanyaanRepository.findByCode(code);
        Response response = new Response();

        // A code with no match leaves storage untouched and returns the empty Optional as data.
        if(pertanyaan == null || !pertanyaan.isPresent()) {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(pertanyaan);

        }else if(pertanyaan.isPresent()) {
            Pertanyaan _pertanyaan = pertanyaan.get();

            // Each listed field takes the request's value; code, isActive and isDeleted are not
            // copied from the request.
            _pertanyaan.setMateri(request.getMateri());
            _pertanyaan.setSoal(request.getSoal());
            _pertanyaan.setPilihan(request.getPilihan());
            _pertanyaan.setPaket(request.getPaket());
            _pertanyaan.setType(request.getType());
            _pertanyaan.setKeterangan(request.getKeterangan());

            pertanyaanRepository.save(_pertanyaan);

            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("updated success");
            response.setData(_pertanyaan);
        }
        return response;
    }

    @Override
    public Response delete_pertanyaan(String code) {
        Optional<Pertanyaan> pertanyaan = pertanyaanRepository.findByCode(code);
        Response response = new Response();

        if(pertanyaan == null || !pertanyaan.isPresent()) {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(pertanyaan);
        }else if(pertanyaan.isPresent()) {
            Pertanyaan _pertanyaan = pertanyaan.get();
            // The record stays stored and findable by code; whether get_pertanyaan returns it
            // depends on the isDeleted value passed to the repository.
            _pertanyaan.setIsDeleted(true);
            pertanyaanRepository.save(_pertanyaan);

            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("deleted success");
            response.setData(_pertanyaan);
        }
        return response;
    }

    /**
     * Returns one random digit from 1 to 6 as a string, the same range get_pertanyaan draws for
     * paket.
     */
    public String GeneratingRandomnumeric() {

        Random random = new Random();
        int number = random.nextInt(6)+1;

        return String.valueOf(number);

    }
}
