package io.zaldatec.teketelegenie.GeographieNewApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: opens the subject screen in Robolectric, with the sheets in stubs/sheets (or the
 * folder that -Dspreadsheet.dir names), and prints what it shows. With -Dtap=N it taps the N-th
 * element of the list and prints how the screen closed. Not one of the tests: run it with
 * mvn -q test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
  @Test
  public void start() {
    // setup() runs onCreate, and with the stubs both columns are read before it returns.
    subject screen = Robolectric.buildActivity(subject.class).setup().get();
    System.out.println("Title: " + screen.getTitle());
    System.out.println("Banner shown: " + screen.AdMob_Banner1.Visible());
    System.out.println("List shown: " + screen.List_View_Image_and_Text1.Visible());
    for (List<Object> element : screen.List_View_Image_and_Text1.Elements()) {
      System.out.println("  " + element.get(1) + " (picture " + element.get(0) + ")");
    }
    // A toast is there only when an error was shown, such as a missing sheet.
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("Error shown: " + ShadowToast.getTextOfLatestToast());
    }
    String tap = System.getProperty("tap");
    if (tap != null) {
      // N counts from 1. A number outside the list throws.
      screen.List_View_Image_and_Text1.Click(Integer.parseInt(tap));
      ShadowActivity shadow = shadowOf(screen);
      // Robolectric's shadow keeps the result code and intent that were given to setResult.
      System.out.println("Tapped " + tap + ": screen closed " + screen.isFinishing()
          + (shadow.getResultCode() == Activity.RESULT_OK ? ", RESULT_OK, " : ", result code " + shadow.getResultCode() + ", ")
          + "APP_INVENTOR_RESULT " + shadow.getResultIntent().getStringExtra("APP_INVENTOR_RESULT"));
    }
  }
}
