// Stand-in for Kawa 1.x's gnu.mapping.Symbol, kept beside the other Kawa stand-ins that the Kawa on
// Maven Central (3.1.1) cannot serve: a name interned so that equal names are the same symbol.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public final class Symbol {
  private static final ConcurrentHashMap<String, Symbol> symbols = new ConcurrentHashMap<>();

  private final String name;

  private Symbol(String name) {
    this.name = name;
  }

  public static Symbol valueOf(String name) {
    return symbols.computeIfAbsent(name, Symbol::new);
  }

  @Override
  public String toString() {
    return name;
  }
}
