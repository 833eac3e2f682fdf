/*
 * Starts the application context without a web server and drives the services and repositories
 * against its datastore. The tests cover questions (add, get, update, soft delete), import from an
 * in-memory .xlsx, essays, details linked to an essay, and the evaluation repository's queries.
 * All tests share one datastore. Each test therefore uses its own materi or nip, and row counts
 * are compared before and after rather than as absolute totals. Results are read from Response
 * messages and from data that is cast to the expected entity or list type.
 */
package com.example.demomoocpppk_courses;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.example.demomoocpppk_courses.models.Detail;
import com.example.demomoocpppk_courses.models.Essay;
import com.example.demomoocpppk_courses.models.EvaluasiAkademik;
import com.example.demomoocpppk_courses.models.Pertanyaan;
import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.repositories.DetailRepository;
import com.example.demomoocpppk_courses.repositories.EvaluasiAkademikRepository;
import com.example.demomoocpppk_courses.repositories.PertanyaanRepository;
import com.example.demomoocpppk_courses.services.PertanyaanExcelService;
import com.example.demomoocpppk_courses.services.detail.DetailService;
import com.example.demomoocpppk_courses.services.essay.EssayService;
import com.example.demomoocpppk_courses.services.pertanyaan.PertanyaanService;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;

@SpringBootTest
class ServiceJobsTest {

    @Autowired
    private PertanyaanService pertanyaanService;

    @Autowired
    private PertanyaanExcelService pertanyaanExcelService;

    @Autowired
    private PertanyaanRepository pertanyaanRepository;

    @Autowired
    private EssayService essayService;

    @Autowired
    private DetailService detailService;

    @Autowired
    private DetailRepository detailRepository;

    @Autowired
    private EvaluasiAkademikRepository evaluasiAkademikRepository;

    /**
     * Builds an unsaved pretest question whose soal follows paket, so paket 3 gives "soal 3". The
     * code is left unset so the service must assign one.
     */
    private Pertanyaan pertanyaan(String materi, int paket) {
        Pertanyaan request = new Pertanyaan();
        request.setMateri(materi);
        request.setSoal("soal " + paket);
        request.setPilihan("a;b;c");
        request.setPaket(paket);
        request.setType("pilihan ganda");
        request.setKeterangan("pretest");
        return request;
    }

    /**
     * Only soal and keterangan are set; nip goes to add_essay as its own argument.
     */
    private Essay essay(String keterangan) {
        Essay request = new Essay();
        request.setSoal("Jelaskan");
        request.setKeterangan(keterangan);
        return request;
    }

    @Test
    void questionsAreAddedAndFoundInTheRandomPaket() {
        // Six biologi questions in paket 1 to 6. Each add must answer "created success" with a
        // 13-character code.
        for (int paket = 1; paket <= 6; paket++) {
            Response added = pertanyaanService.add_pertanyaan(pertanyaan("biologi", paket));
            assertThat(added.getMessage()).isEqualTo("created success");
            assertThat(((Pertanyaan) added.getData()).getCode()).hasSize(13);
        }

        // Six questions match, but exactly one must come back, and its materi must be biologi.
        Response found = pertanyaanService.get_pertanyaan("biologi", "pretest", true, false);
        assertThat(found.getMessage()).isEqualTo("success");
        List<?> list = (List<?>) found.getData();
        assertThat(list).hasSize(1);
        assertThat(((Pertanyaan) list.get(0)).getMateri()).isEqualTo("biologi");

        // A materi with no questions gives "not found" with an empty list, not null.
        Response none = pertanyaanService.get_pertanyaan("kimia", "pretest", true, false);
        assertThat(none.getMessage()).isEqualTo("not found");
        assertThat((List<?>) none.getData()).isEmpty();
    }

    @Test
    void questionIsUpdatedAndDeletedByCodeAndUnknownCodeIsNotFound() {
        String code = ((Pertanyaan) pertanyaanService.add_pertanyaan(pertanyaan("fisika", 1)).getData()).getCode();

        // The update is addressed by code. The stored row is then read through the repository to
        // check that paket changed from 1 to 2.
        Response updated = pertanyaanService.update_pertanyaan(code, pertanyaan("fisika", 2));
        assertThat(updated.getMessage()).isEqualTo("updated success");
        assertThat(pertanyaanRepository.findByCode(code).get().getPaket()).isEqualTo(2);

        assertThat(pertanyaanService.delete_pertanyaan(code).getMessage()).isEqualTo("deleted success");
        // The delete is soft: the row still exists by code, with isDeleted set.
        assertThat(pertanyaanRepository.findByCode(code).get().getIsDeleted()).isTrue();

        // An unknown code makes both update and delete report "not found" instead of throwing.
        assertThat(pertanyaanService.update_pertanyaan("unknown", pertanyaan("fisika", 1)).getMessage()).isEqualTo("not found");
        assertThat(pertanyaanService.delete_pertanyaan("unknown").getMessage()).isEqualTo("not found");
    }

