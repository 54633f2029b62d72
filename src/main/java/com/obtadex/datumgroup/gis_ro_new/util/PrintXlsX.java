/*
 * Writes the same two reports as .xlsx files with Apache POI: one sheet per table listing its
 * buffer-zone objects, or one statistics sheet with a numbered row per feature. Each entry point
 * builds an XSSFWorkbook and creates its static styles. It then lays out the title, an optional
 * header and the rows, writes the workbook to an internal file and returns the Uri from
 * UtilFileKt.moveFileToExternalDownloads. Row positions live in the static currentRow, which each
 * step reads and advances, so the steps must run in the order shown.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

class PrintXlsX {

    private static final String EXT_XLSX = ".xlsx";

    private static List<String> sheetNames;

    /**
     * Styles belong to the workbook that created them and are recreated for each report; a change
     * to a style applies to every cell that uses it.
     */
    private static CellStyle cellStyleNumber;
    private static CellStyle cellStyleInfo;
    private static CellStyle cellStyleLabel;
    private static CellStyle cellStyleTitle;

    /**
     * Shared row cursor, set by a title step and advanced by the header and row steps.
     */
    private static Integer currentRow;
    /**
     * Characters per line assumed for the merged title in the buffer report.
     */
    private static final int SYMBOLS_PER_LINE_IN_TITLE = 45;

    /**
     * Creates one sheet per map key in HashMap iteration order. Each sheet is named as PrintXls
     * does: the description cut to 31 characters, then made distinct with
     * PrintXls.repeatedSheetName if already used. Columns 0 and 1 get fixed widths before the
     * title and object rows are added.
     */
    static Uri writeXLSXFileBufferList(Context context, HashMap<TableSimpleModel, List<ObjectBufferZone>> buffer) throws IOException {
        final XSSFWorkbook workbook = new XSSFWorkbook();
        sheetNames = new ArrayList<>();

        cellStyleInfo = workbook.createCellStyle();
        cellStyleInfo.setAlignment(CellStyle.ALIGN_LEFT);
        cellStyleInfo.setVerticalAlignment(CellStyle.VERTICAL_TOP);
        cellStyleInfo.setWrapText(true);

        cellStyleTitle = workbook.createCellStyle();
        cellStyleTitle.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyleTitle.setVerticalAlignment(CellStyle.VERTICAL_TOP);
        cellStyleTitle.setWrapText(true);

        cellStyleNumber = workbook.createCellStyle();
        cellStyleNumber.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyleNumber.setVerticalAlignment(CellStyle.VERTICAL_CENTER);

        for (TableSimpleModel tableSimpleModel : buffer.keySet()) {

            String sheetName = "";
            if (tableSimpleModel.getDescription().length() > 31) {
                sheetName = tableSimpleModel.getDescription().substring(0, 31);
            } else { sheetName = tableSimpleModel.getDescription(); }
            XSSFSheet sheet;
            if (!sheetNames.contains(sheetName)) {
                sheetNames.add(sheetName);
                sheet = workbook.createSheet(sheetName);
            } else {
                String uniqueName = PrintXls.repeatedSheetName(sheetName, sheetNames);
                sheetNames.add(uniqueName);
                sheet = workbook.createSheet(uniqueName);
            }

            sheet.setColumnWidth(0, 1500);
            sheet.setColumnWidth(1, 9000);
            createTitle(sheet, tableSimpleModel.getDescription());
            createCells(sheet, buffer.get(tableSimpleModel));
        }

        // The workbook is written only after every sheet is complete, then flushed and closed
        // before the file is moved.
        final File tmpXLSFile= UtilFileKt.createInternalFile(context, "xlsx");
        FileOutputStream outputStream = new FileOutputStream(tmpXLSFile);
        workbook.write(outputStream);
        outputStream.flush();
        outputStream.close();

        return UtilFileKt.moveFileToExternalDownloads(context, tmpXLSFile.getPath());
    }

    /**
     * Merges rows 0 to length/45 over columns 0 and 1 and writes the title into the top-left cell.
     * Example: a 100-character title gives 100/45 = 2, so rows 0 to 2 are merged and currentRow
     * becomes 3.
     */
    private static void createTitle(XSSFSheet sheet, String sheetname) {
        Integer title = (sheetname.length()/SYMBOLS_PER_LINE_IN_TITLE);
        currentRow = title;
        currentRow++;
        sheet.addMergedRegion(new CellRangeAddress(0, title, 0, 1));
        XSSFRow row = sheet.createRow(0);
        XSSFCell cell = row.createCell(0);
        XSSFWorkbook workbook = sheet.getWorkbook();
        Font font = workbook.createFont();
        font.setBoldweight(Font.BOLDWEIGHT_BOLD);
        // cellStyleTitle is shared by all sheets, so the bold font set here applies to every title
        // cell in the workbook.
        cellStyleTitle.setFont(font);
        cell.setCellStyle(cellStyleTitle);
        cell.setCellValue(sheetname);
    }

    /**
     * Writes one row per object, numbered from 1 in column 0, with its text in column 1.
     * currentRow is advanced once here and again before each row, so after a title ending at row
     * 2, rows 3 and 4 stay empty and the objects start at row 5.
     */
    private static void createCells( XSSFSheet sheet, List<ObjectBufferZone> objectBufferZoneList) {
        currentRow++;
        int number = 0;
        XSSFWorkbook workbook = sheet.getWorkbook();
        Font font = workbook.createFont();
        font.setBoldweight(Font.BOLDWEIGHT_NORMAL);
        cellStyleInfo.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
        cellStyleInfo.setFont(font);

        for (ObjectBufferZone objectBufferZone : objectBufferZoneList) {
            number++;
            XSSFRow row = sheet.createRow(++currentRow);
            XSSFCell cell_number = row.createCell(0);
            XSSFCell cell = row.createCell(1);
            cell_number.setCellStyle(cellStyleNumber);
            cellStyleInfo.setVerticalAlignment(CellStyle.VERTICAL_TOP);
            cell.setCellStyle(cellStyleInfo);

            cell_number.setCellValue(number);
            String sheetname = objectBufferZone.getStringShow();
            // Newlines become semicolons so the text stays on one line.
            sheetname = sheetname.replace("\n", ";");
            cell.setCellValue(sheetname);
        }
    }

    /**
     * currentRow is reset to 0 because it may still hold a row from an earlier report. Fresh
     * styles are made, then the title, header and feature rows are added. The sheet name is cut to
     * 31 characters, while the title keeps the full name.
     */
    static Uri printStatisticObjects(Context context, String sheetName, List<Attribute> attributes,
                                    List<TableFeatures.Result> features ) throws IOException {

        currentRow = 0;
        XSSFWorkbook workbook = new XSSFWorkbook();
        Font boldFontCell = workbook.createFont();
        boldFontCell.setBoldweight(Font.BOLDWEIGHT_BOLD);
        Font font = workbook.createFont();
        font.setBoldweight(Font.BOLDWEIGHT_NORMAL);
        cellStyleTitle = workbook.createCellStyle();
        cellStyleTitle.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyleTitle.setVerticalAlignment(CellStyle.VERTICAL_TOP);
        cellStyleTitle.setFont(boldFontCell);
        cellStyleTitle.setWrapText(true);

        cellStyleLabel = workbook.createCellStyle();
        cellStyleLabel.setAlignment(CellStyle.ALIGN_LEFT);
        cellStyleLabel.setVerticalAlignment(CellStyle.VERTICAL_TOP);
        cellStyleLabel.setFont(font);
        cellStyleLabel.setWrapText(false);

        cellStyleNumber = workbook.createCellStyle();
        cellStyleNumber.setAlignment(CellStyle.ALIGN_RIGHT);
        cellStyleNumber.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
        cellStyleNumber.setFont(font);
        cellStyleNumber.setWrapText(false);

        cellStyleInfo = workbook.createCellStyle();
        cellStyleInfo.setAlignment(CellStyle.ALIGN_LEFT);
        cellStyleInfo.setVerticalAlignment(CellStyle.VERTICAL_TOP);
        cellStyleInfo.setWrapText(false);

        XSSFSheet sheet = workbook.createSheet(((sheetName.length() > 31 ? sheetName.substring(0, 31) : sheetName)));
        List<Pair<String, String>> columns=Util.getSortedPairsFieldName(attributes);
        createTitle(sheet,sheetName, attributes.size());
        createHeader(sheet, columns);
        createCellsForStatisticSheet(sheet, columns, features);

        final File tmpXLSFile= UtilFileKt.createInternalFile(context, "xlsx");
        FileOutputStream outputStream = new FileOutputStream(tmpXLSFile);
        workbook.write(outputStream);
        outputStream.flush();
        outputStream.close();

        return UtilFileKt.moveFileToExternalDownloads(context, tmpXLSFile.getPath());
    }

    /**
     * Merges row 0 from column 0 to column size and writes the title at the current row, then
     * advances the field. The local copy keeps the row before the increment, so with currentRow at
     * 0 the title goes in row 0 and the field becomes 1.
     */
    private static void createTitle(XSSFSheet sheet, String sheetname, int size) {
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, size));
        int currentRow = PrintXlsX.currentRow;
        PrintXlsX.currentRow++;
        XSSFRow row = sheet.createRow(currentRow);
        XSSFCell cell = row.createCell(0);

        cell.setCellStyle(cellStyleTitle);
        cell.setCellValue(sheetname);
    }

    /**
     * Moving to the next row here puts the header in row 2 after a title in row 0, leaving row 1
     * empty. Column 0 gets the number sign, and each later column gets a pair's second element.
     */
    private static void createHeader(XSSFSheet sheet, List<Pair<String, String>> columns) {
        currentRow++;

        XSSFRow row = sheet.createRow(currentRow);
        XSSFCell cellNumber = row.createCell(0);
        cellNumber.setCellStyle(cellStyleNumber);

        int col = 0;
        cellNumber.setCellValue("№");
        for (Pair<String, String> column : columns) {
            XSSFCell cell = row.createCell(++col);
            cell.setCellStyle(cellStyleLabel);

            cell.setCellValue(column.second);
        }
    }

    /**
     * Numbers rows from 1 in column 0 and looks up each pair's first element in the feature's
     * fields. A null value creates no cell, but col still advances, so values stay under their
     * captions.
     */
    private static void createCellsForStatisticSheet( XSSFSheet sheet,  List<Pair<String, String>> columns,
                                        List<TableFeatures.Result> features) {

        int number = 1;

        for (TableFeatures.Result object : features) {
            currentRow++;
            XSSFRow row = sheet.createRow(currentRow);
            // In POI a height of -1 resets the row to the sheet's default height.
            row.setHeightInPoints(-1);
            XSSFCell cellNumber = row.createCell(0);
            cellNumber.setCellStyle(cellStyleNumber);
            cellNumber.setCellValue(number++);

            int col = 0;
            for (Pair<String, String> column : columns) {
                col++;
                String value = Util.getJsonElementAsString(object.getFields(), column.first);
                if (value != null) {
                    XSSFCell  cell = row.createCell(col);
                    cell.setCellStyle(cellStyleInfo);
                    cell.setCellValue(value);
                }
            }
        }
    }
}
