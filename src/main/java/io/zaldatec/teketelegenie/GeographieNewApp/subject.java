/*
 * Builds the subject screen from queued parts and then drives its block logic. $define queues
 * global thunks, handlers, components and after-creation thunks. It then drains them in this
 * order: it registers each event, creates each component by reflection into both the form
 * environment and its public field, computes the globals, runs each component's setup thunk, and
 * runs the after-creation thunks. Each procedure is a ModuleMethod that pairs the frame with a
 * selector, and the static procedures reach the live screen through $instance. After Initialize,
 * the screen reads the title column, then the image column, then adds one element per row, and a
 * tap ends the screen with its title.
 */
package io.zaldatec.teketelegenie.GeographieNewApp;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.AdMobBanner;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListViewImageAndText;
import com.google.appinventor.components.runtime.Spreadsheet;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The subject screen: a list of geography subjects, each with a picture, read from a spreadsheet.
 * Tapping a subject closes the screen with that subject as its result. Its procedures are reached
 * through the ModuleMethods of its dispatch frame, subject$frame.
 */
public class subject extends Form {
  /** The screen being built or shown, which the static procedures act on. */
  static subject $instance;

  /**
   * Every ModuleMethod built here names this frame and a selector, and $define points the frame's
   * $main back at this screen.
   */
  final subject$frame frame = new subject$frame();
  /**
   * Keys are Symbols compared by identity, which works because Symbol.valueOf returns one object
   * per name; the map holds the screen, each component and each Component$Event handler.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * The blocks' global variables, filled in $define from the globalVars thunks; Click later
   * overwrites g$selected.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * These four queues are filled by $define and then drained by it in the order events,
   * components, global thunks, component setup thunks, after-creation thunks.
   */
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * Each component field must stay public and named exactly as its registered name, because
   * $define sets it with getClass().getField(name).
   */
  public AdMobBanner AdMob_Banner1;
  public ListViewImageAndText List_View_Image_and_Text1;
  public Spreadsheet Spreadsheet1;
  public Spreadsheet Spreadsheet2;

