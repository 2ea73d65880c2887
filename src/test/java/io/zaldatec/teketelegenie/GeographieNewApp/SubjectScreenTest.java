/*
 * Opens the subject screen in Robolectric over a temporary folder of sheets and checks what it
 * shows and returns. The tests cover element order, the skipping of an empty title, the result of
 * a tap and the error shown for a missing sheet. They also cover the frame's routing of
 * form-environment procedures and of events. Each test builds a fresh activity, so Initialize and
 * both column reads finish inside setup() before any assertion.
 */
package io.zaldatec.teketelegenie.GeographieNewApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.appinventor.components.runtime.Spreadsheet;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubjectScreenTest {
  /**
   * JUnit gives each test a fresh folder, so one test's sheet never reaches another.
   */
  @Rule public TemporaryFolder sheets = new TemporaryFolder();

  /** Opens the screen on a folder of sheets that holds subjects/Sheet1.csv with the rows, if any. */
  private subject open(String... rows) throws Exception {
    // With no rows no folder is made, which is how the missing-sheet test gets its error.
    if (rows.length > 0) {
      // The path matches what the screen reads: the folder is the spreadsheet ID subjects, and the
      // file is the sheet name Sheet1 plus .csv.
      File sheet = new File(sheets.newFolder("subjects"), "Sheet1.csv");
      Files.write(sheet.toPath(), Arrays.asList(rows));
    }
    // The property is set before the activity is built, because the column reads happen during
    // setup().
    System.setProperty("spreadsheet.dir", sheets.getRoot().getPath());
    return Robolectric.buildActivity(subject.class).setup().get();
  }

  @Test
  public void opensWithEachSubjectAndItsPictureInSheetOrder() throws Exception {
    // Each row is title,picture, so column A yields the titles and column B the pictures.
    subject screen = open("Rivers,rivers.png", "Capitals,capitals.png");
    assertEquals("Subjects", screen.getTitle().toString());
    // Each element is picture, title and an empty subtitle, in sheet order.
    assertEquals(Arrays.asList(Arrays.asList("rivers.png", "Rivers", ""), Arrays.asList("capitals.png", "Capitals", "")),
        screen.List_View_Image_and_Text1.Elements());
    assertTrue(screen.List_View_Image_and_Text1.Visible());
    assertTrue(screen.AdMob_Banner1.Visible());
  }

  @Test
  public void leavesOutARowWithAnEmptyTitle() throws Exception {
    // The middle row has an empty title and must be left out.
    subject screen = open("Rivers,rivers.png", ",empty.png", "Flags,flags.png");
    List<List<Object>> elements = screen.List_View_Image_and_Text1.Elements();
    assertEquals(Arrays.asList("Rivers", "Flags"), Arrays.asList(elements.get(0).get(1), elements.get(1).get(1)));
    // Flags keeps its own picture although it is now the second element, because pairing follows
    // the row index.
    assertEquals("flags.png", elements.get(1).get(0));
  }

  @Test
  public void tapClosesTheScreenWithTheSubject() throws Exception {
    subject screen = open("Rivers,rivers.png", "Capitals,capitals.png");
    // Positions count from 1, so 2 taps Capitals.
    screen.List_View_Image_and_Text1.Click(2);
    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals("Capitals", shadowOf(screen).getResultIntent().getStringExtra("APP_INVENTOR_RESULT"));
    // The tap also leaves the title in the global g$selected.
    assertEquals("Capitals", screen.globalVarEnvironment.get(Symbol.valueOf("g$selected")));
  }

  @Test
  public void missingSheetIsShownToTheUser() throws Exception {
    // With no rows there is no subjects/Sheet1.csv, so the title column read fails.
    subject screen = open();
    // The title is still set, because the after-creation thunk runs in $define before Initialize
    // reads the sheet.
    assertEquals("Subjects", screen.getTitle().toString());
    String error = ShadowToast.getTextOfLatestToast();
    // The file error's message is the missing path, and building the suffix with File makes the
    // separator match the platform.
    assertTrue(error, error.endsWith(new File("subjects", "Sheet1.csv").getPath()));
    assertTrue(screen.List_View_Image_and_Text1.Elements().isEmpty());
  }

  @Test
  public void frameRoutesTheFormEnvironment() throws Throwable {
    subject screen = open("Rivers,rivers.png");
    Symbol name = Symbol.valueOf("test$value");
    // Selectors 3, 4 and 6 name the frame's add, lookup and is-bound procedures, which must agree
    // with the screen's methods of those names.
    ModuleMethod lookup = new ModuleMethod(screen.frame, 4, "lookup-in-form-environment");
    ModuleMethod isBound = new ModuleMethod(screen.frame, 6, "is-bound-in-form-environment");
    assertEquals(Boolean.FALSE, isBound.applyN(name));
    // An unbound name looks up as FALSE with one argument and as the given default with two.
    assertEquals(Boolean.FALSE, lookup.applyN(name));
    assertEquals("default", lookup.applyN(name, "default"));
    new ModuleMethod(screen.frame, 3, "add-to-form-environment").applyN(name, "bound");
    assertEquals(Boolean.TRUE, isBound.applyN(name));
    assertEquals("bound", lookup.applyN(name));
    assertEquals("bound", lookup.applyN(name, "default"));
    try {
      // A String where a Symbol belongs must fail as WrongType naming argument #1 and the
      // procedure.
      lookup.applyN("not a symbol");
      throw new AssertionError("a non-symbol was looked up");
    } catch (WrongType expected) {
      assertTrue(expected.getMessage(), expected.getMessage().contains("#1"));
      assertTrue(expected.getMessage(), expected.getMessage().contains("'lookup-in-form-environment'"));
    }
  }

  @Test
  public void frameDispatchesAnEventAndAGenericEventToTheirHandlers() throws Throwable {
    subject screen = open("Rivers,rivers.png");
    // The banner is hidden first, so its visibility after the dispatch proves that
    // AdMob_Banner1$AdLoaded ran.
    screen.AdMob_Banner1.Visible(false);
    ModuleMethod dispatchEvent = new ModuleMethod(screen.frame, 14, "dispatchEvent");
    // The four arguments are the form, the component, its registered name and the event.
    assertEquals(Boolean.TRUE, dispatchEvent.applyN(screen, screen.AdMob_Banner1, "AdMob_Banner1", "AdLoaded"));
    assertTrue(screen.AdMob_Banner1.Visible());
    // This generic handler can't take a component as a symbol, so the error it shows tells that it ran.
    ModuleMethod handler = new ModuleMethod(screen.frame, 3, "add-to-form-environment");
    screen.addToFormEnvironment(Symbol.valueOf("any$AdMobBanner$AdLoaded"), handler);
    // The last argument, true, is the notAlreadyHandled flag.
    new ModuleMethod(screen.frame, 15, "dispatchGenericEvent").applyN(screen, screen.AdMob_Banner1, "AdLoaded", true);
    String error = ShadowToast.getTextOfLatestToast();
    assertTrue(error, error.contains("#1") && error.contains("'add-to-form-environment'"));
  }

  @Test
  public void eventOfAnotherComponentUnderABoundNameIsNotHandled() throws Exception {
    subject screen = open("Rivers,rivers.png");
    Object[] args = {"Sheet1", "A", Arrays.asList("Lakes"), 1};
    // A new Spreadsheet is not the instance bound under Spreadsheet1, so dispatchEvent returns
    // false and Lakes is never added.
    assertFalse(screen.dispatchEvent(new Spreadsheet(screen), "Spreadsheet1", "GotColumn", args));
    // Only the one element from the sheet remains.
    assertEquals(1, screen.List_View_Image_and_Text1.Elements().size());
  }
}
