/*
 * Spring bean that makes random alphanumeric codes from a SecureRandom and supplies dates. It
 * gives today's date and the open and close dates from app.open-date and app.close-date, which are
 * held as text.
 */
package com.example.demomoocpppk_courses.utils;

import java.security.SecureRandom;
import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class GeneralUtils {
    private static final String ALPHA_NUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();

    @Value("${app.open-date}")
    private String openDate;

    @Value("${app.close-date}")
    private String closeDate;

    public String GenerateRandomAlphaNumeric(int length) {
        StringBuilder code = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 symbols; a length of 0 returns an
            // empty string.
            code.append(ALPHA_NUMERIC.charAt(random.nextInt(ALPHA_NUMERIC.length())));
        }
        return code.toString();
    }

    public LocalDate default_date() {
        return LocalDate.now();
    }

    public LocalDate open_date() {
        // The text is parsed on every call and must be ISO, such as 2030-02-03. Any other text
        // throws DateTimeParseException here rather than at startup.
        return LocalDate.parse(openDate);
    }

    public LocalDate close_date() {
        return LocalDate.parse(closeDate);
    }
}
