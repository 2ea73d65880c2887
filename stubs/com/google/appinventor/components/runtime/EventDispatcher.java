// Stand-in for the blocks runtime's EventDispatcher, which no registry here serves: it keeps the
// events each form registers and hands a component's event to the forms that handle it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher {
  /** For each form, the (component name, event name) pairs it handles. */
  private static final Map<Form, List<String[]>> registrations = new LinkedHashMap<>();

  private EventDispatcher() {}

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.computeIfAbsent(form, f -> new ArrayList<>()).add(new String[] {componentName, eventName});
  }

  /**
   * Offers the event to each form's registrations for it, then to the form's generic handler with
   * whether a registration handled it. Answers whether one did.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (Map.Entry<Form, List<String[]>> entry : new ArrayList<>(registrations.entrySet())) {
      Form form = entry.getKey();
      for (String[] registration : entry.getValue()) {
        if (registration[1].equals(eventName)) {
          handled |= form.dispatchEvent(component, registration[0], eventName, args);
        }
      }
      form.dispatchGenericEvent(component, eventName, !handled, args);
    }
    return handled;
  }
}
