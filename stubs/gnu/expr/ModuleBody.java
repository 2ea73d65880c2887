// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: the Kawa on Maven Central (3.1.1) lacks the
// match/apply protocol that the compiled frame overrides. Only the arities the frame uses are here.
package gnu.expr;

import gnu.mapping.CallContext;

/** Base of a module frame: by default no procedure matches, and applying one is an error. */
public abstract class ModuleBody {
  /** The code a matchN answers when no procedure of that arity has the selector. */
  public static final int NO_MATCH = -1;

  public int match0(ModuleMethod proc, CallContext callContext) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext callContext) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext callContext) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw new IllegalStateException("no procedure " + method.name + " with 0 arguments");
  }

  public Object apply1(ModuleMethod method, Object arg1) {
    throw new IllegalStateException("no procedure " + method.name + " with 1 argument");
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    throw new IllegalStateException("no procedure " + method.name + " with 2 arguments");
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
    throw new IllegalStateException("no procedure " + method.name + " with 4 arguments");
  }
}
