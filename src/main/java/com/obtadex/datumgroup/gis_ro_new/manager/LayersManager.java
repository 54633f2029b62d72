/*
 * Keeps the map's layer state in memory for other classes to read and change: enabled thematic
 * tables with the areas already requested for each, per-table filter items, custom folder layers,
 * user layers per group, image table toggles, saved cartograms and table statistics. tableCache is
 * central. Its key set is the legend of enabled tables, and its geometry lists let getUniqueArea
 * send only the part of an area not yet requested. getFilter turns a table's filter items into a
 * JSON object. Several getters return the live collections, so callers change this state directly.
 */
package com.obtadex.datumgroup.gis_ro_new.manager;

import android.content.Context;

import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.locationtech.jts.geom.Geometry;
import org.osmdroid.views.overlay.FolderOverlay;

public class LayersManager {
	private boolean bufferZone = false;
	public boolean picturesOnMap = false;
	/**
	 * String lists per table. removeTable(int) drops a table's entry here as well as from
	 * tableCache; removeTable(model) does not.
	 */
	public HashMap<TableSimpleModel, List<String>> cache = new HashMap<>();
	private HashSet<MapToolsFragment.FolderType> customLayers = new HashSet<>();
	private Map<Group, List<LayerFromServer>> userLayers = new LinkedHashMap<>();
	/**
	 * The key set is the legend of enabled tables, and each list holds the areas already requested
	 * for that table. As a ConcurrentHashMap it lets removeTable(int) remove entries while
	 * iterating over its keys.
	 */
	private Map<TableSimpleModel, List<Geometry>> tableCache = new ConcurrentHashMap<>();
	private Map<TableSimpleModel, List<FilterItem>> tableFilter = new ConcurrentHashMap<>();
	private HashMap<Integer, Boolean> listImageTables = new HashMap<>();
	private List<CartogramLegend> savedCartogram = new ArrayList<>();
	private List<TableLayersPresenter.TableStats> tableStatisticCache = new ArrayList<>();
	
	/**
	 * What's Here tables shown on the map, kept apart from tableCache.
	 */
	public Set<TableSimpleModel> whLegend = new HashSet<>();
	public boolean newsOnMap = false,
			eventsOnMap = false,
			seletedAllImageSettings = false,
			cartogramLayerLoading,
			savedCartogramLayersLoading;
	
	public List<TableLayersPresenter.TableStats> getTableStatisticCache() {
		return tableStatisticCache;
	}
	
	public boolean isCartogramLayersLoading() {
		// True only while both cartogram loading flags are set.
		return cartogramLayerLoading && savedCartogramLayersLoading;
	}
	
	/**
	 * Returns the overlay of the first saved cartogram with this drawer id and removes that
	 * cartogram, or returns null if none matches. The break right after the removal stops the
	 * for-each loop from moving on over the changed list.
	 */
	public FolderOverlay removeSavedCartogram(int drawerId) {
		FolderOverlay overlay = null;
		for (CartogramLegend legend : savedCartogram) {
			if (legend.drawerId == drawerId) {
				overlay = legend.overlay;
				savedCartogram.remove(legend);
				break;
			}
		}
		return overlay;
	}
	
	public List<CartogramLegend> getSavedCartogram() {
		return savedCartogram;
	}
	
	public List<String> getSavedCartogramGeoJson() {
		List<String> geoJsonList = new ArrayList<>();
		for (CartogramLegend cartogramLegend : savedCartogram) {
			geoJsonList.add(cartogramLegend.geoJson);
		}
		return geoJsonList;
	}
	
	public CartogramLegend getSavedCartogramFromGeoJson(String geoJson) {
		for (CartogramLegend cartogramLegend : savedCartogram) {
			if (cartogramLegend.geoJson.equals(geoJson)) {
				return cartogramLegend;
			}
		}
		return null;
	}
	
