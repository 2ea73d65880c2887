/*
 * Routes Kawa procedure calls for the subject form to their Java bodies. Each ModuleMethod carries
 * a selector number, and the matchN methods accept a call with N arguments for the selectors that
 * take that many, storing the procedure and arguments in the CallContext. The applyN method of the
 * same arity then switches on that selector and calls either a static lambda of subject or an
 * instance method of the form held in $main. A selector runs here only if it is listed in both the
 * match and the apply method of one arity; any other selector goes to ModuleBody. Calls with no
 * result return Values.empty, and booleans come back as Boolean.TRUE or Boolean.FALSE.
 */
package io.zaldatec.teketelegenie.GeographieNewApp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state besides $main. Each selector case is a fixed mapping, so a new procedure needs
 * the same number in one match method and the apply method of equal arity.
 */
public class subject$frame extends ModuleBody {
  /**
   * The form whose instance methods are called for selectors such as 18, 22 and 25 and the
   * form-environment selectors. If it is null, those cases throw NullPointerException. Selectors
   * that call subject's static lambdas do not read it.
   */
  subject $main;

/**
 * Accepts zero-argument calls. For each listed selector it records the procedure, sets pc to 0
 * because no arguments are stored, and returns 0 to signal a match. For example, selector 17
 * leaves callContext.proc = proc and pc = 0, and apply0 then runs subject.lambda2().
 */
@Override
public int match0(final ModuleMethod proc, final CallContext callContext) {
    switch (proc.selector) {
        case 17: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 18: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 19: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 20: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 21: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 22: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 23: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 24: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 25: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 26: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 27: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 28: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 29: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 31: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 32: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 35: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 36: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 40: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        case 41: {
            callContext.proc = proc;
            callContext.pc = 0;
            return 0;
        }
        default: {
            // Selectors not listed here, including 30, 33 and 34, which this class handles only at
            // other arities, get ModuleBody's answer for a zero-argument call.
            return super.match0(proc, callContext);
        }
    }
}

/**
 * Runs the zero-argument selectors that match0 accepts. The method declares throws Throwable, so
 * unlike the other apply methods it does not pass failures through rethrow$.
 */
@Override
public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
        case 17: {
            return subject.lambda2();
        }
        case 18: {
            // $define returns nothing, so this case supplies Values.empty as the procedure's
            // result.
            this.$main.$define();
            return Values.empty;
        }
        case 19: {
            return subject.lambda3();
        }
        case 20: {
            return subject.lambda4();
        }
        case 21: {
            return subject.lambda5();
        }
        case 22: {
            return this.$main.subject$Initialize();
        }
        case 23: {
            return subject.lambda6();
        }
        case 24: {
            return subject.lambda7();
        }
        case 25: {
            return this.$main.AdMob_Banner1$AdLoaded();
        }
        case 26: {
            return subject.lambda8();
        }
        case 27: {
            return subject.lambda9();
        }
        case 28: {
            return subject.lambda10();
        }
        case 29: {
            return subject.lambda11();
        }
        case 31: {
            return subject.lambda12();
        }
        case 32: {
            return subject.lambda13();
        }
        case 35: {
            return subject.lambda15();
        }
        case 36: {
            return subject.lambda16();
        }
        case 40: {
            return subject.lambda19();
        }
        case 41: {
            return subject.lambda20();
        }
        default: {
            return super.apply0(moduleMethod);
        }
    }
}

/**
 * Accepts one-argument calls, copying the argument into value1 and setting pc to 1. Selectors 4
 * and 6 require a Symbol and selector 13 requires a subject. If that check fails, the method
 * returns -786431 and stores nothing. Every other listed selector accepts any object.
 */
