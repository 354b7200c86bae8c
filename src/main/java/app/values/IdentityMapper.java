/*
 * Mapper that returns its input object unchanged and ignores the context; null maps to null.
 */
package app.values;

import context.Context;

public final class IdentityMapper extends BaseValue {

  @Override
  public final Object apply(final Object o, final Context __) {
    return o == null ? null : o;
  }
}
