/*
 * Spring Data repository for Pertanyaan rows keyed by Integer. PertanyaanExcelService writes
 * through it with saveAll, and the native query reads rows back by materi, keterangan, paket and
 * both flags.
 */
package com.example.demomoocpppk_courses.repositories;

import com.example.demomoocpppk_courses.models.Pertanyaan;

import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface PertanyaanRepository extends JpaRepository<Pertanyaan, Integer> {

        /**
         * paket is a primitive int, so it cannot be passed as null, and the result is an empty
         * list when nothing matches.
         */
        @Query(value = "SELECT * FROM pertanyaan WHERE pertanyaan.materi = :materi " +
                "AND pertanyaan.keterangan = :keterangan " +
                "AND pertanyaan.paket = :paket " +
                "AND pertanyaan.is_active = :isActive " +
                "AND pertanyaan.is_deleted = :isDeleted", nativeQuery = true)
        List<Pertanyaan> findByIsActive(@Param("materi") String materi,
                                        @Param("keterangan") String keterangan,
                                        @Param("paket") int paket,
                                        @Param("isActive") Boolean isActive,
                                        @Param("isDeleted") Boolean isDeleted);
        /**
         * Looks up by code alone, with the flags ignored.
         */
        Optional<Pertanyaan> findByCode(String code);

}
