/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.fentavel;

public class FentaVelHolder {
}
