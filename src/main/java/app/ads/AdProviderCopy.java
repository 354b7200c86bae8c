/*
 * Provider variant with two more type parameters, whose newInstance returns this narrower type.
 */
package app.ads;

public interface AdProviderCopy<T, U, A, B> extends AdProvider<T, U> {

    AdProviderCopy newInstance();
}
