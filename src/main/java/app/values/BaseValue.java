/*
 * Abstract Mapper base whose final toString names each subclass by its fully qualified class name.
 */
package app.values;

import mapping.Mapper;

public abstract class BaseValue implements Mapper {

  @Override
  public final String toString() {
    return getClass().getName();
  }
}
