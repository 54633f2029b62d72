/*
 * Models one filter on an attribute. The attribute's data type picks a FilterType, which carries a
 * layout resource and a condition-code array resource, and text attributes that list choices get
 * togglable Choice entries. The chosen condition index and value sit in public fields. The copy
 * constructor gives a deep copy, while clone returns a shallow one that shares the choices list.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;

import java.util.ArrayList;
import java.util.List;

public class FilterItem implements Cloneable {

    public List<Choice> choices;
    public final FilterType filterType;
    public final Attribute attribute;
    public int conditionName;
    public String conditionValue;

    /**
     * choices is built only for CHOICES filters and stays null otherwise; each choice starts
     * unselected.
     */
    public FilterItem(Attribute attribute) {
        this.attribute = attribute;
        filterType = FilterType.getFilterType(attribute);
        if (filterType == FilterType.CHOICES) {
            choices = new ArrayList<>();
            for (String s : attribute.getChoices()) {
                choices.add(new Choice(s, false));
            }
        }
    }

    /**
     * Unlike the first constructor, this always leaves choices non-null, empty when the source had
     * none; the attribute is also copied so the two filters do not share it.
     */
    public FilterItem(FilterItem filterItem) {
        attribute = new Attribute(filterItem.attribute);
        filterType = filterItem.filterType;
        conditionName = filterItem.conditionName;
        conditionValue = filterItem.conditionValue;
        choices = new ArrayList<>();
        if (filterItem.choices != null) {
            for (Choice choice : filterItem.choices) {
                choices.add(new Choice(choice));
            }
        }
    }

    public void reset() {
        if (filterType == FilterType.CHOICES) {
            for (Choice choice : choices) {
                choice.condition = false;
            }
        }
    }

    /**
     * Returns true as soon as one choice is set; null or empty choices give false.
     */
    public boolean hasSelectedChoices() {
        if (choices == null || choices.size() == 0) {
            return false;
        }
        for (Choice choice : choices) {
            if (choice.condition) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filters other than CHOICES always count as selected; a CHOICES filter needs at least one set
     * choice.
     */
    public boolean isSelected() {
        return hasSelectedChoices() || filterType != FilterType.CHOICES;
    }

    public enum FilterType {
        TEXT(R.layout.list_item_filter_text, R.array.text_condition_code),
        FOREIGN_KEY(R.layout.list_item_filter_foreign_key, R.array.foreign_key_condition_code),
        ADDRESS(R.layout.list_item_filter_address, R.array.address_condition_code),
        CHOICES(R.layout.list_item_filter_choices, R.array.choices_condition_code),
        NUMBERS(R.layout.list_item_filter_number, R.array.number_condition_code),
        DATE(R.layout.list_item_filter_date, R.array.number_condition_code),
        IMAGE(R.layout.list_item_filter_image, R.array.image_condition_code),
        UNKNOWN(R.layout.list_item_filter_unknown, R.array.unknown_condition_code);


        public final int resId;
        public final int conditionArrayId;

        FilterType(int resId, int conditionArrayId) {
            this.resId = resId;
            this.conditionArrayId = conditionArrayId;
        }

        /**
         * Maps the data type string to a filter type. For example, Float and Integer both give
         * NUMBERS, Text gives CHOICES only when the attribute lists choices, and any unlisted type
         * gives UNKNOWN.
         */
        public static FilterType getFilterType(Attribute attribute) {
            switch (attribute.getDataType()) {
                case "Image":
                    return IMAGE;
                case "TimeStamp":
                    return DATE;
                case "Float":
                case "Integer":
                    return NUMBERS;
                case "ForeignKey":
                    return FOREIGN_KEY;
                case "Text":
                    if (attribute.getChoices().size() == 0) {
                        return TEXT;
                    } else {
                        return CHOICES;
                    }
                case "Address":
                    return ADDRESS;
            }
            return UNKNOWN;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Choice is an inner, non-static class, so each Choice is tied to the FilterItem that created
     * it; the copy constructor binds its copies to the new item.
     */
    public class Choice {
        public String name;
        public boolean condition;

        public Choice(String name, boolean condition) {
            this.name = name;
            this.condition = condition;
        }

        public Choice(Choice choice) {
            name = choice.name;
            condition = choice.condition;
        }
    }
}
