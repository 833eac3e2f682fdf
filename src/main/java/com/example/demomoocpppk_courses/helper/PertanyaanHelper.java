/*
 * Reads the first sheet of an .xlsx workbook from the stream and turns each data row into a new,
 * unsaved Pertanyaan, in sheet order. Every cell is read as its displayed text through one
 * DataFormatter. Only paket is converted, to an Integer. The workbook is closed by
 * try-with-resources, including when parsing fails.
 */
package com.example.demomoocpppk_courses.helper;

import com.example.demomoocpppk_courses.models.Pertanyaan;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class PertanyaanHelper {

    // columns after the header row: materi, soal, pilihan, paket, type, keterangan, code
    // blank rows are skipped; a paket that is not a whole number is left empty
    public static List<Pertanyaan> excelToPertanyaan(InputStream is) throws IOException {
        DataFormatter formatter = new DataFormatter();
        List<Pertanyaan> pertanyaan = new ArrayList<>();
        try (Workbook workbook = new XSSFWorkbook(is)) {
            Sheet sheet = workbook.getSheetAt(0);
            for (Row row : sheet) {
                boolean blank = true;
                for (Cell cell : row) {
                    // A row counts as blank only if every cell it holds formats to whitespace, so
                    // a row whose only cell is styled but empty is skipped.
                    blank &= formatter.formatCellValue(cell).trim().isEmpty();
                }
                // Row 0 is always treated as the header, whatever it contains.
                if (row.getRowNum() == 0 || blank) {
                    continue;
                }
                Pertanyaan _pertanyaan = new Pertanyaan();
                // getCell returns null for a missing cell, and DataFormatter formats null as an
                // empty string, so short rows give empty fields.
                _pertanyaan.setMateri(formatter.formatCellValue(row.getCell(0)));
                _pertanyaan.setSoal(formatter.formatCellValue(row.getCell(1)));
                _pertanyaan.setPilihan(formatter.formatCellValue(row.getCell(2)));
                String paket = formatter.formatCellValue(row.getCell(3)).trim();
                // A numeric cell holding 3 formats as "3" and becomes 3, while "3.5", "abc" or an
                // empty cell give null. The nine-digit cap keeps Integer.valueOf below its
                // overflow limit.
                _pertanyaan.setPaket(paket.matches("\\d{1,9}") ? Integer.valueOf(paket) : null);
                _pertanyaan.setType(formatter.formatCellValue(row.getCell(4)));
                _pertanyaan.setKeterangan(formatter.formatCellValue(row.getCell(5)));
                _pertanyaan.setCode(formatter.formatCellValue(row.getCell(6)));
                pertanyaan.add(_pertanyaan);
            }
        }
        return pertanyaan;
    }
}
