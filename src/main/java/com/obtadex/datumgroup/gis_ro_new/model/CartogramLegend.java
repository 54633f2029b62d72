/*
 * Describes one cartogram legend: an ordered list of value ranges, the statistics they come from,
 * and display data such as name, layer, overlay and drawer id. Ranges are filled in from outside,
 * then generateCollors assigns colors by position. copy gives a legend whose range and statistic
 * lists can be edited without touching the original.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

public class CartogramLegend {
    public List<CartogramRangeItem> ranges;
    public List<StatData> statDatas;
    public String name;
    public String geoJson;
    public String type;
    public String param;
    public String layerName;
    public int population;
    public FolderOverlay overlay;
    public int drawerId;

    public CartogramLegend(List<StatData> statDatas, int population) {
        ranges = new ArrayList<>();
        this.population = population;
        this.statDatas = statDatas;
    }

    /**
     * Returns the final range in list order, or null when no ranges exist yet.
     */
    public CartogramRangeItem getLastRange() {
        if (ranges.size() > 0)
            return ranges.get(ranges.size() - 1);
        else {
            return null;
        }
    }

    /**
     * Colors are picked by index from the app palette, and every range past the palette's end
     * falls back to the first color. With 3 colors and 5 ranges, ranges 3 and 4 both get
     * colorArray[0].
     */
    public void generateCollors() {
        int[] colorArray = MyApp.getColorArray();
        for (int i = 0; i < ranges.size(); i++) {
            if (i < colorArray.length) {
                ranges.get(i).setColor(colorArray[i]);
            } else {
                ranges.get(i).setColor(colorArray[0]);
            }
        }
    }

    /**
     * Ranges and statistic entries are rebuilt item by item so edits to the copy's lists stay
     * local, while the overlay reference is shared by both legends.
     */
    public CartogramLegend copy() {
        List<CartogramRangeItem> ranges = new ArrayList<>();
        for (CartogramRangeItem range : this.ranges) {
            CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(range.getStart(), range.getEnd());
            cartogramRangeItem.setTitle(range.getTitle());
            cartogramRangeItem.setColor(range.getColor());
            cartogramRangeItem.setCount(range.getCount());
            ranges.add(cartogramRangeItem);
        }
        List<StatData> statDatas = new ArrayList<>();
        for (StatData statData : this.statDatas) {
            StatData statData1 = new StatData();
            statData1.setName(statData.getName());
            statData1.setPopulation(statData.getPopulation());
            statData1.setValue(statData.getValue());
            statData1.setId(statData.getId());
            statData1.setArea(statData.getArea());
            statDatas.add(statData1);
        }
        CartogramLegend cartogramLegend = new CartogramLegend(statDatas, population);
        cartogramLegend.ranges = ranges;
        cartogramLegend.name = name;
        cartogramLegend.type = type;
        cartogramLegend.param = param;
        cartogramLegend.layerName = layerName;
        cartogramLegend.geoJson = geoJson;
        cartogramLegend.drawerId = drawerId;
        cartogramLegend.overlay = overlay;
        return cartogramLegend;
    }
}
