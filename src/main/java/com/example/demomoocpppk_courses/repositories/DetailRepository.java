/*
 * Spring Data repository for Detail rows keyed by Integer. It offers a native lookup on code plus
 * the two status flags, and a derived lookup on code alone.
 */
package com.example.demomoocpppk_courses.repositories;

import com.example.demomoocpppk_courses.models.Detail;

import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface DetailRepository extends JpaRepository<Detail, Integer> {

        /**
         * Returns null when no row matches, while more than one matching row makes Spring Data
         * throw instead of picking one.
         */
        @Query(value = "SELECT * FROM detail WHERE detail.code = :code " +
                "AND detail.is_active = :isActive " +
                "AND detail.is_deleted = :isDeleted", nativeQuery = true)
        Detail findByIsActive(@Param("code") String code,
                              @Param("isActive") Boolean isActive,
                              @Param("isDeleted") Boolean isDeleted);
        /**
         * Ignores the flags, so it also finds soft-deleted rows.
         */
        Optional<Detail> findByCode(String code);

}