  public String getSimpleName(Object o) {
    return o.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i("subject", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm("Adding " + name + " to the form environment");
    // A second add under the same name replaces the earlier binding.
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Boolean.FALSE is the not-bound marker that both dispatch methods test for, so a name bound
    // to FALSE looks unbound to them; isBoundInFormEnvironment tells the two apart.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object var, Object valueThunk) {
    globalVars.add(new Object[] {var, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error) {
    androidLogForm(error);
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object ex) {
    // A Throwable shows its message, so a missing sheet shows its file path; a null message
    // reaches the toast as the text null through String.valueOf.
    sendError(ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex);
  }

  @Override
  public boolean dispatchEvent(Component component, String registeredName, String eventName, Object[] args) {
    // addHandler binds each handler under Component$Event, for example Spreadsheet1$GotColumn.
    Object handler = lookupHandler(registeredName, eventName);
    // EventDispatcher offers an event to every registration with the same event name, so this
    // check filters by component: when Spreadsheet2 fires GotColumn, the call made for the name
    // Spreadsheet1 finds a different instance bound there and returns false.
    if (lookupInFormEnvironment(Symbol.valueOf(registeredName)) != component || handler == Boolean.FALSE) {
      return false;
    }
    // A handler's failure is shown to the user and not passed on, and the event still counts as
    // handled.
    try {
      ((ModuleMethod) handler).applyN(args);
    } catch (Throwable ex) {
      processException(ex);
    }
    return true;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The generic handler, if any, is bound under any$<simple class name>$<event>, for example
    // any$AdMobBanner$AdLoaded.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler == Boolean.FALSE) {
      return;
    }
    // The handler gets the component and the notAlreadyHandled flag ahead of the event's own
    // arguments, so a GotColumn with four arguments becomes six.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    try {
      ((ModuleMethod) handler).applyN(handlerArgs);
    } catch (Throwable ex) {
      processException(ex);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public void $define() {
    frame.$main = this;
    // This is set before any thunk runs, since the static procedures read the screen through
    // $instance.
    $instance = this;
    addToFormEnvironment(Symbol.valueOf("subject"), this);
    // Each global is queued as a thunk rather than a value, so it is only evaluated after every
    // component exists; global() and list() read the results.
    addToGlobalVars(Symbol.valueOf("g$titles"), new ModuleMethod(frame, 17, "lambda2"));
    addToGlobalVars(Symbol.valueOf("g$images"), new ModuleMethod(frame, 21, "lambda5"));
    addToGlobalVars(Symbol.valueOf("g$sheet"), new ModuleMethod(frame, 26, "lambda8"));
    addToGlobalVars(Symbol.valueOf("g$titleColumn"), new ModuleMethod(frame, 27, "lambda9"));
    addToGlobalVars(Symbol.valueOf("g$imageColumn"), new ModuleMethod(frame, 40, "lambda19"));
    addToGlobalVars(Symbol.valueOf("g$selected"), new ModuleMethod(frame, 41, "lambda20"));
    // This thunk runs last, after every component's setup thunk.
    addToFormDoAfterCreation(new ModuleMethod(frame, 19, "lambda3"));
    // The selector picks the handler's frame procedure, and the pair is also queued for
    // registration with EventDispatcher.
    addHandler("subject", "Initialize", 22);
    addHandler("AdMob_Banner1", "AdLoaded", 25);
    addHandler("List_View_Image_and_Text1", "Click", 30);
    addHandler("Spreadsheet1", "GotColumn", 34);
    addHandler("Spreadsheet2", "GotColumn", 39);
    // Each component's container is the screen itself, and the thunk holds its property setup.
    addToComponents("subject", AdMobBanner.class, "AdMob_Banner1", new ModuleMethod(frame, 23, "lambda6"));
    addToComponents("subject", ListViewImageAndText.class, "List_View_Image_and_Text1", new ModuleMethod(frame, 28, "lambda10"));
    addToComponents("subject", Spreadsheet.class, "Spreadsheet1", new ModuleMethod(frame, 31, "lambda12"));
    addToComponents("subject", Spreadsheet.class, "Spreadsheet2", new ModuleMethod(frame, 35, "lambda15"));
    try {
      // Events are registered first; Form.onCreate fires Initialize only after $define returns, so
      // subject$Initialize is reachable by then.
      for (Object[] event : events) {
        EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
      }
      for (Object[] component : components) {
        // Reflection needs each component class to have a public constructor that takes a Form.
        Object instance = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(this);
        addToFormEnvironment(Symbol.valueOf((String) component[2]), instance);
        getClass().getField((String) component[2]).set(this, instance);
      }
      for (Object[] var : globalVars) {
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
      }
      // Setup thunks run only after every field is set and every global exists, since they act on
      // those fields.
      for (Object[] component : components) {
        ((ModuleMethod) component[3]).applyN();
      }
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).applyN();
      }
    } catch (Throwable ex) {
      // A failure stops the remaining steps and is shown only as a toast.
      processException(ex);
    }
  }

  /** Binds the handler of the selector under Component$Event and records the event to register. */
  private void addHandler(String componentName, String eventName, int selector) {
    // The ModuleMethod's name is the Component$Event string itself.
    addToFormEnvironment(Symbol.valueOf(componentName + "$" + eventName),
        new ModuleMethod(frame, selector, componentName + "$" + eventName));
    addToEvents(componentName, eventName);
  }

  static Object global(String name) {
    // An unset name reads as null here, because this uses the map's plain get with no FALSE
    // default.
    return $instance.globalVarEnvironment.get(Symbol.valueOf(name));
  }

  @SuppressWarnings("unchecked")
  static List<Object> list(String name) {
    // The cast is unchecked, so the value must already be a List or the add or get that follows
    // fails with ClassCastException.
    return (List<Object>) global(name);
  }

  static Object lambda2() {
    return new ArrayList<Object>();
  }

  static Object lambda3() {
    $instance.setTitle("Subjects");
    return Values.empty;
  }

  static Object lambda4() {
    return lambda3();
  }

  static Object lambda5() {
    return new ArrayList<Object>();
  }

  static Object lambda6() {
    $instance.AdMob_Banner1.Visible(false);
    return Values.empty;
  }

  static Object lambda7() {
    return lambda6();
  }

  static Object lambda8() {
    return "Sheet1";
  }

  static Object lambda9() {
    return "A";
  }

  static Object lambda10() {
    $instance.List_View_Image_and_Text1.Visible(false);
    return Values.empty;
  }

  static Object lambda11() {
    return lambda10();
  }

  static Object lambda12() {
    $instance.Spreadsheet1.SpreadsheetID("subjects");
    return Values.empty;
  }

  static Object lambda13() {
    return lambda12();
  }

  static Object lambda14proc(Object item) {
    // Titles are appended in row order, so the title of row k sits at index k-1.
    list("g$titles").add(item);
    return Values.empty;
  }

  static Object lambda15() {
    $instance.Spreadsheet2.SpreadsheetID("subjects");
    return Values.empty;
  }

  static Object lambda16() {
    return lambda15();
  }

  static Object lambda17proc(Object item) {
    list("g$images").add(item);
    return Values.empty;
  }

  static Object lambda18(Object position) {
    // Positions count from 1, like the list's Click positions, so position 1 reads index 0 of both
    // lists.
    int index = ((Number) position).intValue() - 1;
    Object title = list("g$titles").get(index);
    // An empty title skips the row without shifting the index, so with rows Rivers, an empty title
    // and Flags, position 3 still pairs Flags with flags.png.
    if (!"".equals(title)) {
      $instance.List_View_Image_and_Text1.AddElement(list("g$images").get(index), title, "");
    }
    return Values.empty;
  }

  static Object lambda19() {
    return "B";
  }

  static Object lambda20() {
    return "";
  }

  public Object subject$Initialize() throws IOException {
    // Starts the ad, then asks for the title column; a missing sheet's IOException escapes to
    // dispatchEvent's catch, which shows it.
    AdMob_Banner1.LoadAd();
    Spreadsheet1.GetColumn((String) global("g$sheet"), (String) global("g$titleColumn"));
    return Values.empty;
  }

  public Object AdMob_Banner1$AdLoaded() {
    AdMob_Banner1.Visible(true);
    return Values.empty;
  }

  public Object Spreadsheet1$GotColumn(Object sheetName, Object column, Object columnData, Object count) throws Throwable {
    // Each cell goes through the one-argument frame procedure, so titles keep row order and an
    // empty cell is kept as an empty title.
    ModuleMethod addTitle = new ModuleMethod(frame, 33, "lambda14proc");
    for (Object item : (List<?>) columnData) {
      addTitle.applyN(item);
    }
    // The image column is requested only after every title is stored, so the handler below finds
    // the full title list.
    Spreadsheet2.GetColumn((String) global("g$sheet"), (String) global("g$imageColumn"));
    return Values.empty;
  }

  public Object Spreadsheet2$GotColumn(Object sheetName, Object column, Object columnData, Object count) throws Throwable {
    ModuleMethod addImage = new ModuleMethod(frame, 37, "lambda17proc");
    // Both lists now hold one entry per row of the same sheet, so their indexes line up.
    for (Object item : (List<?>) columnData) {
      addImage.applyN(item);
    }
    ModuleMethod addElement = new ModuleMethod(frame, 38, "lambda18");
    // The titles list sets the count, so a two-row sheet runs positions 1 and 2.
    for (int position = 1; position <= list("g$titles").size(); position++) {
      addElement.applyN(position);
    }
    // The list is shown only once every element has been added.
    List_View_Image_and_Text1.Visible(true);
    return Values.empty;
  }

  public Object List_View_Image_and_Text1$Click(Object position, Object image, Object title, Object subtitle) {
    // The tapped title is stored in g$selected before being read back for the result, so tapping
    // position 2 of Rivers, Capitals stores and returns Capitals.
    addToGlobalVarEnvironment(Symbol.valueOf("g$selected"), title);
    // The cast relies on the title being a String, as titles read from the sheet are.
    setResult(RESULT_OK, new Intent().putExtra("APP_INVENTOR_RESULT", (String) global("g$selected")));
    finish();
    return Values.empty;
  }
}
