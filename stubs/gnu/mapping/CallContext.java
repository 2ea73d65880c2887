// Stand-in for Kawa 1.x's gnu.mapping.CallContext, whose match/apply fields the Kawa on Maven Central
// (3.1.1) lacks: what a frame's matchN stores for the applyN that follows it.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
  public ModuleMethod proc;
  /** The number of arguments the match stored. */
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
}
