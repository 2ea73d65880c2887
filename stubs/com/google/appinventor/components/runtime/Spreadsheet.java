// Stand-in for the spreadsheet extension, which no registry here serves, and for the spreadsheet
// server it reads: a sheet is the CSV file <dir>/<SpreadsheetID>/<sheet name>.csv, where <dir> is
// the system property spreadsheet.dir (default stubs/sheets).
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Spreadsheet implements Component {
  private String spreadsheetId;

  public Spreadsheet(Form container) {}

  public void SpreadsheetID(String spreadsheetId) {
    this.spreadsheetId = spreadsheetId;
  }

  /**
   * Reads the column (A, B, ...) of every row of the sheet and reports it as GotColumn. A sheet that
   * does not exist fails with the name of its file.
   */
  public void GetColumn(String sheetName, String column) throws IOException {
    Path file = Paths.get(System.getProperty("spreadsheet.dir", "stubs/sheets"), spreadsheetId, sheetName + ".csv");
    // Only the first letter counts here, so AA reads column A, unlike the extension.
    int index = column.charAt(0) - 'A';
    List<String> values = new ArrayList<>();
    for (String row : Files.readAllLines(file)) {
      String[] cells = row.split(",", -1);
      values.add(index < cells.length ? cells[index] : "");
    }
    EventDispatcher.dispatchEvent(this, "GotColumn", sheetName, column, values, values.size());
  }
}
