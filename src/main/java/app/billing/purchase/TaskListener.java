/*
 * Declares no methods, so implementing it adds only a type.
 */
package app.billing.purchase;

public interface TaskListener {

}
