// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod, which the Kawa on Maven Central (3.1.1) lacks: a
// procedure of a module frame, named by its selector and applied through the frame's matchN/applyN.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
  /** The high half of a matchN code that names a wrong-typed argument in its low half. */
  private static final int WRONG_TYPE = 0xfff40000;

  public final ModuleBody module;
  public final int selector;
  public final String name;

  public ModuleMethod(ModuleBody module, int selector, String name) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /** Matches the arguments by their count, then applies the procedure with what the match stored. */
  public Object applyN(Object... args) throws Throwable {
    CallContext callContext = new CallContext();
    int code;
    switch (args.length) {
      case 0: code = module.match0(this, callContext); break;
      case 1: code = module.match1(this, args[0], callContext); break;
      case 2: code = module.match2(this, args[0], args[1], callContext); break;
      case 4: code = module.match4(this, args[0], args[1], args[2], args[3], callContext); break;
      // Three arguments, or more than four, never match here. Kawa 1.x also has match3 and matchN.
      default: code = ModuleBody.NO_MATCH;
    }
    if ((code & 0xffff0000) == WRONG_TYPE) {
      int argument = code & 0xffff;
      throw new WrongType(new ClassCastException(), name, argument, args[argument - 1]);
    }
    if (code != 0) {
      throw new IllegalArgumentException("no procedure " + name + " takes " + args.length + " arguments");
    }
    switch (callContext.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, callContext.value1);
      case 2: return module.apply2(this, callContext.value1, callContext.value2);
      default: return module.apply4(this, callContext.value1, callContext.value2, callContext.value3, callContext.value4);
    }
  }
}
