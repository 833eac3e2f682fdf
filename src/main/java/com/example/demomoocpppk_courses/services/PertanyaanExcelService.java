/*
 * Imports an uploaded Excel file: PertanyaanHelper turns its stream into Pertanyaan entities, and
 * PertanyaanRepository stores them in one call.
 */
package com.example.demomoocpppk_courses.services;

import com.example.demomoocpppk_courses.helper.PertanyaanHelper;
import com.example.demomoocpppk_courses.models.Pertanyaan;
import com.example.demomoocpppk_courses.repositories.PertanyaanRepository;

import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PertanyaanExcelService {
    @Autowired
    private PertanyaanRepository pertanyaanRepository;

    /**
     * saveAll runs in one transaction, so a failing row rolls back the whole batch. An IOException
     * while reading the upload is rethrown as a RuntimeException carrying only its message.
     */
    public void save(MultipartFile file) {
        try {
            List<Pertanyaan> pertanyaan = PertanyaanHelper.excelToPertanyaan(file.getInputStream());
            pertanyaanRepository.saveAll(pertanyaan);
        } catch (IOException e) {
            throw new RuntimeException("fail to store excel data: " + e.getMessage());
        }
    }

}