    @Test
    void excelRowsAreSavedAsSearchableQuestions() throws Exception {
        // The in-memory sheet has a header in row 0 and six full sejarah posttest rows with paket
        // 1 to 6 and codes X1 to X6. Row 7 holds only materi and soal, and row 8 holds one styled
        // empty cell.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("materi");
            for (int paket = 1; paket <= 6; paket++) {
                Row row = sheet.createRow(paket);
                row.createCell(0).setCellValue("sejarah");
                row.createCell(1).setCellValue("soal " + paket);
                row.createCell(2).setCellValue("a;b;c");
                // A numeric cell; 1.0 is displayed as "1", so it passes the digits check and
                // becomes paket 1.
                row.createCell(3).setCellValue(paket);
                row.createCell(4).setCellValue("pilihan ganda");
                row.createCell(5).setCellValue("posttest");
                row.createCell(6).setCellValue("X" + paket);
            }
            // Row 7 has no paket cell, so it is imported with paket null and empty later columns.
            Row noPaket = sheet.createRow(7);
            noPaket.createCell(0).setCellValue("sejarah");
            noPaket.createCell(1).setCellValue("soal tanpa paket");
            // Row 8 has a cell but formats as blank, so it is skipped: 6 full rows plus row 7 make
            // 7, not 8.
            sheet.createRow(8).createCell(3).setCellStyle(workbook.createCellStyle());
            workbook.write(bytes);
        }
        long before = pertanyaanRepository.count();
        pertanyaanExcelService.save(new MockMultipartFile("file", "soal.xlsx", null, bytes.toByteArray()));
        assertThat(pertanyaanRepository.count()).isEqualTo(before + 7);

        // Only one of the sejarah posttest questions is expected back.
        List<?> found = (List<?>) pertanyaanService.get_pertanyaan("sejarah", "posttest", true, false).getData();
        assertThat(found).hasSize(1);
        Pertanyaan row = (Pertanyaan) found.get(0);
        // A code and soal that share one paket show that columns 1, 3 and 6 land in the right
        // fields of the same row.
        assertThat(row.getCode()).isEqualTo("X" + row.getPaket());
        assertThat(row.getSoal()).isEqualTo("soal " + row.getPaket());
    }

    @Test
    void fileThatIsNotAWorkbookIsRefusedAndSavesNothing() {
        long before = pertanyaanRepository.count();
        // These bytes are not an .xlsx archive, so reading the workbook must fail.
        MockMultipartFile file = new MockMultipartFile("file", "soal.xlsx", null, "not a workbook".getBytes());
        assertThatThrownBy(() -> pertanyaanExcelService.save(file)).isInstanceOf(RuntimeException.class);
        // The failure must leave the row count unchanged, so a bad file saves nothing.
        assertThat(pertanyaanRepository.count()).isEqualTo(before);
    }

    @Test
    void essayIsCreatedOnceFoundAndGoneAfterDelete() {
        // The essay must carry the nip passed in and a generated 13-character code.
        Response created = essayService.add_essay("198001", essay("tugas akhir"));
        Essay essay = (Essay) created.getData();
        assertThat(essay.getNip()).isEqualTo("198001");
        assertThat(essay.getCode()).hasSize(13);

        // A second add with the same nip and keterangan must answer "success" and give back the
        // existing code instead of creating another essay.
        Response again = essayService.add_essay("198001", essay("tugas akhir"));
        assertThat(again.getMessage()).isEqualTo("success");
        assertThat(((Essay) again.getData()).getCode()).isEqualTo(essay.getCode());
        assertThat(essayService.get_essay("198001", essay("tugas akhir"), true, false).getMessage()).isEqualTo("success");

        assertThat(essayService.delete_essay(essay.getCode()).getMessage()).isEqualTo("deleted success");
        // Once deleted, the same lookup reports "not found".
        assertThat(essayService.get_essay("198001", essay("tugas akhir"), true, false).getMessage()).isEqualTo("not found");
    }

    @Test
    void detailTakesTheEssayCodeIsFoundAndGoneAfterDelete() {
        String code = ((Essay) essayService.add_essay("198002", essay("refleksi")).getData()).getCode();
        Detail request = new Detail();
        request.setKeterangan("refleksi");

        // The detail takes the code of this nip's essay, found by the request's keterangan, and
        // keeps that keterangan.
        Detail added = (Detail) detailService.add_detail("198002", request).getData();
        assertThat(added.getCode()).isEqualTo(code);
        assertThat(added.getKeterangan()).isEqualTo("refleksi");
        assertThat(detailService.get_detail(code, true, false).getMessage()).isEqualTo("success");

        assertThat(detailService.delete_detail(code).getMessage()).isEqualTo("deleted success");
        assertThat(detailService.get_detail(code, true, false).getMessage()).isEqualTo("not found");
        // Deleting an unknown code reports "not found" instead of throwing.
        assertThat(detailService.delete_detail("unknown").getMessage()).isEqualTo("not found");

        long before = detailRepository.count();
        request.setKeterangan("tanpa essay");
        // No essay of nip 198002 has keterangan "tanpa essay". The add must report "not found" and
        // store nothing, as the count check below confirms.
        Response noEssay = detailService.add_detail("198002", request);
        assertThat(noEssay.getMessage()).isEqualTo("not found");
        assertThat(detailRepository.count()).isEqualTo(before);
    }

    @Test
    void evaluasiAkademikIsFoundByUserTypeAndCode() {
        EvaluasiAkademik evaluasi = new EvaluasiAkademik();
        evaluasi.setCode("EVAL0000001");
        evaluasi.setNip("198003");
        evaluasi.setType("dosen");
        evaluasi.setKeterangan("semester 1");
        // Saved straight through the repository with a fixed code, with no service involved.
        evaluasiAkademikRepository.save(evaluasi);

        // The arguments are nip, type, keterangan, isActive and isDeleted. The matching row is
        // returned, and changing type to materi returns nothing.
        assertThat(evaluasiAkademikRepository.findByIsActive("198003", "dosen", "semester 1", true, false))
                .extracting(EvaluasiAkademik::getCode).containsExactly("EVAL0000001");
        assertThat(evaluasiAkademikRepository.findByIsActive("198003", "materi", "semester 1", true, false)).isEmpty();
        assertThat(evaluasiAkademikRepository.findByCode("EVAL0000001")).isPresent();
    }
}
