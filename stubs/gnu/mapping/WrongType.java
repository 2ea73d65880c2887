// Stand-in for Kawa 1.x's gnu.mapping.WrongType, kept beside the other Kawa stand-ins: the error of
// a procedure called with an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
    super("Argument #" + argument + " (" + value + ") to '" + procedure + "' has the wrong type", cause);
  }
}