	public HashMap<Integer, Boolean> getImageTableList() {
		return listImageTables;
	}
	
	/**
	 * The order follows HashMap iteration, so it is not fixed. Each flag is unboxed, so none may
	 * be null.
	 */
	public List<Integer> getEnabledImageTables() {
		List<Integer> enabledImageTables = new ArrayList<>();
		for (Integer tableId : getImageTableList().keySet()) {
			if (getImageTableList().get(tableId)) {
				enabledImageTables.add(tableId);
			}
		}
		return enabledImageTables;
	}
	
	public void createImageTablesList(List<ImageTable> imageTables) {
		// Runs only while the map is empty, so later calls keep the user's toggles. The table
		// named "administration" starts enabled and all others start disabled.
		if (listImageTables.size() == 0) {
			for (ImageTable tableSimpleModel : imageTables) {
				if (!tableSimpleModel.getName().equals("administration")) {
					listImageTables.put(tableSimpleModel.getId(), false);
				} else {
					listImageTables.put(tableSimpleModel.getId(), true);
				}
				
			}
		}
		
	}
	
	public boolean getCheck(Integer key) {
		// The stored Boolean is unboxed, so the key must already be in the map.
		return listImageTables.get(key);
	}
	
	/**
	 * Sets every id already in the map to the same flag; ids not yet listed are not added.
	 */
	public void setAllImageSettings(boolean fromUser) {
		this.seletedAllImageSettings = fromUser;
		
		for (Integer integer : listImageTables.keySet()) {
			listImageTables.put(integer, fromUser);
		}
	}
	
	public boolean getSelectedImageSettings() {
		return seletedAllImageSettings;
	}
	
	public void setCheck(Integer key, Boolean checked) {
		listImageTables.put(key, checked);
	}
	
	public boolean contains(TableSimpleModel model) {
		return tableCache.containsKey(model);
	}
	
