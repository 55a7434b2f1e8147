/*
 * Contract for persisting session strings, with five setters, six getters and one delete. The
 * device id has a getter but no setter.
 */
package storage;

public interface SessionStorage {
    /* Saving */
    void setAuthToken(String authToken);

    void setLttToken(String lttToken);

    void setBackendUrl(String backendUrl);

    void setEcgWsUrl(String ecgWsUrl);

    void setPassExpiredToken(String passExpiredToken);

    /* Load */
    String getAuthToken();

    String getDeviceId();

    String getLttToken();

    String getBackendUrl();

    String getPassExpiredToken();

    String getEcgWsUrl();

    /* Delete */
    void clearAuthToken();
}
