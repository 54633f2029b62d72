/*
 * Builds PDF reports with iText from object cards, buffer zones, cartograms and statistic lists,
 * and saves each report as a file in the device's downloads. Every public print method returns a
 * Single whose callable creates an internal file, binds a PdfWriter to a Document on that file,
 * opens it, adds titled sections, closes it, and then moves the file to the external downloads and
 * emits its Uri. The order matters: the writer is bound before open, content is added only while
 * the document is open, and close comes before the move so the file is complete. All builders
 * share the static fonts and the private table, cell and image helpers. Only printCartogram picks
 * a scheduler itself; the others run on whatever thread the caller subscribes on.
 */
package com.obtadex.datumgroup.gis_ro_new.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.util.Pair;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.PrintPreviewFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectBufferZone;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Record;
import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.util.file.UtilFileKt;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Jpeg;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfDiv;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class PrintPdf {

	/**
	 * Gap in points left after titles, tables and images so that sections don't touch.
	 */
	private final static int SPACING_AFTER = 30;

	private final static String  TAG    = "PrintPdf";
	private final static Font    FONT = FontFactory.getFont("assets/FreeSans.ttf", BaseFont.IDENTITY_H, false);
	/**
	 * Bold 13 pt font for table headers, keys and small headings, loaded from the bundled FreeSans
	 * file with Identity-H encoding so any Unicode text, such as Cyrillic resource strings, can be
	 * drawn.
	 */
	private final static Font    FONT_KEY = FontFactory.getFont("assets/FreeSans.ttf", BaseFont.IDENTITY_H, false, 13, Font.BOLD);
	/**
	 * Regular font at the library's default size for table values and descriptions.
	 */
	private final static Font    FONT_VALUE = FontFactory.getFont("assets/FreeSans.ttf", BaseFont.IDENTITY_H, false);
	/**
	 * Bold 24 pt font used by getTitle for section and item headings.
	 */
	private final static Font    TITLE_FONT =  FontFactory.getFont("assets/FreeSans.ttf", BaseFont.IDENTITY_H,false, 24, Font.BOLD);


	/**
	 *   Печать ПДФ информации, сохранение на устройстве
	 *
	 * @return Путь файла
	 */
	public static Single<Uri> print(Context context, PrintPreviewFragment previewFragment) {
		// The checkboxes, fragments and map view of previewFragment are read inside the callable,
		// so they are read on the subscribing thread when the Single runs, not when print is
		// called.
		return Single.fromCallable(() -> {
			File internalFile = UtilFileKt.createInternalFile(context,  "pdf");
			Document document = new Document();
			try (FileOutputStream outputStream = new FileOutputStream(internalFile)) {
				// Binding the writer to the stream must happen before open, or the added content
				// has nowhere to go.
				PdfWriter.getInstance(document, outputStream);
				document.open();

				// Info section: heading, then each card picture followed by a 10 pt spacer, then
				// the key/value table. It needs infoFragment to have arguments; only the "list"
				// entry feeds the table, while title and geom are stored on infoData but not
				// printed.
				if (previewFragment.binding.infoCheck.isChecked()) {
					Paragraph paragraph = getTitle(context.getString(R.string.info_title));
					document.add(paragraph);

					previewFragment.objectViewFragment.infoFragment.getArguments();
					InfoData infoData = new InfoData();
					infoData.setTitle(previewFragment.objectViewFragment.infoFragment.getArguments().getString("title"));
					infoData.setGeom(previewFragment.objectViewFragment.infoFragment.getArguments().getString("geom"));
					infoData.list = previewFragment.objectViewFragment.infoFragment.getArguments().getParcelableArrayList("list");
					previewFragment.objectViewFragment.infoFragment.getArguments().getStringArrayList("url");
					// A null or empty picture list just skips the images, and the table still
					// follows.
					if (previewFragment.repository.currentCardPictures != null && !previewFragment.repository.currentCardPictures.isEmpty()) {
						for (Bitmap bitmap : previewFragment.repository.currentCardPictures) {
							document.add(getInfoDataPicture(bitmap));
							final PdfDiv pdfDiv = new PdfDiv();
							pdfDiv.setHeight(10f);
							document.add(pdfDiv);
						}
					}
					document.add(getInfoDataTable(infoData));
				}

				// Statistics start on a new page and read their rows from statesFragment's "data"
				// argument (see getStatesTable).
				if (previewFragment.binding.statsCheck.isChecked()) {
					document.newPage();
					Paragraph paragraph1 = getTitle(context.getString(R.string.states_title));
					document.add(paragraph1);
					final PdfPTable statesTable = getStatesTable(previewFragment.objectViewFragment);
					document.add(statesTable);
				}

				// The map is captured from the preview's map view at its full aspect ratio,
				// without the square crop used for cartograms.
				if (previewFragment.binding.mapCheck.isChecked()) {
					document.newPage();
					Paragraph paragraph2 = getTitle(context.getString(R.string.object_location));
					document.add(paragraph2);
					MyMapView mapView = previewFragment.binding.mapView;
					document.add(getMapPicture(mapView));
				}

				// A null related list skips the whole section even when its checkbox is ticked.
				if (previewFragment.binding.relationCheck.isChecked() && previewFragment.related != null) {
					document.newPage();
					Paragraph paragraph3 = getTitle(context.getString(R.string.relation_title));
					document.add(paragraph3);
					// The list is sorted in place, so previewFragment.related keeps the new order
					// afterwards.
					final List<InfoData> sortedRelatedList = getSortedRelatedListByYear(previewFragment.related);
					// Each related object gets its own heading followed by a two-column key/value
					// table.
					for (InfoData data : sortedRelatedList) {
						document.add(getTitle(data.getTitle()));
						final PdfPTable relationTable = getRelationTable(data);
						document.add(relationTable);
					}
				}
				// Closing flushes the PDF into outputStream; the file must be complete before it
				// is moved.
				document.close();
			} catch (IOException | DocumentException e) {
				e.printStackTrace();
				// Rethrowing makes the Single fail with the original exception instead of emitting
				// a Uri for a broken file.
				throw e;
			}
			// The returned Uri points at the moved copy in downloads, not at internalFile.
			return UtilFileKt.moveFileToExternalDownloads(context,internalFile.getPath());
		});
	}

	/**
	 *   Печать ПДФ информации об Объекта и Буферной зоне
	 *
	 * @return Путь файла
	 */
	public static Single<Uri> printObjectsBufferZone(Context context, HashMap<TableSimpleModel, List<ObjectBufferZone>> objectsBufferZone) {
		// Each key of the map becomes one group: a heading from its description, a numbered table
		// of its zones, and then a page break, so every group starts on a fresh page. HashMap
		// iteration order is unspecified, so groups do not appear in insertion order.
		return Single.fromCallable(() -> {
			File internalFile = UtilFileKt.createInternalFile(context, "pdf");
			Document document = new Document();
			try (FileOutputStream outputStream = new FileOutputStream(internalFile)) {
				PdfWriter.getInstance(document, outputStream);
				document.open();
				final Set<TableSimpleModel> keys = objectsBufferZone.keySet();
				for (TableSimpleModel key : keys) {
					final Paragraph title = getTitle(key.getDescription());
					document.add(title);
					final PdfPTable objectsBufferZoneTable = getObjectsBufferZoneTable(objectsBufferZone.get(key));
					document.add(objectsBufferZoneTable);
					document.newPage();
				}
				document.close();
			} catch (IOException | DocumentException e) {
				e.printStackTrace();
				throw e;
			}
			return UtilFileKt.moveFileToExternalDownloads(context, internalFile.getPath());
		});
	}

	/**
	 *   Печать ПДФ сравнения картограммы, без карты
	 *
	 * @param context  Контекст
	 * @param legendV1 Легенда снимка 1
	 * @param pictureV1 Картинка снимка 1
	 * @param legendV2 Легенда снимка 2
	 * @param pictureV2 Картинка снимка 2
	 * @return Путь файла
	 */
	public static Single<Uri> printCartogramCompare(Context context, CartogramLegend legendV1, Jpeg pictureV1,
													CartogramLegend legendV2, Jpeg pictureV2) {
		// Lays two cartogram snapshots side by side on one landscape page for comparison. Neither
		// snapshot includes the map view itself, only the pictures passed in.
		return Single.fromCallable(() -> {
			File internalFile = UtilFileKt.createInternalFile(context,  "pdf");

			Document document = new Document();
			try (FileOutputStream outputStream = new FileOutputStream(internalFile)) {
				PdfWriter.getInstance(document, outputStream);
				// The page size must be set before open so that the first page is already
				// landscape.
				document.setPageSize(PageSize.A4.rotate());
				document.open();
				Paragraph title = getTitle(context.getString(R.string.cartogram_compare));
				document.add(title);
				// Three columns in a 9:1:9 ratio; the narrow middle column is only a gap. Cells
				// are added row by row, three per row: pictures, an empty spacer row, names,
				// descriptions, range tables and object tables, 18 cells in 6 rows.
				PdfPTable mainTable = new PdfPTable(3);
				mainTable.setWidthPercentage(100);
				mainTable.setSpacingAfter(SPACING_AFTER);
				mainTable.setHorizontalAlignment(Element.ALIGN_CENTER);
				mainTable.setWidths(new int[]{9, 1, 9});
				// Cells added from a paragraph, image or nested table take this default cell, so
				// they get no border; the PdfPCell helpers below set their own.
				mainTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
				// This empty paragraph is reused as filler for the gap column and the spacer row.
				Paragraph paragraph = new Paragraph();
				mainTable.addCell(pictureV1);
				mainTable.addCell(paragraph);
				mainTable.addCell(pictureV2);
				mainTable.addCell(getCellFromParagraphWithoutBorder(paragraph));
				mainTable.addCell(getCellFromParagraphWithoutBorder(paragraph));
				mainTable.addCell(getCellFromParagraphWithoutBorder(paragraph));
				mainTable.addCell(getCellFromParagraphWithoutBorder(getCartogramTitle(legendV1.name)));
				mainTable.addCell(paragraph);
				mainTable.addCell(getCellFromParagraphWithoutBorder(getCartogramTitle(legendV2.name)));
				mainTable.addCell(getCellFromParagraphWithoutBorder(getCartogramDescription(legendV1.param, legendV1.type, legendV1.population)));
				mainTable.addCell(paragraph);
				mainTable.addCell(getCellFromParagraphWithoutBorder(getCartogramDescription(legendV2.param, legendV2.type, legendV2.population)));
				mainTable.addCell(getCartogramRangesTable(legendV1.ranges));
				mainTable.addCell(paragraph);
				mainTable.addCell(getCartogramRangesTable(legendV2.ranges));
				mainTable.addCell(getCartogramObjectTable(legendV1.statDatas, legendV1.ranges, legendV1.population));
				mainTable.addCell(paragraph);
				mainTable.addCell(getCartogramObjectTable(legendV2.statDatas, legendV2.ranges, legendV2.population));
				document.add(mainTable);
				document.close();
			} catch (IOException | DocumentException e) {
				e.printStackTrace();
				throw e;
			}
			return UtilFileKt.moveFileToExternalDownloads(context, internalFile.getPath());
		});
	}

	/**
	 * Печать ПДФ картограммы включая картинку карты
	 *
	 * @return Путь файла
	 */
	public static Single<Uri> printCartogram(MyMapView mapView, CartogramLegend legend) {
		// The application context is kept instead of the view's context, and the bitmap is
		// captured right away on the calling thread; only the JPEG conversion and the PDF writing
		// happen later.
		Context context = mapView.getContext().getApplicationContext();
		Bitmap bitmap = Util.loadBitmapFromView(mapView);
		// subscribeOn moves the whole chain, including the map step, onto the io scheduler.
		return Single.fromCallable(() -> PrintPdf.convertBitmapToJpeg(bitmap))
				.subscribeOn(Schedulers.io())
				.map(jpg -> {
					File internalFile = UtilFileKt.createInternalFile(context, "pdf");
					// Page one holds the cartogram name and the cropped map; page two holds the
					// legend description, the range table and the per-object table.
					if (internalFile != null) {
						Document document = new Document();
						try (final FileOutputStream outputStream = new FileOutputStream(internalFile)) {
							PdfWriter.getInstance(document, outputStream);
							document.open();
							document.add(getTitle(legend.name));
							document.add(jpg);

							document.newPage();
							document.add(getTitle(context.getString(R.string.legend)));
							document.add(getCartogramDescription(legend.param, legend.type, legend.population));
							document.add(getCartogramRangesTable(legend.ranges));
							document.add(getTitle(context.getString(R.string.list_objects)));
							document.add(getCartogramObjectTable(legend.statDatas, legend.ranges, legend.population));
							document.close();
							// Success returns from inside the try. If an IOException or
							// DocumentException is caught, it is only printed, control falls
							// through to the exception after the if, and the Single still fails.
							return UtilFileKt.moveFileToExternalDownloads(context, internalFile.getPath());
						} catch (IOException | DocumentException e) {
							e.printStackTrace();
						} finally {
							document.close();
						}
					} else {
						// A missing internal file is reported as an error rather than writing
						// anything.
						throw new IllegalStateException("Internal file for cartogram wasn't created.");
					}
					throw new IllegalStateException("External file for cartogram wasn't created.");
				});
	}

	/**
	 * Печать ПДФ списка объектов по статистическим данным
	 *
	 * @return Путь файла
	 */
	public static Single<Uri> printStatisticObjectList(Context context, List<Record> objects, String title, String description) {
		// Prints a numbered list of record names under the title, a centred "list of objects"
		// heading and the description.
		return Single.fromCallable(() -> {
			File internalFile = UtilFileKt.createInternalFile(context, "pdf");
			Document document = new Document();
			try (FileOutputStream outputStream = new FileOutputStream(internalFile)) {

				PdfWriter.getInstance(document, outputStream);
				document.open();
				final Paragraph paragraphTitle = getTitle(title);
				document.add(paragraphTitle);
				Paragraph paragraph3 = new Paragraph(context.getString(R.string.list_objects), FONT_KEY);
				paragraph3.setAlignment(Element.ALIGN_CENTER);
				paragraph3.setSpacingAfter(5f);
				document.add(paragraph3);

				Paragraph paragraph = new Paragraph(description, FONT_KEY);
				paragraph.setAlignment(Element.ALIGN_CENTER);
				paragraph.setSpacingAfter(20);
				document.add(paragraph);

				PdfPTable mainTable = new PdfPTable(2);
				mainTable.setWidthPercentage(100);
				mainTable.setSpacingAfter(SPACING_AFTER);
				mainTable.setHorizontalAlignment(Element.ALIGN_CENTER);
				// Two columns in a 1:10 ratio: a narrow running number and the name.
				mainTable.setWidths(new int[]{1, 10});

				mainTable.addCell(getNameColumnCell(context.getString(R.string.number_symbol)));
				mainTable.addCell(getItemColumnCell(context.getString(R.string.title)));

				// Numbering starts at 1 after the header row. An empty list leaves only the header
				// row.
				int i = 0;
				for (Record item : objects) {
					i++;
					mainTable.addCell(getNameColumnCell(String.valueOf(i)));
					mainTable.addCell(getItemColumnCellWithLeftAlign(item.getName()));
				}
				document.add(mainTable);
				document.close();
				outputStream.close();
			} catch (IOException | DocumentException e) {
				e.printStackTrace();
				throw e;
			}
			return UtilFileKt.moveFileToExternalDownloads(context, internalFile.getPath());
		});
	}

	/**
	 * Печать ПДФ списка объектов по атрибутам
	 *
	 * @return ПутьФайла
	 */
	public static Single<Uri> printStatisticObjectList(Context context, String title, List<Attribute> attributes, List<TableFeatures.Result> objects) {
		// Prints one numbered row per feature. Each row's text lists its attribute values, one
		// "label: value" line each, in the order given by Util.getSortedPairsFieldName.
		return Single.fromCallable(() -> {
			File internalFile = UtilFileKt.createInternalFile(context,"pdf");
			Document document = new Document();
			try (FileOutputStream outputStream = new FileOutputStream(internalFile)) {
				PdfWriter.getInstance(document, outputStream);
				document.open();
				final Paragraph paragraphTitle = getTitle(title);
				document.add(paragraphTitle);
				Paragraph paragraph3 = new Paragraph(context.getString(R.string.list_objects), FONT_KEY);
				paragraph3.setAlignment(Element.ALIGN_CENTER);
				paragraph3.setSpacingAfter(5f);
				document.add(paragraph3);

				PdfPTable mainTable = new PdfPTable(2);
				mainTable.setWidthPercentage(100);
				mainTable.setSpacingAfter(SPACING_AFTER);
				mainTable.setHorizontalAlignment(Element.ALIGN_CENTER);
				mainTable.setWidths(new int[]{1, 10});

				mainTable.addCell(getNameColumnCell(context.getString(R.string.number_symbol)));
				mainTable.addCell(getItemColumnCell(context.getString(R.string.info_object)));

				int i = 0;
				// In each pair, first is the field key looked up in the feature's JSON fields, and
				// second is the label printed before the value.
				List<Pair<String, String>> pairList = Util.getSortedPairsFieldName(attributes);
				for (TableFeatures.Result item : objects) {
					i++;
					mainTable.addCell(getNameColumnCell(String.valueOf(i)));
					StringBuilder cellText = new StringBuilder();
					for (Pair<String, String> pair : pairList) {
						String value = Util.getJsonElementAsString(item.getFields(), pair.first);
						// A field with no value produces no line, so rows can list different
						// attributes.
						if (value != null) {
							// Relative paths are turned into absolute server links
							if (value.startsWith("/")) {
								// Only a leading slash and the slashes after ", " separators are
								// replaced, so "/a.jpg, /b.jpg" gets the prefix on both paths,
								// while "/a/b" becomes the prefix followed by "a/b". Both patterns
								// have no regex metacharacters, so they match literally.
								value = value.replaceFirst("/", "https://maps.example/")
										.replaceAll(", /", ", " + "https://maps.example/");
							}
							cellText.append(pair.second).append(": ").append(value).append("\n");
						}
					}
					mainTable.addCell(getItemColumnCellWithLeftAlign(cellText.toString()));
				}
				document.add(mainTable);
				document.close();
				outputStream.close();
			} catch (IOException | DocumentException e) {
				e.printStackTrace();
				throw e;
			}
			return UtilFileKt.moveFileToExternalDownloads(context, internalFile.getPath());
		});
	}

	/**
	 * The trailing newline leaves a blank line under the name inside its table cell.
	 */
	private static Paragraph getCartogramTitle(String name) {
		Paragraph cartogramName2 = new Paragraph(name + "\n", FONT_KEY);
		cartogramName2.setAlignment(Element.ALIGN_LEFT);
		return cartogramName2;
	}

	/**
	 * Builds three lines: the condition, the parameter and the type. population is a mode code: 0
	 * means a plain count, 1 means per square kilometre and 1000 means per 1000 people. Any other
	 * value leaves the condition text empty. A null or empty param or type is shown with the
	 * without_type string.
	 */
	private static Paragraph getCartogramDescription(String param, String type, int population) {
		StringBuilder description = new StringBuilder();
		String condition = "";
		switch (population) {
			case 0:
				condition = MyApp.getContext().getString(R.string.count);
				break;
			case 1:
				condition = MyApp.getContext().getString(R.string.count_on_1_kilometer);
				break;
			case 1000:
				condition = MyApp.getContext().getString(R.string.count_on_1000);
				break;
		}
		description.append(MyApp.getContext().getString(R.string.condition) + ": " + condition + "\n");
		description.append(MyApp.getContext().getString(R.string.param) + ": " + (param == null || param.isEmpty() ? MyApp.getContext().getString(R.string.without_type) : param) + "\n");
		description.append(MyApp.getContext().getString(R.string.type) + ": " + (type == null || type.isEmpty() ? MyApp.getContext().getString(R.string.without_type) : type));
		Paragraph cartogramParams2 = new Paragraph(description.toString(), FONT_VALUE);
		cartogramParams2.setAlignment(Element.ALIGN_LEFT);
		cartogramParams2.setSpacingAfter(SPACING_AFTER);
		return cartogramParams2;
	}

	/**
	 * Получить таблицу Объектов Буферной зоны
	 *
	 * @param objects Объекты
	 * @return Таблица
	 * @throws DocumentException Любая ошибка в работе генерации JPEG / PDF
	 */
	private static PdfPTable getObjectsBufferZoneTable(List<ObjectBufferZone> objects) throws DocumentException {
		// Two columns in a 1:9 ratio: a running number and the object's display text from
		// getStringShow.
		PdfPTable rangeTable = new PdfPTable(2);
		rangeTable.setWidthPercentage(100);
		rangeTable.setSpacingAfter(SPACING_AFTER);
		rangeTable.setHorizontalAlignment(Element.ALIGN_CENTER);
		rangeTable.setWidths(new int[]{1, 9});
		// The header names come from a string array resource. Cells fill the table two per row, so
		// an array whose length is not a multiple of 2 shifts every data row out of its columns.
		String[] namesRow = MyApp.getContext().getResources().getStringArray(R.array.object_buff_zone_table);
		for (String name : namesRow) {
			final Paragraph itemCartogramTable = new Paragraph(name, FONT_KEY);
			itemCartogramTable.setAlignment(Element.ALIGN_CENTER);
			rangeTable.addCell(getNameColumnCell(name));
		}
		int j = 0;
		for (ObjectBufferZone item : objects) {
			j++;
			// Rows are numbered from 1 in list order.
			rangeTable.addCell(getItemColumnCell(String.valueOf(j)));
			rangeTable.addCell(getItemColumnCellWithLeftAlign(item.getStringShow()));
		}
		return rangeTable;
	}

	/**
	 * Получить таблицу для печати
	 *
	 * @param ranges Диапазоны
	 */
	private static PdfPTable getCartogramRangesTable(List<CartogramRangeItem> ranges) throws DocumentException {
		// Four columns in a 3:2:2:1 ratio: range title, start, end and a colour swatch. The header
		// array is expected to hold four names, or the rows shift.
		PdfPTable rangeTable = new PdfPTable(4);
		rangeTable.setWidthPercentage(100);
		rangeTable.setSpacingAfter(SPACING_AFTER);
		rangeTable.setHorizontalAlignment(Element.ALIGN_CENTER);
		rangeTable.setWidths(new int[]{3, 2, 2, 1});
		String[] namesRow = MyApp.getContext().getResources().getStringArray(R.array.cartogram_range_table);
		for (String name : namesRow) {
			final Paragraph itemCartogramTable = new Paragraph(name, FONT_KEY);
			itemCartogramTable.setAlignment(Element.ALIGN_CENTER);
			rangeTable.addCell(getNameColumnCell(name));
		}

		for (CartogramRangeItem item : ranges) {
			rangeTable.addCell(getItemColumnCell(item.getTitle()));
			rangeTable.addCell(getItemColumnCell(String.valueOf(Constants.RANGE_FORMAT.format(item.getStart()))));
			rangeTable.addCell(getItemColumnCell(String.valueOf(Constants.RANGE_FORMAT.format(item.getEnd()))));
			final PdfPCell colorCell = new PdfPCell();
			// getColor is treated as a packed ARGB int. The swatch cell has no content and only
			// shows its background.
			final BaseColor baseColor = new BaseColor(item.getColor());
			colorCell.setBackgroundColor(baseColor);
			rangeTable.addCell(colorCell);
		}

		return rangeTable;
	}

	/**
	 * Получить таблицу картограммы
	 *
	 * @param statDatas		Статистические данные с Сервера
	 * @param ranges		Диапазоны
	 * @param population	Население
	 */
	private static PdfPTable getCartogramObjectTable(List<StatData> statDatas, List<CartogramRangeItem> ranges, int population) throws DocumentException {
		// Three columns in a 5:2:1 ratio: object name, the value shown on the cartogram, and the
		// colour of the range it falls in.
		PdfPTable rangeTable = new PdfPTable(3);
		rangeTable.setWidthPercentage(100);
		rangeTable.setSpacingAfter(SPACING_AFTER);
		rangeTable.setHorizontalAlignment(Element.ALIGN_CENTER);
		rangeTable.setWidths(new int[]{5, 2, 1});
		String[] namesRow = MyApp.getContext().getResources().getStringArray(R.array.cartogram_object_table);
		for (String name : namesRow) {
			final Paragraph itemCartogramTable = new Paragraph(name, FONT_KEY);
			itemCartogramTable.setAlignment(Element.ALIGN_CENTER);
			rangeTable.addCell(getNameColumnCell(name));
		}
		double resultValue;
		for (StatData item : statDatas) {
			rangeTable.addCell(getItemColumnCell(item.getName()));

			// The value is computed the same way as in getColorObjectFromRange. Both must stay
			// identical, or the swatch stops matching the printed number. Mode 1 divides the raw
			// value by the area; every other mode goes through Util.valueFromPopulation.
			if (population != 1) {
				resultValue =  Util.valueFromPopulation(item.getValue(), population, item.getPopulation());
			} else {
				resultValue = item.getValue().intValue() / item.getArea();
			}
			rangeTable.addCell(getItemColumnCell(String.valueOf(Constants.RANGE_FORMAT.format(resultValue))));
			final PdfPCell colorCell = new PdfPCell();
			colorCell.setBackgroundColor(getColorObjectFromRange(item, ranges, population));
			rangeTable.addCell(colorCell);
		}
		return rangeTable;
	}

	/**
	 * @param statData	Статистические данные с Сервера
	 * @param ranges	Диапазоны
	 * @param population Население
	 */
	private static BaseColor getColorObjectFromRange(StatData statData, List<CartogramRangeItem> ranges, int population) {
		// Picks the colour of the first range whose inclusive start..end bounds contain the
		// object's derived value.
		double resultValue;

		if (population != 1) {
			resultValue =  Util.valueFromPopulation(statData.getValue(), population, statData.getPopulation());
		} else {
			resultValue = statData.getValue().intValue() / statData.getArea();
		}
		// Bounds are inclusive on both ends, so with ranges 0..10 and 10..20 a value of 10 takes
		// the first range's colour.
		for (CartogramRangeItem item : ranges) {
			if (resultValue >= item.getStart() && resultValue <= item.getEnd()) {
				return new BaseColor(item.getColor());
			}
		}
		// A value outside every range gets null, so its swatch has no colour set.
		return null;
	}

    /**
     * Header-style cell: bold, centred text in the bordered cell from getCellFromParagraph.
     */
    private static PdfPCell getNameColumnCell(String title) {
		Paragraph paragraph = new Paragraph(title, FONT_KEY);
		paragraph.setAlignment(Element.ALIGN_CENTER);
    	return getCellFromParagraph(paragraph);

    }

	@NotNull
	private static PdfPCell getItemColumnCell(String title) {
		final Paragraph itemCartogramTable = new Paragraph(title, FONT_VALUE);
		itemCartogramTable.setAlignment(Element.ALIGN_CENTER);
		return getCellFromParagraph(itemCartogramTable);
	}

	@NotNull
	private static PdfPCell getItemColumnCellWithLeftAlign(String title) {
		final Paragraph itemCartogramTable = new Paragraph(title, FONT_VALUE);
		itemCartogramTable.setAlignment(Element.ALIGN_LEFT);
		return getCellFromParagraph(itemCartogramTable);
	}

	/**
	 * Adding the paragraph as an element puts the cell in composite mode, so the paragraph's own
	 * alignment decides the text position. The cell has a 1 pt bottom border, a minimum height of
	 * 30 pt and 10 pt of bottom padding.
	 */
	private static PdfPCell getCellFromParagraph(Paragraph itemCartogramTable) {
		PdfPCell jCell = new PdfPCell();
		jCell.setBorderWidthBottom(1f);
		jCell.setUseBorderPadding(true);
		jCell.setMinimumHeight(30);
		jCell.setPaddingBottom(10);
		jCell.addElement(itemCartogramTable);
		return jCell;
	}

	/**
	 * Same layout as getCellFromParagraph but with no border, for the free-floating text in the
	 * comparison layout.
	 */
	private static PdfPCell getCellFromParagraphWithoutBorder(Paragraph title) {
		PdfPCell jCell = new PdfPCell();
		jCell.setBorder(Rectangle.NO_BORDER);
		jCell.setUseBorderPadding(true);
		jCell.setMinimumHeight(30);
		jCell.setPaddingBottom(10);
		jCell.addElement(title);
		return jCell;
	}

	/**
	 * Конвертация файла типа BitMap в JPEG
	 *
	 * @param bitMapImage BitMap
	 * @return Изображение в формате JPEG
	 * @throws BadElementException Ошибка в формате файла
	 * @throws IOException         Ошибка ввода/вывода
	 */
	public static Jpeg convertBitmapToJpeg(Bitmap bitMapImage) throws IOException, BadElementException {
		// Landscape images are cut to a centred square; portrait ones to a strip w wide and w + 50
		// tall that starts 75 px above the centred square. For 1080x1920 that is y = 960 - 540 -
		// 75 = 345 and height 1130, scaled below to 550x575; for 1920x1080 it is x = 420, a 1080
		// square, giving 550x550. In portrait a start row below 0 is raised to 0 and the strip
		// height is cut to what remains of the image.
		int w = bitMapImage.getWidth();
		int h = bitMapImage.getHeight();

		if (w >= h) {
			bitMapImage = Bitmap.createBitmap(bitMapImage,w / 2 - h / 2, 0, h, h);
		} else {
			int y = Math.max(0, h / 2 - w / 2 - 75);
			bitMapImage = Bitmap.createBitmap(bitMapImage, 0, y, w, Math.min(w + 50, h - y));
		}

		// The output is always 550 px wide, and the height keeps the cropped aspect ratio,
		// truncated by the int cast.
		int destWidth = 550;
		float aspectScale = bitMapImage.getHeight() / (float) bitMapImage.getWidth();
		float destHScale = destWidth * aspectScale;
		Bitmap bitMapScaled = Bitmap.createScaledBitmap(bitMapImage, destWidth, (int) destHScale, false);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Quality 100 keeps the map as sharp as JPEG allows, at the cost of size.
		bitMapScaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		byte[] byteArray = baos.toByteArray();

		Jpeg myImg = new Jpeg(byteArray);

		myImg.setSpacingAfter(SPACING_AFTER);
		myImg.setAlignment(Element.ALIGN_CENTER);
		return myImg;
	}

	/**
	 * Получить JPEG из BitMap CARTOGRAM
	 *
	 * @param mapView View
	 * @return Изображение JPEG
	 * @throws BadElementException Ошибка в формате файла
	 * @throws IOException         Ошибка ввода/вывода
	 */
	public static Jpeg getMapPictureForCartogram(MyMapView mapView) throws BadElementException, IOException {
		// Repeats the crop, scale and JPEG steps of convertBitmapToJpeg on a fresh capture of the
		// view.
		Bitmap bitmap1 = Util.loadBitmapFromView(mapView);

		int w = bitmap1.getWidth();
		int h = bitmap1.getHeight();

		if (w >= h) {
			bitmap1 = Bitmap.createBitmap(bitmap1,w / 2 - h / 2, 0, h, h);
		} else {
			int y = Math.max(0, h / 2 - w / 2 - 75);
			bitmap1 = Bitmap.createBitmap(bitmap1, 0, y, w, Math.min(w + 50, h - y));
		}

		int destWidth = 550;
		float aspectScale = bitmap1.getHeight() / (float) bitmap1.getWidth();
		float destHScale = destWidth * aspectScale;
		Bitmap bitMapScaled = Bitmap.createScaledBitmap(bitmap1, destWidth, (int) destHScale, false);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitMapScaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] byteArray = baos.toByteArray();
		Jpeg myImg = new Jpeg(byteArray);
		myImg.setSpacingAfter(SPACING_AFTER);
		myImg.setAlignment(Element.ALIGN_CENTER);
		return myImg;
	}

	/**
	 * Получить таблицу отношений
	 *
	 * @param infoData ИнфоДанные
	 * @return Документ для ПДФ
	 * @throws DocumentException Ошибка в документе
	 */
	private static PdfPTable getRelationTable(InfoData infoData) throws DocumentException {
		// Two columns in a 3:1 ratio, with the feature key in bold and the value centred. Rows
		// follow the order of infoData.list.
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100);
		table.setSpacingAfter(SPACING_AFTER);
		table.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.setWidths(new int[]{3, 1});
		for (ObjectFeature objectFeature : infoData.list) {
			table.addCell(getPdfPCell(objectFeature.key, true));
			table.addCell(getPdfPCell(objectFeature.value, false));
		}
		return table;
	}


	/**
	 * Получить таблицу статистики
	 *
	 * @param viewFragment Вью
	 * @return Документ для ПДФ
	 * @throws DocumentException Ошибка в доке
	 */
	private static PdfPTable getStatesTable(ObjectViewFragment viewFragment) throws DocumentException {
		// Needs statesFragment to have arguments whose "data" entry is a Parcelable list of stats.
		// Each stat becomes a name/value row, with the value turned into text by toString.
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100);
		table.setSpacingAfter(SPACING_AFTER);
		table.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.setWidths(new int[]{3, 1});
		final List<ObjectStates.Stat> objectStatsData = viewFragment.statesFragment.getArguments().getParcelableArrayList("data");
		for (ObjectStates.Stat objectStats : objectStatsData) {
			table.addCell(getPdfPCell(objectStats.getName(), true));
			table.addCell(getPdfPCell(objectStats.getValue().toString(), false));
		}
		return table;
	}

	/**
	 * Получить таблицу Инфо
	 *
	 * @param infoData Данные о Объекте
	 * @return Таблица
	 */
	private static PdfPTable getInfoDataTable(InfoData infoData) {
		// One column; each row is a single cell that stacks the bold key above the value, in list
		// order.
		PdfPTable table = new PdfPTable(1);
		table.setSpacingAfter(SPACING_AFTER);
		table.setWidthPercentage(100);
		table.setHorizontalAlignment(Element.ALIGN_BASELINE);
		for (ObjectFeature objectFeature : infoData.list) {
			table.addCell(getPdfPCell(objectFeature.key, objectFeature.value));
		}
		return table;
	}

	/**
	 *
	 * Получить заголовок
	 *
	 * @param infoData Описание заголовка
	 * @return Описание
	 */
	@NotNull
	private static Paragraph getTitle(String infoData) {
		// Shared heading style: 24 pt bold, centred, with SPACING_AFTER below. It is used for
		// section titles and for each related object's name.
		Paragraph paragraph = new Paragraph(infoData, TITLE_FONT);
		paragraph.setAlignment(Element.ALIGN_CENTER);
		paragraph.setSpacingAfter(SPACING_AFTER);
		return paragraph;
	}

	/**
	 * Получить фото для печати
	 *
	 * @param bitmap Битмап
	 * @return ПДФ
	 * @throws BadElementException Ошибка в данных
	 * @throws IOException         Ошибка ввода/вывода
	 */
	private static Jpeg getInfoDataPicture(Bitmap bitmap) throws BadElementException, IOException {
		// The card picture is used uncropped and compressed at full JPEG quality, then drawn at 60
		// percent of its size with 400 pt of spacing after it.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] byteArray = baos.toByteArray();
		Jpeg myImg = new Jpeg(byteArray);
		myImg.setAlignment(Element.ALIGN_CENTER);
		myImg.setSpacingAfter(400);
		myImg.scalePercent(60);
		return myImg;
	}

	/**
	 * Получить изображение карты
	 *
	 * @param mapView View
	 * @return Изображение JPEG
	 * @throws BadElementException Ошибка в формате данных
	 * @throws IOException         Ошибка ввода / вывода
	 */
	private static Jpeg getMapPicture(MyMapView mapView) throws BadElementException, IOException {
		// The view is captured without cropping and scaled to 550 px wide with the same aspect
		// ratio; for example, 1080x1920 becomes 550x977.
		Bitmap bitmap1 = Util.loadBitmapFromView(mapView);
		int destWidth = 550;
		float aspectScale = bitmap1.getHeight() / (float) bitmap1.getWidth();
		float destHScale = destWidth * aspectScale;
		Bitmap bitMapScaled = Bitmap.createScaledBitmap(bitmap1, destWidth, (int) destHScale, false);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitMapScaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] byteArray = baos.toByteArray();
		Jpeg myImg = new Jpeg(byteArray);
		myImg.setSpacingAfter(SPACING_AFTER);
		myImg.setAlignment(Element.ALIGN_CENTER);
		return myImg;
	}

	/**
	 * Получить ячейку таблицы
	 *
	 * @param key   Ключ
	 * @param value Значение
	 * @return Ячейка
	 */
	private static PdfPCell getPdfPCell(String key, String value) {
		Paragraph paragraphKey = new Paragraph(key, FONT_KEY);
		Paragraph paragraphValue = new Paragraph(value, FONT_VALUE);
		paragraphKey.setAlignment(Element.ALIGN_BASELINE);
		paragraphValue.setAlignment(Element.ALIGN_BASELINE);
		PdfPCell jCell = new PdfPCell();
		jCell.setBorderWidthBottom(1f);
		jCell.setUseBorderPadding(true);
		jCell.setMinimumHeight(40);
		jCell.setPaddingBottom(10);
		jCell.addElement(paragraphKey);
		jCell.addElement(paragraphValue);
		return jCell;
	}

	/**
	 * Получить ячейку таблицы
	 *
	 * @param key   Ключ
	 * @param isKey Это ли ключ
	 * @return Ячейка таблицы
	 */
	private static PdfPCell getPdfPCell(String key, boolean isKey) {
		Paragraph paragraph;
		if (isKey) {
			paragraph = new Paragraph(key, FONT_KEY);
			paragraph.setAlignment(Element.ALIGN_BASELINE);
		} else {
			paragraph = new Paragraph(key, FONT_VALUE);
			paragraph.setAlignment(Element.ALIGN_CENTER);
		}
		PdfPCell jCell = new PdfPCell();
		jCell.setBorderWidthBottom(1f);
		jCell.setUseBorderPadding(true);
		jCell.setMinimumHeight(40);
		jCell.setPaddingBottom(10);
		jCell.addElement(paragraph);
		return jCell;
	}

	// Bubble sort by the year held in the first feature of each item
	private static List<InfoData> getSortedRelatedListByYear(List<InfoData> list) {
		// Ascending order. Because the comparison is strict, items with equal years keep their
		// relative order. Every item needs at least one feature. Objects whose first value is not
		// a year stop the sorting and are printed unsorted.
		try {
		// After pass i, the i + 1 largest years sit at the end, so the inner loop stops before
		// them. Example: 2019, 2015, 2017 becomes 2015, 2019, 2017 and then 2015, 2017, 2019 in
		// the first pass.
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.size() - i - 1; j++) {
				// Years are parsed from the value of the first feature on every comparison. An
				// empty feature list throws IndexOutOfBoundsException, which is not caught here.
				if (Integer.parseInt(list.get(j).list.get(0).value) > Integer.parseInt(list.get(j + 1).list.get(0).value)) {
					InfoData tmp = list.get(j);
					list.set(j, list.get(j + 1));
					list.set(j + 1, tmp);
				}
			}
		}
		} catch (NumberFormatException e) {
			// Swaps made before the failing comparison are kept, since the list is changed in
			// place, so the result can be partly ordered.
			return list;
		}
		return list;
	}

}
