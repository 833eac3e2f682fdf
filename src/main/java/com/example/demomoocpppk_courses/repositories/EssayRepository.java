/*
 * Spring Data repository for Essay rows keyed by Integer. The native query finds the one essay for
 * a nip and keterangan in a given flag state, and findByCode finds one by code whatever its flags.
 */
package com.example.demomoocpppk_courses.repositories;

import com.example.demomoocpppk_courses.models.Essay;

import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface EssayRepository extends JpaRepository<Essay, Integer> {
        /**
         * Single-result query that gives null when nothing matches and an exception when several
         * rows match. A null flag compares as SQL NULL and matches no row.
         */
        @Query(value = "SELECT * FROM essay WHERE essay.nip = :nip " +
                "AND essay.keterangan = :keterangan " +
                "AND essay.is_active = :isActive " +
                "AND essay.is_deleted = :isDeleted", nativeQuery = true)
        Essay findByIsActive(@Param("nip") String nip,
                             @Param("keterangan") String keterangan,
                             @Param("isActive") Boolean isActive,
                             @Param("isDeleted") Boolean isDeleted);

        Optional<Essay> findByCode(String code);
}
