/*
 * Declares an empty class with no fields or methods.
 */
package app.ui.home.main;

public class HomeFragmentStub {
}
