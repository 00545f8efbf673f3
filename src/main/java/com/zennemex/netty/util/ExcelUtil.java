/*
 * Makes and extends .xls files with jxl: initExcel creates the file with its title row, and
 * writeRows later reopens it to append data, so initExcel must run first for a given path.
 */
package com.zennemex.netty.util;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes .xls files with jxl: one sheet, a title row, then the data rows.
 */
public class ExcelUtil {
    public static void initExcel(String path, String[] titles, String sheetName) throws Exception {
        // createWorkbook replaces any file already at path.
        WritableWorkbook workbook = Workbook.createWorkbook(new File(path));
        WritableSheet sheet = workbook.createSheet(sheetName, 0);
        for (int col = 0; col < titles.length; col++) {
            sheet.addCell(new Label(col, 0, titles[col]));
        }
        workbook.write();
        workbook.close();
    }

    /**
     * Adds the rows under those already in the first sheet.
     */
    public static void writeRows(List<? extends List<String>> rows, String path) throws Exception {
        File file = new File(path);
        Workbook existing = Workbook.getWorkbook(file);
        // jxl writes a copy of existing back to the same file; existing is closed only after that
        // write.
        WritableWorkbook workbook = Workbook.createWorkbook(file, existing);
        WritableSheet sheet = workbook.getSheet(0);
        // getRows() counts the rows already used, e.g. 1 after initExcel, so the first new row
        // goes at index 1.
        int start = sheet.getRows();
        for (int row = 0; row < rows.size(); row++) {
            List<String> cells = rows.get(row);
            for (int col = 0; col < cells.size(); col++) {
                sheet.addCell(new Label(col, start + row, cells.get(col)));
            }
        }
        workbook.write();
        workbook.close();
        existing.close();
    }
}
