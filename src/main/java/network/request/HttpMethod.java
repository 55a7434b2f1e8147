/*
 * Maps HTTP verbs to the integer method codes of Volley's Request.Method.
 */
package network.request;

public enum HttpMethod {

    POST(1), GET(0), PUT(2), PATCH(7), DELETE(3);

    public final int code;

    HttpMethod(int code) {
        this.code = code;
    }
}
