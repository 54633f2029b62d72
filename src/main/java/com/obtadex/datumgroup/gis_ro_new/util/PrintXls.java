/*
 * Builds Excel reports and returns, through an Rx Single, the Uri of the saved file. A report is
 * either one sheet per table listing its buffer-zone objects, or one statistics sheet with a
 * numbered row per feature and a column per attribute. When isAfterAndroid10 is true the work goes
 * to PrintXlsX and an .xlsx file results; otherwise JExcelApi writes an .xls into an internal
 * file, whose path is then passed to UtilFileKt.moveFileToExternalDownloads. The helpers share
 * static cell formats and startTableRow, which createTitle sets and later steps advance, so the
 * title must be written before headers and rows.
 */
package com.obtadex.datumgroup.gis_ro_new.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Pair;

import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectBufferZone;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.util.file.UtilFileKt;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class PrintXls {

    private static final String EXT_XLS = ".xls";

    /**
     * Formats read by the add* helpers; createLabel or createStatisticSheets rebuilds them before
     * any cell is written, so a helper run earlier would use the previous report's formats.
     */
    private static WritableCellFormat formatForNumber;
    private static WritableCellFormat formatForContent;
    private static WritableCellFormat formatForColumn;
    /**
     * Names already used in the current buffer workbook, reset for each report so
     * repeatedSheetName can avoid duplicates.
     */
    private static List<String> sheetNames;

    /**
     * Shared row cursor: createTitle sets it to the first row below the merged title, then the
     * header and row writers move it forward.
     */
    private static int startTableRow;
    /**
     * Title characters assumed to fit on one line of the merged title cell; this decides how many
     * rows the title spans.
     */
    private static final int SYMBOLS_PER_LINE_IN_TITLE = 40;

    public static Single<Uri> printToXlsBufferList(Context context, HashMap<TableSimpleModel, List<ObjectBufferZone>> result, boolean isAfterAndroid10) {
        // The work runs only when the Single is subscribed, and any exception thrown inside
        // reaches the subscriber as an error.
        return Single.fromCallable(()-> {

            if (isAfterAndroid10){
                return PrintXlsX.writeXLSXFileBufferList(context, result);
            }

            final File tmpXLSFile = UtilFileKt.createInternalFile(context, "xls");

            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("ru", "RU"));
            final WritableWorkbook workbook = Workbook.createWorkbook(tmpXLSFile, wbSettings);

            // Reset so names from an earlier report do not count as taken.
            sheetNames = new ArrayList<>();

            createSheets(workbook, result);

            // write must come before close; only then does the file hold the finished workbook and
            // can be moved.
            workbook.write();
            workbook.close();

            return UtilFileKt.moveFileToExternalDownloads(context, tmpXLSFile.getPath());
        });
    }

    public static Single<Uri> printStatisticObjects(Context context, String sheetName, List<Attribute> attributes,
                                         List<TableFeatures.Result> features, boolean isAfterAndroid10 ) {

        return Single.fromCallable(() -> {
            if (isAfterAndroid10) {
                return PrintXlsX.printStatisticObjects(context, sheetName, attributes, features);
            }

            final File tmpXLSFile = UtilFileKt.createInternalFile(context, "xls");

            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("ru", "RU"));
            final WritableWorkbook workbook = Workbook.createWorkbook(tmpXLSFile, wbSettings);


            createStatisticSheets(workbook, sheetName, attributes, features);

            workbook.write();
            workbook.close();

            return UtilFileKt.moveFileToExternalDownloads(context, tmpXLSFile.getPath());

        });
    }

    /**
     * The full name is kept for the title, while the sheet name is cut to 31 characters, Excel's
     * limit for sheet names; formats are built before any cell is written.
     */
    private static void createStatisticSheets(WritableWorkbook workbook, String sheetName, List<Attribute> attributes,
                                                 List<TableFeatures.Result> features) throws WriteException {

        String sheetTitle = sheetName;
        if (sheetName.length()>31) {
            sheetName = sheetName.substring(0,31);
        }

        WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
        WritableFont normalFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.SINGLE);

        formatForNumber = new WritableCellFormat(headerFont);
        formatForNumber.setAlignment(Alignment.CENTRE);
        formatForNumber.setVerticalAlignment(VerticalAlignment.CENTRE);

        formatForContent = new WritableCellFormat(headerFont);
        formatForContent.setAlignment(Alignment.LEFT);
        formatForContent.setVerticalAlignment(VerticalAlignment.TOP);
        formatForContent.setWrap(true);

        formatForColumn = new WritableCellFormat(normalFont);
        formatForColumn.setAlignment(Alignment.LEFT);
        formatForColumn.setVerticalAlignment(VerticalAlignment.TOP);

        WritableSheet sheet = workbook.createSheet(sheetName, 0);

        createTitle(sheet, sheetTitle);
        // Each pair's first element is looked up in a feature's fields, and its second is shown as
        // the column caption.
        List<Pair<String, String>> columns = Util.getSortedPairsFieldName(attributes);
        createHeaderStatistic(sheet, columns);
        createTable(sheet, columns, features);

    }

    /**
     * Numbers rows from 1 in column 0, starting one row below the header. A null value leaves its
     * cell empty but still advances the column, so values stay under their captions; startTableRow
     * ends on the last row written.
     */
    private static void createTable(WritableSheet sheet, List<Pair<String, String>> columns,
                                    List<TableFeatures.Result> features) throws WriteException {
        int number = 1;

        for (TableFeatures.Result feature : features) {
            startTableRow++;
            addNumber(sheet, 0, startTableRow, number++);

            int column = 1;
            for (Pair<String, String> column1 : columns) {
                String value = Util.getJsonElementAsString(feature.getFields(), column1.first);
                if (value != null) {
                    addLabel(sheet, column, startTableRow, value);
                }
                column++;
            }
        }
    }

    private static void addLabel(WritableSheet sheet, int column, int row, String s) throws WriteException {
        Label label;
        label = new Label(column, row, s, formatForContent);
        sheet.addCell(label);
    }

    /**
     * Sets the widths of columns 0 and 1, writes the title into cell (0,0) and merges it over both
     * columns and as many rows as the text needs at 40 characters per row. Example: an
     * 85-character title gives 85/40+1 = 3, so rows 0 to 2 are merged and startTableRow becomes 3,
     * the first free row below the title.
     */
    private static void createTitle(WritableSheet sheet, String sheetName ) throws WriteException {
        CellView cv = new CellView();
        WritableFont times10pt = new WritableFont(WritableFont.ARIAL, 10);
        times10pt.setBoldStyle(WritableFont.BOLD);
        WritableCellFormat headerFormat = new WritableCellFormat(times10pt);
        headerFormat.setAlignment(Alignment.CENTRE);
        headerFormat.setVerticalAlignment(VerticalAlignment.TOP);
        headerFormat.setWrap(true);
        cv.setFormat(headerFormat);
        cv.setSize(1500);
        sheet.setColumnView(0, cv);
        cv.setSize(9000);
        sheet.setColumnView(1, cv);

        // Записываем название блока в ячейку из первой строки столбцом шириной в несколько столбцов
        Label label = new Label(0, 0, sheetName, headerFormat);
        sheet.addCell(label);
        startTableRow = ((sheetName.length() / SYMBOLS_PER_LINE_IN_TITLE) + 1);
        int column = 1;
        sheet.mergeCells(0, 0, column, startTableRow - 1);

    }

    /**
     * Creates one sheet per map key in HashMap iteration order, which is unspecified. Names are
     * cut to 31 characters, and a name already used is replaced by one from repeatedSheetName.
     * Each sheet is inserted at index i, so getSheet(i) returns the sheet just made; i advances
     * only after that sheet's table is written.
     */
    private static void createSheets(WritableWorkbook workbook, HashMap<TableSimpleModel, List<ObjectBufferZone>> result) throws WriteException {
        int i = 0;

        for (TableSimpleModel tableSimpleModel : result.keySet()) {

            String sheetName = "";

            if (tableSimpleModel.getDescription().length() > 31) {
                sheetName = tableSimpleModel.getDescription().substring(0, 31);
            } else { sheetName = tableSimpleModel.getDescription(); }

            if (!sheetNames.contains(sheetName)) {
                workbook.createSheet(sheetName, i);
                sheetNames.add(sheetName);
            } else {
                String uniqueName = repeatedSheetName(sheetName, sheetNames);
                sheetNames.add(uniqueName);
                workbook.createSheet(uniqueName, i);
            }
            createTitle(workbook.getSheet(i), tableSimpleModel.getDescription());
            createTable(workbook.getSheet(i++), tableSimpleModel, result);
        }
    }

    /**
     * Writes the header rows, then one row per buffer object, with its number in column 0 and its
     * text in column 1. Example: with a 3-row title, createLabel leaves startTableRow at 4, so
     * objects start at row 5 and row - startTableRow gives 1, 2, 3. tableSimpleModel must be a key
     * of result.
     */
    private static void createTable(WritableSheet sheet, TableSimpleModel tableSimpleModel, HashMap<TableSimpleModel, List<ObjectBufferZone>> result) throws WriteException {
        createLabel(sheet);
        int row = startTableRow + 1;
        for (ObjectBufferZone objectBufferZone : result.get(tableSimpleModel)) {
            addNumber(sheet, 0, row, row - startTableRow);
            addLabelForBuffer(sheet,1, row, objectBufferZone.getStringShow());
            row++;
        }
    }

    /**
     * Rebuilds the shared formats, then writes empty captions at startTableRow, leaving a
     * formatted blank row under the title, and the number and object-name captions on the next
     * row. The pre-increment leaves startTableRow on that header row, which createTable relies on.
     */
    private static void createLabel(WritableSheet sheet) throws WriteException {
        WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
        WritableFont normalFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.SINGLE);

        formatForNumber = new WritableCellFormat(headerFont);
        formatForNumber.setAlignment(Alignment.CENTRE);
        formatForNumber.setVerticalAlignment(VerticalAlignment.CENTRE);

        formatForContent = new WritableCellFormat(headerFont);
        formatForContent.setAlignment(Alignment.LEFT);
        formatForContent.setVerticalAlignment(VerticalAlignment.CENTRE);
        formatForContent.setWrap(true);

        formatForColumn = new WritableCellFormat(normalFont);
        formatForColumn.setAlignment(Alignment.CENTRE);
        formatForColumn.setVerticalAlignment(VerticalAlignment.TOP);

        int col = 0;
        addCaption(sheet, col++, startTableRow, "");
        addCaption(sheet, col, startTableRow, "");

        col = 0;
        addCaption(sheet, col++, ++startTableRow, "№");
        addCaption(sheet, col, startTableRow, "Название объекта");
    }

    /**
     * Advances startTableRow by one and writes the number caption, then each pair's second
     * element, on that row; the row between the title and this header stays empty.
     */
    private static void createHeaderStatistic(WritableSheet sheet, List<Pair<String, String>> columns) throws WriteException {

        int col = 0;
        addCaption(sheet, col++, ++startTableRow, "№");

        for (Pair<String, String> column : columns) {
            addCaption(sheet, col++, startTableRow, column.second);
        }
    }

    /**
     * Добавляет заголовок таблицы
     *
     * @param sheet Лист книги
     * @param column Столбец
     * @param row Строка
     * @param s Текст
     * @throws RowsExceededException
     * @throws WriteException
     */
    private static void addCaption(WritableSheet sheet, int column, int row, String s)
            throws RowsExceededException, WriteException {
        Label label;
        label = new Label(column, row, s, formatForColumn);
        sheet.addCell(label);

    }

    private static void addNumber(WritableSheet sheet, int column, int row, Integer integer)
            throws WriteException, RowsExceededException {
        jxl.write.Number number;
        number = new jxl.write.Number(column, row, integer.intValue(), formatForNumber);
        sheet.addCell(number);
    }

    /**
     * Newlines become semicolons so each object's text stays on one line in its cell.
     */
    private static void addLabelForBuffer(WritableSheet sheet, int column, int row, String s)
            throws WriteException, RowsExceededException {
        Label label;
        s = s.replace("\n", ";");
        label = new Label(column, row, s, formatForContent);
        sheet.addCell(label);
    }

    /**
     * The name for a sheet whose name is already taken: first without its last character, then
     * with a number in its place, kept within the 31-character limit, until it is free.
     */
    static String repeatedSheetName(String sheetName, List<String> taken) {
        // Example with taken [Roads, Road]: dropping the last character gives Road, which is
        // taken, so n = 1 gives Roads1. A 31-character name is cut to 30 characters before the 1
        // is appended.
        String uniqueName = removeCharAt(sheetName, sheetName.length() - 1);
        for (int n = 1; taken.contains(uniqueName); n++) {
            String suffix = String.valueOf(n);
            uniqueName = sheetName.substring(0, Math.min(sheetName.length(), 31 - suffix.length())) + suffix;
        }
        return uniqueName;
    }

    /**
     * pos must lie between 0 and length - 1, since substring throws otherwise.
     */
    public static String removeCharAt(String s, int pos) {
        return s.substring(0, pos) + s.substring(pos + 1);
    }

}
