/*
 * Starts the whole application on a random port with fixed open and close dates, then calls its
 * endpoints over HTTP through TestRestTemplate. The tests check the date list, the greeting, the
 * principal and the admin greeting. They also check that a direct call made under a ROLE_USER
 * authentication is refused with AccessDeniedException. A request with no credentials or a wrong
 * password gets 401.
 */
package com.example.demomoocpppk_courses;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.example.demomoocpppk_courses.resources.AdminResource;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.RequestEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = { "app.open-date=2030-02-03", "app.close-date=2030-04-05" })
class ApiEndpointsTest {

    @Autowired
    private TestRestTemplate restTemplate;

    private TestRestTemplate user() {
        // withBasicAuth returns a new template, so the shared restTemplate stays without
        // credentials for the refusal test.
        return restTemplate.withBasicAuth("admin", "admin123");
    }

    @Test
    void tanggalShowsTodayAndTheConfiguredWindow() {
        String body = user().getForObject("/api/J28WfHURbB8y", String.class);
        // The expected text is a Java list's toString of three ISO dates: today, then the open and
        // close dates set in the test properties.
        assertThat(body).isEqualTo("[" + LocalDate.now() + ", 2030-02-03, 2030-04-05]");
    }

    @Test
    void helloGreetsTheSignedInUser() {
        assertThat(user().getForObject("/api/O061ocXkpdVs", String.class)).isEqualTo("Hello, admin");
    }

    @Test
    void showmeReturnsThePrincipal() {
        ResponseEntity<String> response = user().getForEntity("/api/wvGY2oN22NN2", String.class);
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        // Only the name field of the JSON body is checked.
        assertThat(response.getBody()).contains("\"name\":\"admin\"");
    }

    @Autowired
    private AdminResource adminResource;

    @Test
    void adminGreetsTheAdminAndRefusesOtherUsers() {
        assertThat(user().getForObject("/api/UmJL2pOo85CN", String.class)).isEqualTo("Admin REST. Hello, admin");

        // An authentication holding only ROLE_USER, with no credentials, used to call the bean
        // directly instead of over HTTP.
        UsernamePasswordAuthenticationToken siswa = new UsernamePasswordAuthenticationToken(
                "siswa", null, AuthorityUtils.createAuthorityList("ROLE_USER"));
        SecurityContextHolder.getContext().setAuthentication(siswa);
        try {
            // The call must raise AccessDeniedException while this authentication sits in the
            // thread's security context.
            assertThatThrownBy(() -> adminResource.hello(siswa)).isInstanceOf(AccessDeniedException.class);
        } finally {
            // Cleared in finally so the siswa authentication cannot stay on this thread for later
            // tests, even when the assertion fails.
            SecurityContextHolder.clearContext();
        }
    }

    // Accept */* as curl sends it; a browser asking for HTML is sent to the login page instead
    private HttpStatus statusOfHello(TestRestTemplate template) {
        RequestEntity<Void> request = RequestEntity.get("/api/O061ocXkpdVs").accept(MediaType.ALL).build();
        return template.exchange(request, String.class).getStatusCode();
    }

    @Test
    void missingOrWrongCredentialsAreRefused() {
        // Both the bare template and the wrong password must get 401, not a redirect.
        assertThat(statusOfHello(restTemplate)).isEqualTo(HttpStatus.UNAUTHORIZED);
        assertThat(statusOfHello(restTemplate.withBasicAuth("admin", "wrong"))).isEqualTo(HttpStatus.UNAUTHORIZED);
    }
}
