/*
 * Spring Data repository for EvaluasiAkademik rows keyed by Integer, with a native filter on nip,
 * type, keterangan and both status flags, plus a derived lookup by code.
 */
package com.example.demomoocpppk_courses.repositories;

import com.example.demomoocpppk_courses.models.EvaluasiAkademik;

import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface EvaluasiAkademikRepository extends JpaRepository<EvaluasiAkademik, Integer> {

        /**
         * Returns a list, so any number of rows may match, and the list is empty rather than null
         * when none do. Each parameter must equal its column, so a null argument matches nothing.
         */
        @Query(value = "SELECT * FROM evaluasi_akademik WHERE evaluasi_akademik.nip = :nip " +
                "AND evaluasi_akademik.type = :type " +
                "AND evaluasi_akademik.keterangan = :keterangan " +
                "AND evaluasi_akademik.is_active = :isActive " +
                "AND evaluasi_akademik.is_deleted = :isDeleted", nativeQuery = true)
        List<EvaluasiAkademik> findByIsActive(@Param("nip") String nip,
                                               @Param("type") String type,
                                               @Param("keterangan") String keterangan,
                                               @Param("isActive") Boolean isActive,
                                               @Param("isDeleted") Boolean isDeleted);
        /**
         * Gives an empty Optional when no row has this code, and the flags are not checked.
         */
        Optional<EvaluasiAkademik> findByCode(String code);
}