@Override
public int match1(final ModuleMethod proc, final Object o, final CallContext callContext) {
    switch (proc.selector) {
        case 1: {
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        case 2: {
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        case 33: {
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        case 38: {
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        // Selector 4 is also accepted by match2. apply1 calls the one-argument overload of
        // lookupInFormEnvironment, and apply2 calls the two-argument overload.
        case 4: {
            if (!(o instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        case 6: {
            if (!(o instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        case 12: {
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        case 13: {
            if (!(o instanceof subject)) {
                return -786431;
            }
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        case 11: {
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        case 37: {
            callContext.value1 = o;
            callContext.proc = proc;
            callContext.pc = 1;
            return 0;
        }
        default: {
            return super.match1(proc, o, callContext);
        }
    }
}

/**
 * Accepts two-argument calls, storing them in value1 and value2 with pc set to 2. Selectors 3, 4
 * and 7 need a Symbol as the first argument and return -786431 otherwise. The second argument is
 * never checked.
 */
@Override
public int match2(final ModuleMethod proc, final Object o, final Object o2, final CallContext callContext) {
    switch (proc.selector) {
        case 16: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = proc;
            callContext.pc = 2;
            return 0;
        }
        case 7: {
            if (!(o instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = proc;
            callContext.pc = 2;
            return 0;
        }
        case 4: {
            if (!(o instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = proc;
            callContext.pc = 2;
            return 0;
        }
        case 8: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = proc;
            callContext.pc = 2;
            return 0;
        }
        case 10: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = proc;
            callContext.pc = 2;
            return 0;
        }
        case 3: {
            if (!(o instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = proc;
            callContext.pc = 2;
            return 0;
        }
        default: {
            return super.match2(proc, o, o2, callContext);
        }
    }
}

/**
 * Accepts four-argument calls with pc set to 4. Selectors 9, 30, 34 and 39 take any values.
 * Selectors 14 and 15 check each argument in order and stop at the first failure. The code they
 * return rises by one per position: -786431 for the first argument, -786430 for the second,
 * -786429 for the third and -786428 for the fourth. A later failure leaves the earlier values
 * already written to the context.
 */
@Override
public int match4(final ModuleMethod proc, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
    switch (proc.selector) {
        case 39: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.value3 = o3;
            callContext.value4 = o4;
            callContext.proc = proc;
            callContext.pc = 4;
            return 0;
        }
        case 34: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.value3 = o3;
            callContext.value4 = o4;
            callContext.proc = proc;
            callContext.pc = 4;
            return 0;
        }
        case 30: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.value3 = o3;
            callContext.value4 = o4;
            callContext.proc = proc;
            callContext.pc = 4;
            return 0;
        }
        case 9: {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.value3 = o3;
            callContext.value4 = o4;
            callContext.proc = proc;
            callContext.pc = 4;
            return 0;
        }
        // Selector 14 expects a subject, a Component and two Strings, which match the casts in the
        // dispatchEvent case of apply4.
        case 14: {
            if (!(o instanceof subject)) {
                return -786431;
            }
            callContext.value1 = o;
            if (!(o2 instanceof Component)) {
                return -786430;
            }
            callContext.value2 = o2;
            if (!(o3 instanceof String)) {
                return -786429;
            }
            callContext.value3 = o3;
            if (!(o4 instanceof String)) {
                return -786428;
            }
            callContext.value4 = o4;
            callContext.proc = proc;
            callContext.pc = 4;
            return 0;
        }
        case 15: {
            if (!(o instanceof subject)) {
                return -786431;
            }
            callContext.value1 = o;
            if (!(o2 instanceof Component)) {
                return -786430;
            }
            callContext.value2 = o2;
            if (!(o3 instanceof String)) {
                return -786429;
            }
            callContext.value3 = o3;
            // The fourth argument of selector 15, notAlreadyHandled, may be any value, so it is not
            // type-checked.
            callContext.value4 = o4;
            callContext.proc = proc;
            callContext.pc = 4;
            return 0;
        }
        default: {
            return super.match4(proc, o, o2, o3, o4, callContext);
        }
    }
}

/**
 * Runs the one-argument selectors that match1 accepts. Every Throwable, checked or not, leaves
 * through rethrow$, so the signature needs no throws clause.
 */
@Override
public Object apply1(final ModuleMethod moduleMethod, final Object o) {
    try {
        switch (moduleMethod.selector) {
            case 1: {
                return this.$main.getSimpleName(o);
            }
            case 2: {
                this.$main.androidLogForm(o);
                return Values.empty;
            }
            case 33: {
                return subject.lambda14proc(o);
            }
            case 38: {
                return subject.lambda18(o);
            }
            case 4: {
                Symbol symbol;
                try {
                    // The cast repeats the Symbol check from match1 for callers that reach apply1
                    // without matching first. A mismatch becomes a WrongType that names the Scheme
                    // procedure and argument position 1.
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, o);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "is-bound-in-form-environment", 1, o);
                }
                // The Java boolean is turned into one of the shared Boolean constants for the
                // Scheme caller.
                return (this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE);
            }
            case 11: {
                this.$main.addToFormDoAfterCreation(o);
                return Values.empty;
            }
            case 12: {
                this.$main.sendError(o);
                return Values.empty;
            }
            case 13: {
                this.$main.processException(o);
                return Values.empty;
            }
            case 37: {
                return subject.lambda17proc(o);
            }
            default: {
                return super.apply1(moduleMethod, o);
            }
        }
    }
    catch (Throwable t) {
        // rethrow$ never returns normally. The throw in front lets the compiler treat this path as
        // ending, so no return value is needed after the catch.
        throw rethrow$(t);
    }
}

/**
 * Runs the two-argument selectors that match2 accepts. It applies the same Symbol casts to the
 * first argument and the same rethrow of any failure as apply1.
 */
@Override
public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) {
    try {
        switch (moduleMethod.selector) {
            case 16: {
                return this.$main.lookupHandler(o, o2);
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-global-var-environment", 1, o);
                }
                this.$main.addToGlobalVarEnvironment(symbol, o2);
                return Values.empty;
            }
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, o);
                }
                // This is the two-argument overload of the lookup for selector 4. A one-argument
                // call with the same selector takes the path in apply1 instead.
                return this.$main.lookupInFormEnvironment(symbol, o2);
            }
            case 8: {
                this.$main.addToEvents(o, o2);
                return Values.empty;
            }
            case 10: {
                this.$main.addToGlobalVars(o, o2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-form-environment", 1, o);
                }
                this.$main.addToFormEnvironment(symbol, o2);
                return Values.empty;
            }
            default: {
                return super.apply2(moduleMethod, o, o2);
            }
        }
    }
    catch (Throwable t) {
        throw rethrow$(t);
    }
}

/**
 * Runs the four-argument selectors that match4 accepts. Selectors 30, 34 and 39 pass all four
 * arguments to event handlers on the form and return their results. Selector 9 registers a
 * component and returns Values.empty.
 */
@Override
public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) {
    try {
        switch (moduleMethod.selector) {
            case 39: {
                return this.$main.Spreadsheet2$GotColumn(o, o2, o3, o4);
            }
            case 34: {
                return this.$main.Spreadsheet1$GotColumn(o, o2, o3, o4);
            }
            case 30: {
                return this.$main.List_View_Image_and_Text1$Click(o, o2, o3, o4);
            }
            case 9: {
                this.$main.addToComponents(o, o2, o3, o4);
                return Values.empty;
            }
            case 14: {
                Component component;
                // As in match4, the first argument is the form itself, so the component, its name
                // and the event name are positions 2 to 4, and the event is dispatched with no args.
                try {
                    component = (Component)o2;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 2, o2);
                }
                String registeredName;
                try {
                    registeredName = (String)o3;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 3, o3);
                }
                String eventName;
                try {
                    eventName = (String)o4;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 4, o4);
                }
                // The boolean from dispatchEvent is returned as Boolean.TRUE or Boolean.FALSE.
                return (this.$main.dispatchEvent(component, registeredName, eventName, new Object[0]) ? Boolean.TRUE : Boolean.FALSE);
            }
            case 15: {
                Component component;
                // As in match4, the first argument is the form itself, so the component, the event
                // name and notAlreadyHandled are positions 2 to 4, and the event has no args.
                try {
                    component = (Component)o2;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 2, o2);
                }
                String eventName;
                try {
                    eventName = (String)o3;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 3, o3);
                }
                // Follows Scheme truth rules: only the Boolean.FALSE object counts as false, so
                // Boolean.TRUE, a string or Values.empty all give true. The fourth argument is
                // compared by identity rather than cast, which is why it is never rejected.
                final boolean notAlreadyHandled = o4 != Boolean.FALSE;
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, new Object[0]);
                return Values.empty;
            }
            default: {
                return super.apply4(moduleMethod, o, o2, o3, o4);
            }
        }
    }
    catch (Throwable t) {
        // This is the same non-returning rethrow used in apply1 and apply2, so the throwable
        // reaches the caller with its original type.
        throw rethrow$(t);
    }
}

// Rethrows any throwable unchanged, bypassing checked-exception rules.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
    // The cast to T is erased at run time, so no ClassCastException can occur here, and the
    // original throwable propagates with its own type and stack trace.
    throw (T) thrown;
}
}