	/**
	 * Finds the registered group whose id matches the layer's table group, then compares layer
	 * ids. An unregistered group yields a null list and false.
	 */
	public boolean containsUserLayer(LayerFromServer layer) {
		Group groupWithNeededCategory =
				getGroupById(layer.getProperties().getTableGroup().getId());
		List<LayerFromServer> layers = userLayers.get(groupWithNeededCategory);
		
		if (layers != null) {
			for (LayerFromServer l : layers) {
				if (l.getId().equals(layer.getId())) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public boolean containsUserGroup(Group category) {
		
		boolean contains = false;
		for (Group group : userLayers.keySet()) {
			// True only if a group with the same id holds at least one layer; an emptied group
			// counts as absent.
			if (group.getId().equals(category.getId()) && userLayers.get(group).size() > 0) {
				contains = true;
				break;
			}
		}
		
		return contains;
	}
	
	public LayerFromServer getUserLayerById(Integer layerId) {
		for (Group group : userLayers.keySet()) {
			List<LayerFromServer> layers = userLayers.get(group);
			for (LayerFromServer layer : layers) {
				if (layer.getId().equals(layerId)) {
					return layer;
				}
			}
		}
		return null;
	}
	
	public boolean containsFilter(TableSimpleModel model) {
		List<FilterItem> filterItems = tableFilter.get(model);
		// An empty list, as left by addTableFilter or offTableFilter, counts as no filter.
		return (filterItems != null && filterItems.size() > 0);
	}
	
	public boolean containsSelectedFilter(TableSimpleModel model) {
		List<FilterItem> filterItems = tableFilter.get(model);
		if (filterItems != null) {
			for (FilterItem f : filterItems) {
				if (f.isSelected()) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public void removeTable(TableSimpleModel model) {
		tableCache.remove(model);
	}
	
	public void removeTable(int tableId) {
		// Removes every table with this id, not just the first, from both tableCache and cache.
		for (TableSimpleModel tableSimpleModel : tableCache.keySet()) {
			if (tableSimpleModel.getId() == tableId) {
				tableCache.remove(tableSimpleModel);
				cache.remove(tableSimpleModel);
			}
		}
	}
	
	/**
	 * Keeps the table in the legend but forgets its requested areas, so the next getUniqueArea
	 * call returns the whole geometry.
	 */
	public void removeArea(TableSimpleModel model) {
		if (tableCache.get(model) != null && tableCache.get(model).size() > 0) {
			tableCache.get(model).clear();
		}
	}
	
	/**
	 * Returns, as WKT, the part of geometry not covered by areas already requested for this table,
	 * then records the full geometry. Example: the first call for a table returns the whole shape.
	 * A second call with a shape half inside the first returns only the outer half, and a shape
	 * wholly inside returns null. The table must have been added by addToLegend, since its list is
	 * read without a null check.
	 */
	public String getUniqueArea(TableSimpleModel table, Geometry geometry) {
		try {
			// The copy of the full requested shape, not the remainder, is what gets recorded.
			Geometry compareGeometry = geometry.copy();
			String result = geometry.toText();
			List<Geometry> areas = tableCache.get(table);
			if (areas.size() > 0) {
				for (Geometry g : areas) {
					geometry = geometry.difference(g);
				}
				// Null when the earlier areas cover the whole shape.
				result = geometry.isEmpty() ? null : geometry.toText();
			}
			tableCache.get(table).add(compareGeometry);
			
			//Result string for query to server contain 1 space between coords
			return result != null ? result.replace(", ", ",") : result;
		} catch (OutOfMemoryError e) {
			// Returns an empty string instead of WKT, and the area may not have been recorded.
			return "";
		}
	}
	
	public Set<TableSimpleModel> getLegend() {
		return tableCache.keySet();
	}
	
	public Set<MapToolsFragment.FolderType> getLegendCustom() {
		return customLayers;
	}
	
	public Map<Group, List<LayerFromServer>> getLegendUserLayers() {
		return userLayers;
	}
	
	public int getLegendSize() {
		// Counts all legend entries. Example: 3 tables, 1 custom folder, 2 statistics and user
		// layer lists of 2 and 1 give 9.
		return tableCache.keySet().size()
				+ customLayers.size()
				+ tableStatisticCache.size()
				+ getUserLayersCount();
	}
	
	public void addToLegend(TableSimpleModel model) {
		// put replaces any existing list, so re-adding a table forgets its requested areas.
		tableCache.put(model, new ArrayList<Geometry>());
	}
	
	public void addToLegend(MapToolsFragment.FolderType folder) {
		customLayers.add(folder);
	}
	
	public void addToLegend(MapToolsFragment.FolderType folder, Integer count) {
		// A null count keeps the folder's previous count. The count is set even when the folder is
		// already in the set.
		if (count != null) {
			folder.count = count;
		}
		customLayers.add(folder);
	}
	
	public void addToLegend(LayerFromServer layer) {
		Group groupWithNeededCategory =
				getGroupById(layer.getProperties().getTableGroup().getId());
		// The layer's group must already be a key with a non-null list, or a NullPointerException
		// is thrown.
		userLayers.get(groupWithNeededCategory).add(layer);
	}
	
	/**
	 * Replaces the group's layers in place; a group with no entry is ignored, not added.
	 */
	public void addToLegend(Group category, List<LayerFromServer> layers) {
		List<LayerFromServer> existingListLayers = userLayers.get(category);
		if (existingListLayers != null) {
			existingListLayers.clear();
			existingListLayers.addAll(layers);
		}
	}
	
	public void clearLayers() {
		// Drops every table from the legend, unlike clearCache, which keeps the tables and only
		// empties their areas.
		tableCache.clear();
	}
	
	public void clearFilters() {
		tableFilter.clear();
	}
	
	public void clearUserLayers() {
		for (List<LayerFromServer> layers : userLayers.values()) {
			layers.clear();
		}
	}
	
	public void clearCache() {
		for (List<Geometry> geometries : tableCache.values()) {
			geometries.clear();
		}
	}
	
	public List<FilterItem> getFilterItems(TableSimpleModel model) {
		return tableFilter.get(model);
	}
	
	public void putAttributeList(TableSimpleModel model, List<FilterItem> attributes) {
		tableFilter.put(model, attributes);
	}
	
	public void addTableFilter(TableSimpleModel model) {
		// Creates an empty list only when the table has none or an empty one, so existing items
		// are kept.
		if (!containsFilter(model)) {
			tableFilter.put(model, new ArrayList<FilterItem>());
		}
	}
	
	/**
	 * Clears the items but keeps the key, so containsFilter then reports false.
	 */
	public void offTableFilter(TableSimpleModel model) {
		
		if (tableFilter.containsKey(model)) {
			
			tableFilter.get(model).clear();
		}
	}
	
	public void offTableFilter(int tableId) {
		// Clears only the first table found with this id.
		for (TableSimpleModel tableSimpleModel : tableFilter.keySet()) {
			if (tableSimpleModel.getId() == tableId) {
				tableFilter.get(tableSimpleModel).clear();
				break;
			}
		}
	}
	
	/**
	 * An item is passed on when it has no choices or at least one selected choice, and
	 * generateFilter also requires the item to be selected. A table with no filter entry gives an
	 * empty object.
	 */
	public JsonObject getFilter(final Context context, final TableSimpleModel model) {
		final JsonObject types = new JsonObject();
		if (tableFilter.containsKey(model)) {
			for (final FilterItem item : tableFilter.get(model)) {
				if (item.choices == null || item.hasSelectedChoices()) {
					generateFilter(context, types, item);
				}
			}
			return types;
		}
		
		return types;
	}
	
	/**
	 * The key is the attribute name followed by the string at index conditionName in the filter
	 * type's resource array, so conditionName must be a valid index there. Condition numbers not
	 * handled for a type add nothing.
	 */
	private void generateFilter(Context context, JsonObject types, FilterItem item) {
		if (item.isSelected()) {
			final String[] conditionArray =
					context.getResources().getStringArray(item.filterType.conditionArrayId);
			final String key = item.attribute.getName() + conditionArray[item.conditionName];
			switch (item.filterType) {
				case CHOICES:
					final JsonArray choiceArray = new JsonArray();
					for (FilterItem.Choice choice : item.choices) {
						// Only choices whose condition is true go into the array, which may be
						// empty.
						if (choice.condition) {
							choiceArray.add(choice.name);
						}
					}
					types.add(key, choiceArray);
					break;
				case TEXT:
					// 0 sends a one-element array, 1 sends the plain value, and 2 and 3 send the
					// booleans true and false.
					switch (item.conditionName) {
						case 0:
							final JsonArray textArray = new JsonArray();
							textArray.add(item.conditionValue);
							types.add(key, textArray);
							break;
						case 1:
							types.addProperty(key, item.conditionValue);
							break;
						case 2:
							types.addProperty(key, true);
							break;
						case 3:
							types.addProperty(key, false);
							break;
					}
					break;
				case NUMBERS:
					switch (item.conditionName) {
						case 0:
							final JsonArray numArray = new JsonArray();
							// Here and in cases 1 to 4, conditionValue must parse as a float, or
							// Float.valueOf throws NumberFormatException.
							numArray.add(Float.valueOf(item.conditionValue));
							types.add(key, numArray);
							break;
						case 1:
						case 2:
						case 3:
						case 4:
							types.addProperty(key, Float.valueOf(item.conditionValue));
							break;
						case 5:
							types.addProperty(key, true);
							break;
						case 6:
							types.addProperty(key, false);
							break;
					}
					break;
				case DATE:
					switch (item.conditionName) {
						case 0:
							final JsonArray dateArray = new JsonArray();
							dateArray.add(item.conditionValue);
							types.add(key, dateArray);
							break;
						case 1:
						case 2:
						case 3:
						case 4:
							types.addProperty(key, item.conditionValue);
							break;
						case 5:
							types.addProperty(key, true);
							break;
						case 6:
							types.addProperty(key, false);
							break;
					}
					break;
				case IMAGE:
					switch (item.conditionName) {
						case 0:
							types.addProperty(key, true);
							break;
						case 1:
							types.addProperty(key, false);
							break;
					}
					break;
				default:
					types.addProperty(key, item.conditionValue);
					break;
			}
		}
	}
	
	public void removeCustomLayer(MapToolsFragment.FolderType folder) {
		customLayers.remove(folder);
	}
	
	/**
	 * Removes the first layer with this id across all groups. Returning straight after the removal
	 * stops the for-each loop from moving on over the changed list.
	 */
	public void removeUserLayer(Integer layerId) {
		
		for (Group group : userLayers.keySet()) {
			List<LayerFromServer> layers = userLayers.get(group);
			if (layers == null) {
				continue;
			}
			for (LayerFromServer layer : layers) {
				if (layer.getId().equals(layerId)) {
					
					layers.remove(layer);
					return;
				}
			}
			
		}
	}
	
	public void removeUserGroup(Group category) {
		for (Group group : userLayers.keySet()) {
			if (group.getId().equals(category.getId())) {
				List<LayerFromServer> layers = userLayers.get(group);
				if (layers != null) { layers.clear(); }
				break;
			}
		}
	}
	
	/**
	 * Checks only tables in tableCache, not user layers, and each table's group must be non-null.
	 */
	public boolean isGroupHasEnabledLayers(int groupId) {
		boolean isGroupHasEnabledLayers = false;
		for (TableSimpleModel model : tableCache.keySet()) {
			int modelGroupId = model.group.getId();
			if (modelGroupId == groupId) {
				isGroupHasEnabledLayers = true;
				break;
			}
		}
		return isGroupHasEnabledLayers;
	}
	
	private int getUserLayersCount() {
		int userLayersCount = 0;
		for (List<LayerFromServer> ul : userLayers.values()) {
			userLayersCount = userLayersCount + ul.size();
		}
		return userLayersCount;
	}
	
	/**
	 * Matches by id, not Group equality, and returns null when no registered group matches.
	 */
	private Group getGroupById(int groupId) {
		Group groupWithNeededCategory = null;
		for (Group group : userLayers.keySet()) {
			if (group.getId().equals(groupId)) {
				groupWithNeededCategory = group;
				break;
			}
		}
		return groupWithNeededCategory;
	}
	
	public void addFilterToTable(TableSimpleModel tableSimpleModel, FilterItem attributeList) {
		// Adds only when the table already has a filter list; otherwise the item is dropped
		// without notice. The two methods below follow the same rule.
		if (tableFilter != null && tableFilter.get(tableSimpleModel) != null) {
			tableFilter.get(tableSimpleModel).add(attributeList);
		}
	}
	
	public void addAllFiltersToTable(
			TableSimpleModel tableSimpleModel,
			List<FilterItem> attributeLists
	) {
		if (tableFilter != null && tableFilter.get(tableSimpleModel) != null) {
			tableFilter.get(tableSimpleModel).addAll(attributeLists);
		}
	}
	
	public void removeFilterFromTable(
			TableSimpleModel tableSimpleModel,
			FilterItem attributeLists
	) {
		if (tableFilter != null && tableFilter.get(tableSimpleModel) != null) {
			tableFilter.get(tableSimpleModel).remove(attributeLists);
		}
	}
	
	public void useBufferZones(boolean yesNo) {
		bufferZone = yesNo;
	}
	
	public boolean isBufferZoneUsed() {
		return bufferZone;
	}
	
}
