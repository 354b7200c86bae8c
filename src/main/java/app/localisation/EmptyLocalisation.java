/*
 * Empty type with no members or behaviour.
 */
package app.localisation;

public class EmptyLocalisation {
}
