/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.settings.azan;

public class AzanPlaceholder {
}
