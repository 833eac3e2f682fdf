package com.example.demomoocpppk_courses.helper;

import com.example.demomoocpppk_courses.models.Pertanyaan;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class PertanyaanHelper {

    // columns after the header row: materi, soal, pilihan, paket, type, keterangan, code
    public static List<Pertanyaan> excelToPertanyaan(InputStream is) throws IOException {
        DataFormatter formatter = new DataFormatter();
        List<Pertanyaan> pertanyaan = new ArrayList<>();
        try (Workbook workbook = new XSSFWorkbook(is)) {
            Sheet sheet = workbook.getSheetAt(0);
            for (Row row : sheet) {
                if (row.getRowNum() == 0) {
                    continue;
                }
                Pertanyaan _pertanyaan = new Pertanyaan();
                _pertanyaan.setMateri(formatter.formatCellValue(row.getCell(0)));
                _pertanyaan.setSoal(formatter.formatCellValue(row.getCell(1)));
                _pertanyaan.setPilihan(formatter.formatCellValue(row.getCell(2)));
                _pertanyaan.setPaket(Integer.valueOf(formatter.formatCellValue(row.getCell(3))));
                _pertanyaan.setType(formatter.formatCellValue(row.getCell(4)));
                _pertanyaan.setKeterangan(formatter.formatCellValue(row.getCell(5)));
                _pertanyaan.setCode(formatter.formatCellValue(row.getCell(6)));
                pertanyaan.add(_pertanyaan);
            }
        }
        return pertanyaan;
    }
}
