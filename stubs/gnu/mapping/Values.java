// Stand-in for Kawa 1.x's gnu.mapping.Values, kept beside the other Kawa stand-ins: only the
// no-values result that a procedure without a value returns.
package gnu.mapping;

public final class Values {
  public static final Values empty = new Values();

  private Values() {}
}
