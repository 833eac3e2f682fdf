/*
 * JPA entity for an essay with a generated id, code, nip, soal and keterangan; Lombok supplies
 * accessors, and new objects start active and not deleted.
 */
package com.example.demomoocpppk_courses.models;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class Essay {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    private String code;
    private String nip;
    private String soal;
    private String keterangan;
    private Boolean isActive = true;
    private Boolean isDeleted = false;
}
