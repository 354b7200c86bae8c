package app.remote.model;

/**
 * Carries one message; AirportApiClient wraps it in AuthorisationException.
 */
public class ErrorResponse {
    public String message;

    //common response model for api.

    public ErrorResponse(String message){
        this.message = message;
    }

}
