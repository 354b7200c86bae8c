/*
 * Empty base type that AirportApiClient extends; it declares no members.
 */
package app.calendar.repository.remote;

public class RemoteSource {
}
